/*
 * Wraps a consultation thread: status strings, the ZXXXList message items with a record count, and
 * two cached long values derived from SYSJ. The fields are declared below the accessors that use
 * them, which Java allows.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;
import java.util.List;

public class ZXXXLists  implements Serializable{
	private static final long serialVersionUID = -8821269699175596696L;
	private String WTZT;
	private String SFPJ;
	private String WTZTM;
	public String getWTZT() {
		return WTZT;
	}
	public void setWTZT(String wTZT) {
		WTZT = wTZT;
	}
	public String getSFPJ() {
		return SFPJ;
	}
	public void setSFPJ(String sFPJ) {
		SFPJ = sFPJ;
	}
	public String getWTZTM() {
		return WTZTM;
	}
	public void setWTZTM(String wTZTM) {
		WTZTM = wTZTM;
	}
	public String getSFJS() {
		return SFJS;
	}
	public void setSFJS(String sFJS) {
		SFJS = sFJS;
	}
	public String getTWSJ() {
		return TWSJ;
	}
	public void setTWSJ(String tWSJ) {
		TWSJ = tWSJ;
	}
	public String getZXBH() {
		return ZXBH;
	}
	public void setZXBH(String zXBH) {
		ZXBH = zXBH;
	}
	public String getSYSJ() {
		return SYSJ;
	}
	public void setSYSJ(String sYSJ) {
		SYSJ = sYSJ;
	}
	private String SFJS;
	private String TWSJ; //startTime
	private String ZXBH; //sessionId
	private String SYSJ; //lastTime
	private long sendTime;
	private long timer;
	public List<ZXXXList> getZXXXList() {
		return ZXXXList;
	}
	public void setZXXXList(List<ZXXXList> zXXXList) {
		ZXXXList = zXXXList;
	}
	public void setRecordcount(int recordcount) {
		Recordcount = recordcount;
	}
	public int getRecordcount() {
		return Recordcount;
	}
	private List<ZXXXList> ZXXXList; //item
	private int Recordcount;
	

	private long getTimeLong(){
		if(TextUtils.isEmpty(this.SYSJ)){
			return System.currentTimeMillis();
		}else{
			return DateUtil.parseDateTime(this.SYSJ);
		}		
	}
	
	/**
	 * On first use, parses SYSJ with DateUtil.parseDateTime, or uses the current time when SYSJ is
	 * empty; the result is cached while it stays above 0.
	 */
	public long getSendTime() {
		if(this.sendTime <=0){
			this.sendTime=getTimeLong();
		}
		return sendTime;
	}
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	public long getTimer() {
		// Reads the same SYSJ string with Long.parseLong instead, and only while timer is exactly
		// 0, so a SYSJ of 12345 gives 12345; a timer set negative through setTimer is returned as
		// is, unlike sendTime, which is recomputed at 0 or below.
		if(!TextUtils.isEmpty(this.SYSJ)&&timer==0){
			this.timer=Long.parseLong(this.SYSJ);
		}
		return timer;
	}
	public void setTimer(long timer) {
		this.timer = timer;
	}
}
