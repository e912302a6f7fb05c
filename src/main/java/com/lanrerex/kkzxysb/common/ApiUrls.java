/*
 * Holds the server endpoint addresses as mutable static strings. The field initializers are
 * overwritten at class load by the static block, which picks the Release set, so code reading
 * these fields sees the Release values. chatUrl is assigned in neither case of selectEnvironment
 * and keeps its initializer value in every environment.
 */
package com.lanrerex.kkzxysb.common;

import com.lanrerex.kkzxysb.enums.ServiceType;

public class ApiUrls {
	public static String apiUrl = "http://consult.alpha.example/InterFace/webservice/DoctorApi.aspx";
	public static String reportUrl = "http://consult.alpha.example/InterFace/WebService/ReportInfo.aspx";
	public static String updateUrl = "http://update.beta.example/apk/doctor_app.xml";
	public static String chatUrl = "http://qiao.baidu.com//im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID";
	public static String imageUploadUrl = "http://consult.beta.example/InterFace/webservice/ImageReport/DownUpload.ashx";
	
	static {
		// Static initializers run in textual order after the field initializers above, so the
		// assignments made by this call replace the defaults.
		selectEnvironment(ServiceType.Release);
	}

	/**
	 * Only the Test and Release cases assign anything; any other ServiceType falls through the
	 * switch and leaves every field as it was.
	 */
	private static void selectEnvironment(ServiceType type) {
		switch (type) {
		case Test:
			apiUrl = "http://consult.alpha.example/InterFace/webservice/DoctorApi.aspx";
			reportUrl = "http://consult.alpha.example/InterFace/WebService/ReportInfo.aspx";
			updateUrl= "http://update.alpha.example/apk/doctor_app.xml";
			imageUploadUrl="http://consult.alpha.example/InterFace/webservice/ImageReport/DownUpload.ashx";
			break;
		case Release:
			apiUrl = "http://consult.beta.example/InterFace/webservice/DoctorApi.aspx";
			reportUrl = "http://consult.beta.example/InterFace/WebService/ReportInfo.aspx";
			updateUrl="http://update.beta.example/apk/doctor_app.xml";
			imageUploadUrl="http://consult.beta.example/InterFace/webservice/ImageReport/DownUpload.ashx";
			break;
		}
	}
	
}
