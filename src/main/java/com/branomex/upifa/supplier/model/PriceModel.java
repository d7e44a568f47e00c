/*
 * Wraps the single quotation parsed from a quotation response.
 */
package com.branomex.upifa.supplier.model;

public class PriceModel extends ModelBase
{
    public PriceItem priceItem;
}
