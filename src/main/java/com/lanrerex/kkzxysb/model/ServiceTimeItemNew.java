/*
 * Newer time slot format that uses server field names: push mode, creation time, days, consult
 * category, end and start times, and class status. All are strings except the integer FZBH, and
 * all are handled through plain accessors.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 新服务时间段
 */
public class ServiceTimeItemNew implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	// ==================== 属性 ====================
	/**
	 * 推送方式,0--推送一个；1--推送所有
	 * */
	private String				APFS;
	/**
	 * 创建时间
	 * */
	private String				CJSJ;
	/**
	 * 周期
	 * */
	private String				DAYS;
	/**
	 * 咨询类别
	 * */
	private String				ZXLB;
	/**
	 * 结束时间
	 * */
	private String				JCSJ;
	/**
	 * 开始时间
	 * */
	private String				KSSJ;
	/**
	 * 开课状态; 0-未开课；1-已开课
	 * */
	private String				KYZT;
	/**
	 * The only non-string field; the no-argument constructor leaves it at 0.
	 */
	private int					FZBH;

	// ==================== 构造器 ====================

	public ServiceTimeItemNew()
	{
		super();
	}

	/**
	 * The parameter order differs from the field order. Category comes before days, and the end
	 * time (jCSJ) comes before the start time (kSSJ), so callers must pass them in that order.
	 */
	public ServiceTimeItemNew(String aPFS, String cJSJ, String zXLB, String dAYS, String jCSJ, String kSSJ, String kYZT, int fZBH)
	{
		super();
		APFS = aPFS;
		CJSJ = cJSJ;
		ZXLB = zXLB;
		DAYS = dAYS;
		JCSJ = jCSJ;
		KSSJ = kSSJ;
		KYZT = kYZT;
		FZBH = fZBH;
	}

	public String getAPFS()
	{
		return APFS;
	}

	public String getCJSJ()
	{
		return CJSJ;
	}

	public String getDAYS()
	{
		return DAYS;
	}

	public int getFZBH()
	{
		return FZBH;
	}

	public String getJCSJ()
	{
		return JCSJ;
	}

	public String getKSSJ()
	{
		return KSSJ;
	}

	public String getKYZT()
	{
		return KYZT;
	}

	public String getZXLB()
	{
		return ZXLB;
	}

	public void setAPFS(String aPFS)
	{
		APFS = aPFS;
	}

	public void setCJSJ(String cJSJ)
	{
		CJSJ = cJSJ;
	}

	public void setDAYS(String dAYS)
	{
		DAYS = dAYS;
	}

	public void setFZBH(int fZBH)
	{
		FZBH = fZBH;
	}

	public void setJCSJ(String jCSJ)
	{
		JCSJ = jCSJ;
	}

	public void setKSSJ(String kSSJ)
	{
		KSSJ = kSSJ;
	}

	public void setKYZT(String kYZT)
	{
		KYZT = kYZT;
	}

	public void setZXLB(String zXLB)
	{
		ZXLB = zXLB;
	}

	@Override
	public String toString()
	{
		return "ServiceTimeItemNew [APFS=" + APFS + ", CJSJ=" + CJSJ + ", ZXLB=" + ZXLB + ", DAYS=" + DAYS + ", JCSJ=" + JCSJ + ", KSSJ=" + KSSJ + ", KYZT=" + KYZT + ", FZBH=" + FZBH + "]";
	}

}
