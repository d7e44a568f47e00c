/*
 * One promotion rule: its type code, threshold, discount or gift value, and for type 3 the
 * targeted goods id.
 */
package com.branomex.upifa.supplier.model;

public class PromotionItem {
    public static final int TYPE_ALL_ENOUGH_MINU_MONEY = 1;
    public static final int TYPE_ALL_ENOUGH_PLUS_GOOD = 2;
    public static final int TYPE_SINGLE_ENOUGH_PLUS_GOOD = 3;
    
    public int type;//1、满立减，2、满赠，3、单品满立赠，
    public String notes;
    public int full;//满多少元
    public int free;//优惠多少钱或者多少金额的赠品
    public String goods_id;//指定赠品针对的单品
}
