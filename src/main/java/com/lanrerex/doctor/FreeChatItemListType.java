/*
 * Gson TypeToken capturing List<ZXXXList>, so a response array can be deserialized into message
 * items.
 */
package com.lanrerex.doctor;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ZXXXList;

import java.util.List;

class FreeChatItemListType extends TypeToken<List<ZXXXList>> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatItemListType(DoctorVersionFreeChatActivity chatActivity) {
		super();
		activity = chatActivity;
	}
}
