/*
 * A base activity with a shared title bar. onCreate builds a HeadController over an
 * ActivityHeadHost, and each setContentView override binds the bar's listeners once the layout
 * exists. Subclasses must call super.onCreate before setContentView or any title setter, because
 * headController is null until then. The left button finishes the activity by default, and the
 * right button does nothing unless overridden.
 */
package com.lanrerex.custom_camera.titlebar;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class BaseActivity extends android.support.v4.app.FragmentActivity {

    private HeadController headController;

    /**
     * 设置右上角按钮状态
     *
     * @param visibility View.INVISIBLE 不可见的 ; View.VISIBLE 可见的; View.GONE 不可见且不占用屏幕位置
     */
    public void setRightButtonVisibility(int visibility) {
        headController.setRightVisibility(visibility);
    }

    public void setTitle(String title) {
        headController.setTitle(title);
    }

    public void setRightText(String text) {
        headController.setRightText(text);
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        headController = new HeadController(new ActivityHeadHost(this));
    }

    public void onHeadLeftClick(View view) {
        finish();
    }

    public void onHeadRightClick(View view) {

    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        headController.bindClickListeners();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        headController.bindClickListeners();
    }
}
