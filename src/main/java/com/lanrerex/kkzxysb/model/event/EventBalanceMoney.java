/*
 * Carries a single balance amount as a mutable double, set at construction and readable or
 * replaceable through its accessors.
 */
package com.lanrerex.kkzxysb.model.event;

public class EventBalanceMoney 
{
	private double balanceMoney;

	public EventBalanceMoney(double balanceMoney) {
		super();
		this.balanceMoney = balanceMoney;
	}

	public double getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

}
