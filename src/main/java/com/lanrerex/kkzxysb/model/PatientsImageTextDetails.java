/*
 * Holds one element of the TWZXList inside PatientsImageTextConsultDetails, as Serializable fields
 * whose getters and setters store and return values unchanged. Its fields match those of
 * PatientsFreeDetails except that YSBH and ZCMC are absent. It has no toWTJBXX method, so any
 * mapping to a WTJBXX has to be done elsewhere.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class PatientsImageTextDetails implements Serializable {
	/**
	 * Kept fixed so serialized list entries still read back after compatible field changes.
	 */
	private static final long serialVersionUID = 3043203173982483052L;
	
	/**
	 * HFLB, SYSJ, id and DDBH are the int fields and read 0 when never set, so 0 cannot be told
	 * apart from missing; the String fields read null instead.
	 */
	private  int HFLB ;
	private  String SFJSZX;
	private  String SFPJ;
	private  String WTZT ;
	private  String XM;
	private  int SYSJ;
	private  String JFSJ;

	private  String YHLB ;
	private  String ZHHFSJ ;
	private  String WTZTM;
	private  String TWSJ ;
	private  String YSZPURL;
	private  String ZPURL ;
	private  String SFHF;
	private  String ZXBH ;
	
	private  int id ;
	private  int DDBH;
	private  String YSXM ;
	private  String ZXRXB ;
	private  String ZXRXM ;
	/**
	 * CXHYBH and CXYSBH are set independently of ZXBH and KSBH, and nothing here keeps any of them
	 * consistent with another.
	 */
	private  String CXHYBH;
	private  String KSMC ;
	private  String CXYSBH;
	private  String KSBH ;
	private  String FLMC ;
	private  String HFWT ;

	/**
	 * 客户会员编号
	 */
	public String getCXHYBH() {
		return CXHYBH;
	}
	 
	/**
	 * 医生编号
	 */
	public String getCXYSBH() {
		return CXYSBH;
	}
	 
	public int getDDBH() {
		return DDBH;
	}
	public String getFLMC() {
		return FLMC;
	}
	 
	public int getHFLB() {
		return HFLB;
	}
	 
	public String getHFWT() {
		return HFWT;
	}
	public int getId() {
		return id;
	}
	public String getJFSJ() {
		return JFSJ;
	}

	/**
	 * 科室编号
	 */
	public String getKSBH() {
		return KSBH;
	}
	

	/**
	 * 科室名称
	 */
	public String getKSMC() {
		return KSMC;
	}
	 
	public String getSFHF() {
		return SFHF;
	}
	 

	public String getSFJSZX() {
		return SFJSZX;
	}
	 
	/**
	 * 是否评价
	 */
	public String getSFPJ() {
		return SFPJ;
	}
	 
	public int getSYSJ() {
		return SYSJ;
	}
	
	/**
	 * 提问时间
	 */
	public String getTWSJ() {
		return TWSJ;
	}

	/**
	 * 问题状态
	 */
	public String getWTZT() {
		return WTZT;
	}
	 

	/**
	 * 问题状态名称
	 */
	public String getWTZTM() {
		return WTZTM;
	}
	

	public String getXM() {
		return XM;
	}
	 

	public String getYHLB() {
		return YHLB;
	}
	 

	public String getYSXM() {
		return YSXM;
	}
	
	public String getYSZPURL() {
		return YSZPURL;
	}
	
	public String getZHHFSJ() {
		return ZHHFSJ;
	}
	

	public String getZPURL() {
		return ZPURL;
	}
	 

	public String getZXBH() {
		return ZXBH;
	}
	

	public String getZXRXB() {
		return ZXRXB;
	}
	

	public String getZXRXM() {
		return ZXRXM;
	}
	 

	public void setCXHYBH(String value) {
		this.CXHYBH = value;
	}
	 

	public void setCXYSBH(String value) {
		this.CXYSBH = value;
	}
	

	public void setDDBH(int value) {
		this.DDBH = value;
	}
	 

	public void setFLMC(String value) {
		this.FLMC = value;
	}

	public void setHFLB(int value) {
		this.HFLB = value;
	}
	 

	public void setHFWT(String value) {
		this.HFWT = value;
	}
	 
	public void setId(int id) {
		this.id = id;
	}
	 

	public void setJFSJ(String value) {
		this.JFSJ = value;
	}

	public void setKSBH(String value) {
		this.KSBH = value;
	}
	 

	public void setKSMC(String value) {
		this.KSMC = value;
	}
	 

	public void setSFHF(String value) {
		this.SFHF = value;
	}

	public void setSFJSZX(String value) {
		this.SFJSZX = value;
	}
	 

	public void setSFPJ(String value) {
		this.SFPJ = value;
	}

	public void setSYSJ(int value) {
		this.SYSJ = value;
	}
	 
	public void setTWSJ(String value) {
		this.TWSJ = value;
	}
	 
	public void setWTZT(String value) {
		this.WTZT = value;
	}

	public void setWTZTM(String value) {
		this.WTZTM = value;
	}
	 
	public void setXM(String value) {
		this.XM = value;
	}
	 
	public void setYHLB(String value) {
		this.YHLB = value;
	}

	public void setYSXM(String value) {
		this.YSXM = value;
	}
	 
	public void setYSZPURL(String value) {
		this.YSZPURL = value;
	}
	 
	public void setZHHFSJ(String value) {
		this.ZHHFSJ = value;
	}	
	
	/**
	 * ZPURL and YSZPURL are two independent fields; setting one leaves the other unchanged.
	 */
	public void setZPURL(String value) {
		this.ZPURL = value;
	}
	 

	public void setZXBH(String value) {
		this.ZXBH = value;
	}
	

	public void setZXRXB(String value) {
		this.ZXRXB = value;
	}
	 

	public void setZXRXM(String value) {
		this.ZXRXM = value;
	}
	
}
