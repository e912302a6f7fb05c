/*
 * Orders IMSession objects newest first by getDateTime, for sorting session lists. A null session
 * sorts ahead of any non-null one.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.IMSession;

import java.util.Comparator;

class SessionComparator implements Comparator{
	final SessionAdapter adapter;

	SessionComparator(SessionAdapter adapter) {
		this.adapter = adapter;
	}

	public int compareByTime(IMSession session1, IMSession session2) {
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
		if(session1.getDateTime() > session2.getDateTime()) {
			// For example, times 200 and 100 give -1, so the session at 200 comes first; equal
			// times give 0.
			return -1;
		}
		if(session1.getDateTime() < session2.getDateTime()) {
			return 1;
		}
		
		return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Any element that is not an IMSession makes this cast throw ClassCastException.
		IMSession session1 = (IMSession) object1;
		IMSession session2 = (IMSession) object2;
		
		return compareByTime(session1, session2);
	}
}
