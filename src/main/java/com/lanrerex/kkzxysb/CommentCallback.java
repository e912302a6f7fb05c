package com.lanrerex.kkzxysb;

import android.app.Activity;

import com.lanrerex.kkzxysb.model.CommentModel;

/**
 * Receives a complete rating from CommentActivity, which keeps the one registered in its static
 * commentCallback.
 */
public interface CommentCallback {
	void onCommentSubmit(Activity activity, CommentModel commentModel);
}
