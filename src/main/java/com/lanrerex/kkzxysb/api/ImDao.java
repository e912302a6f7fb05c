package com.lanrerex.kkzxysb.api;

import android.text.TextUtils;

import com.lidroid.xutils.c.b_2;
import com.lidroid.xutils.c_2;
import com.lidroid.xutils.db.b.g;
import com.lidroid.xutils.db.b.k;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.base.support.DatabaseHelper;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.Collections;
import java.util.List;

public class ImDao extends DatabaseHelper {
	
	ImDao() {
	}
	
	public static final ImDao getInstance() {
		return ImDaoHolder.INSTANCE;
	}
	
	static void logDebug(String message) {
		Logger.debug("ImDbUtils:" + message);
	}
	
	/**
	 * TextUtils.isEmpty treats null and "" alike, so both stored forms of a missing DDBH are
	 * checked.
	 */
	private k buildDdbhCondition(String DDBH) {
		return TextUtils.isEmpty(DDBH) ? 
				k.a("DDBH", "=", "").c(
						"DDBH", "=", null) : 
					k.a("DDBH", "=", DDBH);
	}
	
	/**
	 * Sessions are matched by infoType alone, so each infoType holds at most one row; a failed
	 * lookup is printed and handled as absent.
	 */
	public IMSession saveOrUpdateSession(IMSession session)
			throws b_2 {
		c_2 dbManager = getDbManager();
		IMSession firstIMSession=null;
		try {
			firstIMSession = dbManager
					.a(g.a(IMSession.class)
							.a("infoType", "=", session.getInfoType()));
		} catch (b_2 e) {
			e.printStackTrace();
		}
		if (firstIMSession == null) {
			dbManager.b(session);
		} else {
			dbManager.a(session,
					k.a("infoType", "=", session.getInfoType()));

		}

		return session;
	}
	
	public IMSession findSession(String doctorId,
			String DDBH) throws b_2 {
		return getDbManager().a(
				g.a(IMSession.class).a("YSBH", "=", doctorId)
				.b(buildDdbhCondition(DDBH)));
		
	}

	public IMSession findSessionBySessionId(
			String doctorId, String sessionId, String DDBH)
			throws b_2 {
		return getDbManager().a(
				g.a(IMSession.class).a("YSBH", "=", doctorId)
				.b("sessionId", "=", sessionId)
				.b(buildDdbhCondition(DDBH)));
	}

	public List<IMMessage> findMessages(IMSession session,
			int pageIndex, int pageSize) throws b_2 {
		List<IMMessage> messages = getDbManager().b(
				g.a(IMMessage.class)
						.a("sessionId", "=", session.getSessionId())
						.b("YSBH", "=", session.getYSBH())
						.b(buildDdbhCondition(session.getDDBH()))
						.a(pageSize)
						.b((pageIndex - 1) * pageSize).a("msgTime", true));
		if (messages != null && messages.size() > 0) {
			// The page is returned in the reverse of the query order.
			Collections.reverse(messages);
		}
        return messages;
	}

	public List<IMSession> findSessions(String doctorId)
			throws b_2 {
		return getDbManager().b(
				g
						.a(IMSession.class)
						.a("dateTime")
						.a("YSBH", "=", doctorId));

	}

	public List<IMSession> findSessionsExcludingType(
			String doctorId, int excludingType) throws b_2 {
		return getDbManager().b(
				g
						.a(IMSession.class)
						.a("dateTime")
						.a("YSBH", "=", doctorId)
						.b("infoType", "!=", excludingType));

	}

	public void saveImMessage(IMMessage message)
			throws b_2 {
		com.lidroid.xutils.c_2 db=this.getDbManager();

		// The message is stored before the session is touched, so it is kept even when the session
		// stays unchanged.
		db.a(message);
		this.logDebug("saveImMessage " + message.toString());
		IMSession firstIMSession = db
				.a(g
						.a(IMSession.class)
						.a("sessionId", "=",
								message.getSessionId())
						.b("YSBH", "=", message.getYSBH())
						.b(buildDdbhCondition(message.getDDBH())));
		if (firstIMSession == null) {
			firstIMSession = new IMSession();
			message.toIMSession(firstIMSession);
			if (message.isUnread()) {
				// A new session starts its unread count at 1 only if this message is unread.
				firstIMSession.setUnreadCount(1);
			} else {
				firstIMSession.setUnreadCount(0);
			}
			db.b(firstIMSession);
		} else {
			// 时间检查，仅当消息时间不早于会话时间时更新会话
			if (message.getMsgTime() >= firstIMSession
					.getDateTime()) {
				// The count is read before toIMSession, so the stored value survives whatever that
				// call sets.
				int unreadCount = firstIMSession.getUnreadCount();
				message.toIMSession(firstIMSession);
				if (message.isUnread()) {
					firstIMSession.setUnreadCount(++unreadCount);
				} else {
					firstIMSession.setUnreadCount(unreadCount);
				}
				// Older messages never reach this, so they neither change the session nor raise
				// its unread count.
				db.a(firstIMSession, new String[0]);
			}
		}
		this.logDebug("findFirstIMSession=" + firstIMSession.toString());
	}

	public IMMessage findMessageById(String msgId)
			throws b_2 {
		return getDbManager().a(
				g.a(IMMessage.class).a("msgId", "=",
						msgId));

	}

	public IMSession findSessionByKey(IMSession session)
			throws b_2 {
		return getDbManager().a(
				g.a(IMSession.class).a("YSBH", "=",
						session.getYSBH())
						.b("sessionId", "=",
								session.getSessionId())
						.b(buildDdbhCondition(session.getDDBH())));
			
	}

	public void updateSession(IMSession session)
			throws b_2 {
		getDbManager().a(session, new String[0]);
	}

}
