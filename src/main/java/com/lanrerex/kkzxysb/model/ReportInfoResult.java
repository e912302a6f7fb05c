/*
 * One page of the report interpretation list: the entries as ReportInfo objects plus two integer
 * counters, all read and written through plain accessors. The list stays null until it is set.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class ReportInfoResult implements Serializable
{

	private static final long		serialVersionUID	= 7760794186425237455L;

	/**
	 * 解读咨询列表
	 */
	private List<ReportInfo>	BGJDList;

	/**
	 * 抢单数
	 */
	private int						MyDealCount;

	/**
	 * 记录总数
	 */
	private int						Recordcount;

	public List<ReportInfo> getBGJDList()
	{
		// Returns the stored list itself, so changes made by the caller show up in this object.
		return BGJDList;
	}

	public int getMyDealCount()
	{
		return MyDealCount;
	}

	public int getRecordcount()
	{
		return Recordcount;
	}

	public void setBGJDList(List<ReportInfo> bGJDList)
	{
		BGJDList = bGJDList;
	}

	public void setMyDealCount(int myDealCount)
	{
		MyDealCount = myDealCount;
	}

	public void setRecordcount(int recordcount)
	{
		Recordcount = recordcount;
	}

}
