/*
 * Base activity for the camera screens: it stores itself in activity during onCreate and leaves
 * key handling to the framework. Both branches of onKeyDown call super, so its result is always
 * that of super.onKeyDown.
 */
package kkol.camera;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public class BaseCameraActivity extends FragmentActivity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_HOME
                && event.getRepeatCount() == 0) {
            result = super.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
