/*
 * Names the app's Android animation resources as int constants that code passes to the framework
 * calls that load them; the class holds no state.
 */
package com.lanrerex.doctor;

public final class R$anim {
    /**
     * The 18 values rise by one from 2130968576 to 2130968593 in declaration order. As static
     * final ints they are inlined into calling classes at compile time, so callers must be rebuilt
     * before a changed value takes effect.
     */
    public static final int anim_finger_swipe_left = 2130968576;
    public static final int dialog_enter_anim = 2130968577;
    public static final int dialog_exit_anim = 2130968578;
    public static final int in_from_left = 2130968579;
    public static final int in_from_right = 2130968580;
    public static final int out_from_left = 2130968581;
    public static final int out_from_right = 2130968582;
    public static final int slide_in = 2130968583;
    public static final int slide_in_from_bottom = 2130968584;
    public static final int slide_in_from_top = 2130968585;
    public static final int slide_out = 2130968586;
    public static final int slide_out_to_bottom = 2130968587;
    public static final int slide_out_to_top = 2130968588;
    public static final int top_toast_in = 2130968589;
    public static final int top_toast_out = 2130968590;
    public static final int yszx_focusview_show = 2130968591;
    public static final int yszx_push_bottom_in = 2130968592;
    public static final int yszx_push_bottom_out = 2130968593;
}
