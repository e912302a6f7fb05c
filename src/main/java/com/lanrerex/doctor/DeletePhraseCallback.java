/*
 * Handles the server reply to a phrase delete. On success it hides the loading dialog, deletes the
 * phrase row locally, reloads the current doctor's phrases into the activity and refreshes the
 * list unless the activity is destroyed. On error it logs, hides the dialog and toasts the
 * message, but only while the activity is alive.
 */
package com.lanrerex.doctor;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class DeletePhraseCallback extends ApiResponseCallback<String> {
    final DoctorVersionTextImagePhraseActivity activity;
	private final Phrase phrase;
	DeletePhraseCallback(DoctorVersionTextImagePhraseActivity phraseActivity, String apiMethod, Class clz, Phrase phrase)
	{
	  super(apiMethod, clz);
	  this.activity = phraseActivity;
		  this.phrase = phrase;
    }
	
	@Override
	public void onEntityReceived(ResponseEntity<String> response)
	{
		this.activity.hideLoadingDialog();
		// The phrase passed to the constructor is removed locally (deleteRecord deletes the row),
		// and then the list is reloaded from the database.
		PatientsDao.getInstance().deleteRecord(this.phrase);
		// The reload filters on the logged-in doctor's YSBH, so rows stored locally for other
		// doctors are not shown.
		this.activity.phrases = PatientsDao.getInstance().findList(Selector.from(Phrase.class).where("YSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()));
		if (!this.activity.destroyed)
		{
			this.activity.refreshList();
		}
	}
	
	@Override
	public void onError(String errorMessage)
	{
		if (!this.activity.destroyed)
		{
			Logger.error("删除待回复的咨询问题列表失败");
			this.activity.hideLoadingDialog();
			ToastUtil.showText(this.activity, errorMessage);
		}
	}
}
