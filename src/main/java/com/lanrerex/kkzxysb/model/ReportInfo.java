/*
 * One entry of the report interpretation list returned by the server, holding the progress,
 * applicant and consultant fields as mostly string values. Beyond its accessors it does two
 * things. getDateTime derives and caches a numeric time from the SQSJ text. toIMSession turns the
 * entry into an IMSession for the conversation list. The id field is mapped to a database column
 * through the xUtils Column annotation.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;

/**
 * 获取报告解读列表返回的数据
 */
public class ReportInfo implements Serializable
{

	private static final long	serialVersionUID	= -2089296285754123552L;

	/**
	 * 获取表的主键
	 */
	public int getId()
	{
		// Returns the field that the Column annotation maps to the "id" column for the xUtils
		// database layer.
		return id;
	}

	/**
	 * 设置主键
	 * 
	 * @param id
	 */
	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * 申请日期时间，未设置时由申请时间解析
	 */
	public long getDateTime()
	{
		// The time is computed lazily. While the cached value is 0 or negative, SQSJ is parsed and
		// the result stored. If that parse also yields 0 or less, it is parsed again on every
		// call. A positive value set through setDateTime skips parsing entirely.
		if (dateTime <= 0)
			dateTime = DateUtil.parseDateTime(SQSJ);
		return dateTime;
	}

	/**
	 * 申请时间
	 */
	public void setDateTime(long dateTime)
	{
		this.dateTime = dateTime;
	}

	/** 编号 **/
	@Column(column = "id")
	private int	id;// 编号--主键

	/** 申请时间 **/
	private long	dateTime;
	/**
	 * 进度编号
	 */
	private int		JDID;
	/**
	 * 进度需求
	 */
	private String	JDZT;
	/**
	 * 进度编号Code值
	 * <li>0-发起会诊
	 * <li>1-推送卡卡医生
	 * <li>4-回复解读（解读完毕）
	 * <li>7-回复报告（未解读完）
	 * <li>3-拒绝抢单
	 * <li>2-抢单成功
	 */
	private String	JDZTCODE;
	/**
	 * 申请用户姓名
	 */
	private String	SQRXM;
	/**
	 * 申请时间
	 */
	private String	SQSJ;

	/**
	 * 体检机构名称
	 */
	private String	TJJGMC;
	/**
	 * 待读信息数
	 */
	private String	WDXXS;
	/**
	 * 医生编号
	 */
	private String	YSBH;
	/**
	 * 最新消息分类
	 */
	private String	ZXFL;
	/**
	 * 最新消息内容
	 */
	private String	ZXNR;
	/**
	 * 咨询人年龄
	 */
	private String	ZXRNL;
	/**
	 * 咨询人头像
	 */
	private String	ZXRTX;
	/**
	 * 咨询人性别
	 */
	private String	ZXRXB;
	/**
	 * 咨询人姓名
	 */
	private String	ZXRXM;
	/**
	 * 会议编号
	 */
	private String	HYBH;

	/**
	 * 会议编号
	 */
	public String getHYBH()
	{
		return HYBH;
	}

	/**
	 * 进度编号
	 */
	public int getJDID()
	{
		return JDID;
	}

	/**
	 * 进度需求
	 */
	public String getJDZT()
	{
		return JDZT;
	}

	public String getJDZTCODE()
	{
		return JDZTCODE;
	}

	/**
	 * 申请用户姓名
	 */
	public String getSQRXM()
	{
		return SQRXM;
	}

	/**
	 * 申请时间
	 */
	public String getSQSJ()
	{
		return SQSJ;
	}

	/**
	 * 体检机构名称
	 */
	public String getTJJGMC()
	{
		return TJJGMC;
	}

	/**
	 * 待读信息数
	 */
	public String getWDXXS()
	{
		return WDXXS;
	}

	/**
	 * 医生编号
	 */
	public String getYSBH()
	{
		return YSBH;
	}

	/**
	 * 最新消息分类
	 */
	public String getZXFL()
	{
		return ZXFL;
	}

	/**
	 * 最新消息内容
	 */
	public String getZXNR()
	{
		return ZXNR;
	}

	/**
	 * 咨询人年龄
	 */
	public String getZXRNL()
	{
		return ZXRNL;
	}

	/**
	 * 咨询人头像
	 */
	public String getZXRTX()
	{
		return ZXRTX;
	}

	/**
	 * 咨询人性别
	 */
	public String getZXRXB()
	{
		return ZXRXB;
	}

	/**
	 * 咨询人姓名
	 */
	public String getZXRXM()
	{
		return ZXRXM;
	}

	/**
	 * 会议编号
	 */
	public void setHYBH(String hYBH)
	{
		HYBH = hYBH;
	}

	/**
	 * 进度编号
	 */
	public void setJDID(int jDID)
	{
		JDID = jDID;
	}

	/**
	 * 进度需求
	 */
	public void setJDZT(String jDZT)
	{
		JDZT = jDZT;
	}

	public void setJDZTCODE(String jDZTCODE)
	{
		JDZTCODE = jDZTCODE;
	}

	/**
	 * 申请用户姓名
	 */
	public void setSQRXM(String sQRXM)
	{
		SQRXM = sQRXM;
	}

	/**
	 * 申请时间
	 */
	public void setSQSJ(String sQSJ)
	{
		SQSJ = sQSJ;
	}

	/**
	 * 体检机构名称
	 */
	public void setTJJGMC(String tJJGMC)
	{
		TJJGMC = tJJGMC;
	}

	/**
	 * 待读信息数
	 */
	public void setWDXXS(String wDXXS)
	{
		WDXXS = wDXXS;
	}

	/**
	 * 医生编号
	 */
	public void setYSBH(String ySBH)
	{
		YSBH = ySBH;
	}

	/**
	 * 最新消息分类
	 */
	public void setZXFL(String zXFL)
	{
		ZXFL = zXFL;
	}

	/**
	 * 最新消息内容
	 */
	public void setZXNR(String zXNR)
	{
		ZXNR = zXNR;
	}

	/**
	 * 咨询人年龄
	 */
	public void setZXRNL(String zXRNL)
	{
		ZXRNL = zXRNL;
	}

	/**
	 * 咨询人头像
	 */
	public void setZXRTX(String zXRTX)
	{
		ZXRTX = zXRTX;
	}

	/**
	 * 咨询人性别
	 */
	public void setZXRXB(String zXRXB)
	{
		ZXRXB = zXRXB;
	}

	/**
	 * 咨询人姓名
	 */
	public void setZXRXM(String zXRXM)
	{
		ZXRXM = zXRXM;
	}

	/**
	 * 转换会话
	 * 
	 * @param WDXXS 未读消息数
	 */
	public IMSession toIMSession(int WDXXS)
	{
		IMSession session = new IMSession();
		session.setName(InfoType.ReportRead.getDescription());
		session.setInfoType(InfoType.ReportRead);
		// Parses SQSJ directly rather than calling getDateTime, so the cached dateTime field is
		// neither read nor filled here.
		session.setDateTime(DateUtil.parseDateTime(SQSJ));
		// The id is JDID's digits followed by the current milliseconds, so JDID 12 at millisecond
		// 345 gives "12345". Converting the same entry twice therefore normally yields different
		// session ids.
		session.setSessionId(new StringBuilder(String.valueOf(JDID))
				.append(System.currentTimeMillis()).toString());
		// Uses the int parameter, which shadows the string field of the same name, so the entry's
		// own WDXXS text is ignored.
		session.setUnreadCount(WDXXS);
		// A null or empty latest content falls back to a fixed report interpretation label.
		session.setText(TextUtils.isEmpty(ZXNR) ? "报告解读" : ZXNR);
		MsgType type = MsgType.fromDescription(ZXFL);
		// An unrecognized or missing category description falls back to the ReportRead message
		// type.
		session.setMsgType(type == null ? MsgType.ReportRead : type);
		// The doctor number comes from the logged-in doctor held by the app singleton, not from
		// this entry's YSBH field.
		session.setYSBH(DoctorApp.getInstance().getDoctorInfo().getYSBH());
		return session;
	}
}
