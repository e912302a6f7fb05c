/*
 * Gson TypeToken subclass whose getType() yields List<ImageTextConsultRecord> with the element
 * type kept, passed to ImageTextListCallback to parse the record reply.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ImageTextConsultRecord;

import java.util.List;

class ImageTextListType extends TypeToken<List<ImageTextConsultRecord>> {
 
	
//===========================================
// Fields
//===========================================
	
	final ImageTextConsultRecordsFragment fragment;
	
//===========================================
// Methods
//===========================================
	ImageTextListType(ImageTextConsultRecordsFragment fragment) {
		this.fragment = fragment;
	}
}
