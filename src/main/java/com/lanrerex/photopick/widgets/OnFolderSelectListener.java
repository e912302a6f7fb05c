/*
 * Receives the folder the user picks from ImageFolderPopup's list.
 */
package com.lanrerex.photopick.widgets;

import com.lanrerex.kkzxysb.model.ImageFloder;

public interface OnFolderSelectListener
{
	public void onFolderSelected(ImageFloder model);
}
