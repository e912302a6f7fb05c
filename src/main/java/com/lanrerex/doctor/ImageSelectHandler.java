/*
 * Runs UI work on the activity's thread for three message codes. 4096 hides the loader and shows
 * the default folder and folder popup, 4097 returns the selected paths and finishes, and 4098
 * refreshes the selection count; any other code is ignored.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ImageSelectHandler extends Handler {
      final ImageSelectActivity activity;

	ImageSelectHandler(ImageSelectActivity imageSelectActivity) {
        this.activity = imageSelectActivity;
	}

	public void handleMessage(Message msg) {
      switch (msg.what)
      {
      default:
        return;
      case 4098:
        if ((activity.adapter != null) && (activity.adapter.getSelectedPaths() != null))
        {
          // The count is shown against a fixed 10; for example, three selected paths give (3/10).
          activity.setButtonText("完成("+activity.adapter.getSelectedPaths().size() + "/10)");
        }
        return;
      case 4097:
        Intent resultIntent = new Intent();
        if ((activity.adapter != null) && (activity.adapter.getSelectedPaths() != null))
        {
          resultIntent.putStringArrayListExtra("data", activity.adapter.getSelectedPaths());
        }
        // RESULT_OK is set even with no adapter, in which case the intent carries no data extra.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
        return;
	  case 4096:
	    activity.hideLoadingDialog();
	    activity.showDefaultFolder();
	    activity.showFolderPopup();
	    return;
      }
      }
	}
