/*
 * Holds identifiers of the base and app themes and of the styles for the loading and buy dialogs.
 */
package com.branomex.util;

public final class R$style {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int buyDialogStyle = 2131165187;
    public static final int loadingDialogStyle = 2131165186;
}
