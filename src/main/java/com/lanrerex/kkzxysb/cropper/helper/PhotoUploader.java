/*
 * Starts a multipart POST of a local photo through the shared HttpUtils from HttpClient, and
 * parses the JSON reply that PhotoUploadCallback later receives. uploadPhoto sends the item's
 * ZXBH, the file and the method name "UploadImg". parseUploadResult copies ReturnSuccess and the
 * entry fields into a String array, which the callback reads by index.
 */
package com.lanrerex.kkzxysb.cropper.helper;

import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ZXXXList;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoUploader {

	/**
	 * The activity is wrapped in a WeakReference here, so the pending request does not keep it in
	 * memory. The File handed to the callback is the one it renames after a successful upload.
	 */
	public static void uploadPhoto(DoctorVersionFreeChatActivity activity, String filePath, ZXXXList zxxxList) {
		File file = new File(filePath);
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("ZXBH", zxxxList.getZXBH());
		params.addBodyParameter("file", new File(filePath));
		params.addBodyParameter("method", "UploadImg");

		WeakReference<DoctorVersionFreeChatActivity> activityRef = new WeakReference<DoctorVersionFreeChatActivity>(activity);
		HttpClient.getHttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.apiUrl, params,
				new PhotoUploadCallback(activityRef, zxxxList, file));
	}

	/**
	 * msg needs four slots. msg[1..3] (TPLJ, JLXH, HFSJ) are written only when ReturnSuccess is "0",
	 * and with several entries the last one wins. Throws JSONException when result is not a JSON object.
	 */
	public static void parseUploadResult(final String result, String[] msg) throws JSONException {
		JSONObject object = new JSONObject(result);
		// optString returns "" for a missing key, so msg[0] is never null and the equals call
		// below cannot fail on it.
		msg[0] = object.optString("ReturnSuccess");
		if (msg[0].equals("0")) {
			JSONArray jArray = object.optJSONArray("ResultList");
			if (jArray != null) {
				for (int i = 0; i < jArray.length(); ++i) {
					// getJSONObject throws JSONException when an array element is not an object,
					// which also ends the parse.
					JSONObject resultObject = jArray.getJSONObject(i);
					msg[1] = resultObject.optString("TPLJ");
					msg[2] = resultObject.optString("JLXH");
					msg[3] = resultObject.optString("HFSJ");
				}
			}
		}
	}
}
