/*
 * Declares the identifiers of custom view attributes. R$styleable groups them into its DashedLine,
 * PullToRefresh, RatioLayout and SlidingMenu arrays, and every constant here appears in exactly
 * one of those arrays. Being static final ints, the values are inlined into each class that reads
 * them, so a changed value only takes effect where callers are recompiled.
 */
package com.branomex.util;

public final class R$attr {
    /**
     * The SlidingMenu attributes take the fourteen consecutive values that start at mode's.
     * R$styleable lists them in that ascending order, so behindOffset, one above viewBehind, sits
     * at index 3 of that array.
     */
    public static final int behindOffset = 2130771994;
    public static final int behindScrollScale = 2130771996;
    public static final int behindWidth = 2130771995;
    public static final int fadeDegree = 2130772002;
    public static final int fadeEnabled = 2130772001;
    /**
     * lineColor is the only entry of the DashedLine array, so its index constant there is 0.
     */
    public static final int lineColor = 2130771970;
    public static final int mode = 2130771991;
    /**
     * The twenty ptr attributes take consecutive values upward from
     * ptrRefreshableViewBackground's, and their place in that run is their PullToRefresh index.
     * For example, ptrMode is four above the first and so has index 4.
     */
    public static final int ptrAdapterViewBackground = 2130771987;
    public static final int ptrAnimationStyle = 2130771983;
    public static final int ptrDrawable = 2130771977;
    public static final int ptrDrawableBottom = 2130771989;
    public static final int ptrDrawableEnd = 2130771979;
    public static final int ptrDrawableStart = 2130771978;
    public static final int ptrDrawableTop = 2130771988;
    public static final int ptrHeaderBackground = 2130771972;
    public static final int ptrHeaderSubTextColor = 2130771974;
    public static final int ptrHeaderTextAppearance = 2130771981;
    public static final int ptrHeaderTextColor = 2130771973;
    public static final int ptrListViewExtrasEnabled = 2130771985;
    public static final int ptrListViewFooterInitialVisibility = 2130771990;
    public static final int ptrMode = 2130771975;
    public static final int ptrOverScroll = 2130771980;
    public static final int ptrRefreshableViewBackground = 2130771971;
    public static final int ptrRotateDrawableWhilePulling = 2130771986;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771984;
    public static final int ptrShowIndicator = 2130771976;
    public static final int ptrSubHeaderTextAppearance = 2130771982;
    /**
     * ratio_mode and ratio_value hold the two lowest values here and fill the RatioLayout array at
     * indexes 0 and 1.
     */
    public static final int ratio_mode = 2130771968;
    public static final int ratio_value = 2130771969;
    public static final int selectorDrawable = 2130772004;
    public static final int selectorEnabled = 2130772003;
    public static final int shadowDrawable = 2130771999;
    public static final int shadowWidth = 2130772000;
    public static final int touchModeAbove = 2130771997;
    public static final int touchModeBehind = 2130771998;
    public static final int viewAbove = 2130771992;
    public static final int viewBehind = 2130771993;
}
