/*
 * Application class and process-wide singleton that holds the logged-in doctor's profile, the
 * login parameters and a logged-out flag. It saves and loads them in preferences, with the
 * password encrypted using the login name as its key. Each setDoctorInfo call rebinds the JPush
 * alias, to a digest of the doctor's id or to the empty alias when there is no doctor. logout
 * clears the in-memory session and tears down the IM and Cloopen SDKs. It then leaves only the
 * login activity open.
 */
package com.lanrerex.photopick.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lanrerex.doctor.DoctorVersionLoginActvity;
import com.lanrerex.kkzxysb.common.NotificationHelper;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.AesUtil;
import com.lanrerex.kkzxysb.util.AliasUtil;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.ArrayUtil;
import com.lanrerex.kkzxysb.util.GsonUtil;
import com.lanrerex.kkzxysb.util.JPushTagAliasCallback;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.yuntongxun.ecsdk.ECDevice;

public class DoctorApp extends Application {

	/**
	 * Set in onCreate; getInstance returns null before the application has been created.
	 */
	private static DoctorApp instance;

	/**
	 * 获取DoctorApp实例
	 * 
	 * @return
	 */
	public static DoctorApp getInstance() {
		return instance;
	}
	
	public static void logout(Activity activity,boolean clearSavedLogin){
		activity.startActivity(new Intent(activity,DoctorVersionLoginActvity.class));
		activity.finish();
		// Marks the logout so BaseActivity.checkLogin stops restoring the saved login.
		getInstance().setLoggedOut(true);
		if(clearSavedLogin){
			getInstance().clearLoginParams();
		}
		// Clearing the doctor info also resets the push alias through setDoctorInfo.
		getInstance().setDoctorInfo(null);
		getInstance().setLoginParams(null);
		ConnectionManager.logout(false);
		ECDevice.unInitial();
		AppActivityStack.getInstance().finishOthers(DoctorVersionLoginActvity.class.getSimpleName());
	}

	private NotificationHelper dataManager;
	/**
	 * 登录参数
	 */
	private LoginParams loginParams;
	/**
	 * 医生信息
	 */
	private YSJBXX doctorInfo;
	/**
	 * 是否已经退出登录
	 */
	private boolean loggedOut = false;

	public void bindJPushAlias(Context context){
		// The alias is a digest of the doctor's YSBH, so pushes reach this device only while a
		// doctor is set.
		if(doctorInfo != null)
			JPushInterface.setAliasAndTags(getBaseContext(), AliasUtil.digest(doctorInfo.getYSBH()), null, new JPushTagAliasCallback(getBaseContext(), PreferenceUtils.getPrefs(context)));
		else
			// 清空别名
			JPushInterface.setAliasAndTags(getBaseContext(), "", null, new JPushTagAliasCallback(getBaseContext(), PreferenceUtils.getPrefs(context)));
	}
	
	/**
	 * 
	 * @param loginParams
	 */
	public void setLoginParams(LoginParams loginParams) {
		this.loginParams = loginParams;
	}
	
	public void saveLoginInfo(LoginParams params,YSJBXX info){
		// With no params, the stored name and password are blanked but the doctor info is still
		// written.
		if(params == null)
			PreferenceUtils.putValues(this, ArrayUtil.arrayOf(new String[] {"login_name","login_pwd","ysjbxx_object"}),"","",GsonUtil.toJson2(info));
		else
			PreferenceUtils.putValues(this, ArrayUtil.arrayOf(new String[] {"last_login_name","login_name","login_pwd","ysjbxx_object","LastYSBH"}),params.getLogin_name(),params.getLogin_name(),
					AesUtil.encrypt(params.getLogin_pwd() == null ? "" : params.getLogin_pwd(),params.getLogin_name()),GsonUtil.toJson2(info),info.getYSBH());
	}
	
	public void setDoctorInfo(YSJBXX info){
		doctorInfo = info;
		// Called even for null, which clears the alias.
		bindJPushAlias(this);
	}
	
	public void setLoggedOut(boolean loggedOut){
		this.loggedOut = loggedOut;
	}
	
	/**
	 * @return
	 */
	public NotificationHelper getDataManager() {
		return dataManager;
	}
	
	public void saveLoginParams(LoginParams loginParams){
		// Removing the keys makes BaseActivity.checkLogin find no login name, so nothing is
		// restored automatically.
		if(loginParams == null)
			PreferenceUtils.removeKeys(this, new String[] {"login_name","login_pwd"});
		else
			PreferenceUtils.putValues(this, ArrayUtil.arrayOf(new String[] {"last_login_name","login_name","login_pwd"}),loginParams.getLogin_name(),loginParams.getLogin_name(),
					AesUtil.encrypt(loginParams.getLogin_pwd() == null ? "" : loginParams.getLogin_pwd(),loginParams.getLogin_name()));
	}
	
	public void saveDoctorInfo(YSJBXX info){
		PreferenceUtils.putValue(this, "ysjbxx_object", GsonUtil.toJson2(info));
	}
	
	/**
	 * 判断是否已经退出登录
	 * 
	 * @return
	 */
	public boolean isLoggedOut(){
		return loggedOut;
	}
	
	/**
	 * 获取医生信息
	 * 
	 * @return
	 */
	public YSJBXX getDoctorInfo(){
		return doctorInfo;
	}
	
	/**
	 * 获取登录参数
	 * 
	 * @return
	 */
	public LoginParams getLoginParams(){
		return loginParams;
	}

	public YSJBXX loadDoctorInfo(){
		return GsonUtil.fromJson3((String)PreferenceUtils.getValue(this, "ysjbxx_object",""), YSJBXX.class);
	}
	
	public void clearLoginParams(){
		saveLoginParams(null);
	}
	
	/**
	 * The password is decrypted with the stored login name as its key, so both must come from the
	 * same save; a null result becomes the empty string.
	 */
	public LoginParams loadLoginParams(){
		LoginParams params = new LoginParams();
		params.setLogin_name((String)PreferenceUtils.getValue(this, "login_name",""));
		String pwd = AesUtil.decrypt((String)PreferenceUtils.getValue(this, "login_pwd",""), params.getLogin_name());
		params.setLogin_pwd(pwd == null ? "" : pwd);
		return params;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		dataManager = new NotificationHelper();
		// Debug mode is turned on before init, so JPush logs from its first call.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Passes true here, while logout passes false.
		ConnectionManager.logout(true);
		Logger.log("onTerminate");
	}
	
}
