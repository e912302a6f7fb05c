/*
 * A doctor's service settings: certification status, consult type, coin settlement basis, timeout
 * and time-matching mode, each kept as a coded string, plus a list of ServiceTimeItem slots. The
 * coded values follow the field comments; the coin basis, for example, is "0" for the service
 * start and "1" for the service end.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 医生接诊时间段
 */
public class ServiceSettings implements Serializable
{
	private static final long		serialVersionUID	= 1138032384940442275L;
	// ==================== 属性 ====================
	/**
	 * 是否认证
	 */
	private String					checkStatus;
	/**
	 * 服务状态，表示是关闭 服务，还是开通语音电话，或开通图文 咨询，原有的字段为ConsultStatus，前台可根据该字段进行是否开 通了某项服务，以及判断服务时间的逻辑功能。
	 */
	private String					consultType;
	/**
	 * 卡卡币结算方式：0 为卡卡币计算以服务开始时为基准，1为卡卡币计算以服务结束时为基准
	 */
	private String					kangCoinBaseOn;
	/**
	 * 医生未接听倒计时
	 */
	private String					timeoutCoin;

	/**
	 * 时间匹配方式：0 正常，不作匹配时间，1，按照时间点匹 配方式
	 */
	private String					serviceTimeBaseOn;
	/**
	 * 拨打服务时间段（由于未接来电，医生可回拨），原有的字段为 ServiceTime，由于多个时间段，所以现改为ServiceTimeItem
	 */
	private List<ServiceTimeItem>				ServiceTimeItemList	= new ArrayList<ServiceTimeItem>();

	// ==================== getter ====================

	public String getCheckStatus()
	{
		return checkStatus;
	}

	public String getConsultType()
	{
		return consultType;
	}

	public String getKangCoinBaseOn()
	{
		return kangCoinBaseOn;
	}

	public String getServiceTimeBaseOn()
	{
		return serviceTimeBaseOn;
	}

	public List<ServiceTimeItem> getServiceTimeItemList()
	{
		// A new object returns an empty, non-null list. The list returned is the live one, so
		// adding slots through it changes these settings. After setServiceTimeItemList(null) the
		// getter returns null.
		return ServiceTimeItemList;
	}

	public String getTimeoutCoin()
	{
		return timeoutCoin;
	}

	// ==================== setter ====================

	public void setCheckStatus(String checkStatus)
	{
		this.checkStatus = checkStatus;
	}

	public void setConsultType(String consultType)
	{
		this.consultType = consultType;
	}

	public void setKangCoinBaseOn(String kangCoinBaseOn)
	{
		this.kangCoinBaseOn = kangCoinBaseOn;
	}

	public void setServiceTimeBaseOn(String serviceTimeBaseOn)
	{
		this.serviceTimeBaseOn = serviceTimeBaseOn;
	}

	public void setServiceTimeItemList(List<ServiceTimeItem> serviceTimeItemList)
	{
		// Stores the caller's list reference as given, replacing the initial empty list.
		ServiceTimeItemList = serviceTimeItemList;
	}

	public void setTimeoutCoin(String timeoutCoin)
	{
		this.timeoutCoin = timeoutCoin;
	}

	@Override
	public String toString()
	{
		// The slot list prints through each ServiceTimeItem's own toString.
		return "ServiceSettings [checkStatus=" + checkStatus + ", consultType=" + consultType + ", kangCoinBaseOn=" + kangCoinBaseOn + ", serviceTimeBaseOn=" + serviceTimeBaseOn + ", timeoutCoin=" + timeoutCoin + ", ServiceTimeItemList=" + ServiceTimeItemList + "]";
	}

}
