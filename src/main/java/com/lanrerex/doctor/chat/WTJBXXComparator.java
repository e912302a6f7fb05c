/*
 * Orders WTJBXX questions newest first by the value DateUtil.parseDateTime derives from getTWSJ,
 * with null entries sorting first. WTJBXXAdapter sorts its items with this comparator.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.util.Comparator;

class WTJBXXComparator implements Comparator{
	final WTJBXXAdapter adapter;

	WTJBXXComparator(WTJBXXAdapter adapter) {
		this.adapter = adapter;
	}

	public int compareByTime(WTJBXX session1, WTJBXX session2) {
		if (session1 == session2) {
			return 0;
		}
		if (session1 == null && session2 != null) {
			return -1;
		}
		if (session1 != null && session2 == null) {
			return 1;
		}

		// later time sorts first
		if (DateUtil.parseDateTime(session1.getTWSJ()) > DateUtil.parseDateTime(session2.getTWSJ())) {
			// The time string is parsed again in each test, up to four parses per comparison; two
			// items whose strings parse to the same value compare as 0.
			return -1;
		}
		if (DateUtil.parseDateTime(session1.getTWSJ()) < DateUtil.parseDateTime(session2.getTWSJ())) {
			return 1;
		}

		return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Any element that is not a WTJBXX makes this cast throw ClassCastException.
		WTJBXX session1 = (WTJBXX) object1;
		WTJBXX session2 = (WTJBXX) object2;

		return compareByTime(session1, session2);
	}
}
