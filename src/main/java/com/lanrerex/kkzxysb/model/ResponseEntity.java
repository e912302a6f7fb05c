/*
 * Generic wrapper for a JSON HTTP reply. It holds a status code, a message, the raw returned value
 * as a string, and a public data field typed by the caller. Nothing here links ReturnValue to
 * data, so whoever parses the reply must fill data separately.
 */
package com.lanrerex.kkzxysb.model;

/**
 * Http请求返回Entity类基类。返回的Json必须用此类包装，RESTFul默认包含三个属性，<br>
 * 分别为执行结果状态、消息、返回数据。
 */
public class ResponseEntity<T>
{
	/**
	 * 执行结果状态
	 */
	private int					ReturnSuccess	= -1;
	/**
	 * 和执行结果相关的消息
	 */
	private String				ReturnMsg;
	/**
	 * 返回的RESTFul数据对象
	 */
	private String				ReturnValue;

	/**
	 * 返回的RESTFul数据对象
	 */
	public T					data;

	// Geter
	/**
	 * 获取和执行结果相关的消息
	 */
	public String getReturnMsg()
	{
		return ReturnMsg;
	}

	/**
	 * 获取执行结果状态
	 */
	public int getReturnSuccess()
	{
		// The status starts at -1, so an entity that was never filled reports -1 rather than 0.
		return ReturnSuccess;
	}

	/**
	 * 返回的JSON格式数据对象
	 */
	public String getReturnValue()
	{
		return ReturnValue;
	}

	// Seter
	/**
	 * 设置和执行结果相关的消息
	 */
	public void setReturnMsg(String returnMsg)
	{
		ReturnMsg = returnMsg;
	}

	/**
	 * 设置执行结果状态
	 */
	public void setReturnSuccess(int returnSuccess)
	{
		ReturnSuccess = returnSuccess;
	}

	/**
	 * 设置JSON格式数据对象
	 */
	public void setReturnValue(String returnValue)
	{
		ReturnValue = returnValue;
	}

	@Override
	public String toString()
	{
		// Leaves out the data field and labels the output with a different class name.
		return "ResponseEntityBase [ReturnSuccess=" + ReturnSuccess + ", ReturnMsg=" + ReturnMsg + ", ReturnValue=" + ReturnValue + "]";
	}
}
