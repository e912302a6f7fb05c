/*
 * Serializable group for one YSBH: four string values plus a list of ServiceTimeItemNew entries,
 * filled either by the six-argument constructor or by the setters, with toString printing every
 * field.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class DHServiceTimeItem implements Serializable {

	/**
	 * Version id fixed at 1; keep it unchanged so earlier serialized data still reads back.
	 */
	private static final long serialVersionUID = 1L;
	private String YSBH;
	private String QBZXBKSC;
	private String QBZXJE;
	private String SFBZ;
	/**
	 * Count is its own string and is never computed from ServiceTimeItem, so setting the list
	 * leaves it as it was.
	 */
	private String Count;
	private List<ServiceTimeItemNew> ServiceTimeItem;

	public DHServiceTimeItem() {
		super();
	}

	public DHServiceTimeItem(String ySBH, String qBZXBKSC, String qBZXJE, String sFBZ, String count,
			List<ServiceTimeItemNew> serviceTimeItem) {
		super();
		YSBH = ySBH;
		QBZXBKSC = qBZXBKSC;
		QBZXJE = qBZXJE;
		SFBZ = sFBZ;
		Count = count;
		ServiceTimeItem = serviceTimeItem;
	}

	public String getCount() {
		return Count;
	}

	public String getQBZXBKSC() {
		return QBZXBKSC;
	}

	public String getQBZXJE() {
		return QBZXJE;
	}

	public String getSFBZ() {
		return SFBZ;
	}

	/**
	 * Returns the stored list reference, not a copy.
	 */
	public List<ServiceTimeItemNew> getServiceTimeItem() {
		return ServiceTimeItem;
	}

	public String getYSBH() {
		return YSBH;
	}

	public void setCount(String count) {
		Count = count;
	}

	public void setQBZXBKSC(String qBZXBKSC) {
		QBZXBKSC = qBZXBKSC;
	}

	public void setQBZXJE(String qBZXJE) {
		QBZXJE = qBZXJE;
	}

	public void setSFBZ(String sFBZ) {
		SFBZ = sFBZ;
	}

	public void setServiceTimeItem(List<ServiceTimeItemNew> serviceTimeItem) {
		ServiceTimeItem = serviceTimeItem;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	@Override
	public String toString() {
		// The list prints through its own toString, so each element's toString appears; null
		// fields print as null.
		return String.format("DHServiceTimeItem [YSBH=%s, QBZXBKSC=%s, QBZXJE=%s, SFBZ=%s, Count=%s, ServiceTimeItem=%s]", YSBH, QBZXBKSC, QBZXJE, SFBZ, Count, ServiceTimeItem);
	}
	

}
