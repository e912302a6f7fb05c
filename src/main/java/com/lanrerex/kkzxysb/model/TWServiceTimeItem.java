/*
 * A doctor's text-image service setup: doctor number, type, fee, a count and a list of
 * ServiceTimeItemNew slots. Count is a string here, while ServiceDataAll keeps its own Count as an
 * int.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

/**
 * 图文服务时间对象
 */
public class TWServiceTimeItem implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * 分页大小
	 * */
	private String				Count;
	/**
	 * 医生编号
	 * */
	private String				YSBH;
	/**
	 * ServiceTimeItem
	 * */
	private List<ServiceTimeItemNew>	ServiceTimeItem;
	/**
	 * 图文类型
	 * */
	private String				TWLX;
	/**
	 * 图文咨询费用
	 * */
	private String				TWZXFY;

	public TWServiceTimeItem()
	{
		super();
	}

	/**
	 * The parameter order (doctor number, type, fee, count, list) differs from the field
	 * declaration order.
	 */
	public TWServiceTimeItem(String ySBH, String tWLX, String tWZXFY, String count, List<ServiceTimeItemNew> serviceTimeItem)
	{
		super();
		YSBH = ySBH;
		TWLX = tWLX;
		TWZXFY = tWZXFY;
		Count = count;
		ServiceTimeItem = serviceTimeItem;
	}

	public String getCount()
	{
		return Count;
	}

	public List<ServiceTimeItemNew> getServiceTimeItem()
	{
		// The field is named ServiceTimeItem but holds ServiceTimeItemNew elements. The stored
		// list is returned directly and is null until set.
		return ServiceTimeItem;
	}

	public String getTWLX()
	{
		return TWLX;
	}

	public String getTWZXFY()
	{
		return TWZXFY;
	}

	public String getYSBH()
	{
		return YSBH;
	}

	public void setCount(String count)
	{
		Count = count;
	}

	public void setServiceTimeItem(List<ServiceTimeItemNew> serviceTimeItem)
	{
		ServiceTimeItem = serviceTimeItem;
	}

	public void setTWLX(String tWLX)
	{
		TWLX = tWLX;
	}

	public void setTWZXFY(String tWZXFY)
	{
		TWZXFY = tWZXFY;
	}

	public void setYSBH(String ySBH)
	{
		YSBH = ySBH;
	}

	@Override
	public String toString()
	{
		return "TWServiceTimeItem [YSBH=" + YSBH + ", TWLX=" + TWLX + ", TWZXFY=" + TWZXFY + ", Count=" + Count + ", ServiceTimeItem=" + ServiceTimeItem + "]";
	}
}
