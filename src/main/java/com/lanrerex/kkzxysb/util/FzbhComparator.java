/*
 * Sorts items by ascending FZBH, computed as the first value minus the second.
 */
package com.lanrerex.kkzxysb.util;

import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

import java.util.Comparator;

class FzbhComparator implements Comparator<ServiceTimeItemNew> {
	final ServiceTimeMerger owner;

	FzbhComparator(ServiceTimeMerger owner) {
		this.owner = owner;
	}

	public int compare(ServiceTimeItemNew left, ServiceTimeItemNew right) {
		return left.getFZBH() - right.getFZBH();
	}
}
