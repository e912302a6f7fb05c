/*
 * Holds the single ConsultDao, which is built when getInstance first loads this class.
 */
package com.lanrerex.kkzxysb.api;

class ConsultDaoHolder {

	static final ConsultDao INSTANCE = new ConsultDao();
	
}
