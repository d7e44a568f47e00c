/*
 * Provides identifiers for drawable resources. These include add-to-cart backgrounds and
 * selectors, white dialog button backgrounds, progress images in day and night forms,
 * pull-to-refresh indicator art and wheel pieces.
 */
package com.branomex.util;

public final class R$drawable {
    /**
     * Values leave gaps between neighbours, such as between add_to_cart_bg_sel and
     * add_to_cart_disable_selector, so code must use each name rather than derive an identifier
     * from another.
     */
    public static final int add_to_cart_bg = 2130837507;
    public static final int add_to_cart_bg_sel = 2130837508;
    public static final int add_to_cart_disable_selector = 2130837511;
    public static final int add_to_cart_selector = 2130837512;
    public static final int default_ptr_flip = 2130837542;
    public static final int default_ptr_rotate = 2130837543;
    public static final int dialog_button_white_bg = 2130837550;
    public static final int dialog_button_white_bg_sel = 2130837551;
    public static final int dialog_button_white_bg_selector = 2130837552;
    public static final int dialog_common = 2130837553;
    public static final int download_progress_bar = 2130837556;
    public static final int ic_launcher = 2130837582;
    /**
     * Each progress image has a _night twin whose value is one higher, as with image_progress_s
     * and image_progress_s_night.
     */
    public static final int image_progress_s = 2130837587;
    public static final int image_progress_s_night = 2130837588;
    public static final int image_progressbg_small = 2130837589;
    public static final int image_progressbg_small_night = 2130837590;
    public static final int indicator_arrow = 2130837593;
    public static final int indicator_bg_bottom = 2130837594;
    public static final int indicator_bg_top = 2130837595;
    public static final int round_corner_dialog = 2130837662;
    public static final int wheel_bg = 2130837679;
    public static final int wheel_for = 2130837680;
    public static final int wheel_layout_bg = 2130837681;
    public static final int wheel_val = 2130837682;
}
