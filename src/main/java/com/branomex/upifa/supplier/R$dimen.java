/*
 * Holds integer identifiers for dimension resources, one public static final int per named size,
 * margin, padding or text size. The numbers are lookup keys, not measurements: a caller passes one
 * to the Android Resources API, for example getDimensionPixelSize, which returns the stored size
 * in pixels for the current device configuration. There are no methods and no mutable state, so no
 * call order matters. Every field is a compile-time constant, so javac copies its value into each
 * class that reads it, and a changed number reaches those callers only once they are recompiled.
 */
package com.branomex.upifa.supplier;

/**
 * Being final, the class cannot be extended, and since every member is static, callers read a
 * value as R$dimen.name without an instance; no field can be reassigned at run time.
 */
public final class R$dimen {
    /**
     * The 41 in this name is only part of the identifier: 2131034136 is a key, and the height
     * comes from resolving it, e.g.
     * getResources().getDimensionPixelSize(R$dimen.button_height_41_dp), which rounds the stored
     * size to whole pixels.
     */
    public static final int button_height_41_dp = 2131034136;
    /**
     * The brand_filter_item entries take consecutive numbers 2131034245 to 2131034247, and the
     * order_filter_item trio below continues at 2131034248 to 2131034250; neighbouring numbers
     * share nothing at lookup time beyond being distinct keys.
     */
    public static final int brand_filter_item_text_size = 2131034245;
    public static final int brand_filter_item_pl = 2131034246;
    public static final int brand_filter_item_height = 2131034247;
    /**
     * Declared among the filter-item entries but numbered 2131034237, this constant falls between
     * cate_filter_view_title_size (2131034236) and cate_filter_view_ml (2131034238) further down;
     * lookup goes by value, so where a field is declared changes nothing.
     */
    public static final int cate_filter_view_text_size = 2131034237;
    public static final int order_filter_item_text_size = 2131034248;
    public static final int order_filter_item_pl = 2131034249;
    public static final int order_filter_item_height = 2131034250;
    /**
     * From here through cart_listview_item_not_match_mb the numbers rise by exactly one per line,
     * 2131034251 up to 2131034278, twenty-eight entries in all.
     */
    public static final int cart_sum_up_height = 2131034251;
    public static final int cart_sum_up_text_ml = 2131034252;
    public static final int cart_sum_up_money_text_ml = 2131034253;
    public static final int cart_sum_up_btn_mr = 2131034254;
    public static final int cart_sum_up_text_pre = 2131034255;
    public static final int cart_sum_up_text_money = 2131034256;
    public static final int cart_sum_up_btn_height = 2131034257;
    public static final int cart_sum_up_btn_width = 2131034258;
    public static final int cart_sum_up_btn_text = 2131034259;
    /**
     * Width and height come from two separate keys, 2131034260 and 2131034261; resolving one gives
     * no information about the other.
     */
    public static final int cart_listview_item_image_width = 2131034260;
    public static final int cart_listview_item_image_height = 2131034261;
    public static final int cart_listview_item_image_ml = 2131034262;
    public static final int cart_listview_item_image_mr = 2131034263;
    public static final int cart_listview_item_pt = 2131034264;
    public static final int cart_listview_item_pb = 2131034265;
    public static final int cart_listview_group_bottom_item_pt = 2131034266;
    public static final int cart_listview_group_bottom_item_pb = 2131034267;
    public static final int cart_listview_item_content_mr = 2131034268;
    public static final int cart_listview_item_name_size = 2131034269;
    public static final int cart_listview_group_top_cost_size = 2131034270;
    public static final int cart_listview_group_bottom_self_time_size = 2131034271;
    public static final int cart_listview_group_bottom_keep_shopping_size = 2131034272;
    public static final int cart_listview_child_comment_header_tip_size = 2131034273;
    public static final int cart_listview_child_comment_name_size = 2131034274;
    /**
     * The suffixes _1, _2 and _3 map to 2131034275, 2131034276 and 2131034277; nothing in the
     * class ties a suffix to its value, so each is looked up by name.
     */
    public static final int cart_listview_item_price_1 = 2131034275;
    public static final int cart_listview_item_price_2 = 2131034276;
    public static final int cart_listview_item_price_3 = 2131034277;
    public static final int cart_listview_item_not_match_mb = 2131034278;
    public static final int cart_go_to_shopping_width = 2131034279;
    public static final int cart_go_to_shopping_height = 2131034280;
    /**
     * The sequence skips 2131034281 here, going from 2131034280 to 2131034282; that number is
     * cart_no_good_text_size, declared four lines below, and seq_view_text_size (2131034285) is
     * likewise declared before cart_no_image_mb (2131034284).
     */
    public static final int cart_go_to_shopping_text_size = 2131034282;
    public static final int cart_go_to_shopping_mt = 2131034283;
    public static final int seq_view_text_size = 2131034285;
    public static final int cart_no_image_mb = 2131034284;
    public static final int cart_no_good_text_size = 2131034281;
    /**
     * dp_1 and divider_height_10_dp are 2131034134 and 2131034135; the unit words in these names
     * are not enforced here, and getDimension-family calls convert whatever unit the resource
     * holds into pixels for the current screen density.
     */
    public static final int dp_1 = 2131034134;
    public static final int divider_height_10_dp = 2131034135;
    public static final int sys_setting_item_height = 2131034186;
    public static final int sys_setting_left_margin = 2131034187;
    public static final int sys_setting_right_margin = 2131034188;
    public static final int sys_setting_mt = 2131034189;
    /**
     * Numbered 2131034185, one below sys_setting_item_height at 2131034186, although it is
     * declared after the four entries running 2131034186 to 2131034189.
     */
    public static final int sys_setting_title_size = 2131034185;
    public static final int profile_activity_item_height = 2131034180;
    public static final int profile_activity_item_left_margin = 2131034181;
    public static final int profile_activity_item_right_margin = 2131034182;
    /**
     * The profile entries are listed out of numeric order: the item height and margins 2131034180
     * to 2131034182 first, then these text sizes 2131034178 and 2131034179, then not_login
     * 2131034184 before login 2131034183.
     */
    public static final int profile_activity_item_text_size = 2131034178;
    public static final int profile_activity_item_sub_text_size = 2131034179;
    public static final int profile_not_login_text_size = 2131034184;
    public static final int profile_login_text_size = 2131034183;
    /**
     * title_height (2131034174) is declared ahead of title_text_size_middle (2131034173), and
     * title_text_size_middle and title_middle_text_size (2131034177) are two different keys whose
     * names use the same words in another order.
     */
    public static final int title_height = 2131034174;
    public static final int title_text_size_middle = 2131034173;
    public static final int title_bottom_height = 2131034175;
    public static final int title_subject_size = 2131034176;
    public static final int title_middle_text_size = 2131034177;
    /**
     * The eleven home_listview_item entries run without a gap from 2131034162 to 2131034172,
     * matching their declaration order.
     */
    public static final int home_listview_item_height = 2131034162;
    public static final int home_listview_item_mt = 2131034163;
    public static final int home_listview_item_mb = 2131034164;
    public static final int home_listview_item_pb = 2131034165;
    public static final int home_listview_item_pt = 2131034166;
    public static final int home_listview_item_ml = 2131034167;
    public static final int home_listview_item_mr = 2131034168;
    public static final int home_listview_item_cate_size = 2131034169;
    public static final int home_listview_item_sub_cate_size = 2131034170;
    public static final int home_listview_item_image_ml = 2131034171;
    public static final int home_listview_item_image_mr = 2131034172;
    /**
     * home_viewpager_item_height is 2131034154 while its left and right margins, declared after
     * it, hold 2131034152 and 2131034153.
     */
    public static final int home_viewpager_item_height = 2131034154;
    public static final int home_viewpager_item_margin_left = 2131034152;
    public static final int home_viewpager_item_margin_right = 2131034153;
    public static final int home_recommend_item_image_height = 2131034155;
    public static final int home_recommend_item_padding_left = 2131034157;
    public static final int home_recommend_item_padding_right = 2131034158;
    /**
     * Declared after the left and right paddings (2131034157 and 2131034158) although it precedes
     * them numerically; home_recomment_ in the next two names is a separate prefix, and code must
     * spell it that way to compile.
     */
    public static final int home_recommend_item_image_padding = 2131034156;
    public static final int home_recommend_name_text_size = 2131034159;
    public static final int home_recomment_promotion_text_size = 2131034160;
    public static final int home_recomment_sell_price_text_size = 2131034161;
    public static final int header_footer_left_right_padding = 2131034115;
    public static final int header_footer_top_bottom_padding = 2131034116;
    public static final int indicator_corner_radius = 2131034113;
    /**
     * indicator_right_padding holds 2131034112, lower than any other constant in this class.
     */
    public static final int indicator_right_padding = 2131034112;
    public static final int indicator_internal_padding = 2131034114;
    /**
     * px_1 (2131034118) and dp_1 (2131034134) are different keys; the one a caller passes decides
     * which stored size it gets, whatever unit either name mentions.
     */
    public static final int px_1 = 2131034118;
    public static final int text_line_spaces = 2131034150;
    public static final int customer_tag_height = 2131034151;
    public static final int text_size_smaller = 2131034117;
    /**
     * text_size_dp_14 (2131034137) and text_size_14_dp (2131034143) are distinct keys that differ
     * only in word order, so swapping one for the other resolves a different resource entry.
     */
    public static final int text_size_dp_14 = 2131034137;
    /**
     * The sizes named 18 down to 12 take rising numbers 2131034139 through 2131034145, so the
     * number in a name does not predict the identifier; reaching one constant by adding an offset
     * to another holds only while this exact numbering stays.
     */
    public static final int text_size_18_dp = 2131034139;
    public static final int text_size_17_dp = 2131034140;
    public static final int text_size_16_dp = 2131034141;
    public static final int text_size_15_dp = 2131034142;
    public static final int text_size_14_dp = 2131034143;
    public static final int text_size_13_dp = 2131034144;
    public static final int text_size_12_dp = 2131034145;
    /**
     * The role-named sizes title, assistant, content and description continue the run at
     * 2131034146 to 2131034149, directly after text_size_12_dp.
     */
    public static final int text_size_title = 2131034146;
    public static final int text_size_assistant = 2131034147;
    public static final int text_size_content = 2131034148;
    public static final int text_size_description = 2131034149;
    public static final int toast_left_right_padding = 2131034119;
    public static final int toast_top_bottom_padding = 2131034120;
    /**
     * In the dialog_buy group, dialog_buy_height (2131034123) is declared before dialog_buy_width
     * (2131034122); the ten entries from btn_width to cancel_mr run 2131034124 to 2131034133 in
     * order.
     */
    public static final int dialog_buy_mt = 2131034121;
    public static final int dialog_buy_height = 2131034123;
    public static final int dialog_buy_width = 2131034122;
    public static final int dialog_buy_btn_width = 2131034124;
    public static final int dialog_buy_btn_height = 2131034125;
    public static final int dialog_buy_btn_mb = 2131034126;
    public static final int dialog_buy_btn_mt = 2131034127;
    public static final int dialog_buy_content_mt = 2131034128;
    public static final int dialog_buy_text_size = 2131034129;
    public static final int dialog_buy_ok_size = 2131034130;
    public static final int dialog_buy_ok_ml = 2131034131;
    public static final int dialog_buy_cancel_size = 2131034132;
    public static final int dialog_buy_cancel_mr = 2131034133;
    /**
     * search_edit_text_size sits at 2131034138, well apart from the other search_edit_ entries,
     * which fall between 2131034198 and 2131034206.
     */
    public static final int search_edit_text_size = 2131034138;
    public static final int search_edit_padding_bottom = 2131034199;
    public static final int search_edit_margin_left = 2131034200;
    public static final int search_edit_margin_right = 2131034201;
    public static final int customer_detail_send_message = 2131034197;
    /**
     * The dialog_msg_push entries occupy 2131034190 to 2131034196 but are declared in another
     * order, starting with middle_height at 2131034192 and ending with tip_text_size at
     * 2131034195.
     */
    public static final int dialog_msg_push_middle_height = 2131034192;
    public static final int dialog_msg_push_top_height = 2131034191;
    public static final int dialog_msg_push_left_margin = 2131034190;
    public static final int dialog_msg_push_bottom_height = 2131034193;
    public static final int dialog_msg_push_confirm_text_size = 2131034196;
    public static final int dialog_msg_push_title_text_size = 2131034194;
    public static final int dialog_msg_push_tip_text_size = 2131034195;
    public static final int search_edit_height = 2131034206;
    public static final int search_edit_icon_margin_left = 2131034202;
    public static final int search_edit_padding_left = 2131034203;
    public static final int search_edit_btn_margin_right = 2131034204;
    public static final int search_edit_clean_margin_right = 2131034205;
    public static final int search_edit_padding_top = 2131034198;
    /**
     * The ten search_title entries run from 2131034207 to 2131034216, with padding_bottom
     * (2131034208) declared after the two margins holding 2131034209 and 2131034210.
     */
    public static final int search_title_padding_top = 2131034207;
    public static final int search_title_margin_left = 2131034209;
    public static final int search_title_margin_right = 2131034210;
    public static final int search_title_padding_bottom = 2131034208;
    public static final int search_title_icon_margin_left = 2131034211;
    public static final int search_title_padding_left = 2131034212;
    public static final int search_title_btn_margin_right = 2131034213;
    public static final int search_title_clean_margin_right = 2131034214;
    public static final int search_title_height = 2131034215;
    public static final int search_title_text_size = 2131034216;
    public static final int load_error_view_text_mt = 2131034217;
    public static final int load_error_view_text_size = 2131034218;
    /**
     * The nav_loca entries follow load_error_view and climb by one per line from 2131034219 to
     * 2131034229.
     */
    public static final int nav_loca_dialog_width = 2131034219;
    public static final int nav_loca_dialog_height = 2131034220;
    public static final int nav_loca_dialog_btn_width = 2131034221;
    public static final int nav_loca_dialog_btn_height = 2131034222;
    public static final int nav_loca_dialog_btn_mb = 2131034223;
    public static final int nav_loca_dialog_btn_mt = 2131034224;
    public static final int nav_loca_not_located_text_size = 2131034225;
    public static final int nav_loca_type_address_text_size = 2131034226;
    public static final int nav_loca_quit_app_text_size = 2131034227;
    public static final int nav_loca_quit_app_ml = 2131034228;
    public static final int nav_loca_type_address_mr = 2131034229;
    /**
     * The filter_view_ and cate_filter_ entries continue from 2131034230 to 2131034244, except
     * 2131034237, which is cate_filter_view_text_size declared near the top of the class.
     */
    public static final int filter_view_divider_mt = 2131034230;
    public static final int filter_view_divider_mb = 2131034231;
    public static final int filter_view_title_size = 2131034232;
    public static final int filter_view_title_indicator_size = 2131034233;
    public static final int filter_view_title_indicator_pb = 2131034234;
    public static final int cate_filter_view_title_ml = 2131034235;
    public static final int cate_filter_view_title_size = 2131034236;
    public static final int cate_filter_view_ml = 2131034238;
    public static final int cate_filter_view_mr = 2131034239;
    public static final int cate_filter_view_mt = 2131034240;
    public static final int cate_filter_row_1_space = 2131034241;
    public static final int cate_filter_row_space = 2131034242;
    public static final int cate_filter_cell_space = 2131034243;
    public static final int cate_filter_row_height = 2131034244;
    /**
     * The order_listview_item block, 2131034298 to 2131034319, leads straight into
     * order_detail_listview_item at 2131034320, system_msg_item at 2131034333 and good_detail at
     * 2131034342, each group starting one past the last.
     */
    public static final int order_listview_item_header_height = 2131034298;
    public static final int order_listview_item_state_width = 2131034299;
    public static final int order_listview_item_ml = 2131034300;
    public static final int order_listview_item_mr = 2131034301;
    public static final int order_listview_item_mt = 2131034302;
    public static final int order_listview_item_state_text_size = 2131034303;
    public static final int order_listview_item_time_text_size = 2131034304;
    public static final int order_listview_item_cost_total_height = 2131034305;
    public static final int order_listview_item_cost_total_text_text_size = 2131034306;
    public static final int order_listview_item_cost_total_money_text_size = 2131034307;
    public static final int order_listview_item_cost_total_money_ml = 2131034308;
    public static final int order_listview_item_goods_height = 2131034309;
    public static final int order_listview_item_goods_image_width = 2131034310;
    public static final int order_listview_item_goods_image_height = 2131034311;
    public static final int order_listview_item_goods_ml = 2131034312;
    public static final int order_listview_item_goods_mr = 2131034313;
    public static final int order_listview_item_goods_mt = 2131034314;
    public static final int order_listview_item_goods_mb = 2131034315;
    public static final int order_listview_item_goods_content_ml = 2131034316;
    public static final int order_listview_item_goods_price_mt = 2131034317;
    public static final int order_listview_item_goods_name_text_size = 2131034318;
    public static final int order_listview_item_goods_num_price_text_size = 2131034319;
    public static final int order_detail_listview_item_state_width = 2131034320;
    public static final int order_detail_listview_item_state_height = 2131034321;
    public static final int order_detail_listview_item_tab_text = 2131034322;
    public static final int order_detail_listview_item_text = 2131034323;
    public static final int order_detail_listview_item_delivery_mobile_text = 2131034324;
    public static final int order_detail_listview_item_state_mt = 2131034325;
    public static final int order_detail_listview_item_state_pt = 2131034326;
    public static final int order_detail_listview_item_state_pb = 2131034327;
    public static final int order_detail_listview_item_other_mt = 2131034328;
    public static final int order_detail_listview_item_content_ml = 2131034329;
    public static final int order_detail_listview_item_content_mr = 2131034330;
    public static final int order_detail_listview_item_total_cost_mb = 2131034331;
    public static final int order_detail_listview_item_delivery_text_pt = 2131034332;
    public static final int system_msg_item_mt = 2131034333;
    public static final int system_msg_item_pl = 2131034334;
    public static final int system_msg_item_pr = 2131034335;
    public static final int system_msg_item_pt = 2131034336;
    public static final int system_msg_item_pb = 2131034337;
    public static final int system_msg_item_title_text_size = 2131034338;
    public static final int system_msg_item_time_text_size = 2131034339;
    public static final int system_msg_item_content_text_size = 2131034340;
    public static final int system_msg_item_content_mt = 2131034341;
    public static final int good_detail_viewpager_layout_height = 2131034342;
    public static final int good_detail_viewpager_width = 2131034343;
    public static final int good_detail_viewpager_height = 2131034344;
    public static final int good_detail_viewpager_mt = 2131034345;
    public static final int good_detail_viewpager_mb = 2131034346;
    public static final int good_detail_viewpager_dot_ml = 2131034347;
    public static final int good_detail_viewpager_dot_mb = 2131034348;
    public static final int good_detail_good_name = 2131034349;
    public static final int good_detail_good_name_mt = 2131034350;
    public static final int good_detail_good_name_mb = 2131034351;
    public static final int good_detail_good_price_mb = 2131034352;
    public static final int good_detail_good_sell_price = 2131034353;
    public static final int good_detail_good_sell_price_ml = 2131034354;
    public static final int good_detail_good_param_mt = 2131034355;
    public static final int good_detail_good_param_title = 2131034356;
    public static final int good_detail_good_param_title_mt = 2131034357;
    public static final int good_detail_good_param_title_mb = 2131034358;
    public static final int good_detail_ml = 2131034359;
    public static final int good_detail_mr = 2131034360;
    /**
     * good_detail_btm_bar_ and good_detail_btn_bar_ are two different prefixes, yet the
     * identifiers run on without a break from 2131034361 to 2131034372.
     */
    public static final int good_detail_btm_bar_height = 2131034361;
    public static final int good_detail_btm_bar_add_to_cart_width = 2131034362;
    public static final int good_detail_btm_bar_add_to_cart_height = 2131034363;
    public static final int good_detail_btm_bar_add_to_cart_ml = 2131034364;
    public static final int good_detail_btm_bar_add_to_cart_mr = 2131034365;
    public static final int good_detail_btm_bar_mr = 2131034366;
    public static final int good_detail_btm_bar_add_to_cart_text_size = 2131034367;
    public static final int good_detail_btn_bar_cart_width = 2131034368;
    public static final int good_detail_btn_bar_cart_height = 2131034369;
    public static final int good_detail_btn_bar_cart_tip_text_size = 2131034370;
    public static final int good_detail_btn_bar_cart_tip_ml = 2131034371;
    public static final int good_detail_btn_bar_cart_tip_mr = 2131034372;
    /**
     * dialog_common_height (2131034288) comes before dialog_common_width (2131034287), and
     * dialog_common_mt, declared last, holds the group's lowest number, 2131034286; the twelve
     * entries fill the span between the cart entries ending at 2131034285 and order_listview at
     * 2131034298.
     */
    public static final int dialog_common_height = 2131034288;
    public static final int dialog_common_width = 2131034287;
    public static final int dialog_common_btn_width = 2131034289;
    public static final int dialog_common_btn_height = 2131034290;
    public static final int dialog_common_btn_mb = 2131034291;
    public static final int dialog_common_btn_mt = 2131034292;
    public static final int dialog_common_text_size = 2131034293;
    public static final int dialog_common_ok_size = 2131034294;
    public static final int dialog_common_ok_ml = 2131034295;
    public static final int dialog_common_cancel_size = 2131034296;
    public static final int dialog_common_cancel_mr = 2131034297;
    public static final int dialog_common_mt = 2131034286;
    /**
     * The user_profile entries take 2131034373 to 2131034376, the highest identifiers in the
     * class, directly after good_detail_btn_bar_cart_tip_mr at 2131034372.
     */
    public static final int user_profile_personal_title_size = 2131034373;
    public static final int user_profile_personal_mobile_size = 2131034374;
    public static final int user_profile_modify_pwd_size = 2131034375;
    public static final int user_profile_store_item_right_text_size = 2131034376;
}
