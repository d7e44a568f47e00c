/*
 * Holds integer identifiers for four slide animations, one each for sliding in and out at the top
 * and the bottom.
 */
package com.branomex.util;

public final class R$anim {
    public static final int slide_in_from_bottom = 2130968583;
    public static final int slide_in_from_top = 2130968584;
    public static final int slide_out_to_bottom = 2130968585;
    public static final int slide_out_to_top = 2130968586;
}
