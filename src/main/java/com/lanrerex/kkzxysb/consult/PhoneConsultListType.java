/*
 * Gson type token whose getType() tells PhoneConsultCallback to parse response data as
 * List<PatientsTellDetails>.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;

import java.util.List;

/**
 * 电话咨询列表 结果对象泛型
 * 
 */
class PhoneConsultListType extends
		TypeToken<List<PatientsTellDetails>> {
	final PhoneConsultFragment owner;

	PhoneConsultListType(PhoneConsultFragment owner) {
		this.owner = owner;
	}
}
