/*
 * Holds a record's fields and turns it into an IMSession through toIMSession, the only method here
 * with logic; every other method is a pass-through getter or setter. The three pinyin fields are
 * stored apart from XM and NC and are filled only by their setters, so they stay null unless a
 * caller computes and sets them. Being Serializable, the object can be written with Java
 * serialization under the fixed version id.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;

import java.io.Serializable;

public class JB_Message implements Serializable {
	private static final long serialVersionUID = -3924188673724454571L;

	private int id;

	private String HYBH;
	private String YSBH;
	private String NC;
	private String XM;
	private String XB;
	private String ZPURL;
	private String ZHSHZT;
	/**
	 * DQYE and ZSYE are the only double fields and read 0.0 until set.
	 */
	private double DQYE;
	private String CSRQ;
	private String SJHM;
	private String SFZH;
	private String SSDQ;
	private String XXDZ;
	private double ZSYE;
	private String ZSYXQ;
	private String ZCSJ;

	private String pinYinName;// 全拼
	private String pinYinHead;// 声母
	private String pinYinHeadChars;//所有姓名的首字母

	public String getCSRQ() {
		return CSRQ;
	}

	public double getDQYE() {
		return DQYE;
	}

	public String getHYBH() {
		return HYBH;
	}

	public int getId() {
		return id;
	}

	public String getNC() {
		return NC;
	}

	public String getPinYinHead() {
		return pinYinHead;
	}

	public String getPinYinHeadChars() {
		return pinYinHeadChars;
	}

	public String getPinYinName() {
		return pinYinName;
	}

	public String getSFZH() {
		return SFZH;
	}

	public String getSJHM() {
		return SJHM;
	}

	public String getSSDQ() {
		return SSDQ;
	}

	public String getXB() {
		return XB;
	}

	public String getXM() {
		return XM;
	}

	public String getXXDZ() {
		return XXDZ;
	}

	public String getYSBH() {
		return YSBH;
	}

	public String getZCSJ() {
		return ZCSJ;
	}

	public String getZHSHZT() {
		return ZHSHZT;
	}

	public String getZPURL() {
		return ZPURL;
	}

	public double getZSYE() {
		return ZSYE;
	}

	public String getZSYXQ() {
		return ZSYXQ;
	}

	public void setCSRQ(String value) {
		this.CSRQ = value;
	}

	public void setDQYE(double value) {
		this.DQYE = value;
	}

	public void setHYBH(String value) {
		this.HYBH = value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNC(String value) {
		this.NC = value;
	}

	public void setPinYinHead(String pinYinHead) {
		this.pinYinHead = pinYinHead;
	}

	public void setPinYinHeadChars(String pinYinHeadChars) {
		this.pinYinHeadChars = pinYinHeadChars;
	}

	public void setPinYinName(String pinYinName) {
		this.pinYinName = pinYinName;
	}

	public void setSFZH(String value) {
		this.SFZH = value;
	}

	public void setSJHM(String value) {
		this.SJHM = value;
	}

	public void setSSDQ(String value) {
		this.SSDQ = value;
	}

	public void setXB(String value) {
		this.XB = value;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	public void setXXDZ(String value) {
		this.XXDZ = value;
	}

	public void setYSBH(String value) {
		this.YSBH = value;
	}

	public void setZCSJ(String value) {
		this.ZCSJ = value;
	}

	public void setZHSHZT(String value) {
		this.ZHSHZT = value;
	}

	public void setZPURL(String value) {
		this.ZPURL = value;
	}

	public void setZSYE(double value) {
		this.ZSYE = value;
	}

	public void setZSYXQ(String value) {
		this.ZSYXQ = value;
	}

	/**
	 * Builds a fresh IMSession on each call and stamps it with the current time, so two calls on
	 * the same object give sessions with different date-times. HYBH becomes the session id and
	 * YSBH is copied as is, even when null.
	 */
	public IMSession toIMSession() {
		IMSession session = new IMSession();
		session.setInfoType(InfoType.Im);
		session.setMsgType(MsgType.Text);
		session.setDateTime(System.currentTimeMillis());
		session.setSessionId(HYBH);
		session.setText("");
		session.setYSBH(YSBH);
		// Head image and name are passed on only when non-empty (TextUtils.isEmpty is true for
		// null or zero length). For example, with ZPURL null and XM set, only setName runs and the
		// head image keeps whatever a new IMSession holds.
		if (!TextUtils.isEmpty(ZPURL)) {
			session.setHeadImage(ZPURL);
		}
		if (!TextUtils.isEmpty(XM)) {
			session.setName(XM);
		}

		return session;
	}
}
