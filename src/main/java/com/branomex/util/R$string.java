/*
 * Names identifiers of string resources: the app name, the no-network notice, the dialog confirm
 * and cancel texts, pull-to-refresh labels and the update prompt texts.
 */
package com.branomex.util;

public final class R$string {
    public static final int app_name = 2131099654;
    public static final int common_no_network = 2131099657;
    public static final int dialog_common_cancel = 2131099656;
    public static final int dialog_common_confirm = 2131099655;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131099651;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099653;
    public static final int pull_to_refresh_from_bottom_release_label = 2131099652;
    /**
     * The pull-to-refresh labels take values in pull, release, refreshing order, first for the
     * default set and then for the from_bottom set. This is not the order in which they are
     * declared.
     */
    public static final int pull_to_refresh_pull_label = 2131099648;
    public static final int pull_to_refresh_refreshing_label = 2131099650;
    public static final int pull_to_refresh_release_label = 2131099649;
    public static final int update_cancel = 2131099662;
    public static final int update_do = 2131099663;
    public static final int update_force = 2131099659;
    public static final int update_later = 2131099661;
    public static final int update_suggest = 2131099660;
    public static final int update_title = 2131099658;
}
