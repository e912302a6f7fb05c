/*
 * Serializable bean that carries a pushed message's fields as strings, all set and read through
 * plain accessors. Its only logic is isShowAsNotification, which reads TSDZ. Every field starts as
 * null until its setter is called.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 用于推送的消息包装bean。
 */
public class PushMsgEx implements Serializable
{
	private static final long	serialVersionUID	= -4164737733899195571L;
	/** 消息唯一标识
	 * */
	private String				MSG_ID;
	/** 类型 
	 * */
	private String				YS;
	/** 类型名称 
	 * */
	private String				FLMC;
	/** 消息类型名称 
	 * */
	private String				CONTENT_TYPE;
	/** 推送消息内容
	 * */
	private String				MESSAGE;
	/** 推送属性数据
	 * */
	private String				EXTRAS;
	/** 消息属性编号
	 * */
	private String				BH;
	/** 消息标题
	 * */
	private String				TITLE;
	/** 消息路径 
	 * */
	private String				WZ;
	/** 是否推送到通知栏
	 * */
	private String				TSDZ;
	/** 主题编号
	 * */
	private String				ZTBH;
	/** 主题类型 0:图文，1:视频
	 * */
	private String				ZTLX;
	/** 主题点击名称
	 * */
	private String				ZTMC;
	/** 消息类型app key 
	 * */
	private String				APPKEY;

	// getter
	public String getAPPKEY()
	{
		return APPKEY;
	}

	public String getBH()
	{
		return BH;
	}

	public String getCONTENT_TYPE()
	{
		return CONTENT_TYPE;
	}

	public String getEXTRAS()
	{
		return EXTRAS;
	}

	public String getFLMC()
	{
		return FLMC;
	}

	public String getMESSAGE()
	{
		return MESSAGE;
	}

	public String getMSG_ID()
	{
		return MSG_ID;
	}

	public String getTITLE()
	{
		return TITLE;
	}

	public String getTSDZ()
	{
		return TSDZ;
	}

	public String getWZ()
	{
		return WZ;
	}

	public String getYS()
	{
		return YS;
	}

	public String getZTBH()
	{
		return ZTBH;
	}

	public String getZTLX()
	{
		return ZTLX;
	}

	public String getZTMC()
	{
		return ZTMC;
	}

	public boolean isShowAsNotification()
	{
		// True only for the exact text "0". Null, "1" or any other value gives false, and calling
		// equals on the literal means an unset TSDZ does not throw.
		return "0".equals(TSDZ);
	}

	// setter
	public void setAPPKEY(String aPPKEY)
	{
		APPKEY = aPPKEY;
	}

	public void setBH(String bH)
	{
		BH = bH;
	}

	public void setCONTENT_TYPE(String cONTENT_TYPE)
	{
		CONTENT_TYPE = cONTENT_TYPE;
	}

	public void setEXTRAS(String eXTRAS)
	{
		EXTRAS = eXTRAS;
	}

	public void setFLMC(String fLMC)
	{
		FLMC = fLMC;
	}

	public void setMESSAGE(String mESSAGE)
	{
		MESSAGE = mESSAGE;
	}

	public void setMSG_ID(String mSG_ID)
	{
		MSG_ID = mSG_ID;
	}

	public void setTITLE(String tITLE)
	{
		TITLE = tITLE;
	}

	public void setTSDZ(String tSDZ)
	{
		TSDZ = tSDZ;
	}

	public void setWZ(String wZ)
	{
		WZ = wZ;
	}

	public void setYS(String yS)
	{
		YS = yS;
	}

	public void setZTBH(String zTBH)
	{
		ZTBH = zTBH;
	}

	public void setZTLX(String zTLX)
	{
		ZTLX = zTLX;
	}

	public void setZTMC(String zTMC)
	{
		ZTMC = zTMC;
	}

}
