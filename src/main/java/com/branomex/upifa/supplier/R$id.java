/*
 * Holds a flat table of named int constants, all declared public static final and each given a
 * literal value, with no methods and no computation. The 439 fields take the values 2131296256
 * through 2131296694, each integer in that range used exactly once, so no two names share a value.
 * Each is a compile-time constant, so the Java compiler copies the literal into every class that
 * names it instead of reading the field at run time. A changed value therefore reaches a caller
 * only once that caller is recompiled as well.
 */
package com.branomex.upifa.supplier;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member is static.
 */
public final class R$id {
    /**
     * Lowest value in the table. Every other constant is this base plus an offset from 1 to 438.
     * For example, web_view_layout at the end is 2131296256 + 438 = 2131296694.
     */
    public static final int selected_view = 2131296256;
    public static final int gridview = 2131296257;
    public static final int webview = 2131296258;
    public static final int scrollview = 2131296259;
    /**
     * tag_first and tag_second take consecutive values 2131296260 and 2131296261, so tag_second
     * equals tag_first + 1 for as long as both literals stay as written.
     */
    public static final int tag_first = 2131296260;
    public static final int tag_second = 2131296261;
    /**
     * horizontal, vertical and both take the consecutive values 2131296262, 2131296263 and
     * 2131296264. Being compile-time constants, they can serve as case labels in a switch over an
     * int, and the compiler rejects a switch in which two labels share a value.
     */
    public static final int horizontal = 2131296262;
    public static final int vertical = 2131296263;
    public static final int both = 2131296264;
    /**
     * The six names from disabled through pullUpFromBottom run from 2131296265 to 2131296270 in
     * declaration order. Their mixed naming style, with manualOnly in camel case among lowercase
     * neighbours, has no effect on the values.
     */
    public static final int disabled = 2131296265;
    public static final int manualOnly = 2131296266;
    public static final int pullDownFromTop = 2131296267;
    public static final int pullFromEnd = 2131296268;
    public static final int pullFromStart = 2131296269;
    public static final int pullUpFromBottom = 2131296270;
    /**
     * flip and rotate follow directly at 2131296271 and 2131296272. The run continues unbroken
     * through left, right, fullscreen, margin and none up to 2131296277.
     */
    public static final int flip = 2131296271;
    public static final int rotate = 2131296272;
    public static final int left = 2131296273;
    public static final int right = 2131296274;
    public static final int fullscreen = 2131296275;
    public static final int margin = 2131296276;
    public static final int none = 2131296277;
    /**
     * From here names are grouped loosely by prefix, but a prefix is not a numeric range. Code
     * must look each constant up by its own name rather than assume that a prefix group forms one
     * contiguous block.
     */
    public static final int good_detail_webview_container = 2131296278;
    public static final int about_us_app_icon = 2131296279;
    public static final int about_us_app_name = 2131296280;
    public static final int about_us_app_ver = 2131296281;
    public static final int about_us_current_environment = 2131296282;
    public static final int announcement_start = 2131296283;
    public static final int announcement_text_count = 2131296284;
    public static final int announcement_text = 2131296285;
    public static final int announcement_count = 2131296286;
    public static final int announcement_commit = 2131296287;
    /**
     * The five auth_code constants sit together at 2131296288 through 2131296292 in declaration
     * order.
     */
    public static final int auth_code_mobile = 2131296288;
    public static final int auth_code_num = 2131296289;
    public static final int auth_code_resend = 2131296290;
    public static final int auth_code_err = 2131296291;
    public static final int auth_code_next = 2131296292;
    public static final int cart_listview_item_name = 2131296293;
    public static final int cart_listview_item_number = 2131296294;
    public static final int cart_comment_header_top_line = 2131296295;
    public static final int cart_group_self_time = 2131296296;
    public static final int cart_listview_item_activity_goods_amount = 2131296297;
    public static final int cart_child_activity_container = 2131296298;
    public static final int magic_draw_area = 2131296299;
    public static final int magic_clip_bg = 2131296300;
    public static final int magic_clip_pic_rotate = 2131296301;
    /**
     * The m_title group starts here at 2131296302 and runs without interruption to
     * m_title_bg_bottom_bar at 2131296313.
     */
    public static final int m_title_whole = 2131296302;
    public static final int m_title_layout = 2131296303;
    public static final int m_title_text_back_left = 2131296304;
    public static final int m_title_image_back_left = 2131296305;
    public static final int m_title_linearlayout_middle = 2131296306;
    public static final int m_title_text_subject = 2131296307;
    public static final int m_title_text_middle = 2131296308;
    public static final int m_title_image_play_middle = 2131296309;
    public static final int m_title_linearlayout_right = 2131296310;
    public static final int m_title_text_category = 2131296311;
    public static final int m_title_image_apply_right = 2131296312;
    public static final int m_title_bg_bottom_bar = 2131296313;
    public static final int coupon_payable = 2131296314;
    /**
     * m_title_text_2 takes 2131296315, between coupon_payable at 2131296314 and coupon_payed at
     * 2131296316. A name sharing the m_title prefix therefore sits outside that group's earlier
     * run, and m_title_text_3 does the same at 2131296317.
     */
    public static final int m_title_text_2 = 2131296315;
    public static final int coupon_payed = 2131296316;
    public static final int m_title_text_3 = 2131296317;
    public static final int coupon_fragment_viewpager = 2131296318;
    public static final int coupon_fragment_container = 2131296319;
    public static final int coupon_fragment_listview = 2131296320;
    public static final int coupon_fragment_item_coupon = 2131296321;
    public static final int coupon_fragment_item_name = 2131296322;
    public static final int coupon_fragment_item_order_total = 2131296323;
    public static final int coupon_fragment_item_order_no = 2131296324;
    public static final int coupon_fragment_item_order_status = 2131296325;
    public static final int coupon_fragment_item_order_id = 2131296326;
    public static final int coupon_fragment_item_real_pay = 2131296327;
    public static final int coupon_fragment_item_reason = 2131296328;
    public static final int my_coupon_list_item_layout = 2131296329;
    public static final int coupon_fragment_item_header_pending = 2131296330;
    public static final int coupon_fragment_item_to_be_value = 2131296331;
    /**
     * The my_coupon names are split across the table. my_coupon_list_item_layout is 2131296329,
     * while my_coupon_tileview starts a second run at 2131296332, with two coupon_fragment values
     * in between.
     */
    public static final int my_coupon_tileview = 2131296332;
    public static final int my_coupon_content_layout = 2131296333;
    public static final int my_coupon_value_sign = 2131296334;
    public static final int my_coupon_value = 2131296335;
    public static final int my_coupon_title = 2131296336;
    public static final int coupon_fragment_item_header_apply = 2131296337;
    public static final int coupon_fragment_item_header_tip = 2131296338;
    public static final int coupon_fragment_item_header_in_progress_text = 2131296339;
    public static final int load_error_view_text = 2131296340;
    public static final int load_error_view_image = 2131296341;
    public static final int load_error_view_action = 2131296342;
    public static final int location_listview = 2131296343;
    public static final int location_no_data = 2131296344;
    public static final int location_letter_scrollview = 2131296345;
    public static final int community_letters_layout = 2131296346;
    /**
     * The customer_delivery constants occupy 2131296347 through 2131296360 without gaps, fourteen
     * values in declaration order.
     */
    public static final int customer_delivery_container = 2131296347;
    public static final int customer_delivery_item_modify = 2131296348;
    public static final int customer_delivery_item_start_line = 2131296349;
    public static final int customer_delivery_item_layout = 2131296350;
    public static final int customer_delivery_modify_all_layout = 2131296351;
    public static final int customer_delivery_modify_start_line = 2131296352;
    public static final int customer_delivery_modify_area_del_all = 2131296353;
    public static final int customer_delivery_modify_area_tip = 2131296354;
    public static final int customer_delivery_modify_area = 2131296355;
    public static final int customer_delivery_modify_area_text = 2131296356;
    public static final int customer_delivery_modify_area_sel_all = 2131296357;
    public static final int customer_delivery_item_layout_all = 2131296358;
    public static final int customer_delivery_modify_cell_text = 2131296359;
    public static final int customer_delivery_modify_cell_image = 2131296360;
    public static final int customer_detail_listview = 2131296361;
    /**
     * order_detail_confirm sits inside the customer_detail run at 2131296362. Other order_detail
     * constants appear much later, from 2131296496 onward, so that prefix spans several separate
     * stretches of the range.
     */
    public static final int order_detail_confirm = 2131296362;
    public static final int customer_detail_item_date = 2131296363;
    public static final int customer_detail_item_price = 2131296364;
    public static final int customer_detail_item_name = 2131296365;
    public static final int customer_detail_item_contact = 2131296366;
    public static final int customer_detail_item_address = 2131296367;
    public static final int customer_detail_item_image = 2131296368;
    public static final int customer_detail_item_tag = 2131296369;
    public static final int customer_detail_item_tag_modify = 2131296370;
    public static final int customer_detail_item_start_line = 2131296371;
    public static final int customer_detail_item_start_line_modify = 2131296372;
    public static final int customer_detail_item_order_calculation = 2131296373;
    public static final int customer_group_listview = 2131296374;
    public static final int customer_group_item_line = 2131296375;
    public static final int customer_group_item_name = 2131296376;
    /**
     * sys_setting_logout takes 2131296377, far below the other sys_setting constants, which sit at
     * 2131296679 through 2131296682 near the end.
     */
    public static final int sys_setting_logout = 2131296377;
    public static final int customer_item_image = 2131296378;
    public static final int customer_item_name = 2131296379;
    public static final int customer_item_tag = 2131296380;
    public static final int customer_item_start_line = 2131296381;
    public static final int customer_item_contact = 2131296382;
    public static final int customer_item_address = 2131296383;
    public static final int customer_location_mapview = 2131296384;
    public static final int customer_config_input = 2131296385;
    public static final int customer_config_error = 2131296386;
    public static final int customer_config_tip = 2131296387;
    public static final int customer_config_layout = 2131296388;
    /**
     * The dialog constants fill 2131296389 through 2131296433, forty-five consecutive values,
     * though sub-prefixes such as dialog_selection and dialog_upgrade interleave within that
     * stretch.
     */
    public static final int dialog_selection_title = 2131296389;
    /**
     * dialog_upgrade_line takes 2131296390 near the start of the dialog run, while
     * dialog_upgrade_second_line takes 2131296433 at its end, so the two are 43 apart.
     */
    public static final int dialog_upgrade_line = 2131296390;
    public static final int dialog_area_scrollview = 2131296391;
    public static final int dialog_selection_content_layout = 2131296392;
    public static final int dialog_area_item = 2131296393;
    public static final int dialog_area_text = 2131296394;
    public static final int dialog_buy_cancel = 2131296395;
    public static final int dialog_buy_ok = 2131296396;
    public static final int dialog_buy_num = 2131296397;
    public static final int dialog_common_cancel = 2131296398;
    public static final int dialog_common_ok = 2131296399;
    public static final int dialog_common_tip = 2131296400;
    public static final int dialog_download_title = 2131296401;
    public static final int dialog_download_line = 2131296402;
    public static final int dialog_download_progress_container = 2131296403;
    public static final int dialog_download_progress = 2131296404;
    public static final int dialog_download_second_line = 2131296405;
    public static final int dialog_download_cancel = 2131296406;
    public static final int dialog_upgrade_title = 2131296407;
    public static final int dialog_upgrade_scrollview = 2131296408;
    public static final int dialog_upgrade_content = 2131296409;
    public static final int dialog_upgrade_cancel = 2131296410;
    public static final int dialog_upgrade_ok = 2131296411;
    public static final int dialog_common_tip_title = 2131296412;
    public static final int dialog_guide_layout = 2131296413;
    public static final int dialog_guide_top = 2131296414;
    public static final int dialog_guide_middle = 2131296415;
    public static final int dialog_msg_push_tip = 2131296416;
    public static final int dialog_msg_push_confirm = 2131296417;
    public static final int dialog_msg_push_cancel = 2131296418;
    public static final int dialog_common_confirm = 2131296419;
    public static final int dialog_selection_item = 2131296420;
    public static final int dialog_selection_text = 2131296421;
    public static final int dialog_picture_line = 2131296422;
    public static final int dialog_selection_action = 2131296423;
    public static final int dialog_selection_action_text = 2131296424;
    public static final int dialog_selection_cancel = 2131296425;
    public static final int dialog_selection_cb = 2131296426;
    /**
     * dialog_upgrade_1 through dialog_upgrade_6 are consecutive, from 2131296427 to 2131296432.
     * Hence dialog_upgrade_1 + 5 equals dialog_upgrade_6, a relation that holds only while these
     * literals stay as they are.
     */
    public static final int dialog_upgrade_1 = 2131296427;
    public static final int dialog_upgrade_2 = 2131296428;
    public static final int dialog_upgrade_3 = 2131296429;
    public static final int dialog_upgrade_4 = 2131296430;
    public static final int dialog_upgrade_5 = 2131296431;
    public static final int dialog_upgrade_6 = 2131296432;
    public static final int dialog_upgrade_second_line = 2131296433;
    /**
     * The eight filter_view constants and filter_select_icon run from 2131296434 to 2131296442 in
     * declaration order.
     */
    public static final int filter_view_category = 2131296434;
    public static final int filter_view_category_text = 2131296435;
    public static final int filter_view_line_1 = 2131296436;
    public static final int filter_view_brand = 2131296437;
    public static final int filter_view_brand_text = 2131296438;
    public static final int filter_view_line_2 = 2131296439;
    public static final int filter_view_order = 2131296440;
    public static final int filter_view_order_text = 2131296441;
    public static final int filter_select_icon = 2131296442;
    public static final int good_brand_listview = 2131296443;
    public static final int good_brand_no_data = 2131296444;
    public static final int good_brand_letter_scrollview = 2131296445;
    public static final int good_brand_letters_layout = 2131296446;
    public static final int category_brand_filter_listview = 2131296447;
    /**
     * The four home_listview_item_sub_category_name constants alternate with the
     * good_brand_items_line constants. They take 2131296448, 2131296450, 2131296452 and
     * 2131296454, a step of two rather than one, so name_1 + 1 is good_brand_items_line_1, not
     * name_2.
     */
    public static final int home_listview_item_sub_category_name_1 = 2131296448;
    public static final int good_brand_items_line_1 = 2131296449;
    public static final int home_listview_item_sub_category_name_2 = 2131296450;
    public static final int good_brand_items_line_2 = 2131296451;
    public static final int home_listview_item_sub_category_name_3 = 2131296452;
    public static final int good_brand_items_line_3 = 2131296453;
    public static final int home_listview_item_sub_category_name_4 = 2131296454;
    public static final int category_content = 2131296455;
    public static final int home_category_layout = 2131296456;
    public static final int home_category_panel = 2131296457;
    public static final int good_category_brand_listview = 2131296458;
    public static final int category_main_name = 2131296459;
    public static final int category_main_right_line = 2131296460;
    public static final int category_main_bottom_line = 2131296461;
    public static final int good_detail_bottom_layout = 2131296462;
    public static final int good_detail_to_shelves = 2131296463;
    public static final int good_detail_line_3 = 2131296464;
    /**
     * scrollView1 uses camel case with a numeric suffix while its neighbours use underscores. Its
     * value, 2131296465, still follows declaration order like the rest of this stretch.
     */
    public static final int scrollView1 = 2131296465;
    public static final int good_detail_content_layout = 2131296466;
    public static final int good_detail_viewpager = 2131296467;
    public static final int good_detail_viewpager_dotted = 2131296468;
    public static final int good_detail_line_1 = 2131296469;
    public static final int good_detail_name = 2131296470;
    public static final int good_detail_sale_num = 2131296471;
    /**
     * The three good_detail_status constants, normal, lack and off, are consecutive at 2131296472,
     * 2131296473 and 2131296474.
     */
    public static final int good_detail_status_normal = 2131296472;
    public static final int good_detail_status_lack = 2131296473;
    public static final int good_detail_status_off = 2131296474;
    public static final int good_detail_group_name = 2131296475;
    public static final int good_detail_group_price = 2131296476;
    public static final int good_detail_group_confirm = 2131296477;
    public static final int good_detail_viewpager_image = 2131296478;
    public static final int good_manager_layout = 2131296479;
    public static final int good_manager_listview = 2131296480;
    public static final int good_manager_error_view = 2131296481;
    public static final int good_manager_item_image = 2131296482;
    public static final int good_manager_item_status = 2131296483;
    public static final int good_manager_item_name = 2131296484;
    public static final int good_manager_item_price = 2131296485;
    public static final int good_manager_item_sale_num = 2131296486;
    public static final int good_manager_item_action = 2131296487;
    public static final int good_manager_item_input_text = 2131296488;
    public static final int good_new_layout = 2131296489;
    public static final int good_new_name_input = 2131296490;
    public static final int good_new_img_layout = 2131296491;
    /**
     * good_new_image_1 through good_new_image_4 take 2131296492 to 2131296495, so good_new_image_1
     * + 3 equals good_new_image_4 with the literals as written.
     */
    public static final int good_new_image_1 = 2131296492;
    public static final int good_new_image_2 = 2131296493;
    public static final int good_new_image_3 = 2131296494;
    public static final int good_new_image_4 = 2131296495;
    /**
     * Two order_detail constants appear here at 2131296496 and 2131296497, between the good_new
     * group and the good_left_menu group.
     */
    public static final int order_detail_select_delivery_time = 2131296496;
    public static final int order_detail_delivery_time_text = 2131296497;
    public static final int good_left_menu_layout = 2131296498;
    public static final int good_left_menu_content = 2131296499;
    public static final int search_edit_text = 2131296500;
    public static final int search_edit_search = 2131296501;
    public static final int search_edit_clean = 2131296502;
    public static final int good_left_menu_brand_listview = 2131296503;
    public static final int home_scrollview = 2131296504;
    public static final int home_layout = 2131296505;
    public static final int home_viewpager_layout = 2131296506;
    public static final int home_viewpager = 2131296507;
    public static final int home_viewpager_dot = 2131296508;
    public static final int home_income_today = 2131296509;
    public static final int home_income_today_changes = 2131296510;
    public static final int home_income_tomonth = 2131296511;
    /**
     * home_income_yesterday is 2131296512, one after home_income_tomonth and two after
     * home_income_today_changes. Names are used exactly as they stand, spelling included.
     */
    public static final int home_income_yesterday = 2131296512;
    public static final int home_uv_today = 2131296513;
    /**
     * home_funtion_item_1 is 2131296514, and the home_function constants that follow run to
     * 2131296518. Code referring to it must use this exact spelling, because a differently spelled
     * name does not exist here.
     */
    public static final int home_funtion_item_1 = 2131296514;
    public static final int home_function_item_cell_layout = 2131296515;
    public static final int home_function_img_1 = 2131296516;
    public static final int home_function_txt_1 = 2131296517;
    public static final int home_function_new_label = 2131296518;
    /**
     * image is declared before pager but has the larger value, 2131296520 against 2131296519.
     * Declaration order and numeric order differ here, so anything that sorts these constants by
     * value will see pager first.
     */
    public static final int image = 2131296520;
    public static final int pager = 2131296519;
    /**
     * loading restores declaration order at 2131296521, which is base + 265. From here values rise
     * by one per field until the provider_msg block.
     */
    public static final int loading = 2131296521;
    public static final int waiting_view_layout = 2131296522;
    public static final int waiting_view_content = 2131296523;
    public static final int waiting_view_progress_bar = 2131296524;
    public static final int waiting_view_tv = 2131296525;
    public static final int login_phone_icon = 2131296526;
    public static final int login_phone_title = 2131296527;
    public static final int login_phone_num = 2131296528;
    public static final int login_pwd_icon = 2131296529;
    public static final int login_pwd_title = 2131296530;
    public static final int login_password = 2131296531;
    public static final int login_btn = 2131296532;
    /**
     * grp_create_view_10 takes 2131296533 inside the login group, while grp_create_view_2 comes
     * much later at 2131296661. The numeric suffix therefore says nothing about value order: the
     * one ending in 10 is the smaller.
     */
    public static final int grp_create_view_10 = 2131296533;
    public static final int login_error = 2131296534;
    public static final int login_apply_account = 2131296535;
    public static final int login_forget_pwd = 2131296536;
    public static final int login_register = 2131296537;
    /**
     * This block of 19 names covers 2131296538 through 2131296556, each value once, but in
     * scrambled declaration order. For example, provider_msg_in_bg at 2131296540 comes before
     * questiondetail_userimage at 2131296539, and provider_msg_out_order_text at 2131296554
     * appears among the in entries.
     */
    public static final int provider_msg_time = 2131296538;
    public static final int provider_msg_in_bg = 2131296540;
    public static final int questiondetail_userimage = 2131296539;
    public static final int provider_msg_in_text = 2131296541;
    /**
     * provider_msg_out_order_text, out_order_cost and out_order_layout sit at 2131296554,
     * 2131296555 and 2131296553. They are scattered among the in entries by declaration, even
     * though their values are near the top of the block.
     */
    public static final int provider_msg_out_order_text = 2131296554;
    public static final int provider_msg_in_time = 2131296542;
    public static final int provider_msg_out_order_cost = 2131296555;
    public static final int provider_msg_in_order_bg = 2131296543;
    public static final int provider_msg_out_order_layout = 2131296553;
    public static final int provider_msg_in_order_layout = 2131296544;
    public static final int provider_msg_in_order_text = 2131296545;
    public static final int provider_msg_in_order_cost = 2131296546;
    public static final int provider_msg_out_bg = 2131296547;
    /**
     * questiondetail_out_userimage holds 2131296556, the highest value in this block. The next
     * field, modify_pwd_origin, takes 2131296557, so the block joins the following run without a
     * gap.
     */
    public static final int questiondetail_out_userimage = 2131296556;
    public static final int provider_msg_out_text = 2131296548;
    public static final int provider_msg_out_text_layout = 2131296549;
    public static final int provider_msg_out_detail = 2131296550;
    public static final int provider_msg_out_time = 2131296551;
    public static final int provider_msg_out_order_bg = 2131296552;
    /**
     * Sequential order resumes here. modify_pwd_origin is base + 301 = 2131296557, and the fields
     * after it rise by one each to the end of the table.
     */
    public static final int modify_pwd_origin = 2131296557;
    public static final int modify_pwd_new = 2131296558;
    public static final int modify_pwd_err_tip = 2131296559;
    public static final int modify_pwd_confirm = 2131296560;
    public static final int home_whole_layout = 2131296561;
    public static final int nav_bottom_line = 2131296562;
    public static final int bottom_layout = 2131296563;
    public static final int bottom_text = 2131296564;
    public static final int bottom_help_img = 2131296565;
    public static final int bottom_reminder = 2131296566;
    /**
     * order_listview and order_none_view at 2131296567 and 2131296568 are followed by two cart
     * constants and then a long order_detail run starting at 2131296571.
     */
    public static final int order_listview = 2131296567;
    public static final int order_none_view = 2131296568;
    public static final int cart_none_tip = 2131296569;
    public static final int cart_none_image = 2131296570;
    public static final int order_detail_bottom_layout = 2131296571;
    public static final int order_detail_complete_layout = 2131296572;
    public static final int order_detail_complete_line = 2131296573;
    public static final int order_detail_complete_order = 2131296574;
    public static final int order_detail_confirm_bottom = 2131296575;
    public static final int cart_go_to_pay = 2131296576;
    public static final int order_detail_confirm_payable = 2131296577;
    public static final int order_detail_confirm_has_belong = 2131296578;
    public static final int order_detail_listview = 2131296579;
    public static final int order_confirm_provider_item_name = 2131296580;
    public static final int order_detail_list_belong_good_lack = 2131296581;
    public static final int order_detail_list_good_image = 2131296582;
    public static final int order_detail_listview_item_good_name_layout = 2131296583;
    public static final int order_detail_listview_item_good_is_activity = 2131296584;
    public static final int order_detail_listview_item_good_name = 2131296585;
    public static final int order_detail_listview_item_good_num_price = 2131296586;
    public static final int order_detail_list_good_lack = 2131296587;
    public static final int order_detail_list_good_lack_click = 2131296588;
    public static final int order_detail_list_item_state_provider_name = 2131296589;
    public static final int order_detail_list_item_order_total = 2131296590;
    public static final int order_detail_list_item_state_order_state = 2131296591;
    public static final int order_detail_listview_item_state_provider_contact = 2131296592;
    public static final int order_detail_listview_item_state_provider_address = 2131296593;
    public static final int order_detail_list_item_state_order_no = 2131296594;
    public static final int order_detail_list_item_state_order_estimate = 2131296595;
    public static final int order_detail_list_item_state_loc = 2131296596;
    /**
     * customer_detail_item_modify_tag_layout takes 2131296597, inside the order_detail run. Its
     * prefix does not place it near the other customer_detail constants around 2131296361 to
     * 2131296373.
     */
    public static final int customer_detail_item_modify_tag_layout = 2131296597;
    public static final int order_detail_time_header_top_line = 2131296598;
    public static final int order_detail_time_header_top_line_2 = 2131296599;
    public static final int order_detail_time_header_top = 2131296600;
    public static final int order_detail_select_delivery_title = 2131296601;
    public static final int order_detail_time_header_top_line_3 = 2131296602;
    public static final int order_detail_time_header_top_line_4 = 2131296603;
    public static final int order_detail_good_header_top_line = 2131296604;
    public static final int order_detail_list_item_state_order_goods_count = 2131296605;
    public static final int order_detail_total_name = 2131296606;
    public static final int order_detail_total_saved = 2131296607;
    /**
     * The order_list constants take 2131296608 through 2131296614, seven values in declaration
     * order.
     */
    public static final int order_list_provider_name = 2131296608;
    public static final int order_list_order_total_amount = 2131296609;
    public static final int order_list_provider_contact = 2131296610;
    public static final int order_list_provider_address = 2131296611;
    public static final int order_list_order_status = 2131296612;
    public static final int order_list_order_state = 2131296613;
    public static final int order_list_complete = 2131296614;
    public static final int order_total_original_payable = 2131296615;
    public static final int order_detail_total_layout = 2131296616;
    public static final int order_total_payable = 2131296617;
    /**
     * The profile constants run from 2131296618 to 2131296628, and profile_msg_num at 2131296625
     * sits between two profile_item entries.
     */
    public static final int profile_top_layout = 2131296618;
    public static final int profile_login_image = 2131296619;
    public static final int profile_user_info = 2131296620;
    public static final int profile_login_user_name = 2131296621;
    public static final int profile_login_phone = 2131296622;
    public static final int profile_item_price_class = 2131296623;
    public static final int profile_item_delivery_config = 2131296624;
    public static final int profile_msg_num = 2131296625;
    public static final int profile_item_delivery_news = 2131296626;
    public static final int profile_item_system_setting = 2131296627;
    public static final int profile_item_desktop_phone = 2131296628;
    public static final int yellow_page_letter = 2131296629;
    /**
     * The provider_message group spans 2131296630 to 2131296640. It includes message_content_input
     * and message_content_send_msg at 2131296631 and 2131296632, whose names lack that prefix.
     */
    public static final int provider_message_bottom = 2131296630;
    public static final int message_content_input = 2131296631;
    public static final int message_content_send_msg = 2131296632;
    public static final int provider_message_line = 2131296633;
    public static final int provider_message_listview = 2131296634;
    public static final int provider_message_top = 2131296635;
    public static final int provider_message_name = 2131296636;
    public static final int provider_message_contact = 2131296637;
    public static final int provider_message_mobile = 2131296638;
    public static final int provider_message_address = 2131296639;
    public static final int provider_message_call = 2131296640;
    /**
     * fl_inner takes 2131296641, directly before the four pull_to_refresh constants at 2131296642
     * through 2131296645.
     */
    public static final int fl_inner = 2131296641;
    public static final int pull_to_refresh_image = 2131296642;
    public static final int pull_to_refresh_progress = 2131296643;
    public static final int pull_to_refresh_text = 2131296644;
    public static final int pull_to_refresh_sub_text = 2131296645;
    /**
     * The nine refresh_list constants, footer then item then header, take 2131296646 through
     * 2131296654 in declaration order.
     */
    public static final int refresh_list_footer_content_layout = 2131296646;
    public static final int refresh_list_footer_progressbar = 2131296647;
    public static final int refresh_list_footer_text = 2131296648;
    public static final int refresh_list_item_container = 2131296649;
    public static final int refresh_list_header_progressbar = 2131296650;
    public static final int refresh_list_header_pull_down = 2131296651;
    public static final int refresh_list_header_release_up = 2131296652;
    public static final int refresh_list_header_text = 2131296653;
    public static final int refresh_list_header_last_update = 2131296654;
    public static final int sequence_view_container = 2131296655;
    public static final int order_view_general = 2131296656;
    public static final int order_view_general_text = 2131296657;
    public static final int sequence_view_tip = 2131296658;
    public static final int order_view_general_line = 2131296659;
    public static final int order_view_line_1 = 2131296660;
    /**
     * grp_create_view_2 is 2131296661, which is 128 more than grp_create_view_10 at 2131296533.
     */
    public static final int grp_create_view_2 = 2131296661;
    public static final int my_new_address = 2131296662;
    public static final int my_rest_words = 2131296663;
    public static final int set_pwd_pwd = 2131296664;
    public static final int set_pwd_eye = 2131296665;
    public static final int set_pwd_submit = 2131296666;
    public static final int my_new_store = 2131296667;
    public static final int my_new_pwd = 2131296668;
    /**
     * slidingmenumain and splash_logo are consecutive at 2131296669 and 2131296670, directly
     * before the system_message run.
     */
    public static final int slidingmenumain = 2131296669;
    public static final int splash_logo = 2131296670;
    public static final int system_message_listview = 2131296671;
    public static final int system_message_list_icon = 2131296672;
    public static final int system_message_list_unread = 2131296673;
    public static final int system_message_listview_item_title = 2131296674;
    public static final int system_message_listview_item_time = 2131296675;
    public static final int system_message_listview_item_name = 2131296676;
    public static final int system_message_listview_item_content = 2131296677;
    public static final int system_message_listview_item_line = 2131296678;
    /**
     * sys_setting_modify_pwd begins the later sys_setting run at 2131296679. This run ends with
     * sys_setting_about_us_layout at 2131296682, while sys_setting_logout stays far earlier at
     * 2131296377.
     */
    public static final int sys_setting_modify_pwd = 2131296679;
    public static final int sys_setting_check_update = 2131296680;
    public static final int sys_setting_check_help = 2131296681;
    public static final int sys_setting_about_us_layout = 2131296682;
    /**
     * progress takes 2131296683. The pull_to_refresh_progress and refresh_list progressbar
     * constants are separate names with their own values, not this one.
     */
    public static final int progress = 2131296683;
    public static final int user_profile_layout = 2131296684;
    /**
     * profile_activity_item and user_profile_user constants alternate from 2131296685 to
     * 2131296693. Each image, name, store and address pair therefore differs by one, for example
     * profile_activity_item_store at 2131296690 and user_profile_user_store at 2131296691.
     */
    public static final int profile_activity_item_image = 2131296685;
    public static final int user_profile_user_image = 2131296686;
    public static final int profile_activity_item_name = 2131296687;
    public static final int user_profile_user_name = 2131296688;
    public static final int user_profile_user_mobile = 2131296689;
    public static final int profile_activity_item_store = 2131296690;
    public static final int user_profile_user_store = 2131296691;
    public static final int profile_activity_item_address = 2131296692;
    public static final int user_profile_user_address = 2131296693;
    /**
     * Highest value in the table, 2131296694. A field added after it with the next integer,
     * 2131296695, would keep the range gap-free, while reusing any existing value would let two
     * names compare equal.
     */
    public static final int web_view_layout = 2131296694;
}
