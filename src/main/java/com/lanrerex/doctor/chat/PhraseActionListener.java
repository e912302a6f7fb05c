package com.lanrerex.doctor.chat;

/**
 * Callbacks from the phrase swipe menu; the position is the one set at that row's last bind.
 */
public interface PhraseActionListener {
	/**
	 * 删除常用语
	 * @param position
	 */
	void onPhraseDeleted(int position);
	/**
	 * 选择常用语
	 * @param position
	 */
	void onPhraseSelected(int position);
}
