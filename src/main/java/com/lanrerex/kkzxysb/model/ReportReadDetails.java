/*
 * Detail view of one report interpretation. It holds the department, doctor and consultant profile
 * strings, plus two thread lists whose elements are both ReportReadMessages: user consultations
 * and doctor interpretations. Neither list is initialized here, so each stays null until set.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

/**
 * 报告解读详情
 */
public class ReportReadDetails implements Serializable
{
	private static final long			serialVersionUID	= 8139155316496048332L;
	/** 科室名称 */
	private String						KSMC;
	/** 回复用户咨询列表 */
	private List<ReportReadMessages>	YHZXList;
	/** 医生解读列表 */
	private List<ReportReadMessages>	YSJDList;
	/** 医生头像 */
	private String						YSTX;
	/** 医生姓名 */
	private String						YSXM;
	/** 咨询人年龄 */
	private String						ZXRNL;
	/** 咨询人头像 */
	private String						ZXRTX;
	/**咨询人性别*/
	private String ZXRXB;
	/** 咨询人姓名 */
	private String						ZXRXM;

	public String getKSMC()
	{
		return KSMC;
	}

	public List<ReportReadMessages> getYHZXList()
	{
		// Returns the stored list reference, so edits made through it change this object.
		return YHZXList;
	}

	public List<ReportReadMessages> getYSJDList()
	{
		// Also returns the live list, just like the consultation list getter.
		return YSJDList;
	}

	public String getYSTX()
	{
		return YSTX;
	}

	public String getYSXM()
	{
		return YSXM;
	}

	public String getZXRNL()
	{
		return ZXRNL;
	}

	public String getZXRTX()
	{
		return ZXRTX;
	}

	public String getZXRXB()
	{
		return ZXRXB;
	}

	public String getZXRXM()
	{
		return ZXRXM;
	}

	public void setKSMC(String kSMC)
	{
		KSMC = kSMC;
	}

	public void setYHZXList(List<ReportReadMessages> yHZXList)
	{
		YHZXList = yHZXList;
	}

	public void setYSJDList(List<ReportReadMessages> ySJDList)
	{
		YSJDList = ySJDList;
	}

	public void setYSTX(String ySTX)
	{
		YSTX = ySTX;
	}

	public void setYSXM(String ySXM)
	{
		YSXM = ySXM;
	}

	public void setZXRNL(String zXRNL)
	{
		ZXRNL = zXRNL;
	}

	public void setZXRTX(String zXRTX)
	{
		ZXRTX = zXRTX;
	}

	public void setZXRXB(String zXRXB)
	{
		ZXRXB = zXRXB;
	}

	public void setZXRXM(String zXRXM)
	{
		ZXRXM = zXRXM;
	}

}
