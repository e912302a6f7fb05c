/*
 * Turns the string body of an xUtils HTTP response into a ResponseEntity<T> and hands it to one of
 * two abstract hooks that subclasses implement. The constructor records the start time and which
 * parse path to use. onSuccess runs that path: extractResult reads the JSON envelope's status
 * fields and pulls out the payload text, then GsonUtil turns that text into T. A non-zero
 * ReturnSuccess goes to onError, otherwise to onEntityReceived, and transport failures also end in
 * onError.
 */
package com.lanrerex.kkzxysb.api;

import com.google.gson.GsonBuilder;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.GsonUtil;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponseCallback<T> extends RequestCallBack<String> {
	public abstract void onEntityReceived(ResponseEntity<T> entity);
	public abstract void onError(String errorMsg);
	private String apiMethod;
	private Class<T> dataClass;
	private Type dataType;
	private GsonBuilder gsonBuilder;
	private int resultType = 0;//0=Class,1=Type,2=GsonBuilder,3=GsonBuilder&Type
	
	/**
	 * Timing starts in the constructor, so the logged duration runs from creating the callback to
	 * the response arriving.
	 */
	private long startTime = 0;
	private long endTime = 0;

	public ApiResponseCallback(String apiMethod,Class<T> dataClass) {
		startTime = System.currentTimeMillis();
		this.resultType = 0;
		this.apiMethod = apiMethod;
		this.dataClass = dataClass;
	}
	public ApiResponseCallback(String apiMethod,Type dataType) {
		startTime = System.currentTimeMillis();
		this.resultType = 1;
		this.apiMethod = apiMethod;
		this.dataType = dataType;
	}

	/**
	 * The four parse methods differ only in how the payload becomes T: with or without a
	 * GsonBuilder, and against a Class or a generic Type. When extractResult returns null, data
	 * stays unset but the status fields are still filled.
	 */
	private ResponseEntity<T> parseWithGsonClass(GsonBuilder gsonBuilder,
			String resultString, String apiMethod,Class<T> dataClass){
		ResponseEntity<T> entity = new ResponseEntity<T>();
		String data = extractResult(entity, resultString, apiMethod);
		if (data != null) {
			entity.data = GsonUtil.fromJsonWithBuilder(gsonBuilder, data,
				dataClass);
		}
		return entity;
	}
	private ResponseEntity<T> parseWithGsonType(GsonBuilder gsonBuilder,
											 String resultString, String apiMethod,Type dataType) {
		ResponseEntity<T> entity = new ResponseEntity<T>();
		String data = extractResult(entity, resultString, apiMethod);
		if (data != null) {
			entity.data = GsonUtil.fromJsonWithBuilder(gsonBuilder, data,
					dataType);
		}
		return entity;
	}
	private ResponseEntity<T> parseClass(String resultString,String apiMethod,Class<T> dataTypeClass){
		ResponseEntity<T> entity = new ResponseEntity<T>();
		String data = extractResult(entity, resultString, apiMethod);
		if (data != null) {
			entity.data = GsonUtil.fromJson3(data, dataTypeClass);
		}
		return entity;
	}
	private ResponseEntity<T> parseType(String resultString,String apiMethod,Type dataType){
		ResponseEntity<T> entity = new ResponseEntity<T>();
		String data = extractResult(entity, resultString, apiMethod);
		if (data != null) {
			entity.data = GsonUtil.fromJson2(data, dataType);
		}
		return entity;
	}
	
	/**
	 * Returns null when the body is not valid JSON, when ResultList is absent or empty, or when
	 * extractField throws. optInt yields 0 for a missing key, so a body without ReturnSuccess
	 * reads as success.
	 */
	private String extractResult(ResponseEntity<T> entity,
			String resultString, String method){
		String ret = null;
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(resultString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject != null) {
			entity.setReturnSuccess(jsonObject.optInt("ReturnSuccess"));
			entity.setReturnMsg(jsonObject.optString("ReturnMsg"));
			entity.setReturnValue(jsonObject.optString("ReturnValue"));
			JSONArray dataList = jsonObject.optJSONArray("ResultList");

			if (dataList != null && dataList.length() != 0) {
				try {
					// 根据不同的method解析数据
					ret = extractField(dataList, method);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * For example, method "MyCYYList" with ResultList [{"MyCYYList":[...]}] returns that array's
	 * JSON text. A missing key makes opt return null and toString throw; extractResult catches
	 * that, so the payload is null.
	 */
	protected String extractField(JSONArray jsonArray, String method)
			throws JSONException {
		return jsonArray.getJSONObject(0).opt(method).toString();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		endTime = System.currentTimeMillis();
		Logger.log("kkzxysb-http","请求失败，耗时：" + (endTime - startTime) + "毫秒");
		Logger.log("kkzxysb-http",msg);
		// Exception code 0 becomes a fixed network-problem message for the user; any other code
		// passes the library's message through.
		if (error.getExceptionCode() == 0) {
			onError("当前网络不给力，请检查网络设置");
		} else{
			onError(msg);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> resp) {
		endTime = System.currentTimeMillis();
		Logger.log("kkzxysb-http","请求成功，耗时：" + (endTime - startTime) + "毫秒");
		Logger.log("kkzxysb-http",resp.result);
		ResponseEntity<T> entity = null;
		switch (this.resultType){
			case 0:
				entity = parseClass(resp.result,apiMethod,dataClass);
				break;
			case 1:
				entity = parseType(resp.result,apiMethod,dataType);
				break;
			case 2:
				entity = parseWithGsonClass(gsonBuilder,resp.result,apiMethod,dataClass);
				break;
			case 3:
				entity = parseWithGsonType(gsonBuilder,resp.result,apiMethod,dataType);
				break;
			default:
				break;

		}
		// Only 0 counts as success; any other value sends ReturnMsg to onError and skips
		// onEntityReceived.
		if(entity.getReturnSuccess()!=0){
			onError(entity.getReturnMsg());
		} else{
			onEntityReceived(entity);
		}
	}
}
