/*
 * Maps each dimension resource name to its integer ID, all under the prefix 0x7f06; the size and
 * its unit live in the resource tables. Callers resolve an ID with Resources.getDimension for a
 * float in pixels, or getDimensionPixelSize or getDimensionPixelOffset for an int, each converting
 * dp or sp for the current display.
 */
package com.lanrerex.doctor;

public final class R$dimen {
  public static final int activity_horizontal_margin = 0x7f060008;
  public static final int activity_vertical_margin = 0x7f060009;
  public static final int base_sp_16 = 0x7f060006;
  public static final int base_sp_20 = 0x7f060007;
  public static final int cc_title_textsize = 0x7f060000;
  /**
   * The number in a name such as dip_10 is not checked by this code; the size behind 0x7f06000d
   * comes from the resources and may differ per screen configuration.
   */
  public static final int dip_10 = 0x7f06000d;
  public static final int dip_100 = 0x7f060022;
  public static final int dip_12 = 0x7f06000e;
  public static final int dip_14 = 0x7f06000f;
  public static final int dip_15 = 0x7f060010;
  public static final int dip_16 = 0x7f060011;
  public static final int dip_18 = 0x7f060012;
  public static final int dip_20 = 0x7f060013;
  public static final int dip_200 = 0x7f060023;
  public static final int dip_24 = 0x7f06001e;
  public static final int dip_25 = 0x7f06001f;
  public static final int dip_250 = 0x7f060024;
  public static final int dip_3 = 0x7f06000a;
  public static final int dip_30 = 0x7f060014;
  public static final int dip_35 = 0x7f060020;
  public static final int dip_40 = 0x7f060015;
  public static final int dip_45 = 0x7f060016;
  public static final int dip_5 = 0x7f06000b;
  public static final int dip_50 = 0x7f060017;
  public static final int dip_60 = 0x7f060018;
  public static final int dip_8 = 0x7f06000c;
  public static final int dip_80 = 0x7f060021;
  public static final int dip_9 = 0x7f06001d;
  public static final int header_footer_left_right_padding = 0x7f060004;
  public static final int header_footer_top_bottom_padding = 0x7f060005;
  public static final int indicator_corner_radius = 0x7f060002;
  public static final int indicator_internal_padding = 0x7f060003;
  public static final int indicator_right_padding = 0x7f060001;
  public static final int sp_12 = 0x7f060019;
  public static final int sp_13 = 0x7f060025;
  public static final int sp_14 = 0x7f06001a;
  /**
   * sp_16 (0x7f06001b) and base_sp_16 (0x7f060006) are separate entries, so editing one does not
   * change the other.
   */
  public static final int sp_16 = 0x7f06001b;
  public static final int sp_18 = 0x7f060026;
  public static final int sp_20 = 0x7f060027;
  public static final int sp_22 = 0x7f060028;
  public static final int sp_24 = 0x7f060029;
  public static final int sp_30 = 0x7f06001c;
}
