/*
 * Orders consultation records by ascending send time for the free-chat screen, with null records
 * placed after every non-null one.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.model.ZXXXList;

import java.util.Comparator;

/**
 * 按发送时间排序
 *
 */
class ConsultSendTimeComparator implements Comparator {
    final DoctorVersionFreeChatActivity activity;

    ConsultSendTimeComparator(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    public int compareSendTime(ZXXXList consult1, ZXXXList consult2) {
        // The identity check also covers two nulls, so the later branches can dereference both
        // once the one-sided null cases are out.
        if (consult1 == consult2) {
            return 0;
        }
        if (consult1 == null && consult2 != null) {
            return 1;
        } else if (consult1 != null && consult2 == null) {
            return -1;
        } else if (consult1.getSendTime() > consult2.getSendTime()) {
            return 1;
        } else if (consult1.getSendTime() < consult2.getSendTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // Raw Comparator: any element that is not a ZXXXList throws ClassCastException here.
        return compareSendTime((ZXXXList) obj, (ZXXXList) obj1);
    }
}
