/*
 * Holds one record as Serializable fields with pass-through getters and setters. Every field
 * except id is a String, so values are kept as text with no parsing or checking.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class PatientsTellDetails implements Serializable {
	/**
	 * Fixed so instances serialized earlier keep deserializing after compatible field changes.
	 */
	private static final long serialVersionUID = -5412389137999803213L;

	private String ZPURL;
	/**
	 * CXYSBH and ZXYSBH are distinct fields with their own setters; nothing here keeps them equal,
	 * so callers must set each one they need.
	 */
	private String CXYSBH;
	private String SJZXSC;
	private String ZXCS;
	private String YYMC;
	private String XM;
	private String ZXBH;
	private String CXHYBH;
	private String ZXYSBH;
	private String SFBZ;
	private String ZCMC;
	private String ZXKSSJ;
	private String SJZXFY;
	/**
	 * The only int field; it reads 0 until setId runs.
	 */
	private int id;
	private String SFPL;

	public String getCXHYBH() {
		return CXHYBH;
	}

	public String getCXYSBH() {
		return CXYSBH;
	}

	public int getId() {
		return id;
	}

	public String getSFBZ() {
		return SFBZ;
	}

	public String getSFPL() {
		return SFPL;
	}

	public String getSJZXFY() {
		return SJZXFY;
	}

	public String getSJZXSC() {
		return SJZXSC;
	}

	public String getXM() {
		return XM;
	}

	public String getYYMC() {
		return YYMC;
	}

	public String getZCMC() {
		return ZCMC;
	}

	public String getZPURL() {
		return ZPURL;
	}

	public String getZXBH() {
		return ZXBH;
	}

	public String getZXCS() {
		return ZXCS;
	}

	public String getZXKSSJ() {
		return ZXKSSJ;
	}

	public String getZXYSBH() {
		return ZXYSBH;
	}

	public void setCXHYBH(String value) {
		this.CXHYBH = value;
	}

	public void setCXYSBH(String value) {
		this.CXYSBH = value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSFBZ(String value) {
		this.SFBZ = value;
	}

	public void setSFPL(String value) {
		this.SFPL = value;
	}

	public void setSJZXFY(String value) {
		this.SJZXFY = value;
	}

	public void setSJZXSC(String value) {
		this.SJZXSC = value;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	public void setYYMC(String value) {
		this.YYMC = value;
	}

	public void setZCMC(String value) {
		this.ZCMC = value;
	}

	public void setZPURL(String value) {
		this.ZPURL = value;
	}

	public void setZXBH(String value) {
		this.ZXBH = value;
	}

	public void setZXCS(String value) {
		this.ZXCS = value;
	}

	public void setZXKSSJ(String value) {
		this.ZXKSSJ = value;
	}

	public void setZXYSBH(String value) {
		this.ZXYSBH = value;
	}

}
