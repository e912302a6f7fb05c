package com.lanrerex.kkzxysb.base.support;

import com.lidroid.xutils.c.b_2;
import com.lidroid.xutils.db.c.h;
import com.lidroid.xutils.f.d_2;
import com.lanrerex.photopick.base.DoctorApp;

/**
 * Runs the upgrade steps in DatabaseUpgradeListener; addColumn errors are logged and swallowed, so
 * one failed column never stops later steps.
 */
public class DatabaseHelper {
	public com.lidroid.xutils.c_2 getDbManager() {
		com.lidroid.xutils.c_2 mDbManager = com.lidroid.xutils.c_2.a(DoctorApp.getInstance()
				.getApplicationContext(), "db_im_message", 3,
				new DatabaseUpgradeListener(this));
		return mDbManager;
	}

	public void addColumn(com.lidroid.xutils.c_2 db, Class<?> cls, String colName) {
		try {
			Class<?> c = Class.forName(cls.getName());
			if (db.d(c)) {
				// colName carries its SQL type too, e.g. "DDBH TEXT" becomes "ALTER TABLE <table>
				// ADD DDBH TEXT".
				db.a("ALTER TABLE " + h.a(c) + " ADD "+colName);
			}
		} catch (b_2 e) {
			d_2.b(e.toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	} 
}
