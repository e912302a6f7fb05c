/*
 * Handles taps on one page of an emoji grid by editing the panel's input field at the cursor. The
 * tapped cell becomes an absolute index across pages. The delete cell removes the previous emoji
 * code or a single character. Any other cell inserts a text code carrying the matching image and
 * then fires the panel's callback.
 */
package com.lanrerex.photopick.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.util.ExpressionUtil;

class FaceGridClickListener implements AdapterView.OnItemClickListener
{
	final MediaPanelController panel;
	int page;
	int pageSize,deleteIndex;
	public FaceGridClickListener(MediaPanelController panel, int page,int pageSize,int deleteIndex) {
		this.panel = panel;
		this.page = page;
		this.pageSize = pageSize;
		this.deleteIndex = deleteIndex;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Turns the cell index within this page into an absolute index; for example, cell 5 on
		// page 2 with 20 cells per page gives 45.
		position = position+page*pageSize;
		panel.log("position=" + position + " positionOfdelete="
				+ deleteIndex);

		if (position == deleteIndex)
		{
			int selection = panel.inputField.getSelectionStart();
			// A code needs four characters before the cursor; when ExpressionUtil accepts them,
			// all four are removed, and otherwise only one character is deleted below.
			if (selection > 3)
			{
				String text = panel.inputField.getText().toString()
						.substring(selection - 4, selection);
				if (ExpressionUtil.containsExpression(text))
				{
					panel.inputField
							.getText()
							.delete(selection - 4,
									selection);
					return;
				}
			}
			if (selection > 0)
			{
				panel.inputField.getText().delete(selection - 1,
						selection);
			}
		} else
		{
			Bitmap bm = BitmapFactory.decodeResource(panel.activity.getResources(),
					panel.imageIds[position % panel.imageIds.length]);
			ImageSpan imageSpan = new ImageSpan(panel.activity, bm);
			String str;
			// Zero-pads the code to four characters, so 7 gives f007 and 45 gives f045, matching
			// the span over characters 0 to 4.
			if(position<10)
			{
				str  = "f00"+position;
			}else if (position<100)
			{
				str  = "f0"+position;
			}else
			{
				str  = "f"+position;
			}
		
			SpannableString spannableString = new SpannableString(
					str);
			spannableString.setSpan(imageSpan, 0,
					4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// 在光标所在位置插入表情
			int selection = panel.inputField.getSelectionStart();
			panel.inputField.getText()
					.insert(selection, spannableString);
			if (panel.callback != null)
			{
				panel.callback.onTrigger();
			}

			panel.log("pos:" + position);
		}

	}

}
