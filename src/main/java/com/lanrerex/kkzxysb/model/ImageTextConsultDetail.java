/*
 * Serializable consult status that wraps a TWZXDetail and copies four of its own strings into it;
 * getTimer turns SYSJ into a cached number.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ImageTextConsultDetail implements Serializable {

	private static final long serialVersionUID = 568743650227614409L;
	private String SYSJ;
	private String SFHF;
	private String WTZT;
	private String WTZTM;
	private TWZXDetail TWZXDetail;
	private long timer;

	public String getSFHF() {
		return SFHF;
	}

	public String getSYSJ() {
		return SYSJ;
	}

	public TWZXDetail getTWZXDetail() {
		return TWZXDetail;
	}

	/**
	 * Parses SYSJ only while timer is 0: SYSJ "90" gives 90 and later calls reuse it. A parsed 0
	 * is parsed again on each call, and non-numeric text throws NumberFormatException.
	 */
	public long getTimer() {
		if (!TextUtils.isEmpty(SYSJ) && timer == 0) {
			timer = Long.parseLong(SYSJ);
		}
		return timer;
	}

	public String getWTZT() {
		return WTZT;
	}

	public String getWTZTM() {
		return WTZTM;
	}

	public void setSFHF(String sFHF) {
		SFHF = sFHF;
	}
	

	public void setSYSJ(String sYSJ) {
		SYSJ = sYSJ;
	}
	

	public void setTWZXDetail(TWZXDetail tWZXDetail) {
		TWZXDetail = tWZXDetail;
	}

	public void setTimer(long timer) {
		this.timer = timer;
	}

	public void setWTZT(String wTZT) {
		WTZT = wTZT;
	}
	

	public void setWTZTM(String wTZTM) {
		WTZTM = wTZTM;
	}

	/**
	 * 转换成图文咨询的对象
	 */
	public TWZXDetail toTWZXDetail() {
		// Here TWZXDetail names the field, which Java prefers over the type, so the held object is
		// changed and returned, not copied; a null field throws NullPointerException.
		TWZXDetail.setSYSJ(SYSJ);
		TWZXDetail.setSFHF(SFHF);
		TWZXDetail.setWTZT(WTZT);
		TWZXDetail.setWTZTM(WTZTM);
		return TWZXDetail;
	}
}
