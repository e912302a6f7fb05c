/*
 * Holds the single PatientsDao, which is built when getInstance first loads this class.
 */
package com.lanrerex.kkzxysb.api;

class PatientsDaoHolder {

	static final PatientsDao INSTANCE = new PatientsDao();
	
}
