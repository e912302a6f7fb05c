/*
 * Holds one question record as String fields plus a cached epoch-millisecond time derived from
 * TWSJ. getDateTime parses TWSJ through DateUtil on first use and caches the result, falling back
 * to the current time when TWSJ is empty. toIMSession turns a record into an IMSession of
 * InfoType.Free and MsgType.Text, and toNullIMSession builds a placeholder IMSession of the same
 * kind for when there is no record.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;

public class WTJBXX implements Serializable {

	private static final long serialVersionUID = -7151640556151274417L;
	private int id;
	private String HYBH;
	private String YSBH;
	private String ZXBH;
	private String FLMC;
	private String ZXWT;
	private String TWSJ;
	private String ZPURL;
	private String ZXRXM;
	private String ZXRXB;
	private String ZXRNL;
	private String ZXLB;
	private String WDXXS;

	/**
	 * Cached millisecond time; any value of 0 or below means not yet computed, so getDateTime
	 * recomputes it.
	 */
	private long dateTime;
	
	private long getTime(){
		if(TextUtils.isEmpty(this.TWSJ)){
			return System.currentTimeMillis();
		}else{
			return DateUtil.parseDateTime(this.TWSJ);
		}		
	}
	
	public long getDateTime() {
		// The fallback to the current time is cached too, so a record read before TWSJ was set
		// keeps that time until setDateTime() or setDateTime(0) resets it.
		if(this.dateTime <=0){
			 this.dateTime=getTime();
		}
		return dateTime;
	}
	
	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setDateTime() {
		// Leaves the cached time untouched when TWSJ is empty, unlike getDateTime, which would
		// substitute the current time.
		if(!TextUtils.isEmpty(this.TWSJ)){
			this.dateTime = DateUtil.parseDateTime(this.TWSJ);
		}
	}
	
	public String getFLMC() {
		return FLMC;
	}

	public String getHYBH() {
		return HYBH;
	}

	public int getId() {
		return id;
	}

	public String getTWSJ() {
		return TWSJ;
	}

	public String getWDXXS() {
		return WDXXS;
	}

	public String getYSBH() {
		return YSBH;
	}

	public String getZPURL() {
		return ZPURL;
	}

	public String getZXBH() {
		return ZXBH;
	}

	public String getZXLB() {
		return ZXLB;
	}

	public String getZXRNL() {
		return ZXRNL;
	}

	public String getZXRXB() {
		return ZXRXB;
	}

	public String getZXRXM() {
		return ZXRXM;
	}

	public String getZXWT() {
		return ZXWT;
	}

	public void setFLMC(String fLMC) {
		FLMC = fLMC;
	}

	public void setHYBH(String hYBH) {
		HYBH = hYBH;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTWSJ(String tWSJ) {
		TWSJ = tWSJ;
	}

	public void setWDXXS(String wDXXS) {
		WDXXS = wDXXS;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	public void setZPURL(String zPURL) {
		ZPURL = zPURL;
	}

	public void setZXBH(String zXBH) {
		ZXBH = zXBH;
	}

	public void setZXLB(String zXLB) {
		ZXLB = zXLB;
	}

	public void setZXRNL(String zXRNL) {
		ZXRNL = zXRNL;
	}

	public void setZXRXB(String zXRXB) {
		ZXRXB = zXRXB;
	}

	public void setZXRXM(String zXRXM) {
		ZXRXM = zXRXM;
	}

	public void setZXWT(String zXWT) {
		ZXWT = zXWT;
	}
	
	/**
	 * 转换为IMsession
	 * @return IMsession item
	 */
	public IMSession toIMSession(int num){
		IMSession session = new IMSession();
		session.setName(InfoType.Free.getDescription());
		session.setInfoType(InfoType.Free);
		// Parses TWSJ directly, without the empty check or the cache used by getDateTime.
		session.setDateTime(DateUtil.parseDateTime(TWSJ));
		session.setSessionId(ZXBH);
		session.setUnreadCount(num);
		// An empty or null FLMC falls back to 其他问题, so FLMC null with ZXWT 头痛 gives the text 其他问题
		// | 头痛.
		session.setText((TextUtils.isEmpty(FLMC)?"其他问题":FLMC)+" | "+ZXWT);
		session.setMsgType(MsgType.Text);
		// The doctor number comes from the DoctorApp instance's doctor info, not from this
		// record's own YSBH field.
		session.setYSBH(DoctorApp.getInstance().getDoctorInfo().getYSBH());
		return session;
	}
	
	/**
	 * 暂无咨询转换成IMSession
	 */
	public IMSession toNullIMSession(){
		// Uses none of this record's fields: it builds a session with one unread item, the current
		// time and the text 暂无消息, and does not call setYSBH.
		IMSession session = new IMSession();
		session.setName(InfoType.Free.getDescription());
		session.setInfoType(InfoType.Free);
		session.setDateTime(System.currentTimeMillis());
		// Random id from 0 to 999999: Math.random() of 0.1234567 times 1000000 is 123456.7, which
		// the int cast truncates to 123456.
		session.setSessionId(""+(int)(Math.random()*1000000));
		session.setUnreadCount(1);
		session.setText("暂无消息");
		session.setMsgType(MsgType.Text);
		return session;
	}
}
