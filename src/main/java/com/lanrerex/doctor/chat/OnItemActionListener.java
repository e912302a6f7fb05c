/*
 * Callback that receives an action string together with the ZXXXList item it applies to.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.ZXXXList;

public interface OnItemActionListener {
	public void onItemAction(String action, ZXXXList item);
}
