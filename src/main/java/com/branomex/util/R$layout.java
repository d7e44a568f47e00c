/*
 * Holds identifiers of layout resources for the download and upgrade dialogs, the image pager
 * screens, vertical and horizontal pull-to-refresh headers, the sliding menu main screen and an
 * update progress view.
 */
package com.branomex.util;

public final class R$layout {
    public static final int dialog_download = 2130903081;
    public static final int dialog_upgrade = 2130903092;
    public static final int image_pager_activity = 2130903115;
    public static final int item_pager_image = 2130903116;
    public static final int pull_to_refresh_header_horizontal = 2130903138;
    public static final int pull_to_refresh_header_vertical = 2130903139;
    public static final int slidingmenumain = 2130903149;
    public static final int update_progress = 2130903154;
}
