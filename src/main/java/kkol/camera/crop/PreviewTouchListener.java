/*
 * Turns a single tap on the preview into a focus on the tapped point. A second finger marks the
 * gesture as multi-touch, so its lift is ignored. A lone tap while the preview runs cancels any
 * focus, pauses the shake sensor, calls focusAtPoint with TouchFocusCallback and shows the focus
 * indicator at the tap.
 */
package kkol.camera.crop;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener implements View.OnTouchListener {

    final CameraPreviewFragment fragment;

    /**
     * 0 for a single-finger gesture and 1 once another pointer has gone down; each new gesture
     * resets it.
     */
    private int touchState = 0;

    PreviewTouchListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchState = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 1) {
                    if (event.getPointerCount() < 2) {
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == 1 || !fragment.previewStarted) {

                } else {
                    try {
                        if (fragment.camera == null || fragment.surfaceHolder.getSurface() == null) {
                            break;
                        }
                        fragment.camera.cancelAutoFocus();
                        // The sensor is paused so motion cannot start a competing focus;
                        // FocusStateListener registers it again.
                        fragment.unregisterSensor();
                        Point touchPoint = new Point((int) event.getX(), (int) event.getY());
                        fragment.focusAtPoint(touchPoint, fragment.touchFocusCallback);
                        fragment.focusView.showAt(touchPoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the surface receives the whole gesture.
        return true;
    }
}
