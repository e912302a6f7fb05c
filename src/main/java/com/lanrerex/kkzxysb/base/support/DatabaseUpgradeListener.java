/*
 * Brings an older database up to date by adding the columns that later versions introduced,
 * through the owner's addColumn.
 */
package com.lanrerex.kkzxysb.base.support;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DbUpgradeListener;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.WTJBXX;

class DatabaseUpgradeListener implements DbUpgradeListener {
	
	final DatabaseHelper owner;
	
	DatabaseUpgradeListener(DatabaseHelper owner) {
		this.owner=owner;
	}

	@Override
	public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
		// each older version falls through to the later upgrade steps
		switch (oldVersion) {
		// Coming from version 1, DDBH is added to both IM tables and then HYBH to WTJBXX. Coming
		// from version 2, only HYBH is added.
		case 1:
			owner.addColumn(db, IMSession.class, "DDBH TEXT");
			owner.addColumn(db, IMMessage.class, "DDBH TEXT");
		case 2:
			owner.addColumn(db, WTJBXX.class, "HYBH TEXT");
		case 0:
			break;
		}
	}

}
