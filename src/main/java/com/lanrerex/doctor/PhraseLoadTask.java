/*
 * Loads phrases in an AsyncTask. Before the work it asks the activity to show loading after 300
 * ms. In the background it reads this doctor's stored phrases into activity.phrases and calls
 * fetchPhrases, and afterwards, on the UI thread, it refreshes the list. Each overridden callback
 * delegates to a named helper.
 */
package com.lanrerex.doctor;

import android.os.AsyncTask;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.Phrase;

import java.util.List;

class PhraseLoadTask extends AsyncTask<Void, Integer, List<Phrase>> {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseLoadTask(DoctorVersionTextImagePhraseActivity activity)
	{
	  this.activity = activity;
	}

	protected List<Phrase> loadPhrases(Void[] params)
	{
		this.activity.phrases = PatientsDao.getInstance().findList(Selector.from(Phrase.class).where("YSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()));
		this.activity.fetchPhrases();
		// The null result only reaches showPhrases, which does not read it and simply calls
		// refreshList.
		return null;
	}
	
	protected void showPhrases(List<Phrase> result)
	{
		super.onPostExecute(result);
		this.activity.refreshList();
	}
	
	protected void publishProgressUpdate(Integer[] values)
	{
		super.onProgressUpdate(values);
	}
	
	@Override
	protected List<Phrase> doInBackground(Void[] params)
	{
		return loadPhrases(params);
	}
	
	@Override
	protected void onPostExecute(List<Phrase> result)
	{
		showPhrases(result);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		this.activity.showLoadingDelayed(300L);
	}
	
	@Override
	protected void onProgressUpdate(Integer[] values)
	{
		publishProgressUpdate(values);
	}
}
