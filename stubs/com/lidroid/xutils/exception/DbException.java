// Stand-in for xUtils 2.x DbException (com.lidroid.xutils): thrown by DbUtils when a SQLite call
// fails. Written from this app's callers (catch blocks and DAO "throws" clauses).
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}

	public DbException(String message) {
		super(message);
	}
}
