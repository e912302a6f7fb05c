package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.c.b_2;
import com.lidroid.xutils.c_2;
import com.lidroid.xutils.db.b.g;
import com.lidroid.xutils.db.b.k;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.base.support.DatabaseHelper;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.List;

public class ConsultDao extends DatabaseHelper {
	
	ConsultDao() {
	}
	
	/**
	 * A stored consultation message is identified by the ZXBH and HFSJ pair; any exception in the
	 * lookup counts as "not found".
	 */
	private void saveOrUpdateConsult(ZXXXList message,c_2 db) throws b_2 {
		ZXXXList first=null;
		try {
			first = db.a(
					g.a(ZXXXList.class)
					.a("ZXBH", "=", message.getZXBH()).b("HFSJ", "=",message.getHFSJ()));
		} catch (Exception e) {
			// a failed lookup is treated as "not found"
		}
		// setMsgTime runs before the write so the stored row carries it.
		message.setMsgTime();
	
		if (first == null) {
			db.b(message);
		} else {
			db.a(message,
					k.a("ZXBH", "=", message.getZXBH()).b("HFSJ", "=",message.getHFSJ()));
		}
	}
	
	public static final ConsultDao getInstance() {
		return ConsultDaoHolder.INSTANCE;
	}

	/**
	 * Newest-ordering uses dateTime, which the save methods stamp with setDateTime.
	 */
	public List<WTJBXX> findByDoctor(String doctorId) throws b_2 {
		return getDbManager().b(g.a(WTJBXX.class)
						.a("YSBH", "=", doctorId)
						.b("ZXLB", "=", "Y")
						.c("ZXLB", "=", "N")
						.a("dateTime", true));
	}
	
	public List<WTJBXX> findByDoctorAndType(String doctorId,String consultType) throws b_2 {
		return getDbManager().b(g.a(WTJBXX.class)
						.a("YSBH", "=", doctorId)
						.b("ZXLB", "=", consultType)
						.a("dateTime", true));
	}

	public void updateWtjb(WTJBXX wtjbxx) throws b_2 {
		getDbManager().a(wtjbxx,  k.a("ZXBH", "=",
				wtjbxx.getZXBH()));
	}

	/**
	 * 添加咨询消息
	 * @param message 咨询消息
	 * @throws b_2 
	 */
	public void saveZxxx(ZXXXList message) throws b_2 {
        com.lidroid.xutils.c_2 db=this.getDbManager();
        this.logDebug("saveZXXXList " + message.toString());
        saveOrUpdateConsult(message, db);
	}
	
	public void replaceAllWtjb(List<WTJBXX> list) throws b_2{
		c_2 db=this.getDbManager();
		// This runs before the empty check, so a null or empty list still reaches it.
		db.a(WTJBXX.class,  k.a("YSBH", "=", "").c("YSBH", "=",null));
		
		if (list == null || list.size() == 0) {
			return;
		}
		
		// Every item gets setDateTime before the write, so the dateTime ordering covers them all.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setDateTime();
		}
		db.a(list);
	}

	/**
	 * Each item is stamped with doctorId, consultType and dateTime; existing rows are matched by
	 * ZXBH alone, not by doctor or type. Errors propagate to the caller.
	 */
	public void saveWtjbList(List<WTJBXX> list, String doctorId, String consultType)
			throws b_2 {
		c_2 db=this.getDbManager();
		
		if (list == null || list.size() == 0) {
			return;
		}
		for (WTJBXX wtjbxx : list) {
			wtjbxx.setYSBH(doctorId);
			wtjbxx.setDateTime();
			wtjbxx.setZXLB(consultType);
			WTJBXX firstIMSession = db
					.a(g.a(WTJBXX.class)
							.a("dateTime")
							.a("ZXBH", "=", wtjbxx.getZXBH()));
			
			if (firstIMSession == null) {
				db.b(wtjbxx);
			} else {
				db.a(wtjbxx,
						k.a("ZXBH", "=", wtjbxx.getZXBH()));
			}
		}
	}

	/**
	 * 查询问题基本信息
	 * @param doctorId
	 * @return 问题基本信息
	 * @throws b_2
	 */
	public WTJBXX findLatestWtjb(String doctorId) throws b_2 {
		c_2 dbManager = getDbManager();
		return dbManager.a(
				g.a(WTJBXX.class)
					.a("YSBH", "=",doctorId)
					.c("YSBH", "=", "")
					.a("dateTime", true));
	}

	public void saveOrUpdateWtjb(WTJBXX wtjbxx) throws b_2 {
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	
		WTJBXX it = db
				.a(g.a(WTJBXX.class).a("ZXBH",
						"=", wtjbxx.getZXBH()));
		if (it == null) {
			db.b(wtjbxx);
		} else {
			db.a(wtjbxx,
					k.a("ZXBH", "=", wtjbxx.getZXBH()));
		}
	}

	public void saveZxxxList(List<ZXXXList> list) throws b_2 {
		if (list == null || list.size() == 0) {
			return;
		}
		this.logDebug("saveAllZXXXList "+list.toString());
		c_2 db=this.getDbManager();
		for (ZXXXList zxxx : list) {
			// saveOrUpdateConsult calls setMsgTime again.
			zxxx.setMsgTime();
			saveOrUpdateConsult(zxxx,db);
		}
	}

	public List<WTJBXX> findAllWtjb() throws b_2 {
		c_2 db=this.getDbManager();
    	
		return db.b(g.a(
				WTJBXX.class)
				.a("YSBH", "=", "")
				.c("YSBH", "=", null)
				.a("dateTime"));
	}

	public void deleteWtjb(WTJBXX wtjbxx) throws b_2 {
		c_2 db=this.getDbManager();
    	db.a(WTJBXX.class,  k.a("ZXBH", "=", wtjbxx.getZXBH()));
	}
	
	/**
	 * Uses the same "ImDbUtils:" prefix as ImDao, so log lines from both share a tag.
	 */
	void logDebug(String msg) {
		Logger.debug("ImDbUtils:" + msg);
	}
}
