/*
 * Gson TypeToken whose subclass captures List<ZXXXLists>, so Gson can deserialize a response into
 * that generic list.
 */
package com.lanrerex.doctor;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ZXXXLists;

import java.util.List;

class FreeChatDocListType extends TypeToken<List<ZXXXLists>> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatDocListType(DoctorVersionFreeChatActivity chatActivity) {
		super();
		activity = chatActivity;
	}
}
