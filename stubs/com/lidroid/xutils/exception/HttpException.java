// Stand-in for xUtils 2.x HttpException (com.lidroid.xutils): handed to RequestCallBack.onFailure.
// The code is the HTTP status of a failed answer, or 0 when no answer came (network error).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public HttpException(Throwable cause) {
		super(cause.toString(), cause);
		this.exceptionCode = 0;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
