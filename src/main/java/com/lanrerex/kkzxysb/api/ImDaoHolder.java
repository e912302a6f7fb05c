/*
 * Holds the single ImDao, which is built when getInstance first loads this class.
 */
package com.lanrerex.kkzxysb.api;

class ImDaoHolder {

	static final ImDao INSTANCE = new ImDao();
	
}
