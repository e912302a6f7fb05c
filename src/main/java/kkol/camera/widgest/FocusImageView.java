/*
 * Shows a focus frame image at a touched point. showAt moves the frame by its margins and shows
 * the focusing image. startFocus or stopFocus then swaps in the success or fail image and
 * schedules the view to hide after 800 ms. The hide Runnable is posted on the view itself, and
 * every call cancels a pending one, so a new touch keeps the frame until its own result.
 */
package kkol.camera.widgest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kkol.camera.R;

/**
 * The focus frame over the camera preview: shown where the user touched while focusing, then as
 * success or failure for a moment before it hides.
 */
public class FocusImageView extends ImageView {

    private static final long SHOW_RESULT_MS = 800;

    /**
     * Each is 0 when its attribute is absent from the layout.
     */
    private final int focusingId, successId, failId;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.yszx_FocusImageView);
        focusingId = a.getResourceId(R.styleable.yszx_FocusImageView_yszx_focus_focusing_id, 0);
        successId = a.getResourceId(R.styleable.yszx_FocusImageView_yszx_focus_success_id, 0);
        failId = a.getResourceId(R.styleable.yszx_FocusImageView_yszx_focus_fail_id, 0);
        a.recycle();
        // Hidden until the first touch.
        setVisibility(View.GONE);
    }

    /**
     * Centres the frame on point (in the parent's coordinates) and shows it focusing.
     */
    public void showAt(Point point) {
        // The parent must give margin-based params, and width and height must be exact sizes,
        // since WRAP_CONTENT and MATCH_PARENT are negative constants. A 60 px frame touched at
        // (200, 300) gets margins 170 and 270.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = point.x - params.width / 2;
        params.topMargin = point.y - params.height / 2;
        setLayoutParams(params);
        // Otherwise a hide still pending from the last result would hide this new frame in the
        // middle of focusing.
        removeCallbacks(hide);
        setImageResource(focusingId);
        setVisibility(View.VISIBLE);
    }

    public void startFocus(FocusListener listener) {
        showResult(successId);
        listener.onFocusStart();
    }

    public void stopFocus(FocusListener listener) {
        showResult(failId);
        listener.onFocusEnd();
    }

    /**
     * Removing first keeps at most one hide pending, so the newest result always stays up for the
     * full 800 ms.
     */
    private void showResult(int resId) {
        setImageResource(resId);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_RESULT_MS);
    }
}
