/*
 * Lists identifiers for dimension resources. These cover the sizes and margins of the buy dialog,
 * the padding for the pull-to-refresh header and footer, the indicator and toasts, and a smaller
 * text size.
 */
package com.branomex.util;

public final class R$dimen {
    /**
     * Values in this class are not contiguous by name group, so no identifier may be computed from
     * a neighbour's by arithmetic.
     */
    public static final int dialog_buy_btn_height = 2131034125;
    public static final int dialog_buy_btn_mb = 2131034126;
    public static final int dialog_buy_btn_mt = 2131034127;
    public static final int dialog_buy_btn_width = 2131034124;
    public static final int dialog_buy_cancel_mr = 2131034133;
    public static final int dialog_buy_cancel_size = 2131034132;
    public static final int dialog_buy_content_mt = 2131034128;
    public static final int dialog_buy_height = 2131034123;
    public static final int dialog_buy_mt = 2131034121;
    public static final int dialog_buy_ok_ml = 2131034131;
    public static final int dialog_buy_ok_size = 2131034130;
    public static final int dialog_buy_text_size = 2131034129;
    public static final int dialog_buy_width = 2131034122;
    public static final int header_footer_left_right_padding = 2131034115;
    public static final int header_footer_top_bottom_padding = 2131034116;
    public static final int indicator_corner_radius = 2131034113;
    public static final int indicator_internal_padding = 2131034114;
    public static final int indicator_right_padding = 2131034112;
    /**
     * px_1 is an identifier, not a length of one pixel. As with every constant in this class, the
     * actual size comes only from resolving the identifier.
     */
    public static final int px_1 = 2131034118;
    public static final int text_size_smaller = 2131034117;
    public static final int toast_left_right_padding = 2131034119;
    public static final int toast_top_bottom_padding = 2131034120;
}
