/*
 * Supplies an indicator color, as an int, for a given position.
 */
package com.lanrerex.photopick.widgets;

public interface IndicatorColorProvider {
	public int getIndicatorColor(int position);
}
