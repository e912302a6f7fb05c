/*
 * Holds fixed integer resource identifiers as constants for lookups elsewhere.
 */
package com.lanrerex.doctor;

public final class R$integer {
    public static final int layout_head_title_ems = 2131361793;
    public static final int yszx_comment_activity_star_margin = 2131361792;
}
