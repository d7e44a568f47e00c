/*
 * Gives identifiers for color resources, with separate night variants for the list background, the
 * header text and the no-more tip text.
 */
package com.branomex.util;

public final class R$color {
    /**
     * Each value is a resource identifier, not an ARGB color, and has to be resolved before it is
     * used as a color.
     */
    public static final int black = 2131230720;
    public static final int common_divider_color = 2131230723;
    public static final int dialog_bg = 2131230724;
    public static final int dialog_msg_push_mask_color = 2131230727;
    public static final int listview_bg = 2131230728;
    public static final int listview_bg_night = 2131230729;
    public static final int listview_header_text = 2131230730;
    public static final int listview_header_text_night = 2131230731;
    public static final int no_more_tip_text_night = 2131230726;
    public static final int no_more_tip_text = 2131230725;
    public static final int transparent = 2131230722;
    public static final int white = 2131230721;
}
