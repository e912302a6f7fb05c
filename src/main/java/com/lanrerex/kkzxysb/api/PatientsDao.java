/*
 * Provides general query and write helpers over the local database, plus loaders for three kinds
 * of patient detail list. In these helpers a DbException is caught and printed, so a failure comes
 * back as null or as a write that did not happen. Each details loader stamps the doctor id
 * (CXYSBH) and patient id (CXHYBH) on every item. It then inserts or updates the item, matched on
 * doctor, patient and ZXBH.
 */
package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;
import com.lanrerex.kkzxysb.model.PatientsImageTextDetails;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;
import com.lanrerex.kkzxysb.base.support.DatabaseHelper;

import java.util.List;

public class PatientsDao extends DatabaseHelper {
	
	PatientsDao() {
	}
	
	public static final PatientsDao getInstance() {
		return PatientsDaoHolder.INSTANCE;
	}
	
	/**
	 * Matches one doctor-patient pair, and callers chain further conditions onto it.
	 */
	public WhereBuilder buildCondition(String doctorId,String patientId){
		return 
			WhereBuilder.b("CXYSBH", "=", doctorId).
			and("CXHYBH", "=",patientId);
	}
	
	/**
	 * Returns null both when no row matches and when the query fails. The result is cast to
	 * whatever T the caller expects.
	 */
	public <T> T findFirst(Selector selector){
		DbUtils db=this.getDbManager();
    	T t = null;
    	try {
    		t= db.findFirst(selector);
    	} catch (DbException e) {
    		e.printStackTrace();
    	}
    	
    	return t;
	}

	public <T> List<T> findAll(Class<T> cls) {
		DbUtils db=this.getDbManager();
    	List<T> list = null;
    	try {
    		list= db.findAll(cls);
    	} catch (DbException e) {
    		e.printStackTrace();
    	}
    	
    	return list;	
    }
    
    /**
     * Deletes the matching rows and then saves the list. A failed delete skips the save, while a
     * failed saveAll leaves those rows already deleted.
     */
    public void replaceWhere(Class<?> cls,WhereBuilder whereBuilder,List<?> list){
        DbUtils db=this.getDbManager();
        try {
			db.delete(cls, whereBuilder);
			db.saveAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
        
    }
    
	/**
	 * Same order and failure handling as replaceWhere, but it clears the whole table first.
	 */
	public void replaceAll(Class<?> cls,List<?> list){
        DbUtils db=this.getDbManager();
        try {
			db.deleteAll(cls);
			db.saveAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteRecord(Object t) {
		DbUtils db=this.getDbManager();
		try {
			db.delete(t);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public <T> void saveOrUpdateWhere(T t, WhereBuilder whereBuilder) {
		DbUtils db=this.getDbManager();
		
    	T it=null;
    	try {
    		// The table comes from the object's runtime class, and a failed lookup leaves it null,
    		// so an insert is attempted.
    		it= db.findFirst(Selector.from(t.getClass()).where(whereBuilder));
    	} catch (DbException e) {
    		e.printStackTrace();
    	}
    	
    	try {
    		if (it == null) {
    			db.save(t);
    		} else {
    			db.update(t,whereBuilder);
    		}
    	} catch (DbException e) {
    		e.printStackTrace();
    	}
    }
	
	public void saveTellDetails(List<PatientsTellDetails> list,
			String doctorId, String patientId) {
		if (list == null || list.size() == 0) {
			return;
		}

		for (PatientsTellDetails patientsTellDetails : list) {
			// The ids are set before the condition is built, so the stored row carries the same
			// values it was matched on.
			patientsTellDetails.setCXHYBH(patientId);
			patientsTellDetails.setCXYSBH(doctorId);

			saveOrUpdateWhere(
					patientsTellDetails,
					buildCondition(doctorId, patientId).and(
							"ZXBH", "=", patientsTellDetails.getZXBH()));
		}
	}
    
	public <T> List<T> findList(Selector selector){
		DbUtils db=this.getDbManager();
    	List<T> list = null;
    	try {
    		list= db.findAll(selector);
    	} catch (DbException e) {
    		e.printStackTrace();
    	}
    	
    	return list;
	}
	
	public void updateRecord(Object entity){
		DbUtils db=this.getDbManager();
    	try {
			// Updates all columns of the row that matches the entity's id.
			db.update(entity, new String[0]);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void saveImageTextDetails(List<PatientsImageTextDetails> list,
			String doctorId, String patientId) {
		if (list == null || list.size() == 0) {
			return;
		}

		for (PatientsImageTextDetails details : list) {
			details.setCXHYBH(patientId);
			details.setCXYSBH(doctorId);

			saveOrUpdateWhere(
					details,
					buildCondition(doctorId, patientId).and(
							"ZXBH", "=", details.getZXBH()));
		}
	}
	
	public void storeRecord(Object entity){
		DbUtils db=this.getDbManager();
    	try {
			// Inserts or updates by the entity's id, with errors printed and dropped.
			db.saveOrUpdate(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void saveFreeDetails(List<PatientsFreeDetails> list,
			String doctorId, String patientId) {
		if (list == null || list.size() == 0) {
			return;
		}

		// Same stamping and matching as saveTellDetails, applied to free-consult details.
		for (PatientsFreeDetails details : list) {
			details.setCXHYBH(patientId);
			details.setCXYSBH(doctorId);
			
			saveOrUpdateWhere(details, buildCondition(doctorId, patientId)
							.and("ZXBH", "=", details.getZXBH()));
		}
	}
	
}
