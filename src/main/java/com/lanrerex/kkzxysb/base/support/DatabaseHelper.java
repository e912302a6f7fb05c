/*
 * Gives the DAOs a DbUtils handle on the "db_im_message" database at schema version 3, with an
 * upgrade listener bound to this helper. It also offers addColumn, which upgrade steps use to add
 * a column to an entity's table when that table exists.
 */
package com.lanrerex.kkzxysb.base.support;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.lanrerex.photopick.base.DoctorApp;

public class DatabaseHelper {
	/**
	 * A handle is requested on every call instead of being kept in a field.
	 */
	public DbUtils getDbManager() {
		DbUtils mDbManager = DbUtils.create(DoctorApp.getInstance()
				.getApplicationContext(), "db_im_message", 3,
				new DatabaseUpgradeListener(this));
		return mDbManager;
	}

	public void addColumn(DbUtils db, Class<?> cls, String colName) {
		try {
			Class<?> c = Class.forName(cls.getName());
			if (db.tableIsExist(c)) {
				// colName carries its type as well, for example "DDBH TEXT". Tables not yet
				// created are skipped, since they get the column when they are first built.
				db.execNonQuery("ALTER TABLE " + TableUtils.getTableName(c) + " ADD "+colName);
			}
		} catch (DbException e) {
			LogUtils.e(e.toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	} 
}
