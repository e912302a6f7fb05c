/*
 * Syncs the phrase list from the server. On a reply it hides the loading dialog, replaces this
 * doctor's locally stored phrases (matched by YSBH) with the received data, reloads them into
 * activity.phrases and refreshes the list. On error it only logs and hides the dialog, and only
 * while the activity is alive.
 */
package com.lanrerex.doctor;

import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class PhraseListCallback extends ApiResponseCallback<List<Phrase>> {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseListCallback(DoctorVersionTextImagePhraseActivity activity, String apiMethod, Type dataType)
	{
		super(apiMethod, dataType);
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(ResponseEntity<List<Phrase>> entity) {
		activity.hideLoadingDialog();
		// A null entity leaves the stored rows and the list unchanged, but the dialog has already
		// been hidden.
		if (entity != null)
		{
			// The received list is written to the database, and the list shown is then read back
			// from the database rather than taken directly from entity.data.
			PatientsDao.getInstance().replaceWhere(Phrase.class, WhereBuilder.b("YSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()),
					entity.data);

			// Only this doctor's stored phrases are loaded. The field is updated even after destroy;
			// only the UI refresh is skipped.
			activity.phrases = PatientsDao.getInstance().findList(Selector.from(Phrase.class).where("YSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()));
			if(!activity.destroyed)
				activity.refreshList();
		}
	}

	@Override
	public void onError(String errMsg) {
		if(!activity.destroyed){
			Logger.error("查询待回复的咨询问题列表失败");
			activity.hideLoadingDialog();
		}
	}
}
