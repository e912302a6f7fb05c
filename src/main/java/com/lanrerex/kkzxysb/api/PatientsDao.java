package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.c.b_2;
import com.lidroid.xutils.db.b.g;
import com.lidroid.xutils.db.b.k;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;
import com.lanrerex.kkzxysb.model.PatientsImageTextDetails;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;
import com.lanrerex.kkzxysb.base.support.DatabaseHelper;

import java.util.List;

public class PatientsDao extends DatabaseHelper {
	
	/**
	 * Instances come only from PatientsDaoHolder, so this class has one shared instance.
	 */
	PatientsDao() {
	}
	
	public static final PatientsDao getInstance() {
		return PatientsDaoHolder.INSTANCE;
	}
	
	/**
	 * Rows are scoped by CXYSBH (doctor) and CXHYBH (patient); the save methods append ZXBH to
	 * this.
	 */
	public k buildCondition(String doctorId,String patientId){
		return 
			k.a("CXYSBH", "=", doctorId).
			b("CXHYBH", "=",patientId);
	}
	
	/**
	 * A thrown lookup error is printed and null is returned, so callers cannot tell failure from
	 * no row.
	 */
	public <T> T findFirst(g selector){
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	T t = null;
    	try {
    		t= db.a(selector);
    	} catch (b_2 e) {
    		e.printStackTrace();
    	}
    	
    	return t;
	}

	public <T> List<T> findAll(Class<T> cls) {
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	List<T> list = null;
    	try {
    		list= db.b(cls);
    	} catch (b_2 e) {
    		e.printStackTrace();
    	}
    	
    	return list;	
    }
    
    /**
     * The two calls run in order with no rollback here; if the second throws, the first has
     * already taken effect.
     */
    public void replaceWhere(Class<?> cls,k whereBuilder,List<?> list){
        com.lidroid.xutils.c_2 db=this.getDbManager();
        try {
			db.a(cls, whereBuilder);
			db.a(list);
		} catch (b_2 e) {
			e.printStackTrace();
		}
        
    }
    
	public void replaceAll(Class<?> cls,List<?> list){
        com.lidroid.xutils.c_2 db=this.getDbManager();
        try {
			db.a(cls);
			db.a(list);
		} catch (b_2 e) {
			e.printStackTrace();
		}
	}
	
	public void saveRecord(Object t) {
		com.lidroid.xutils.c_2 db=this.getDbManager();
		try {
			db.c(t);
		} catch (b_2 e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed lookup leaves it null, so the record goes down the first branch as if absent.
	 */
	public <T> void saveOrUpdateWhere(T t, k whereBuilder) {
		com.lidroid.xutils.c_2 db=this.getDbManager();
		
    	T it=null;
    	try {
    		it= db.a(g.a(t.getClass()).a(whereBuilder));
    	} catch (b_2 e) {
    		e.printStackTrace();
    	}
    	
    	try {
    		if (it == null) {
    			db.b(t);
    		} else {
    			db.a(t,whereBuilder);
    		}
    	} catch (b_2 e) {
    		e.printStackTrace();
    	}
    }
	
	/**
	 * A null or empty list is a no-op; each item gets the doctor and patient ids first so the
	 * stored row matches the condition used to find it.
	 */
	public void saveTellDetails(List<PatientsTellDetails> list,
			String doctorId, String patientId) {
		if (list == null || list.size() == 0) {
			return;
		}

		for (PatientsTellDetails patientsTellDetails : list) {
			patientsTellDetails.setCXHYBH(patientId);
			patientsTellDetails.setCXYSBH(doctorId);

			// Each record is identified by doctor, patient and ZXBH together.
			saveOrUpdateWhere(
					patientsTellDetails,
					buildCondition(doctorId, patientId).b(
							"ZXBH", "=", patientsTellDetails.getZXBH()));
		}
	}
    
	public <T> List<T> findList(g selector){
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	List<T> list = null;
    	try {
    		list= db.b(selector);
    	} catch (b_2 e) {
    		e.printStackTrace();
    	}
    	
    	return list;
	}
	
	public void updateRecord(Object entity){
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	try {
			db.a(entity, new String[0]);
		} catch (b_2 e) {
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
					buildCondition(doctorId, patientId).b(
							"ZXBH", "=", details.getZXBH()));
		}
	}
	
	public void storeRecord(Object entity){
		com.lidroid.xutils.c_2 db=this.getDbManager();
    	try {
			db.a(entity);
		} catch (b_2 e) {
			e.printStackTrace();
		}
	}
	
	public void saveFreeDetails(List<PatientsFreeDetails> list,
			String doctorId, String patientId) {
		if (list == null || list.size() == 0) {
			return;
		}

		for (PatientsFreeDetails details : list) {
			details.setCXHYBH(patientId);
			details.setCXYSBH(doctorId);
			
			saveOrUpdateWhere(details, buildCondition(doctorId, patientId)
							.b("ZXBH", "=", details.getZXBH()));
		}
	}
	
}
