package com.lanrerex.photopick.widgets;

/**
 * DoctorInfoScrollView tells its screen how far the content has scrolled: past the avatar the small
 * bar with the mini avatar shows, past the header the top gets its background.
 */
public interface DoctorInfoCallback {
	void showBottomBar();

	void hideBottomBar();

	void hideAvatar();

	void showAvatar();

	void setTopBackground();

	void clearTopBackground();
}
