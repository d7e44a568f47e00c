/*
 * Collects identifiers used to find views, among them the parts of the download and upgrade
 * dialogs, the pull-to-refresh header children, and pager, grid, scroll and web views. Alongside
 * these are plain names such as both, left, flip or none. As in the other resource classes, each
 * is a compile-time constant inlined where it is read.
 */
package com.branomex.util;

public final class R$id {
    public static final int both = 2131296264;
    public static final int disabled = 2131296265;
    /**
     * The download dialog identifiers are not declared in value order. Title has the lowest value,
     * followed by line, progress container, progress, second line and cancel, so code has to refer
     * to them by name.
     */
    public static final int dialog_download_cancel = 2131296406;
    public static final int dialog_download_line = 2131296402;
    public static final int dialog_download_progress = 2131296404;
    public static final int dialog_download_progress_container = 2131296403;
    public static final int dialog_download_second_line = 2131296405;
    public static final int dialog_download_title = 2131296401;
    public static final int dialog_upgrade_cancel = 2131296410;
    public static final int dialog_upgrade_content = 2131296409;
    /**
     * dialog_upgrade_line and dialog_upgrade_second_line lie far apart in value from the other
     * upgrade identifiers, which run consecutively from title to ok.
     */
    public static final int dialog_upgrade_line = 2131296390;
    public static final int dialog_upgrade_ok = 2131296411;
    public static final int dialog_upgrade_scrollview = 2131296408;
    public static final int dialog_upgrade_second_line = 2131296433;
    public static final int dialog_upgrade_title = 2131296407;
    public static final int flip = 2131296271;
    public static final int fl_inner = 2131296641;
    public static final int fullscreen = 2131296275;
    public static final int gridview = 2131296257;
    public static final int horizontal = 2131296262;
    public static final int image = 2131296520;
    public static final int left = 2131296273;
    public static final int loading = 2131296521;
    public static final int manualOnly = 2131296266;
    public static final int margin = 2131296276;
    public static final int none = 2131296277;
    public static final int pager = 2131296519;
    public static final int progress = 2131296683;
    public static final int pullDownFromTop = 2131296267;
    public static final int pullFromEnd = 2131296268;
    public static final int pullFromStart = 2131296269;
    public static final int pullUpFromBottom = 2131296270;
    public static final int pull_to_refresh_image = 2131296642;
    public static final int pull_to_refresh_progress = 2131296643;
    public static final int pull_to_refresh_sub_text = 2131296645;
    public static final int pull_to_refresh_text = 2131296644;
    public static final int right = 2131296274;
    public static final int rotate = 2131296272;
    public static final int scrollview = 2131296259;
    public static final int selected_view = 2131296256;
    /**
     * slidingmenumain also exists in R$layout with a different value; the two belong to separate
     * resource types, so the matching names do not collide.
     */
    public static final int slidingmenumain = 2131296669;
    public static final int vertical = 2131296263;
    public static final int webview = 2131296258;
}
