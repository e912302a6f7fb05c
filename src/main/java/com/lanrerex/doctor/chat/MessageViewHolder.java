/*
 * Plain holder for the views of one chat row, kept so a recycled row can be rebound without
 * repeated findViewById calls. It has no behaviour, and each field is null until its user assigns
 * it.
 */
package com.lanrerex.doctor.chat;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrerex.photopick.widgets.ProcessImageView;

class MessageViewHolder {
    public ImageView      avatar;            // 头像
    public TextView       time;              // 时间
    public TextView       name;              // 姓名
    public TextView       content;           // 文字内容
    public ImageView      retryIcon;         // 失败图片
    public ProgressBar    progressBar;       // 正在播放
    public TextView       status;            // 状态
    public FrameLayout    container;         // 内容
    public ProcessImageView    progressImage;     // 正在下载
}
