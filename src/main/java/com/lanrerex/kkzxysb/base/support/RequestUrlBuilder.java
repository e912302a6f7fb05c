/*
 * Turns a method name, comma-separated keys and matching values into request data. The key-value
 * pairs become a JSON object, which AesUtil encrypts with the method name as its second argument
 * and which is sent as ParamList. buildParams puts method and ParamList into POST body parameters.
 * buildUrl appends them to the URL query, URL-encoding the ciphertext.
 */
package com.lanrerex.kkzxysb.base.support;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.lanrerex.kkzxysb.util.AesUtil;
import com.lanrerex.kkzxysb.util.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestUrlBuilder {
	protected static RequestParams buildParams(String method,
			String keys, Object... values) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("method", method));
		// Without keys or values, only the method parameter is sent.
		if (!TextUtils.isEmpty(keys) && values != null && values.length > 0) {
			// Spaces are removed before splitting, so "id, page" gives "id" and "page", each
			// paired with the value at the same index. Extra values are ignored. Fewer values than
			// keys raises an index exception, which the JSONException catch does not handle.
			String[] keysArray = keys.replaceAll("\\s", "")
					.split(",");
			JSONObject params = new JSONObject();
			try {
				for (int i = 0; i < keysArray.length; i++) {
					params.put(keysArray[i], values[i]);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String encryptedParamList = AesUtil.encrypt(
					params.toString(), method);
			parameters
					.add(new BasicNameValuePair(
									"ParamList", 
									encryptedParamList));
		}
		Logger.debugList("kkzxysb-http", parameters);
		RequestParams params=new RequestParams();
		params.addBodyParameter(parameters);
		return params;
	}

	protected static String buildUrl(String url, String method,
			String keys, Object... values) {
		// Stays null when there are no keys or values, and then only the method is added to the
		// URL.
		String params = null;

		if (!TextUtils.isEmpty(keys) && values != null
				&& values.length > 0) {
			String[] keysArray = keys.replaceAll("\\s", "")
					.split(",");
			JSONObject paramsJson = new JSONObject();

			try {
				for (int i = 0; i < keysArray.length; i++) {
					paramsJson.put(keysArray[i], values[i]);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String encrypParams = AesUtil.encrypt(
					paramsJson.toString(), method);
			params = "&ParamList=" + URLEncoder.encode(encrypParams);
		}

		// For example, "base" with method "getList" gives "base?method=getList&ParamList=<encoded
		// text>".
		return url + "?method=" + method
				+ (params == null ? "" : params);
	}
}
