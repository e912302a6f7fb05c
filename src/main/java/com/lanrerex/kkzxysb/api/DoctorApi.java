/*
 * Static builders for the doctor-side calls of the service API. Each names a server method string
 * and supplies values under a comma-separated key list whose order matches the value arguments.
 * Methods returning RequestParams go through buildParams. Methods returning String go through
 * buildUrl on a base address from ApiUrls, which is ApiUrls.apiUrl for all but viewReport and
 * downloadRecord.
 */
package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.http.RequestParams;
import com.lanrerex.kkzxysb.base.support.RequestUrlBuilder;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.enums.YN;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorApi extends RequestUrlBuilder {

	/**
	 * Key list and values must stay aligned: to add a value, put its key at the same position in
	 * the string, or the server would receive values under the wrong keys.
	 */
	public static final RequestParams getCommonReplies(String userId){
		return buildParams("MyCYYList", "YSBH", userId);
	}
	public static final RequestParams addCommonReply(String userId,String commonTitle,String commonContent){
		return buildParams("YSSZCYY", "YSBH,CYYBT,CYYNR", userId, commonTitle, commonContent);
	}
	public static final RequestParams saveCommonReply(String userId,String commonTitle,String commonContent,int id){
		// A non-positive id means a new reply, e.g. id 0 delegates to addCommonReply with no ID
		// key. id 5 sends the same method with ID=5 appended, so the method string is shared and
		// only the ID key differs.
		return id <= 0 ? addCommonReply(userId, commonTitle, commonContent) : buildParams("YSSZCYY", "YSBH,CYYBT,CYYNR,ID",  userId,  commonTitle,  commonContent,  id);
	}
	public static final RequestParams deleteCommonReply(String userId,int commonReplyId){
		return buildParams("DeleteCYY", "YSBH,ID",userId,commonReplyId);
	}
	public static final RequestParams getMyConsults(String userId) {
		return buildParams("MyTWZXList", "YSBH", userId);
	}

	public static final RequestParams getConsultQuestionList(String userId, int pageIndex, int pageSize) {
		return buildParams("ZXWTList", "YSBH,PageIndex,PageSize", userId, pageIndex, pageSize);
	}

	public static final RequestParams getMyReplyList(String userId, String consultType,int pageIndex, int pageSize) {
		return buildParams("MyHFWTList", "YSBH,ZXLB,PageIndex,PageSize", userId,
			consultType, pageIndex, pageSize);
	}

	public static final RequestParams getLatestConsult(String userId) {
		return buildParams("LatestWT", "YSBH", userId);
	}

	public static final RequestParams getConsultInfo(String userId) {
		return buildParams("GetZXXX", "YSBH", userId);
	}
	/**
	 * deviceId is sent under the DDBH key, as in getConsultDetail below.
	 */
	public static final RequestParams getRepliedConsults(String userId,int deviceId) {
		return buildParams("YSHFTWZX", "YSBH,DDBH",userId,deviceId);
	}
	public static final RequestParams getConsultDetail(String userId, int deviceId) {
		return buildParams("GetTWZXDetail", "YSBH,DDBH", userId, deviceId);
	}
	public static final RequestParams getConsultDetailByNo(String userId,String consultBusId,int pageIndex,int pageSize) {
		return buildParams("YSCKZXDetial", "YSBH,ZXBH,PageIndex,PageSize",userId,consultBusId,pageIndex,pageSize);
	}
	public static final RequestParams replyConsult(String userId,String consultBusId,String replyContent){
		return buildParams("YSReplyZXWT","YSBH,ZXBH,HFNR",userId,consultBusId,replyContent);
	}
	/**
	 * type is sent verbatim under TYPE; this method does not check it.
	 */
	public static final RequestParams confirmOrStopConsult(String userId,String consultBusId,String type){
		return buildParams("YSConfirmOrStop","YSBH,ZXBH,TYPE",userId,consultBusId,type);
	}

	/**
	 * Shares the "UpdateDoctorMessage" method with updateDoctorIntro and differs only in the third
	 * key, SC here and JJ there.
	 */
	public static final RequestParams updateDoctorProfile(String userId, String field1,String field2) {
		return buildParams("UpdateDoctorMessage", "YSBH,YYBH,SC", userId,
				field1,field2);
	}
	public static final RequestParams updateDoctorIntro(String userId,String hospitalId,String introduction){
		return buildParams("UpdateDoctorMessage","YSBH,YYBH,JJ",userId,hospitalId,introduction);
	}
	/**
	 * Both this and setServiceOption call "SetServiceOption", but they put their JSONObject under
	 * different keys: ServiceSettings here, TWServiceSettings there.
	 */
	public static final RequestParams setServiceSettings(String userId,JSONObject serviceSettings){
		return buildParams("SetServiceOption","YSBH,ServiceSettings",userId,serviceSettings);
	}
	public static final RequestParams getConsultFee(String userId) {
		return buildParams("GetTWZXFee", "YSBH", userId);
	}

	/**
	 * The enable flag comes first in both the key list and the arguments, unlike most methods
	 * here, which lead with the user id.
	 */
	public static final RequestParams setServiceTimeEnabled(String isEnable, String userId,
			String consultType, int branchId) {
		return buildParams("SetServiceTimeIsEnable", "KYZT,YSBH,ZXLB,FZBH", isEnable, userId,
			consultType, branchId);
	}

	/**
	 * The JSONArray goes in as one value under ServiceTimeItem, the same way setConsultFee passes
	 * its array under List.
	 */
	public static final RequestParams operateServiceTime(String operationType, String userId,
			String consultType, int branchId, JSONArray ServiceTimeItem) {

		return buildParams("OperateServiceTime", "CZLB,YSBH,ZXLB,FZBH,ServiceTimeItem",
			operationType, userId, consultType,branchId,ServiceTimeItem);
	}

	public static final RequestParams setConsultFee(String userId, JSONArray jsonArray) {
		return buildParams("SetTWZXFee", "YSBH,List", userId, jsonArray);
	}
	public static final RequestParams setServiceOption(String userId, JSONObject jsonObject) {
		return buildParams("SetServiceOption", "YSBH,TWServiceSettings", userId, jsonObject);
	}
	/**
	 * From here on, methods return a complete URL string from buildUrl instead of RequestParams.
	 */
	public static final String getServiceSetting(String userid) {
		return buildUrl(ApiUrls.apiUrl, "GetServiceSetting", "YSBH", userid);

	}
	public static final String getFinishedReportList(String doctorId,
			int pageIndex, int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "MyFinishBGJDList", "YSBH,PageIndex,PageSize", doctorId,pageIndex,pageSize);
	}
	public static final String getUserReportList(String doctorId,String userId,
			int pageIndex, int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "ViewYHBGJDList", "YSBH,HYBH,PageIndex,PageSize", doctorId,userId,pageIndex,pageSize);
	}

	/**
	 * amount is passed as a double, so its text form in the URL is whatever buildUrl makes of it.
	 */
	public static final String submitWithdrawal(String userId, double amount,
                                                String bankName, String cardNo) {
		return buildUrl(ApiUrls.apiUrl, "SubmitTXSQ",
			"YSBH,TXJE,KHYHMC,YHKKH", userId, amount, bankName, cardNo);
	}

	/**
	 * BBH is always the fixed value "V2"; callers supply only the phone number and password.
	 */
	public static final String login(String userName, String password) {
		return buildUrl(ApiUrls.apiUrl, "DoctorLogin", "SJHM,YSMM,BBH", userName,
			password, "V2");
	}

	public static final String getDownUsers(String doctorId) {
		return buildUrl(ApiUrls.apiUrl, "GetDorcorDownUser", "YSBH", doctorId);
	}

	/**
	 * The YN value itself is passed to buildUrl, not a string form of it.
	 */
	public static final String setProvideService(String doctorId, String consultType,
			YN isProvideService) {
		return buildUrl(ApiUrls.apiUrl, "DoctorySetIsProvidService",
			"YSBH,ZXLB,SFTGFW", doctorId, consultType, isProvideService);
	}

	public static final String getOutlayList(String doctorId, int pageIndex, int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "GetYSOutLay",
			"YSBH,PageIndex,PageSize", doctorId, pageIndex, pageSize);
	}

	public static final String getIncomeList(String doctorId, int pageIndex, int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "GetYSInCome",
			"YSBH,PageIndex,PageSize", doctorId, pageIndex, pageSize);
	}

	/**
	 * pageNum fills the PageIndex key; startDate and consultType go in exactly as given.
	 */
	public static final String getIncomeDetails(String userId, String startDate,
			String consultType, int pageNum, int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "GetYSInComeDetails",
			"YSBH,KSRQ,SRLX,PageIndex,PageSize", userId, startDate, consultType,
			pageNum, pageSize);
	}

	public static final String requestVerifyCode(String phone, String verifyCodeType) {
		return buildUrl(ApiUrls.apiUrl, "RequestVerifyCode", "SJHM,YZLB", phone,
			verifyCodeType);
	}

	public static final String modifyPassword(String verifyCode, String phone,
			String internalCode, String newPassword) {
		return buildUrl(ApiUrls.apiUrl, "ModifyPassword", "YZM, SJHM, XTBH, NewPwd",
			verifyCode, phone, internalCode, newPassword);
	}

	/**
	 * The five arguments line up, in order, with JSJHM, JMM, XSJHM, XYZM and X_XTBH, so reordering
	 * parameters means reordering the keys too.
	 */
	public static final String modifyPhone(String oldPhone, String oldPassword,
			String newPhone, String verifyCode, String internalCode) {
		return buildUrl(ApiUrls.apiUrl, "ModifyPhone",
			"JSJHM,JMM,XSJHM,XYZM,X_XTBH", oldPhone, oldPassword, newPhone,
			verifyCode, internalCode);
	}

	public static final String modifyBankCard(String doctorId, String bankCardNo,
			String bankName, String phone, String verifyCode, String internalCode,
			String identityNo) {

		return buildUrl(ApiUrls.apiUrl, "ModifyYHKXX",
			"YSBH,YHKKH,KHYHMC,SJHM,YZM,XTBH,SFZH", doctorId, bankCardNo,
			bankName, phone, verifyCode, internalCode, identityNo);
	}

	public static final String getLedger(String userid) {
		return buildUrl(ApiUrls.apiUrl, "GetYSLedger", "YSBH", userid);
	}

	public static final String beginWithdrawal(String userid) {
		return buildUrl(ApiUrls.apiUrl, "BeginTXSQ", "YSBH", userid);
	}

	/**
	 * pcd_id fills the YSBH key, the same key other methods fill with userId or doctorId.
	 */
	public static final String getNewReportList(String pcd_id,int pageIndex,
			int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "NewBGJDList", "YSBH,PageIndex,PageSize", pcd_id,pageIndex,pageSize);
	}

	public static final String getLastReport(String pcd_id) {
		return buildUrl(ApiUrls.apiUrl, "LastBGJD", "YSBH", pcd_id);
	}

	public static final String getHandledReportList(String pcd_id,int pageIndex,int pageSize) {
		return buildUrl(ApiUrls.apiUrl, "MyDealBGJDList", "YSBH,PageIndex,PageSize", pcd_id,pageIndex,pageSize);
	}

	public static final String checkReportSigned(String pcdId, int jdId) {
		return buildUrl(ApiUrls.apiUrl, "CheckBGIsQD", "YSBH,JDID", pcdId, jdId);
	}

	/**
	 * Built on ApiUrls.reportUrl instead of the usual apiUrl.
	 */
	public static final String viewReport(String pcdId,int jdId){
		return buildUrl(ApiUrls.reportUrl, "YSViewReport","YSBH,JDID",pcdId,jdId);
	}

	/**
	 * Built on ApiUrls.imageUploadUrl. The parameters carry the same names as their keys, ZXBH and
	 * JLXH.
	 */
	public static final String downloadRecord(String ZXBH, String JLXH) {
		return buildUrl(ApiUrls.imageUploadUrl, "DownUpload", "ZXBH,JLXH", ZXBH,
			JLXH);
	}
	/**
	 * Back to RequestParams for the remaining calls.
	 */
	public static final RequestParams checkConsultPaid(String userId,String consultBusId){
		return buildParams("CheckZXSFJD", "YSBH,ZXBH", userId,consultBusId);
	}

	/**
	 * This and the two methods below share keys and argument order and differ only in the method
	 * string.
	 */
	public static final RequestParams getFriendConsults(String userid, String friendId,int pageIndex,int pageSize) {
		return buildParams("GetHYTWZXList", "YSBH,HYBH,PageIndex,PageSize", userid,friendId,pageIndex,pageSize);
	}

	public static final RequestParams getFriendPaidConsults(String userid, String friendId,int pageIndex,int pageSize) {
		return buildParams("GetHYDHZXList", "YSBH,HYBH,PageIndex,PageSize", userid,friendId,pageIndex,pageSize);
	}
	public static final RequestParams getFriendFreeConsults(String userid, String friendId,int pageIndex,int pageSize) {
		return buildParams("GetHYMFZXList", "YSBH,HYBH,PageIndex,PageSize", userid,friendId,pageIndex,pageSize);
	}


}
