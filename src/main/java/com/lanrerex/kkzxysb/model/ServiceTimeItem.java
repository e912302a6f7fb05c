/*
 * One service time slot, made of a day code, a start time and an end time, all kept as strings.
 * Following the field comment, "3" is a Wednesday and "8" is the whole week.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 医生接诊服务时间段
 */
public class ServiceTimeItem implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	// ==================== 属性 ====================
	/**
	 * 日子：1为星期一，2为星期二，如此类推 8为全周，9为全月
	 */
	private String				data;
	/**
	 * 接诊结束时间
	 */
	private String				endTime;
	/**
	 * 接诊开始时间
	 */
	private String				startTime;
	// ==================== 构造器 ====================

	public ServiceTimeItem()
	{
	}

	/**
	 * Takes the start time before the end time, though the fields are declared in the other order.
	 */
	public ServiceTimeItem(String data, String startTime, String endTime)
	{
		super();
		this.data = data;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	// ==================== getter ====================

	public String getData()
	{
		return data;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public String getStartTime()
	{
		return startTime;
	}

	// ==================== setter ====================

	public void setData(String data)
	{
		this.data = data;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	@Override
	public String toString()
	{
		return "ServiceTimeItem [data=" + data + ", startTime=" + startTime + ", endTime=" + endTime + "]";
	}
}
