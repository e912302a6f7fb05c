/*
 * Wraps one response in which TWZXList is the only typed member, a list of
 * PatientsImageTextDetails. The six other list-named members are kept as raw Strings that nothing
 * here parses.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class PatientsImageTextConsultDetails implements Serializable { 
	private static final long serialVersionUID = 1335976874772699756L;

	private  String DHZXList;
	/**
	 * Because the class is Serializable, it can be serialized only when the List instance stored
	 * here is itself serializable; otherwise Java serialization throws NotSerializableException.
	 */
	private  List<PatientsImageTextDetails> TWZXList;//具体信息列表
	private  String ZCList;
	private  String KSList;
	private  String YSList;
	private  String DQList;
	private  String ZXXXList;
	 

	public String getDHZXList() {
		return DHZXList;
	}
	 

	public String getDQList() {
		return DQList;
	}

	/**
	 * 医生科室list
	 */
	public String getKSList() {
		return KSList;
	}
	 

	/**
	 *图文咨询列表
	 */
	public List<PatientsImageTextDetails> getTWZXList() {
		return TWZXList;
	}
	 

	public String getYSList() {
		return YSList;
	}
	 

	/**
	 * 医生职称list
	 */
	public String getZCList() {
		return ZCList;
	}
	
	public String getZXXXList() {
		return ZXXXList;
	}
	 

	public void setDHZXList(String value) {
		this.DHZXList = value;
	}
	 

	public void setDQList(String value) {
		this.DQList = value;
	}
	 

	public void setKSList(String value) {
		this.KSList = value;
	}

	/**
	 * Stores the caller's list reference rather than a copy, so later changes to that list show
	 * through getTWZXList; null is accepted and returned as is.
	 */
	public void setTWZXList(List<PatientsImageTextDetails> list) {
		this.TWZXList = list;
	}
	 

	public void setYSList(String value) {
		this.YSList = value;
	}
	 

	public void setZCList(String value) {
		this.ZCList = value;
	}

	public void setZXXXList(String value) {
		this.ZXXXList = value;
	}
	 
}
