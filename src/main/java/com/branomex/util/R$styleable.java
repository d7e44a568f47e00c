/*
 * Groups attribute identifiers from R$attr into one array per styleable view and gives each
 * attribute an index constant equal to its position in that array. Code that reads attribute
 * values through one of these arrays uses the matching index constant to address an entry. The int
 * constants are compile-time constants, while the arrays are filled when the class initializes.
 */
package com.branomex.util;

public final class R$styleable {
    /**
     * DashedLine has a single entry, so its only index is 0.
     */
    public static final int DashedLine_lineColor = 0;
    /**
     * The PullToRefresh indexes are declared by name, not by position. For example,
     * ptrAdapterViewBackground is 16 because it is the seventeenth element of the PullToRefresh
     * array below.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrListViewFooterInitialVisibility = 19;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * RatioLayout holds ratio_mode and then ratio_value, giving indexes 0 and 1.
     */
    public static final int RatioLayout_ratio_mode = 0;
    public static final int RatioLayout_ratio_value = 1;
    /**
     * SlidingMenu indexes run from 0 to 13 and follow the SlidingMenu array: mode is 0, and
     * selectorDrawable, the last element, is 13.
     */
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * Each array lists attribute identifiers in ascending value order. Adding, removing or
     * reordering an entry shifts later positions, so every index constant after it must change
     * too.
     */
    public static final int[] DashedLine = {R$attr.lineColor};
    /**
     * The twenty entries match indexes 0 to 19; ptrMode is the fifth element, hence
     * PullToRefresh_ptrMode is 4.
     */
    public static final int[] PullToRefresh = {R$attr.ptrRefreshableViewBackground, R$attr.ptrHeaderBackground, R$attr.ptrHeaderTextColor, R$attr.ptrHeaderSubTextColor, R$attr.ptrMode, R$attr.ptrShowIndicator, R$attr.ptrDrawable, R$attr.ptrDrawableStart, R$attr.ptrDrawableEnd, R$attr.ptrOverScroll, R$attr.ptrHeaderTextAppearance, R$attr.ptrSubHeaderTextAppearance, R$attr.ptrAnimationStyle, R$attr.ptrScrollingWhileRefreshingEnabled, R$attr.ptrListViewExtrasEnabled, R$attr.ptrRotateDrawableWhilePulling, R$attr.ptrAdapterViewBackground, R$attr.ptrDrawableTop, R$attr.ptrDrawableBottom, R$attr.ptrListViewFooterInitialVisibility};
    public static final int[] RatioLayout = {R$attr.ratio_mode, R$attr.ratio_value};
    /**
     * The fourteen entries follow the same order as the SlidingMenu index constants, so
     * behindWidth at position 4 matches SlidingMenu_behindWidth.
     */
    public static final int[] SlidingMenu = {R$attr.mode, R$attr.viewAbove, R$attr.viewBehind, R$attr.behindOffset, R$attr.behindWidth, R$attr.behindScrollScale, R$attr.touchModeAbove, R$attr.touchModeBehind, R$attr.shadowDrawable, R$attr.shadowWidth, R$attr.fadeEnabled, R$attr.fadeDegree, R$attr.selectorEnabled, R$attr.selectorDrawable};
}
