/*
 * Holds a fixed table of named int constants, one per line, so that other code can refer to each
 * number by name. Every field is public static final with a literal initialiser, which makes each
 * one a compile-time constant. The compiler copies the number into each class that reads it, so
 * the names can serve as switch case labels, but a changed value only reaches callers after those
 * callers are recompiled. There are no methods, no mutable state and no required call order. The
 * values start at 2130837504 and climb by one per line to 2130837866.
 */
package com.lanrerex.doctor;

/**
 * Declared final, so no subclass can declare fields with these names that an access through the
 * subclass would pick up instead; the constants are read statically through this class.
 */
public final class R$drawable {
    /**
     * First and lowest value in the table. Any constant's position follows from subtracting this
     * value: ic_launcher is 2130837779, which is 275 higher, so it is the 276th entry.
     */
    public static final int all_radius = 2130837504;
    public static final int background_tab = 2130837505;
    public static final int base_btn_head_hot = 2130837506;
    public static final int base_btn_selector = 2130837507;
    public static final int base_ic_loading = 2130837508;
    public static final int base_selector_btn_back = 2130837509;
    public static final int base_selector_btn_head = 2130837510;
    /**
     * This entry and the one below form a pair one apart, 2130837511 and 2130837512. As distinct
     * ints, they never compare equal, so a test against one name never matches the other.
     */
    public static final int base_z_title_back = 2130837511;
    public static final int base_z_title_back_hot = 2130837512;
    /**
     * The values are pairwise distinct, so a switch may list any of these names as separate case
     * labels. Two names sharing a value would be rejected by the compiler as duplicate labels.
     */
    public static final int bg_cancel_button = 2130837513;
    public static final int bg_edittext_goodat = 2130837514;
    public static final int bg_edittext_layout = 2130837515;
    public static final int bg_edittext_normal = 2130837516;
    public static final int bg_edittext_price = 2130837517;
    public static final int bg_save_button = 2130837518;
    public static final int bottom_radius = 2130837519;
    public static final int cartoon_remind = 2130837520;
    /**
     * Thirteen cc_ entries occupy 2130837521 through 2130837533 with no gap. Within this table, a
     * range test from cc_album_default_loading_pic to cc_selector_take_camera_btn therefore
     * matches exactly those names.
     */
    public static final int cc_album_default_loading_pic = 2130837521;
    public static final int cc_back = 2130837522;
    public static final int cc_back_d = 2130837523;
    public static final int cc_camera_normal = 2130837524;
    public static final int cc_camera_pressed = 2130837525;
    public static final int cc_icon_selected = 2130837526;
    public static final int cc_icon_unselected = 2130837527;
    public static final int cc_round_corner_bg = 2130837528;
    public static final int cc_round_corner_bg_d = 2130837529;
    public static final int cc_selector_back = 2130837530;
    public static final int cc_selector_checkbox = 2130837531;
    public static final int cc_selector_round_corner_btn = 2130837532;
    public static final int cc_selector_take_camera_btn = 2130837533;
    public static final int dctor_version_progress_bar_img = 2130837534;
    public static final int default_ptr_flip = 2130837535;
    public static final int default_ptr_rotate = 2130837536;
    /**
     * Five device_shape_ values follow in a row, 2130837537 to 2130837541, with the alert dialog
     * entries first and device_shape_pickview last.
     */
    public static final int device_shape_alertdialog_bg = 2130837537;
    public static final int device_shape_alertdialog_btn_negative_bg = 2130837538;
    public static final int device_shape_alertdialog_btn_positive_bg = 2130837539;
    public static final int device_shape_alertdialog_title_bg = 2130837540;
    public static final int device_shape_pickview = 2130837541;
    public static final int dir_choose = 2130837542;
    public static final int docotor_version_selector_add_btn = 2130837543;
    public static final int doctor_free_consult = 2130837544;
    public static final int doctor_report_interpretation = 2130837545;
    /**
     * This name and its _d counterpart below differ by one, 2130837546 and 2130837547, the same
     * spacing the keyboard_btn and voice_btn pairs use further down.
     */
    public static final int doctor_version_add_btn_normal = 2130837546;
    public static final int doctor_version_add_btn_normal_d = 2130837547;
    public static final int doctor_version_add_icon = 2130837548;
    /**
     * doctor_version_amp1 to doctor_version_amp7 are seven consecutive values, 2130837549 to
     * 2130837555, so amp1 + (n - 1) yields ampN for n from 1 to 7. n = 8 gives 2130837556, which
     * is doctor_version_arraw_right rather than an amp entry, and n = 0 gives
     * doctor_version_add_icon.
     */
    public static final int doctor_version_amp1 = 2130837549;
    public static final int doctor_version_amp2 = 2130837550;
    public static final int doctor_version_amp3 = 2130837551;
    public static final int doctor_version_amp4 = 2130837552;
    public static final int doctor_version_amp5 = 2130837553;
    public static final int doctor_version_amp6 = 2130837554;
    public static final int doctor_version_amp7 = 2130837555;
    public static final int doctor_version_arraw_right = 2130837556;
    public static final int doctor_version_bill_all_income = 2130837557;
    public static final int doctor_version_bill_all_spending = 2130837558;
    public static final int doctor_version_bill_balance_money = 2130837559;
    /**
     * The four chatfrom_ values (2130837560 to 2130837563) and the four chatto_ values (2130837564
     * to 2130837567) sit back to back. An offset of 4 carries each chatfrom_ name to the chatto_
     * name with the same suffix, for example focused 2130837561 to focused 2130837565.
     */
    public static final int doctor_version_chatfrom_bg = 2130837560;
    public static final int doctor_version_chatfrom_bg_focused = 2130837561;
    public static final int doctor_version_chatfrom_bg_normal = 2130837562;
    public static final int doctor_version_chatfrom_bg_pressed = 2130837563;
    public static final int doctor_version_chatto_bg = 2130837564;
    public static final int doctor_version_chatto_bg_focused = 2130837565;
    public static final int doctor_version_chatto_bg_normal = 2130837566;
    public static final int doctor_version_chatto_bg_pressed = 2130837567;
    /**
     * Three numbered frames follow: this value + k gives chatto_voice_playing_fk for k from 1 to 3
     * (2130837569 to 2130837571), while k = 0 is this un-numbered entry itself.
     */
    public static final int doctor_version_chatto_voice_playing = 2130837568;
    public static final int doctor_version_chatto_voice_playing_f1 = 2130837569;
    public static final int doctor_version_chatto_voice_playing_f2 = 2130837570;
    public static final int doctor_version_chatto_voice_playing_f3 = 2130837571;
    /**
     * The names here no longer share a common suffix pattern, so neighbouring values carry no
     * relation beyond being one apart.
     */
    public static final int doctor_version_checkbox_service_time_state = 2130837572;
    public static final int doctor_version_checked = 2130837573;
    public static final int doctor_version_checking = 2130837574;
    public static final int doctor_version_close = 2130837575;
    public static final int doctor_version_copy_bg = 2130837576;
    public static final int doctor_version_default_twzx = 2130837577;
    /**
     * The three focus_ states are adjacent, 2130837578 to 2130837580, with focus_failed lowest and
     * focusing highest.
     */
    public static final int doctor_version_focus_focus_failed = 2130837578;
    public static final int doctor_version_focus_focused = 2130837579;
    public static final int doctor_version_focus_focusing = 2130837580;
    public static final int doctor_version_fuwushezhi = 2130837581;
    public static final int doctor_version_gerenziliao = 2130837582;
    /**
     * The checked and unchecked values are separate and adjacent, 2130837583 and 2130837584. Code
     * choosing between them uses the names, and since they are compile-time constants no field
     * lookup happens at run time.
     */
    public static final int doctor_version_huanzhe_checked = 2130837583;
    public static final int doctor_version_huanzhe_unchecked = 2130837584;
    /**
     * Normal and pressed variants of album, crop, phrase, take_photo and transfer each form a pair
     * where pressed is normal + 1. Single entries such as icon_face sit between the pairs, so the
     * pairs are not evenly spaced: album starts at 2130837585, while phrase starts at 2130837595.
     */
    public static final int doctor_version_icon_album_normal = 2130837585;
    public static final int doctor_version_icon_album_pressed = 2130837586;
    public static final int doctor_version_icon_crop_normal = 2130837587;
    public static final int doctor_version_icon_crop_pressed = 2130837588;
    public static final int doctor_version_icon_face = 2130837589;
    public static final int doctor_version_icon_flash = 2130837590;
    public static final int doctor_version_icon_img_loading_2 = 2130837591;
    public static final int doctor_version_icon_img_loading_square = 2130837592;
    public static final int doctor_version_icon_keyboard = 2130837593;
    public static final int doctor_version_icon_man = 2130837594;
    public static final int doctor_version_icon_phrase_normal = 2130837595;
    public static final int doctor_version_icon_phrase_pressed = 2130837596;
    public static final int doctor_version_icon_take_photo_normal = 2130837597;
    public static final int doctor_version_icon_take_photo_pressed = 2130837598;
    public static final int doctor_version_icon_transfer_normal = 2130837599;
    public static final int doctor_version_icon_transfer_pressed = 2130837600;
    public static final int doctor_version_icon_unread = 2130837601;
    public static final int doctor_version_icon_woman = 2130837602;
    public static final int doctor_version_ing = 2130837603;
    public static final int doctor_version_keyboard_btn_normal = 2130837604;
    public static final int doctor_version_keyboard_btn_normal_d = 2130837605;
    /**
     * The three login_bkground values run 2130837606 to 2130837608, with the plain name before
     * above and above1.
     */
    public static final int doctor_version_login_bkground = 2130837606;
    public static final int doctor_version_login_bkground_above = 2130837607;
    public static final int doctor_version_login_bkground_above1 = 2130837608;
    public static final int doctor_version_modify = 2130837609;
    public static final int doctor_version_online_customer_service = 2130837610;
    public static final int doctor_version_photo_nan = 2130837611;
    public static final int doctor_version_photo_nv = 2130837612;
    public static final int doctor_version_progress_ad = 2130837613;
    public static final int doctor_version_progress_anim = 2130837614;
    /**
     * The checked and unchecked radiobutton values are two apart, 2130837615 and 2130837617,
     * because doctor_version_radiobutton_service_time_state falls between them. Unlike the huanzhe
     * pair, unchecked is not checked + 1 here.
     */
    public static final int doctor_version_radiobutton_checked = 2130837615;
    public static final int doctor_version_radiobutton_service_time_state = 2130837616;
    public static final int doctor_version_radiobutton_unchecked = 2130837617;
    public static final int doctor_version_round_corner_bg = 2130837618;
    public static final int doctor_version_save = 2130837619;
    public static final int doctor_version_selector_album = 2130837620;
    public static final int doctor_version_selector_camera = 2130837621;
    public static final int doctor_version_selector_comment_tag = 2130837622;
    public static final int doctor_version_selector_face = 2130837623;
    public static final int doctor_version_selector_keyborad_btn = 2130837624;
    public static final int doctor_version_selector_phrase = 2130837625;
    public static final int doctor_version_selector_send = 2130837626;
    public static final int doctor_version_selector_shape_point = 2130837627;
    public static final int doctor_version_selector_transfer = 2130837628;
    public static final int doctor_version_selector_voice_btn = 2130837629;
    public static final int doctor_version_send_content_failed = 2130837630;
    public static final int doctor_version_service_price_save = 2130837631;
    public static final int doctor_version_service_price_save_presses = 2130837632;
    /**
     * The service_time_ add, checked and unchecked values are consecutive, 2130837633 to
     * 2130837635.
     */
    public static final int doctor_version_service_time_add = 2130837633;
    public static final int doctor_version_service_time_checked = 2130837634;
    public static final int doctor_version_service_time_unchecked = 2130837635;
    public static final int doctor_version_shape_chat_input = 2130837636;
    public static final int doctor_version_shape_chat_input_layout = 2130837637;
    public static final int doctor_version_shape_chat_text_date = 2130837638;
    public static final int doctor_version_shape_comment_input = 2130837639;
    public static final int doctor_version_shape_comment_tag_bg = 2130837640;
    public static final int doctor_version_shape_comment_tag_bg_d = 2130837641;
    public static final int doctor_version_shape_main_bottom_btn = 2130837642;
    public static final int doctor_version_shape_point = 2130837643;
    public static final int doctor_version_shape_point_d = 2130837644;
    /**
     * The disabled and enabled send shapes differ by one, 2130837645 and 2130837646; code that
     * toggles between them should name both rather than add or subtract one.
     */
    public static final int doctor_version_shape_send_disable = 2130837645;
    public static final int doctor_version_shape_send_enable = 2130837646;
    /**
     * The studio_ pair below (2130837648 and 2130837649) and the xiaoxi_ pair further down
     * (2130837659 and 2130837660) both have unchecked = checked + 1.
     */
    public static final int doctor_version_shezhi = 2130837647;
    public static final int doctor_version_studio_checked = 2130837648;
    public static final int doctor_version_studio_unchecked = 2130837649;
    public static final int doctor_version_success = 2130837650;
    public static final int doctor_version_textview_service_time_shape = 2130837651;
    public static final int doctor_version_textview_service_time_shape_selected = 2130837652;
    public static final int doctor_version_uncheck = 2130837653;
    /**
     * Like the add_btn and keyboard_btn entries, this name and its _d counterpart differ by one:
     * 2130837654 and 2130837655.
     */
    public static final int doctor_version_voice_btn_normal = 2130837654;
    public static final int doctor_version_voice_btn_normal_d = 2130837655;
    /**
     * The three voice_rcd_ values, 2130837656 to 2130837658, are adjacent, with cancel first and
     * hint_bg last.
     */
    public static final int doctor_version_voice_rcd_cancel = 2130837656;
    public static final int doctor_version_voice_rcd_hint = 2130837657;
    public static final int doctor_version_voice_rcd_hint_bg = 2130837658;
    public static final int doctor_version_xiaoxi_checked = 2130837659;
    public static final int doctor_version_xiaoxi_unchecked = 2130837660;
    /**
     * Last value before the numbered f-series, 2130837661. It equals f000 - 1, so an index of -1
     * added to f000 lands here without any error being raised.
     */
    public static final int down_line = 2130837661;
    /**
     * f000 through f106 are 107 consecutive values, 2130837662 to 2130837768. f000 + k equals fk
     * for every k from 0 to 106; for example, f000 + 42 = 2130837704 = f042. Any k outside that
     * range still yields a valid int but names a different entry, so an index must be bounded
     * before the addition.
     */
    public static final int f000 = 2130837662;
    public static final int f001 = 2130837663;
    public static final int f002 = 2130837664;
    public static final int f003 = 2130837665;
    public static final int f004 = 2130837666;
    public static final int f005 = 2130837667;
    public static final int f006 = 2130837668;
    public static final int f007 = 2130837669;
    public static final int f008 = 2130837670;
    public static final int f009 = 2130837671;
    public static final int f010 = 2130837672;
    public static final int f011 = 2130837673;
    public static final int f012 = 2130837674;
    public static final int f013 = 2130837675;
    public static final int f014 = 2130837676;
    public static final int f015 = 2130837677;
    public static final int f016 = 2130837678;
    public static final int f017 = 2130837679;
    public static final int f018 = 2130837680;
    public static final int f019 = 2130837681;
    public static final int f020 = 2130837682;
    public static final int f021 = 2130837683;
    public static final int f022 = 2130837684;
    public static final int f023 = 2130837685;
    public static final int f024 = 2130837686;
    public static final int f025 = 2130837687;
    public static final int f026 = 2130837688;
    public static final int f027 = 2130837689;
    public static final int f028 = 2130837690;
    public static final int f029 = 2130837691;
    public static final int f030 = 2130837692;
    public static final int f031 = 2130837693;
    public static final int f032 = 2130837694;
    public static final int f033 = 2130837695;
    public static final int f034 = 2130837696;
    public static final int f035 = 2130837697;
    public static final int f036 = 2130837698;
    public static final int f037 = 2130837699;
    public static final int f038 = 2130837700;
    public static final int f039 = 2130837701;
    public static final int f040 = 2130837702;
    public static final int f041 = 2130837703;
    public static final int f042 = 2130837704;
    public static final int f043 = 2130837705;
    public static final int f044 = 2130837706;
    public static final int f045 = 2130837707;
    public static final int f046 = 2130837708;
    public static final int f047 = 2130837709;
    public static final int f048 = 2130837710;
    public static final int f049 = 2130837711;
    /**
     * Midpoint check of the series: 2130837712 - 2130837662 = 50, matching the name's number.
     */
    public static final int f050 = 2130837712;
    public static final int f051 = 2130837713;
    public static final int f052 = 2130837714;
    public static final int f053 = 2130837715;
    public static final int f054 = 2130837716;
    public static final int f055 = 2130837717;
    public static final int f056 = 2130837718;
    public static final int f057 = 2130837719;
    public static final int f058 = 2130837720;
    public static final int f059 = 2130837721;
    public static final int f060 = 2130837722;
    public static final int f061 = 2130837723;
    public static final int f062 = 2130837724;
    public static final int f063 = 2130837725;
    public static final int f064 = 2130837726;
    public static final int f065 = 2130837727;
    public static final int f066 = 2130837728;
    public static final int f067 = 2130837729;
    public static final int f068 = 2130837730;
    public static final int f069 = 2130837731;
    public static final int f070 = 2130837732;
    public static final int f071 = 2130837733;
    public static final int f072 = 2130837734;
    public static final int f073 = 2130837735;
    public static final int f074 = 2130837736;
    public static final int f075 = 2130837737;
    public static final int f076 = 2130837738;
    public static final int f077 = 2130837739;
    public static final int f078 = 2130837740;
    public static final int f079 = 2130837741;
    public static final int f080 = 2130837742;
    public static final int f081 = 2130837743;
    public static final int f082 = 2130837744;
    public static final int f083 = 2130837745;
    public static final int f084 = 2130837746;
    public static final int f085 = 2130837747;
    public static final int f086 = 2130837748;
    public static final int f087 = 2130837749;
    public static final int f088 = 2130837750;
    public static final int f089 = 2130837751;
    public static final int f090 = 2130837752;
    public static final int f091 = 2130837753;
    public static final int f092 = 2130837754;
    public static final int f093 = 2130837755;
    public static final int f094 = 2130837756;
    public static final int f095 = 2130837757;
    public static final int f096 = 2130837758;
    public static final int f097 = 2130837759;
    public static final int f098 = 2130837760;
    public static final int f099 = 2130837761;
    /**
     * From f100 on, the three-digit numbers still equal the offset from f000: 2130837762 -
     * 2130837662 = 100.
     */
    public static final int f100 = 2130837762;
    public static final int f101 = 2130837763;
    public static final int f102 = 2130837764;
    public static final int f103 = 2130837765;
    public static final int f104 = 2130837766;
    public static final int f105 = 2130837767;
    /**
     * Highest numbered f-value. The next value, 2130837769, belongs to ic_app_logo, so f000 + 107
     * already leaves the series.
     */
    public static final int f106 = 2130837768;
    /**
     * ic_app_logo and ic_app_logo_status_bar are a separate adjacent pair, 2130837769 and
     * 2130837770; a lookup needing one cannot reach the other except through its own name.
     */
    public static final int ic_app_logo = 2130837769;
    public static final int ic_app_logo_status_bar = 2130837770;
    public static final int ic_chat_del = 2130837771;
    public static final int ic_chat_del_d = 2130837772;
    public static final int ic_chbx_off = 2130837773;
    public static final int ic_chbx_on = 2130837774;
    public static final int ic_et_password = 2130837775;
    public static final int ic_et_phone = 2130837776;
    public static final int ic_head_about = 2130837777;
    public static final int ic_info = 2130837778;
    public static final int ic_launcher = 2130837779;
    public static final int ic_richpush_actionbar_back = 2130837780;
    public static final int ic_richpush_actionbar_divider = 2130837781;
    /**
     * The dot pair differs by one, 2130837782 and 2130837783, with the _d variant second, matching
     * the other _d pairs in the table.
     */
    public static final int ic_vp_dot = 2130837782;
    public static final int ic_vp_dot_d = 2130837783;
    /**
     * The nine icon_ entries run 2130837784 to 2130837792 without a gap, ending at icon_user_head.
     */
    public static final int icon_bill_management = 2130837784;
    public static final int icon_countdown = 2130837785;
    public static final int icon_countdown_close = 2130837786;
    public static final int icon_delete = 2130837787;
    public static final int icon_imgv_clock = 2130837788;
    public static final int icon_imgv_close = 2130837789;
    public static final int icon_mind_red_envelope = 2130837790;
    public static final int icon_tip = 2130837791;
    public static final int icon_user_head = 2130837792;
    /**
     * The down and up arrows are adjacent, down first at 2130837793, so the two names are not in a
     * fixed up-then-down order.
     */
    public static final int imgv_arrow_down = 2130837793;
    public static final int imgv_arrow_up = 2130837794;
    public static final int imgv_doctor_patient_search = 2130837795;
    /**
     * Seven member-select avatar values run from 2130837796 to 2130837802. An index i from 0 to 6
     * added to this first one picks each entry in the listed order, with i = 6 giving the _other
     * entry.
     */
    public static final int imgv_member_select_avator_boy_child = 2130837796;
    public static final int imgv_member_select_avator_girl_child = 2130837797;
    public static final int imgv_member_select_avator_middle_men = 2130837798;
    public static final int imgv_member_select_avator_middle_women = 2130837799;
    public static final int imgv_member_select_avator_old_men = 2130837800;
    public static final int imgv_member_select_avator_old_women = 2130837801;
    public static final int imgv_member_select_avator_other = 2130837802;
    /**
     * The three imgv_yszx_doctor_info_ values are consecutive, 2130837803 to 2130837805.
     */
    public static final int imgv_yszx_doctor_info_detail_background = 2130837803;
    public static final int imgv_yszx_doctor_info_imagetext = 2130837804;
    public static final int imgv_yszx_doctor_info_phone = 2130837805;
    public static final int indicator_arrow = 2130837806;
    public static final int indicator_bg_bottom = 2130837807;
    public static final int indicator_bg_top = 2130837808;
    public static final int init = 2130837809;
    public static final int loading = 2130837810;
    public static final int logo = 2130837811;
    public static final int member_avator = 2130837812;
    public static final int my_btn_image = 2130837813;
    public static final int my_btn_press_image = 2130837814;
    /**
     * pic_dir is followed by picture_unselected (2130837816) and pictures_selected (2130837817).
     * The selected and unselected names differ in spelling, so code must use each exactly as
     * written.
     */
    public static final int pic_dir = 2130837815;
    public static final int picture_unselected = 2130837816;
    public static final int pictures_selected = 2130837817;
    /**
     * progress_loading and progress_loading2 are adjacent, but rotate_progress2 at 2130837821 is
     * separated from them by richpush_btn_selector.
     */
    public static final int progress_loading = 2130837818;
    public static final int progress_loading2 = 2130837819;
    public static final int richpush_btn_selector = 2130837820;
    public static final int rotate_progress2 = 2130837821;
    /**
     * Twelve selector_ entries occupy 2130837822 through 2130837833 in one unbroken run.
     */
    public static final int selector_bg_item_trans2apressed = 2130837822;
    public static final int selector_btn_blue = 2130837823;
    public static final int selector_btn_shape_blue = 2130837824;
    public static final int selector_btn_shape_blue_light = 2130837825;
    public static final int selector_img_switcher = 2130837826;
    /**
     * The three selector_main_btn_bg_ values, 2130837827 to 2130837829, are consecutive; base + 0,
     * + 1 and + 2 give huanzhe, xiaoxi and zhensuo in that order.
     */
    public static final int selector_main_btn_bg_huanzhe = 2130837827;
    public static final int selector_main_btn_bg_xiaoxi = 2130837828;
    public static final int selector_main_btn_bg_zhensuo = 2130837829;
    public static final int selector_shape_btn = 2130837830;
    public static final int selector_shape_edit_text = 2130837831;
    public static final int selector_shape_edit_white_text = 2130837832;
    public static final int selector_time_editor = 2130837833;
    /**
     * Twenty-two shape_ entries span 2130837834 to 2130837855 with no gap.
     */
    public static final int shape_black_round_white_button = 2130837834;
    public static final int shape_blue_round_background = 2130837835;
    public static final int shape_blue_round_light_button = 2130837836;
    public static final int shape_blue_round_white_button = 2130837837;
    public static final int shape_blue_white_button = 2130837838;
    public static final int shape_deep_blue_round_background = 2130837839;
    public static final int shape_gray_round_background = 2130837840;
    public static final int shape_light_gray_top_round_background = 2130837841;
    public static final int shape_red_round_background = 2130837842;
    /**
     * The three shape_round_button_ values run 2130837843 to 2130837845, with no_selector first,
     * then normal, then pressed.
     */
    public static final int shape_round_button_no_selector = 2130837843;
    public static final int shape_round_button_normal = 2130837844;
    public static final int shape_round_button_pressed = 2130837845;
    public static final int shape_round_corner_bg_time_remaining = 2130837846;
    public static final int shape_round_stretch_background = 2130837847;
    public static final int shape_round_stretch_background2 = 2130837848;
    public static final int shape_webview_scrollbar_thumb_horizontal = 2130837849;
    public static final int shape_webview_scrollbar_thumb_vertical = 2130837850;
    public static final int shape_white_big_round_background = 2130837851;
    public static final int shape_white_bottom_round_background = 2130837852;
    public static final int shape_white_round_background = 2130837853;
    public static final int shape_white_round_blue_button = 2130837854;
    public static final int shape_white_top_round_background = 2130837855;
    /**
     * tips_bg, top_radius and white_background follow the shape_ run as single unrelated entries,
     * 2130837856 to 2130837858.
     */
    public static final int tips_bg = 2130837856;
    public static final int top_radius = 2130837857;
    public static final int white_background = 2130837858;
    /**
     * Five yszx_ values occupy 2130837859 to 2130837863, from the unread background to the
     * half-transparent shape.
     */
    public static final int yszx_round_unread_bg = 2130837859;
    public static final int yszx_selector_camera = 2130837860;
    public static final int yszx_selector_crop = 2130837861;
    public static final int yszx_selector_del = 2130837862;
    public static final int yszx_shape_coners_half_transparent = 2130837863;
    /**
     * Three z_ entries close the table, 2130837864 to 2130837866.
     */
    public static final int z_guide_cygl_item_frame = 2130837864;
    public static final int z_guide_swipe_left = 2130837865;
    /**
     * Last and highest value, 362 above the first. The 363 constants therefore cover every integer
     * from 2130837504 to 2130837866 with none skipped or repeated. Headroom to Integer.MAX_VALUE
     * is 16645781, so adding small index offsets to any of these cannot overflow an int.
     */
    public static final int z_top_bg1 = 2130837866;
}
