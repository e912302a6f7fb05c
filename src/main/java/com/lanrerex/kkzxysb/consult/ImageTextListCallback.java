/*
 * Receives the image-text record list for ImageTextConsultRecordsFragment. On both success and
 * error it closes the fragment's loading dialog, but only while the fragment is attached. It
 * replaces the records only when the reply holds at least one row.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ImageTextConsultRecord;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class ImageTextListCallback extends ApiResponseCallback<List<ImageTextConsultRecord>> {

//===========================================
// Fields
//===========================================
	
	final ImageTextConsultRecordsFragment fragment;
	
//===========================================
// Methods
//===========================================
	
	ImageTextListCallback(ImageTextConsultRecordsFragment fragment, String operationName, 
			Type returnType) {
		super(operationName, returnType);
		this.fragment = fragment;
	}
	
	@Override
	public void onEntityReceived(
			ResponseEntity<List<ImageTextConsultRecord>> response) {
		if (!fragment.detached) {			
			fragment.loadingDialog2.dismiss();
			// A null or empty reply keeps the cached rows loaded in initData instead of clearing
			// the list.
			if (response.data != null && response.data.size() > 0) {
				fragment.records = response.data;
				fragment.updateList();
			}
		}
	}
	
	@Override
	public void onError(String error) {
		if (!fragment.detached) {
			Logger.log("查询待回复的咨询问题列表失败");
			fragment.loadingDialog2.dismiss();
		}
	}
}
