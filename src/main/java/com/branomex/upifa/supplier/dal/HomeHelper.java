/*
 * Declares a class with no fields or methods.
 */
package com.branomex.upifa.supplier.dal;

public class HomeHelper {
}
