/*
 * Keeps IM messages and their sessions in the local database. A session is identified by YSBH,
 * sessionId and DDBH, and an empty DDBH matches rows whose DDBH is empty or null. saveImMessage
 * stores a message and then creates or refreshes its session, which includes the unread count.
 * saveOrUpdateSession instead matches sessions on infoType alone.
 */
package com.lanrerex.kkzxysb.api;

import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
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
	 * A null or "" DDBH builds "DDBH = '' OR DDBH IS NULL", so an order-less session matches both
	 * kinds of stored row. Any other value matches exactly.
	 */
	private WhereBuilder buildDdbhCondition(String DDBH) {
		return TextUtils.isEmpty(DDBH) ? 
				WhereBuilder.b("DDBH", "=", "").or(
						"DDBH", "=", null) : 
					WhereBuilder.b("DDBH", "=", DDBH);
	}
	
	/**
	 * Matches on infoType only, so at most one session per infoType is kept up to date. A failed
	 * lookup counts as not found and leads to an insert. The argument itself is returned.
	 */
	public IMSession saveOrUpdateSession(IMSession session)
			throws DbException {
		DbUtils dbManager = getDbManager();
		IMSession firstIMSession=null;
		try {
			firstIMSession = dbManager
					.findFirst(Selector.from(IMSession.class)
							.where("infoType", "=", session.getInfoType()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (firstIMSession == null) {
			dbManager.save(session);
		} else {
			dbManager.update(session,
					WhereBuilder.b("infoType", "=", session.getInfoType()));

		}

		return session;
	}
	
	public IMSession findSession(String doctorId,
			String DDBH) throws DbException {
		return getDbManager().findFirst(
				Selector.from(IMSession.class).where("YSBH", "=", doctorId)
				.and(buildDdbhCondition(DDBH)));
		
	}

	public IMSession findSessionBySessionId(
			String doctorId, String sessionId, String DDBH)
			throws DbException {
		return getDbManager().findFirst(
				Selector.from(IMSession.class).where("YSBH", "=", doctorId)
				.and("sessionId", "=", sessionId)
				.and(buildDdbhCondition(DDBH)));
	}

	/**
	 * pageIndex starts at 1. For example, pageIndex 2 and pageSize 20 give offset 20. Rows are
	 * fetched newest msgTime first.
	 */
	public List<IMMessage> findMessages(IMSession session,
			int pageIndex, int pageSize) throws DbException {
		List<IMMessage> messages = getDbManager().findAll(
				Selector.from(IMMessage.class)
						.where("sessionId", "=", session.getSessionId())
						.and("YSBH", "=", session.getYSBH())
						.and(buildDdbhCondition(session.getDDBH()))
						.limit(pageSize)
						.offset((pageIndex - 1) * pageSize).orderBy("msgTime", true));
		if (messages != null && messages.size() > 0) {
			// Reversing puts the page in oldest-to-newest order, so the latest message ends up
			// last.
			Collections.reverse(messages);
		}
        return messages;
	}

	public List<IMSession> findSessions(String doctorId)
			throws DbException {
		return getDbManager().findAll(
				Selector
						.from(IMSession.class)
						.orderBy("dateTime")
						.where("YSBH", "=", doctorId));

	}

	/**
	 * Same as findSessions, minus the sessions of one infoType.
	 */
	public List<IMSession> findSessionsExcludingType(
			String doctorId, int excludingType) throws DbException {
		return getDbManager().findAll(
				Selector
						.from(IMSession.class)
						.orderBy("dateTime")
						.where("YSBH", "=", doctorId)
						.and("infoType", "!=", excludingType));

	}

	public void saveImMessage(IMMessage message)
			throws DbException {
		DbUtils db=this.getDbManager();

		// The message is written before its session is looked up, so it is stored even when the
		// session is left unchanged.
		db.saveOrUpdate(message);
		this.logDebug("saveImMessage " + message.toString());
		IMSession firstIMSession = db
				.findFirst(Selector
						.from(IMSession.class)
						.where("sessionId", "=",
								message.getSessionId())
						.and("YSBH", "=", message.getYSBH())
						.and(buildDdbhCondition(message.getDDBH())));
		// A new session starts with an unread count of 1 if the message is unread, and 0
		// otherwise.
		if (firstIMSession == null) {
			firstIMSession = new IMSession();
			message.toIMSession(firstIMSession);
			if (message.isUnread()) {
				firstIMSession.setUnreadCount(1);
			} else {
				firstIMSession.setUnreadCount(0);
			}
			db.save(firstIMSession);
		} else {
			// 时间检查，仅当消息时间不早于会话时间时更新会话
			if (message.getMsgTime() >= firstIMSession
					.getDateTime()) {
				// The old count is read before toIMSession copies the message's fields. For
				// example, a count of 3 becomes 4 for an unread message and stays 3 for a read
				// one. An older message leaves the session and its count untouched.
				int unreadCount = firstIMSession.getUnreadCount();
				message.toIMSession(firstIMSession);
				if (message.isUnread()) {
					firstIMSession.setUnreadCount(++unreadCount);
				} else {
					firstIMSession.setUnreadCount(unreadCount);
				}
				// With an empty column list, every column is written for the row matching the
				// session's id.
				db.update(firstIMSession, new String[0]);
			}
		}
		this.logDebug("findFirstIMSession=" + firstIMSession.toString());
	}

	public IMMessage findMessageById(String msgId)
			throws DbException {
		return getDbManager().findFirst(
				Selector.from(IMMessage.class).where("msgId", "=",
						msgId));

	}

	public IMSession findSessionByKey(IMSession session)
			throws DbException {
		return getDbManager().findFirst(
				Selector.from(IMSession.class).where("YSBH", "=",
						session.getYSBH())
						.and("sessionId", "=",
								session.getSessionId())
						.and(buildDdbhCondition(session.getDDBH())));
			
	}

	/** Deletes the doctor's stored IM messages and sessions. */
	public void deleteAll(String doctorId) throws DbException {
		// Messages are removed before sessions, and both deletes match only on YSBH.
		getDbManager().delete(IMMessage.class, WhereBuilder.b("YSBH", "=", doctorId));
		getDbManager().delete(IMSession.class, WhereBuilder.b("YSBH", "=", doctorId));
	}

	public void updateSession(IMSession session)
			throws DbException {
		// Writes all columns of the session row that matches its id.
		getDbManager().update(session, new String[0]);
	}

}
