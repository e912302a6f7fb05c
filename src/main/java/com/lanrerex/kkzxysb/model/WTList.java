/*
 * Carries a list of WTJBXX records with two int counters, Recordcount and DQWTS, which read 0
 * until set.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class WTList implements Serializable {
	private static final long serialVersionUID = 4630593744082611911L;
	private int Recordcount;
	private int DQWTS;
	/**
	 * The list field is public and has the same name as the class, so code can read or replace it
	 * directly as well as through getWTList and setWTList.
	 */
	public List<WTJBXX> WTList;

	public int getDQWTS() {
		return DQWTS;
	}

	public int getRecordcount() {
		return Recordcount;
	}

	public List<WTJBXX> getWTList() {
		return WTList;
	}

	public void setDQWTS(int dQWTS) {
		DQWTS = dQWTS;
	}

	public void setRecordcount(int recordcount) {
		Recordcount = recordcount;
	}

	public void setWTList(List<WTJBXX> wTJBXX) {
		WTList = wTJBXX;
	}
}
