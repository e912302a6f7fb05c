// Stand-in for xUtils 2.x HttpRequest (com.lidroid.xutils): only its HttpMethod enum, the request
// methods this app sends through HttpUtils.send.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
