/*
 * Holds a single permission name string constant, supplier.
 */
package com.branomex.upifa.supplier;

public final class Manifest$permission {

    public static final String supplier = "getui.permission.GetuiService.com.uzhu.upifa.supplier";

}
