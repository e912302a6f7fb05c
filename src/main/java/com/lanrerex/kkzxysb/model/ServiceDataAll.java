/*
 * Groups a doctor's phone service settings and text-image service settings with a row count. The
 * fields are package-private, so classes in this package can reach them without the accessors.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 卡卡医生电话接诊设置信息
 */
public class ServiceDataAll implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * 行数
	 */
	int							Count;
	/**
	 * 电话
	 */
	DHServiceTimeItem			ServiceSettings;
	/**
	 * 图文
	 */
	TWServiceTimeItem			TWServiceSettings;

	public ServiceDataAll()
	{
		super();
	}

	/**
	 * Sets only the two settings objects, so Count stays 0 until setCount is called.
	 */
	public ServiceDataAll(DHServiceTimeItem serviceSettings, TWServiceTimeItem tWServiceSettings)
	{
		super();
		ServiceSettings = serviceSettings;
		TWServiceSettings = tWServiceSettings;
	}

	/**
	 * 行数
	 */
	public int getCount()
	{
		return Count;
	}

	/**
	 * 电话
	 */
	public DHServiceTimeItem getServiceSettings()
	{
		return ServiceSettings;
	}

	/**
	 * 图文
	 */
	public TWServiceTimeItem getTWServiceSettings()
	{
		return TWServiceSettings;
	}

	/**
	 * 行数
	 */
	public void setCount(int count)
	{
		Count = count;
	}

	/**
	 * 电话
	 */
	public void setServiceSettings(DHServiceTimeItem serviceSettings)
	{
		ServiceSettings = serviceSettings;
	}

	/**
	 * 图文
	 */
	public void setTWServiceSettings(TWServiceTimeItem twServiceSettings)
	{
		TWServiceSettings = twServiceSettings;
	}

	@Override
	public String toString()
	{
		// Count is not included in this text.
		return "ServiceDataAll [ServiceSettings=" + ServiceSettings + ", TWServiceSettings=" + TWServiceSettings + "]";
	}
}
