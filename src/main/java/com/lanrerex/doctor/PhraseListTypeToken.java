/*
 * Captures List<Phrase> as a runtime generic Type through Gson's TypeToken; the activity it holds
 * is only stored.
 */
package com.lanrerex.doctor;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.Phrase;

import java.util.List;

class PhraseListTypeToken extends TypeToken<List<Phrase>> {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseListTypeToken(DoctorVersionTextImagePhraseActivity activity)
	{
	  this.activity = activity;
	}
}
