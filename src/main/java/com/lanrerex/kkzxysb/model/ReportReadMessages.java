/*
 * One reply in a report interpretation thread, made of an integer category and three strings for
 * the time, the text content and the image path. The category reads 0 until it is set.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 报告解读消息
 */
public class ReportReadMessages implements Serializable
{
	private static final long	serialVersionUID	= 7593399054917812186L;

	/** 回复类别 */
	private int					HFLB;
	/** 回复时间 */
	private String				HFSJ;
	/** 回复内容 */
	private String				HFWTNR;
	/** 图片显示路径 */
	private String				TPXZLJ;

	public int getHFLB()
	{
		return HFLB;
	}

	public String getHFSJ()
	{
		return HFSJ;
	}

	public String getHFWTNR()
	{
		return HFWTNR;
	}

	public String getTPXZLJ()
	{
		return TPXZLJ;
	}

	public void setHFLB(int hFLB)
	{
		HFLB = hFLB;
	}

	public void setHFSJ(String hFSJ)
	{
		HFSJ = hFSJ;
	}

	public void setHFWTNR(String hFWTNR)
	{
		HFWTNR = hFWTNR;
	}

	public void setTPXZLJ(String tPXZLJ)
	{
		TPXZLJ = tPXZLJ;
	}
}
