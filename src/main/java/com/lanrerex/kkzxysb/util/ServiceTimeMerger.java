/*
 * Groups service-time items that share an FZBH, then sorts the groups by FZBH. The first item seen
 * for each FZBH is kept, and the DAYS of later items with that FZBH are appended to it, separated
 * by commas. For example, items with FZBH and DAYS of (2,"1"), (1,"3") and (2,"5") become (1,"3")
 * and (2,"1,5").
 */
package com.lanrerex.kkzxysb.util;

import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceTimeMerger {

	private static int[][] weekSlots = new int[7][1440];
	private static int[] minuteSlots = new int[1440];
	private static int slotCursor = 0;

	public List<ServiceTimeItemNew> mergeByFzbh(
			List<ServiceTimeItemNew> rawItems) {
		List<ServiceTimeItemNew> merged = new ArrayList<>();
		if (rawItems != null) {
			// A null input gives an empty list. Kept items are the same objects as in rawItems, so
			// setDAYS also changes those input items.
			for (int i = 0; i < rawItems.size(); i++) {
				if (merged.size() != 0) {
					boolean inserted = false;
					for (int m = 0; m < merged.size(); m++) {
						if (rawItems.get(i).getFZBH() == merged.get(m)
								.getFZBH()) {
							String combinedDays = merged.get(m).getDAYS() + ","
									+ rawItems.get(i).getDAYS();
							merged.get(m).setDAYS(combinedDays);
							inserted = true;
						}
					}
					if (!inserted) {
						merged.add(rawItems.get(i));
					}
				} else {
					merged.add(rawItems.get(i));
				}
			}
		}
		// The result list is sorted in place and then returned.
		return sortByFzbh(merged);
	}

	public List<ServiceTimeItemNew> sortByFzbh(
			List<ServiceTimeItemNew> mergedItems) {
		Collections.sort(mergedItems, new FzbhComparator(this));
		return mergedItems;
	}
}
