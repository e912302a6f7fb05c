/*
 * Names the app's Android attribute resources as int constants, used when reading styled values
 * for custom views or themes; the class has no state or methods. The 71 constants are listed
 * alphabetically, but their values follow a different order, so nearby lines need not hold nearby
 * numbers. Like any static final int, each value is inlined into callers at compile time.
 */
package com.lanrerex.doctor;

public final class R$attr {
    /**
     * Values here do not follow line order: base_appMainColor below is 2130772017, one less than
     * base_appBackColor at 2130772018, and the seven base_ values fill 2130772017 to 2130772023.
     */
    public static final int base_appBackColor = 2130772018;
    public static final int base_appMainColor = 2130772017;
    public static final int base_fontHintDefaultColor = 2130772022;
    public static final int base_fontHintFocusColor = 2130772023;
    public static final int base_fontMainTitleColor = 2130772019;
    public static final int base_fontSubTitleColor = 2130772020;
    public static final int base_fontTipColor = 2130772021;
    /**
     * Taken together the 71 values cover 2130771968 to 2130772038 with no gaps or repeats:
     * 2130772038 minus 2130771968 is 70, which gives 71 distinct numbers, one per constant.
     */
    public static final int contentText = 2130771998;
    public static final int dividerColor = 2130772003;
    public static final int dividerPadding = 2130772007;
    public static final int indicatorColor = 2130772001;
    public static final int indicatorHeight = 2130772005;
    public static final int indicatorResource = 2130772013;
    /**
     * The ten matProg_ values occupy 2130771987 to 2130771996, directly after the last ptr value,
     * 2130771986.
     */
    public static final int matProg_barColor = 2130771988;
    public static final int matProg_barSpinCycleTime = 2130771992;
    public static final int matProg_barWidth = 2130771995;
    public static final int matProg_circleRadius = 2130771993;
    public static final int matProg_fillRadius = 2130771994;
    public static final int matProg_linearProgress = 2130771996;
    public static final int matProg_progressIndeterminate = 2130771987;
    public static final int matProg_rimColor = 2130771989;
    public static final int matProg_rimWidth = 2130771990;
    public static final int matProg_spinSpeed = 2130771991;
    public static final int priceText = 2130771999;
    /**
     * The nineteen ptr values form the lowest block, 2130771968 to 2130771986, and
     * ptrRefreshableViewBackground holds the smallest ID in the class.
     */
    public static final int ptrAdapterViewBackground = 2130771984;
    public static final int ptrAnimationStyle = 2130771980;
    public static final int ptrDrawable = 2130771974;
    public static final int ptrDrawableBottom = 2130771986;
    public static final int ptrDrawableEnd = 2130771976;
    public static final int ptrDrawableStart = 2130771975;
    public static final int ptrDrawableTop = 2130771985;
    public static final int ptrHeaderBackground = 2130771969;
    public static final int ptrHeaderSubTextColor = 2130771971;
    public static final int ptrHeaderTextAppearance = 2130771978;
    public static final int ptrHeaderTextColor = 2130771970;
    public static final int ptrListViewExtrasEnabled = 2130771982;
    public static final int ptrMode = 2130771972;
    public static final int ptrOverScroll = 2130771977;
    public static final int ptrRefreshableViewBackground = 2130771968;
    public static final int ptrRotateDrawableWhilePulling = 2130771983;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
    public static final int ptrShowIndicator = 2130771973;
    public static final int ptrSubHeaderTextAppearance = 2130771979;
    public static final int scrollOffset = 2130772009;
    public static final int selectTextColor = 2130772004;
    public static final int shouldExpand = 2130772011;
    public static final int tabBackground = 2130772010;
    public static final int tabPaddingLeftRight = 2130772008;
    public static final int textAllCaps = 2130772012;
    public static final int tipText = 2130772000;
    public static final int titleText = 2130771997;
    public static final int underlineColor = 2130772002;
    public static final int underlineHeight = 2130772006;
    /**
     * The yszx_ values are split into two runs: the three border entries take 2130772014 to
     * 2130772016, and the rest run from 2130772024 up to 2130772038, which is held by
     * yszx_finishedBorderColor.
     */
    public static final int yszx_aspectRatioX = 2130772026;
    public static final int yszx_aspectRatioY = 2130772027;
    public static final int yszx_border = 2130772036;
    public static final int yszx_border_inside_color = 2130772015;
    public static final int yszx_border_outside_color = 2130772016;
    public static final int yszx_border_thickness = 2130772014;
    public static final int yszx_finishedBorderColor = 2130772038;
    public static final int yszx_fixAspectRatio = 2130772025;
    public static final int yszx_focus_fail_id = 2130772031;
    public static final int yszx_focus_focusing_id = 2130772029;
    public static final int yszx_focus_success_id = 2130772030;
    public static final int yszx_guidelines = 2130772024;
    public static final int yszx_imageResource = 2130772028;
    public static final int yszx_normalBorderColor = 2130772037;
    public static final int yszx_radius = 2130772035;
    public static final int yszx_textFormat = 2130772032;
    public static final int yszx_textSize = 2130772034;
    /**
     * yszx_textVisibility is 2130772033, between yszx_textFormat at 2130772032 and yszx_textSize
     * at 2130772034, though by name it sorts after both.
     */
    public static final int yszx_textVisibility = 2130772033;
}
