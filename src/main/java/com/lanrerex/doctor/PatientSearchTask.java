/*
 * Runs one search of the patient list off the main thread and shows the matches. On first use it
 * builds the pinyin head index for the letters and keeps it on the activity for later searches,
 * then passes the query, the patients and the index to ContactSearch. A progress bar is shown
 * while the search runs, and the search adapter is filled or created when it ends.
 */
package com.lanrerex.doctor;

import android.os.AsyncTask;
import android.view.View;

import com.lanrerex.doctor.chat.ContactSimpleAdapter;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.util.ContactSearch;

import java.util.List;

class PatientSearchTask extends AsyncTask<Void, Void, Integer> {

	final DoctorVersionPatientsActivity activity;
	private CharSequence query;
	private List<JB_Message> results;

	public PatientSearchTask(DoctorVersionPatientsActivity activity,
			CharSequence q) {
		super();
		this.activity = activity;
		this.query = q;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// letterIndex is built only once; later searches reuse it even if patients change.
		if (activity.letterIndex == null) {
			activity.letterIndex = ContactSearch.getInstance()
					.mapPinYinHeadIndexes(activity.letters, activity.patients);
		}
		results = ContactSearch.getInstance().searchContacts(query.toString(),
				activity.patients, activity.letterIndex);
		return null;
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The first search creates the adapter and binds it to the result list; later searches
		// swap its items and notify it.
		if (activity.searchAdapter == null) {
			activity.searchAdapter = new ContactSimpleAdapter(activity, results);
			activity.searchResultList.setAdapter(activity.searchAdapter);
		} else {
			activity.searchAdapter.setItems(results);
			activity.searchAdapter.notifyDataSetChanged();
		}
		// With no matches, the empty-state text is shown instead of the list.
		if (results == null || results.size() == 0) {
			activity.setLoadingVisibility(View.VISIBLE);
			activity.setEmptyText("没有相关匹配患者");
		} else {
			activity.setLoadingVisibility(View.GONE);
		}
		activity.progressBar.setVisibility(View.GONE);
	}
}
