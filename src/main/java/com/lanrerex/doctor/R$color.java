/*
 * Maps each color resource name of the app to the integer ID that Android's resource system uses
 * to find it; no color value is stored here. Code passes one of these IDs to a lookup such as
 * Resources.getColor or ContextCompat.getColor, or to a view setter that takes a color resource,
 * and the lookup returns the color for the current configuration. Every field shares the prefix
 * 0x7f09, so all IDs sit in one type block of the app's package, and the low 16 bits pick the
 * entry. The class holds only these constants, so there is no shared state and no call order to
 * keep.
 */
package com.lanrerex.doctor;

/**
 * Declared final with only public static final int members, so every use elsewhere is a
 * compile-time constant that Java copies into the using class; code built against these values
 * keeps the old numbers until it is itself recompiled, and a value edited here alone will not
 * reach it.
 */
public final class R$color {
  /**
   * Values are assigned per name, not in name order: app_background is 0x7f0900f2 while
   * base_aliceblue, which sorts later, is 0x7f09002d. Neither neighbouring fields nor alphabetical
   * order tell anything about the IDs, so one ID must never be computed from another by
   * arithmetic.
   */
  public static final int app_background = 0x7f0900f2;
  /**
   * If an ID reaches a lookup but the resource tables in the running package lack that entry, for
   * instance when this class and the tables do not match, Resources.getColor throws
   * Resources.NotFoundException instead of returning a default color.
   */
  public static final int app_background_1 = 0x7f0900f3;
  public static final int background_tab_pressed = 0x7f0900f5;
  /**
   * The ID identifies the entry only; a suffix such as aliceblue is not checked by this code
   * against the real color, which lives in the resource tables and may have variants per
   * configuration, such as a night or locale-specific value.
   */
  public static final int base_aliceblue = 0x7f09002d;
  public static final int base_antiquewhite = 0x7f090023;
  /**
   * base_app_background (0x7f090094), app_background (0x7f0900f2) and app_background_1
   * (0x7f0900f3) are three separate entries, so a screen set to one of them is unaffected when the
   * color behind another changes.
   */
  public static final int base_app_background = 0x7f090094;
  public static final int base_aqua = 0x7f090083;
  public static final int base_aquamarine = 0x7f090064;
  public static final int base_azure = 0x7f09002b;
  public static final int base_beige = 0x7f090028;
  public static final int base_bg_dark_blue = 0x7f090093;
  public static final int base_bisque = 0x7f09000e;
  /**
   * Black-sounding names do not share an entry: base_black is 0x7f090092, color_FF000000 is
   * 0x7f09009f and color_black is 0x7f090129, and each can resolve to its own color.
   */
  public static final int base_black = 0x7f090092;
  public static final int base_blanchedalmond = 0x7f09000c;
  public static final int base_blue = 0x7f09008e;
  public static final int base_blueviolet = 0x7f09005c;
  public static final int base_brown = 0x7f090051;
  public static final int base_burlywood = 0x7f090035;
  public static final int base_cadetblue = 0x7f090072;
  public static final int base_chartreuse = 0x7f090065;
  public static final int base_chocolate = 0x7f090040;
  public static final int base_coral = 0x7f090018;
  public static final int base_cornflowerblue = 0x7f090071;
  public static final int base_cornsilk = 0x7f090008;
  public static final int base_crimson = 0x7f090038;
  public static final int base_cyan = 0x7f090084;
  public static final int base_darkblue = 0x7f090090;
  public static final int base_darkcyan = 0x7f09008a;
  public static final int base_darkgoldenrod = 0x7f090048;
  /**
   * base_darkgray (0x7f09004f) and base_darkgrey (0x7f090050) are two entries with two IDs, and
   * the same holds for the other gray/grey pairs such as base_dimgray and base_dimgrey or
   * base_slategray and base_slategrey. Swapping one spelling for the other in a call changes which
   * entry is read, and editing the color behind one leaves its twin as it was.
   */
  public static final int base_darkgray = 0x7f09004f;
  public static final int base_darkgreen = 0x7f09008d;
  public static final int base_darkgrey = 0x7f090050;
  public static final int base_darkkhaki = 0x7f090045;
  public static final int base_darkmagenta = 0x7f09005a;
  public static final int base_darkolivegreen = 0x7f090073;
  public static final int base_darkorange = 0x7f090017;
  public static final int base_darkorchid = 0x7f090053;
  public static final int base_darkred = 0x7f09005b;
  public static final int base_darksalmon = 0x7f090032;
  public static final int base_darkseagreen = 0x7f090058;
  public static final int base_darkslateblue = 0x7f090076;
  public static final int base_darkslategray = 0x7f09007c;
  public static final int base_darkslategrey = 0x7f09007d;
  public static final int base_darkturquoise = 0x7f090088;
  public static final int base_darkviolet = 0x7f090055;
  public static final int base_deeppink = 0x7f09001c;
  public static final int base_deepskyblue = 0x7f090089;
  public static final int base_dimgray = 0x7f09006e;
  public static final int base_dimgrey = 0x7f09006f;
  public static final int base_dodgerblue = 0x7f090081;
  public static final int base_firebrick = 0x7f090049;
  public static final int base_floralwhite = 0x7f090006;
  public static final int base_forestgreen = 0x7f09007f;
  public static final int base_fuchsia = 0x7f09001d;
  public static final int base_gainsboro = 0x7f090037;
  public static final int base_ghostwhite = 0x7f090025;
  public static final int base_gold = 0x7f090012;
  public static final int base_goldenrod = 0x7f09003a;
  public static final int base_gray = 0x7f09005f;
  public static final int base_green = 0x7f09008c;
  public static final int base_greenyellow = 0x7f09004d;
  public static final int base_grey = 0x7f090060;
  public static final int base_honeydew = 0x7f09002c;
  public static final int base_hotpink = 0x7f090019;
  public static final int base_indianred = 0x7f090042;
  public static final int base_indigo = 0x7f090074;
  public static final int base_ivory = 0x7f090002;
  public static final int base_khaki = 0x7f09002e;
  public static final int base_lavender = 0x7f090033;
  public static final int base_lavenderblush = 0x7f09000a;
  public static final int base_lawngreen = 0x7f090066;
  public static final int base_lemonchiffon = 0x7f090007;
  public static final int base_lightblue = 0x7f09004e;
  public static final int base_lightcoral = 0x7f09002f;
  public static final int base_lightcyan = 0x7f090034;
  public static final int base_lightgoldenrodyellow = 0x7f090021;
  public static final int base_lightgray = 0x7f09003d;
  public static final int base_lightgreen = 0x7f090057;
  public static final int base_lightgrey = 0x7f09003e;
  public static final int base_lightpink = 0x7f090014;
  public static final int base_lightsalmon = 0x7f090016;
  public static final int base_lightseagreen = 0x7f090080;
  public static final int base_lightskyblue = 0x7f09005d;
  public static final int base_lightslategray = 0x7f090068;
  public static final int base_lightslategrey = 0x7f090069;
  public static final int base_lightsteelblue = 0x7f09004b;
  public static final int base_lightyellow = 0x7f090003;
  public static final int base_lime = 0x7f090086;
  public static final int base_limegreen = 0x7f09007b;
  public static final int base_linen = 0x7f090022;
  public static final int base_magenta = 0x7f09001e;
  public static final int base_maroon = 0x7f090063;
  public static final int base_mediumaquamarine = 0x7f090070;
  public static final int base_mediumblue = 0x7f09008f;
  public static final int base_mediumorchid = 0x7f090047;
  public static final int base_mediumpurple = 0x7f090056;
  public static final int base_mediumseagreen = 0x7f09007a;
  public static final int base_mediumslateblue = 0x7f090067;
  public static final int base_mediumspringgreen = 0x7f090087;
  public static final int base_mediumturquoise = 0x7f090075;
  public static final int base_mediumvioletred = 0x7f090043;
  public static final int base_midnightblue = 0x7f090082;
  public static final int base_mintcream = 0x7f090026;
  public static final int base_mistyrose = 0x7f09000d;
  public static final int base_moccasin = 0x7f09000f;
  public static final int base_navajowhite = 0x7f090010;
  public static final int base_navy = 0x7f090091;
  public static final int base_oldlace = 0x7f090020;
  public static final int base_olive = 0x7f090061;
  public static final int base_olivedrab = 0x7f09006c;
  public static final int base_orange = 0x7f090015;
  public static final int base_orangered = 0x7f09001b;
  public static final int base_orchid = 0x7f09003b;
  public static final int base_palegoldenrod = 0x7f090030;
  public static final int base_palegreen = 0x7f090054;
  public static final int base_paleturquoise = 0x7f09004c;
  public static final int base_palevioletred = 0x7f090039;
  public static final int base_papayawhip = 0x7f09000b;
  public static final int base_peachpuff = 0x7f090011;
  public static final int base_peru = 0x7f090041;
  public static final int base_pink = 0x7f090013;
  public static final int base_plum = 0x7f090036;
  public static final int base_powderblue = 0x7f09004a;
  public static final int base_purple = 0x7f090062;
  public static final int base_red = 0x7f09001f;
  public static final int base_rosybrown = 0x7f090046;
  public static final int base_royalblue = 0x7f090078;
  public static final int base_saddlebrown = 0x7f090059;
  public static final int base_salmon = 0x7f090024;
  public static final int base_sandybrown = 0x7f09002a;
  public static final int base_seagreen = 0x7f09007e;
  public static final int base_seashell = 0x7f090009;
  public static final int base_sienna = 0x7f090052;
  public static final int base_silver = 0x7f090044;
  public static final int base_skyblue = 0x7f09005e;
  public static final int base_slateblue = 0x7f09006d;
  public static final int base_slategray = 0x7f09006a;
  public static final int base_slategrey = 0x7f09006b;
  public static final int base_snow = 0x7f090005;
  public static final int base_springgreen = 0x7f090085;
  public static final int base_steelblue = 0x7f090077;
  public static final int base_tan = 0x7f09003f;
  public static final int base_teal = 0x7f09008b;
  public static final int base_thistle = 0x7f09003c;
  public static final int base_tomato = 0x7f09001a;
  /**
   * At 0x7f090000 this is entry 0 of the color block and the lowest value in the class. As a full
   * ID it is still nonzero, so it never collides with 0, the value many Android calls accept to
   * mean no resource.
   */
  public static final int base_transparent = 0x7f090000;
  public static final int base_turquoise = 0x7f090079;
  public static final int base_violet = 0x7f090031;
  public static final int base_wheat = 0x7f090029;
  public static final int base_white = 0x7f090001;
  public static final int base_whitesmoke = 0x7f090027;
  public static final int base_yellow = 0x7f090004;
  /**
   * bg_dark_blue (0x7f090158), base_bg_dark_blue (0x7f090093), dark_blue (0x7f09015b) and
   * color_card_dark_blue (0x7f090166) are four independent entries; choosing among them picks a
   * resource, not a shade, since each may hold any color.
   */
  public static final int bg_dark_blue = 0x7f090158;
  public static final int bg_light_blue = 0x7f090157;
  public static final int brown_yellow = 0x7f09015a;
  public static final int bule_overlay = 0x7f090117;
  /**
   * color_00000000 (0x7f0900ab), transparent (0x7f090096), base_transparent (0x7f090000) and
   * color_translucent (0x7f0900ce) are four distinct entries, so each can be edited on its own and
   * a lookup by one never returns another's resource.
   */
  public static final int color_00000000 = 0x7f0900ab;
  public static final int color_0D0D0D = 0x7f090120;
  public static final int color_249DD8 = 0x7f09011a;
  /**
   * Java names are case-sensitive, so color_26ADDF (0x7f090186) and color_26addf (0x7f090189) are
   * two fields with two IDs; writing the wrong case still compiles and silently reads the other
   * entry.
   */
  public static final int color_26ADDF = 0x7f090186;
  public static final int color_26addf = 0x7f090189;
  public static final int color_2AACFF = 0x7f0900ad;
  public static final int color_33000000 = 0x7f0900a5;
  /**
   * Worked split of an ID: 0x7f090105 has high byte 0x7f for the app package, next byte 0x09 for
   * this color block, and low 16 bits 0x0105, which is entry 261. Only the resource system
   * interprets these parts; callers pass the whole int unchanged.
   */
  public static final int color_333333 = 0x7f090105;
  public static final int color_33B5E6 = 0x7f09011c;
  public static final int color_33FFFFFF = 0x7f0900fe;
  public static final int color_42B19E = 0x7f090171;
  public static final int color_4AC4D3 = 0x7f090145;
  public static final int color_4DB9EF = 0x7f09016c;
  public static final int color_4DB9FB = 0x7f090172;
  public static final int color_4DD9BF = 0x7f090130;
  public static final int color_4FCDDB = 0x7f09017d;
  public static final int color_50C4D3 = 0x7f090181;
  public static final int color_51BF88 = 0x7f090141;
  public static final int color_526E83 = 0x7f09012d;
  public static final int color_52BC8B = 0x7f090192;
  public static final int color_535152 = 0x7f09011b;
  public static final int color_547310 = 0x7f090146;
  public static final int color_54b8ee = 0x7f090122;
  public static final int color_576B9E = 0x7f090197;
  public static final int color_57BDF6 = 0x7f090147;
  public static final int color_5AC257 = 0x7f09016d;
  public static final int color_5CBBEE = 0x7f09013b;
  public static final int color_5EB9ED = 0x7f090174;
  public static final int color_5F5D5D = 0x7f090125;
  public static final int color_60C7A4 = 0x7f090148;
  public static final int color_616161 = 0x7f090170;
  public static final int color_62D0DD = 0x7f090144;
  public static final int color_64BBE1 = 0x7f09011e;
  public static final int color_656565 = 0x7f090185;
  public static final int color_66384347 = 0x7f0900f7;
  public static final int color_666666 = 0x7f090104;
  public static final int color_68CFFA = 0x7f090190;
  public static final int color_69D895 = 0x7f09013a;
  public static final int color_6BDA96 = 0x7f090124;
  public static final int color_6E6E6F = 0x7f09018b;
  public static final int color_71C8F6 = 0x7f090173;
  public static final int color_7281AB = 0x7f090196;
  public static final int color_72B5AA = 0x7f09012b;
  public static final int color_77000000 = 0x7f0900a4;
  public static final int color_777777 = 0x7f090103;
  public static final int color_77C2EA = 0x7f090126;
  public static final int color_77FFFFFF = 0x7f09009d;
  public static final int color_787A79 = 0x7f09018a;
  public static final int color_7AD2DC = 0x7f090182;
  public static final int color_7DDDAF = 0x7f090127;
  public static final int color_7DE3A5 = 0x7f090143;
  public static final int color_828A85 = 0x7f090135;
  public static final int color_82C6EC = 0x7f09013d;
  public static final int color_866711 = 0x7f09012f;
  public static final int color_888888 = 0x7f090102;
  public static final int color_8B4513 = 0x7f09012a;
  public static final int color_8e8e8e = 0x7f090123;
  public static final int color_999999 = 0x7f090101;
  public static final int color_9CD8FA = 0x7f09011d;
  public static final int color_A4A4A4 = 0x7f090134;
  public static final int color_A98F55 = 0x7f09013c;
  public static final int color_AAC4D3 = 0x7f090137;
  public static final int color_AAFFFFFF = 0x7f09009e;
  public static final int color_B3B3B3 = 0x7f090188;
  public static final int color_B6B6B6 = 0x7f090132;
  public static final int color_B7B7B7 = 0x7f090179;
  public static final int color_BDF2F7 = 0x7f090139;
  public static final int color_BEA731 = 0x7f090177;
  public static final int color_BEBEBE = 0x7f090118;
  public static final int color_C2C7CA = 0x7f09017b;
  public static final int color_C7C7C7 = 0x7f090136;
  public static final int color_C8DCDA = 0x7f090180;
  public static final int color_CB5AAA = 0x7f09017e;
  public static final int color_CC7CAFDB = 0x7f0900be;
  public static final int color_CCCCCC = 0x7f090131;
  public static final int color_CCDCD4 = 0x7f09013f;
  public static final int color_CEAD23 = 0x7f09013e;
  public static final int color_CFDFD5 = 0x7f09017a;
  public static final int color_D3AE3B = 0x7f09016e;
  public static final int color_D3D3D3 = 0x7f090195;
  public static final int color_D3EDFB = 0x7f09018d;
  public static final int color_D4BF79 = 0x7f090119;
  public static final int color_D6D6D6 = 0x7f090184;
  public static final int color_D7D6DB = 0x7f090142;
  public static final int color_D8814A = 0x7f09016f;
  public static final int color_DA516B = 0x7f090191;
  public static final int color_DBEDFB = 0x7f09012e;
  public static final int color_DC5463 = 0x7f090140;
  public static final int color_DCDCDC = 0x7f090194;
  public static final int color_E0EFF6 = 0x7f09018c;
  public static final int color_E0FFF6 = 0x7f090138;
  public static final int color_E25D39 = 0x7f090183;
  public static final int color_E2E2E2 = 0x7f090187;
  public static final int color_E3E7E9 = 0x7f090176;
  public static final int color_E75E53 = 0x7f090193;
  public static final int color_E8EDF1 = 0x7f09017f;
  public static final int color_E99094 = 0x7f09011f;
  public static final int color_ECF6F8 = 0x7f090133;
  public static final int color_EDF1F3 = 0x7f09018e;
  public static final int color_EEEFF3 = 0x7f09018f;
  public static final int color_EFF8FD = 0x7f090178;
  public static final int color_F2F2F2 = 0x7f09012c;
  public static final int color_F65B53 = 0x7f090128;
  public static final int color_F6FBFF = 0x7f090175;
  public static final int color_FAFBFD = 0x7f09017c;
  public static final int color_FC933D = 0x7f090149;
  public static final int color_FDC017 = 0x7f09014a;
  public static final int color_FF000000 = 0x7f09009f;
  public static final int color_FF0000FF = 0x7f0900aa;
  public static final int color_FF0052AD = 0x7f0900cc;
  public static final int color_FF006ef7 = 0x7f0900cd;
  public static final int color_FF00B8FF = 0x7f09009b;
  public static final int color_FF00FF00 = 0x7f0900a7;
  public static final int color_FF0180D3 = 0x7f0900da;
  public static final int color_FF028F41 = 0x7f0900e1;
  public static final int color_FF02BAFF = 0x7f0900d6;
  public static final int color_FF0D4F9E = 0x7f0900ba;
  public static final int color_FF1B1B1B = 0x7f0900e0;
  public static final int color_FF1C1C1C = 0x7f0900d8;
  public static final int color_FF2067A5 = 0x7f0900c2;
  public static final int color_FF29A1DD = 0x7f0900bf;
  public static final int color_FF2B6AC8 = 0x7f0900eb;
  public static final int color_FF2F5497 = 0x7f0900c6;
  public static final int color_FF31B1E3 = 0x7f0900b1;
  public static final int color_FF323232 = 0x7f0900dc;
  public static final int color_FF333131 = 0x7f0900e7;
  /**
   * A name with an FF prefix and its six-digit counterpart are not linked: color_FF333333
   * (0x7f09009a) and color_333333 (0x7f090105) differ, as do color_FF888888 (0x7f0900e5) and
   * color_888888 (0x7f090102), and color_FF777777 (0x7f0900e9) and color_777777 (0x7f090103), so
   * the intended entry must be named explicitly.
   */
  public static final int color_FF333333 = 0x7f09009a;
  public static final int color_FF355E90 = 0x7f0900bd;
  public static final int color_FF3F3F3E = 0x7f0900df;
  public static final int color_FF403E3E = 0x7f0900de;
  public static final int color_FF40CAFF = 0x7f09009c;
  public static final int color_FF464646 = 0x7f0900e2;
  public static final int color_FF4C4C4C = 0x7f0900a8;
  public static final int color_FF4D4D4D = 0x7f0900ea;
  public static final int color_FF4F4F4E = 0x7f0900dd;
  public static final int color_FF56616E = 0x7f0900bc;
  public static final int color_FF5A5D5A = 0x7f0900d5;
  public static final int color_FF5A6A75 = 0x7f0900b6;
  public static final int color_FF5D5D5D = 0x7f0900e8;
  public static final int color_FF5F5F5F = 0x7f0900ac;
  public static final int color_FF636363 = 0x7f0900ec;
  public static final int color_FF636E72 = 0x7f0900d4;
  public static final int color_FF646263 = 0x7f0900b3;
  public static final int color_FF64A0D4 = 0x7f0900c7;
  public static final int color_FF659F52 = 0x7f0900ed;
  public static final int color_FF6C6C6C = 0x7f0900d1;
  public static final int color_FF777777 = 0x7f0900e9;
  public static final int color_FF78819E = 0x7f0900bb;
  public static final int color_FF7C83D3 = 0x7f090099;
  public static final int color_FF7F7F7E = 0x7f0900b4;
  public static final int color_FF838383 = 0x7f0900b5;
  public static final int color_FF848484 = 0x7f0900ae;
  public static final int color_FF888888 = 0x7f0900e5;
  public static final int color_FF8A8A8A = 0x7f0900af;
  public static final int color_FF949494 = 0x7f0900c0;
  public static final int color_FF94E729 = 0x7f0900b9;
  public static final int color_FF979797 = 0x7f0900d9;
  public static final int color_FF9B9B9B = 0x7f0900d2;
  public static final int color_FF9D7849 = 0x7f0900b2;
  public static final int color_FFA6D8F3 = 0x7f0900f6;
  public static final int color_FFBABABA = 0x7f0900b0;
  public static final int color_FFBEBEBE = 0x7f0900cb;
  public static final int color_FFC0E5F5 = 0x7f0900f8;
  public static final int color_FFC3EEFF = 0x7f0900a2;
  public static final int color_FFC9F0FF = 0x7f0900d0;
  public static final int color_FFCFCFCF = 0x7f0900a1;
  public static final int color_FFD54C69 = 0x7f0900f4;
  public static final int color_FFD7D7D7 = 0x7f0900e4;
  public static final int color_FFD9FFDD = 0x7f0900e3;
  public static final int color_FFDADADA = 0x7f0900f9;
  public static final int color_FFDDDEE2 = 0x7f0900ef;
  public static final int color_FFDEDEDE = 0x7f0900a0;
  public static final int color_FFE1E0DE = 0x7f0900cf;
  public static final int color_FFE32726 = 0x7f0900f0;
  public static final int color_FFE3EAEF = 0x7f0900c5;
  public static final int color_FFE4E4E4 = 0x7f0900b7;
  public static final int color_FFE6E6E6 = 0x7f0900e6;
  public static final int color_FFE8E8E8 = 0x7f0900db;
  public static final int color_FFE9E9E9 = 0x7f090100;
  public static final int color_FFEEEFF3 = 0x7f0900fa;
  public static final int color_FFEFEFEF = 0x7f0900b8;
  public static final int color_FFF0F0F0 = 0x7f0900f1;
  public static final int color_FFF36C34 = 0x7f0900c1;
  public static final int color_FFF3F3F3 = 0x7f0900ff;
  public static final int color_FFF4F4F4 = 0x7f0900c3;
  public static final int color_FFF4F8FB = 0x7f0900ee;
  public static final int color_FFF5F5F5 = 0x7f0900c8;
  public static final int color_FFF7A77A = 0x7f0900ca;
  public static final int color_FFF9F8F4 = 0x7f0900c9;
  public static final int color_FFF9F9F9 = 0x7f0900d7;
  public static final int color_FFFF0000 = 0x7f0900a6;
  public static final int color_FFFFAD00 = 0x7f0900c4;
  public static final int color_FFFFC100 = 0x7f0900a3;
  /**
   * White-sounding names are also separate: color_FFFFFFFF is 0x7f090097, base_white 0x7f090001,
   * color_white 0x7f09010f and white 0x7f09014e.
   */
  public static final int color_FFFFFFFF = 0x7f090097;
  public static final int color_FFb3b3b3 = 0x7f0900a9;
  public static final int color_FFb7C0C9 = 0x7f0900d3;
  public static final int color_baike_keshi_caitiao = 0x7f090110;
  public static final int color_baike_keshi_text = 0x7f090111;
  public static final int color_baike_listitem_ks_bg = 0x7f09010e;
  public static final int color_baike_listview_bg = 0x7f09010d;
  public static final int color_black = 0x7f090129;
  /**
   * The nine color_card_ fields happen to take consecutive IDs from 0x7f090161
   * (color_card_light_yellow) to 0x7f090169 (color_card_dark_green), but nothing keeps that run,
   * so code that steps through them should list the fields, not add offsets to the first ID.
   */
  public static final int color_card_dark_blue = 0x7f090166;
  public static final int color_card_dark_green = 0x7f090169;
  public static final int color_card_dark_yellow = 0x7f090163;
  public static final int color_card_light_blue = 0x7f090164;
  public static final int color_card_light_green = 0x7f090167;
  public static final int color_card_light_yellow = 0x7f090161;
  public static final int color_card_middle_blue = 0x7f090165;
  public static final int color_card_middle_green = 0x7f090168;
  public static final int color_card_middle_yellow = 0x7f090162;
  public static final int color_carfriend_gray = 0x7f09016b;
  public static final int color_kkol_pager_sliding_tabstrip_tab_bg = 0x7f090112;
  public static final int color_line = 0x7f09016a;
  public static final int color_listview_divider = 0x7f09010c;
  public static final int color_main_shape_stroke = 0x7f090115;
  public static final int color_orange = 0x7f090121;
  public static final int color_title_child_item = 0x7f090114;
  public static final int color_title_item = 0x7f090113;
  public static final int color_translucent = 0x7f0900ce;
  public static final int color_white = 0x7f09010f;
  public static final int dark_blue = 0x7f09015b;
  public static final int doctor_version_bg_color = 0x7f090098;
  public static final int drop_down_list_footer_font_color = 0x7f09010b;
  public static final int drop_down_list_header_font_color = 0x7f090109;
  public static final int drop_down_list_header_second_font_color = 0x7f09010a;
  public static final int forget_password = 0x7f09019c;
  public static final int forget_password_pressed = 0x7f09019d;
  /**
   * grey (0x7f09014f) is distinct from base_grey (0x7f090060) and base_gray (0x7f09005f), and from
   * light_grey_new and tab_bg_grey, so each is looked up on its own.
   */
  public static final int grey = 0x7f09014f;
  public static final int guide_view_33_trans_bg = 0x7f090108;
  public static final int guide_view_7F_trans_bg = 0x7f090107;
  public static final int half_black = 0x7f09014d;
  public static final int half_transparent = 0x7f09014b;
  public static final int half_transparent6 = 0x7f09014c;
  public static final int light_black = 0x7f090159;
  public static final int light_blue = 0x7f090155;
  public static final int light_green = 0x7f090153;
  public static final int light_grey_new = 0x7f090150;
  public static final int light_orange = 0x7f09015c;
  public static final int light_red = 0x7f090154;
  public static final int member_camera_crop_button_bar = 0x7f090198;
  public static final int member_camera_crop_button_text = 0x7f09019b;
  public static final int member_camera_crop_selector_focused = 0x7f09019a;
  public static final int member_camera_crop_selector_pressed = 0x7f090199;
  public static final int normal_divider_color_grey = 0x7f09015f;
  public static final int normal_txt_color_black = 0x7f09015d;
  public static final int normal_txt_color_grey = 0x7f09015e;
  public static final int sc_transparent_background = 0x7f090106;
  /**
   * An ID in the color type may name a single color or a color state list whose color depends on
   * view state such as pressed or selected; the int does not tell which, so callers that need the
   * per-state colors resolve it with getColorStateList, while getColor yields only one color.
   */
  public static final int selector_color_text_main_tab = 0x7f09019e;
  public static final int selector_pressed_99color = 0x7f090095;
  public static final int selector_pressed_color = 0x7f0900fb;
  public static final int selector_text = 0x7f09019f;
  public static final int selector_text_purple = 0x7f0901a0;
  public static final int sideline_horizontal_blue = 0x7f0900fd;
  public static final int sideline_horizontal_gray = 0x7f0900fc;
  public static final int tab_bg_grey = 0x7f090151;
  public static final int tab_bg_white = 0x7f090152;
  public static final int tablelayout_divider_color = 0x7f090116;
  public static final int transparent = 0x7f090096;
  public static final int txt_color_grey = 0x7f090160;
  public static final int txt_light_blue = 0x7f090156;
  public static final int white = 0x7f09014e;
  public static final int yszx_selector_color_blue_white = 0x7f0901a1;
  /**
   * 0x7f0901a2 is the largest ID in the class, entry 418 of the block. Unless the build pins them,
   * IDs may be reassigned when resources are added or removed, so a value meant to outlive one
   * build, such as one stored in preferences or a database, is better kept as the name and
   * resolved with Resources.getIdentifier.
   */
  public static final int yszx_selector_comment_tag = 0x7f0901a2;
}
