/*
 * Stores and reads consultation records (WTJBXX rows) and consultation messages (ZXXXList rows) in
 * the local xUtils SQLite database that DatabaseHelper opens. Most writes look for an existing row
 * first and then either insert or update it. WTJBXX rows are matched on ZXBH, and messages are
 * matched on ZXBH together with HFSJ. Time fields are stamped before rows are saved, and most
 * reads filter by YSBH and sort on dateTime. Callers get the one shared instance through
 * getInstance.
 */
package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.base.support.DatabaseHelper;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.List;

public class ConsultDao extends DatabaseHelper {
	
	/**
	 * Package-private so that callers outside the package reach the single instance through
	 * getInstance.
	 */
	ConsultDao() {
	}
	
	/**
	 * Inserts the message or updates the row that has the same ZXBH and HFSJ, so saving the same
	 * reply twice leaves one row.
	 */
	private void saveOrUpdateConsult(ZXXXList message,DbUtils db) throws DbException {
		ZXXXList first=null;
		try {
			first = db.findFirst(
					Selector.from(ZXXXList.class)
					.where("ZXBH", "=", message.getZXBH()).and("HFSJ", "=",message.getHFSJ()));
		} catch (Exception e) {
			// a failed lookup is treated as "not found"
		}
		// The time is stamped after the lookup, so it is written on both the insert path and the
		// update path.
		message.setMsgTime();
	
		if (first == null) {
			db.save(message);
		} else {
			db.update(message,
					WhereBuilder.b("ZXBH", "=", message.getZXBH()).and("HFSJ", "=",message.getHFSJ()));
		}
	}
	
	public static final ConsultDao getInstance() {
		return ConsultDaoHolder.INSTANCE;
	}

	/**
	 * Returns the doctor's rows whose ZXLB is "Y" or "N", newest dateTime first. Rows with any
	 * other ZXLB value are left out.
	 */
	public List<WTJBXX> findByDoctor(String doctorId) throws DbException {
		return getDbManager().findAll(Selector.from(WTJBXX.class)
						.where("YSBH", "=", doctorId)
						.and(WhereBuilder.b("ZXLB", "=", "Y").or("ZXLB", "=", "N"))
						.orderBy("dateTime", true));
	}
	
	public List<WTJBXX> findByDoctorAndType(String doctorId,String consultType) throws DbException {
		return getDbManager().findAll(Selector.from(WTJBXX.class)
						.where("YSBH", "=", doctorId)
						.and("ZXLB", "=", consultType)
						.orderBy("dateTime", true));
	}

	/**
	 * Updates every row that shares this ZXBH and inserts nothing when no row matches.
	 */
	public void updateWtjb(WTJBXX wtjbxx) throws DbException {
		getDbManager().update(wtjbxx,  WhereBuilder.b("ZXBH", "=",
				wtjbxx.getZXBH()));
	}

	/**
	 * 添加咨询消息
	 * @param message 咨询消息
	 * @throws DbException 
	 */
	public void saveZxxx(ZXXXList message) throws DbException {
        DbUtils db=this.getDbManager();
        this.logDebug("saveZXXXList " + message.toString());
        saveOrUpdateConsult(message, db);
	}
	
	/**
	 * Only rows with an empty or null YSBH are removed, and rows that belong to a doctor are kept.
	 * The delete still runs when the list is null or empty.
	 */
	public void replaceAllWtjb(List<WTJBXX> list) throws DbException{
		DbUtils db=this.getDbManager();
		db.delete(WTJBXX.class,  WhereBuilder.b("YSBH", "=", "").or("YSBH", "=",null));
		
		if (list == null || list.size() == 0) {
			return;
		}
		
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setDateTime();
		}
		db.saveAll(list);
	}

	/**
	 * Each item gets the doctor id, the consult type and a fresh dateTime, and then it is inserted
	 * or updated by ZXBH.
	 */
	public void saveWtjbList(List<WTJBXX> list, String doctorId, String consultType)
			throws DbException {
		DbUtils db=this.getDbManager();
		
		if (list == null || list.size() == 0) {
			return;
		}
		for (WTJBXX wtjbxx : list) {
			wtjbxx.setYSBH(doctorId);
			wtjbxx.setDateTime();
			wtjbxx.setZXLB(consultType);
			// Only whether a match exists matters here, so the sort order has no effect on the
			// result.
			WTJBXX firstIMSession = db
					.findFirst(Selector.from(WTJBXX.class)
							.orderBy("dateTime")
							.where("ZXBH", "=", wtjbxx.getZXBH()));
			
			if (firstIMSession == null) {
				db.save(wtjbxx);
			} else {
				db.update(wtjbxx,
						WhereBuilder.b("ZXBH", "=", wtjbxx.getZXBH()));
			}
		}
	}

	/**
	 * 查询问题基本信息
	 * @param doctorId
	 * @return 问题基本信息
	 * @throws DbException
	 */
	public WTJBXX findLatestWtjb(String doctorId) throws DbException {
		// Matches the doctor's rows and rows whose YSBH is the empty string, newest first. Rows
		// with a null YSBH are not matched.
		DbUtils dbManager = getDbManager();
		return dbManager.findFirst(
				Selector.from(WTJBXX.class)
					.where("YSBH", "=",doctorId)
					.or("YSBH", "=", "")
					.orderBy("dateTime", true));
	}

	/**
	 * Same insert-or-update by ZXBH as saveWtjbList, but dateTime, YSBH and ZXLB are left as the
	 * caller set them.
	 */
	public void saveOrUpdateWtjb(WTJBXX wtjbxx) throws DbException {
		DbUtils db=this.getDbManager();
    	
		WTJBXX it = db
				.findFirst(Selector.from(WTJBXX.class).where("ZXBH",
						"=", wtjbxx.getZXBH()));
		if (it == null) {
			db.save(wtjbxx);
		} else {
			db.update(wtjbxx,
					WhereBuilder.b("ZXBH", "=", wtjbxx.getZXBH()));
		}
	}

	public void saveZxxxList(List<ZXXXList> list) throws DbException {
		if (list == null || list.size() == 0) {
			return;
		}
		// The whole list is logged before any row is written.
		this.logDebug("saveAllZXXXList "+list.toString());
		DbUtils db=this.getDbManager();
		for (ZXXXList zxxx : list) {
			zxxx.setMsgTime();
			saveOrUpdateConsult(zxxx,db);
		}
	}

	/**
	 * Returns the rows not assigned to a doctor (YSBH empty or null), oldest dateTime first.
	 */
	public List<WTJBXX> findAllWtjb() throws DbException {
		DbUtils db=this.getDbManager();
    	
		return db.findAll(Selector.from(
				WTJBXX.class)
				.where("YSBH", "=", "")
				.or("YSBH", "=", null)
				.orderBy("dateTime"));
	}

	public void deleteWtjb(WTJBXX wtjbxx) throws DbException {
		DbUtils db=this.getDbManager();
    	// Removes every row with this ZXBH, not only the given object.
    	db.delete(WTJBXX.class,  WhereBuilder.b("ZXBH", "=", wtjbxx.getZXBH()));
	}
	
	void logDebug(String msg) {
		Logger.debug("ImDbUtils:" + msg);
	}
}
