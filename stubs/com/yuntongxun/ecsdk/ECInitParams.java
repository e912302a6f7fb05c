// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): the login parameters handed to ECDevice.login.
// The stand-in server only reads the user id; validate() wants user id, app key, token and auth type.
package com.yuntongxun.ecsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ECInitParams {
    public enum LoginMode { FORCE_LOGIN }

    public enum LoginAuthType { NORMAL_AUTH }

    private final Map<String, Object> params = new HashMap<>();

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    public void reset() {
        params.clear();
    }

    public Map<String, Object> getInitParams() {
        return params;
    }

    public void setUserid(String userid) {
        params.put("userid", userid);
    }

    String getUserid() {
        return (String) params.get("userid");
    }

    public void setAppKey(String appKey) {
        params.put("appKey", appKey);
    }

    public void setToken(String token) {
        params.put("token", token);
    }

    public void setAuthType(LoginAuthType authType) {
        params.put("authType", authType);
    }

    public void setMode(LoginMode mode) {
        params.put("mode", mode);
    }

    public boolean validate() {
        return !TextUtils.isEmpty(getUserid()) && !TextUtils.isEmpty((String) params.get("appKey"))
                && !TextUtils.isEmpty((String) params.get("token")) && params.get("authType") != null;
    }
}
