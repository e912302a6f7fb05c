// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), which is not served: the result of an IM call.
// errorCode 200 means success; otherwise the stand-in server's code, or -1 when the call failed before the server answered.
package com.yuntongxun.ecsdk;

public class ECError {
    public int errorCode;
    public String errorMsg;

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
