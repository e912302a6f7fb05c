package com.lanrerex.kkzxysb.model.event;

/**
 * Event payload after an image-text price row is saved: the count the service screens show.
 */
public class TWPriceSetttingEvent
{
	private int count;

	public TWPriceSetttingEvent(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
