package com.lanrerex.kkzxysb.base.support;

import com.lidroid.xutils.c_2;
import com.lidroid.xutils.e_2;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.WTJBXX;

class DatabaseUpgradeListener implements e_2 {
	
	final DatabaseHelper owner;
	
	DatabaseUpgradeListener(DatabaseHelper owner) {
		this.owner=owner;
	}

	@Override
	public void a(c_2 db, int oldVersion, int newVersion) {
		// each older version falls through to the later upgrade steps
		switch (oldVersion) {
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
