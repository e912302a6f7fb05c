/*
 * Finds title bar views through a HeadActions host and wires them up. bindClickListeners routes
 * the left text and image buttons to the host's left action, and the right pair to its right
 * action. The setters look up their view on every call instead of caching it, so they work only
 * once the host's layout exists and contains those ids.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrerex.doctor.R;

public class HeadController {

    HeadActions head;

    public HeadController(HeadActions head) {
        this.head = head;
    }

    /**
     * 根据id获得头部中的View
     */
    private View findHeadView(int id) {
        // Returns null when there is no host.
        return this.head != null ? head.findViewById2(id) : null;
    }

    /**
     * 绑定头部监听事件
     */
    public void bindClickListeners() {
        {
            // Each of the four ids is optional: a missing view is skipped, so a layout may include
            // any subset of the buttons.
            View childView = head.findViewById2(R.id.btn_left);
            if (childView != null) {
                childView.setOnClickListener(new HeadLeftClickListener(this));
            }
        }
        {
            View childView = head.findViewById2(R.id.img_left);
            if (childView != null) {
                childView.setOnClickListener(new HeadLeftImageClickListener(this));
            }
        }
        {
            View childView = head.findViewById2(R.id.btn_right);
            if (childView != null) {
                childView.setOnClickListener(new HeadRightClickListener(this));
            }
        }
        {
            View childView = head.findViewById2(R.id.img_right);
            if (childView != null) {
                childView.setOnClickListener(new HeadRightImageClickListener(this));
            }
        }
    }

    public void setRightVisibility(int visibility) {
        // The btn_right view must be a Button or a subclass of it for this cast.
        Button btn = (Button) findHeadView(R.id.btn_right);
        btn.setVisibility(visibility);
    }

    public void setRightText(String text) {
        Button btn = (Button) findHeadView(R.id.btn_right);
        btn.setText(text);
    }

    public void setTitle(String title) {
        TextView tv = (TextView) findHeadView(R.id.tv_head);
        tv.setText(title);
    }


}
