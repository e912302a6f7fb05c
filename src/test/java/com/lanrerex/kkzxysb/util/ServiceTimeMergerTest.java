/*
 * Checks that mergeByFzbh folds items sharing a group into one, joining their days with commas,
 * and orders the result by group; item varies only days and group.
 */
package com.lanrerex.kkzxysb.util;

import static org.junit.Assert.assertEquals;

import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTimeMergerTest {

	private static ServiceTimeItemNew item(String days, int group) {
		return new ServiceTimeItemNew("1", "", "1", days, "12:00", "08:00", "Y", group);
	}

	@Test
	public void mergesDaysOfOneGroupAndSortsByGroup() {
		List<ServiceTimeItemNew> merged = new ServiceTimeMerger().mergeByFzbh(
				Arrays.asList(item("3", 2), item("1", 1), item("5", 2)));
		assertEquals(2, merged.size());
		assertEquals(1, merged.get(0).getFZBH());
		assertEquals("3,5", merged.get(1).getDAYS());
	}
}
