// Stand-in for xUtils 2.x RequestParams (com.lidroid.xutils): the named text values and files of a
// request. HttpHandler sends them as the query of a GET, a form body of a POST, or a multipart
// body of a POST when a file is among them.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
	final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
	final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	public void addBodyParameter(List<NameValuePair> nameValuePairs) {
		bodyParams.addAll(nameValuePairs);
	}
}
