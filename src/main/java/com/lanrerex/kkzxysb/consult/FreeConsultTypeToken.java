/*
 * Captures the generic type List<PatientsFreeDetails> through Gson's TypeToken, so the
 * free-consult callback can parse the reply list.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;

import java.util.List;

class FreeConsultTypeToken extends TypeToken<List<PatientsFreeDetails>>
{
	final PatientFreeConsultFragment fragment;

	FreeConsultTypeToken(PatientFreeConsultFragment freeConsultFragment2)
	{
		fragment = freeConsultFragment2;
	}
}
