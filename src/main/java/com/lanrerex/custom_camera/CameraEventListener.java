package com.lanrerex.custom_camera;

import android.graphics.Bitmap;

/**
 * Camera events reported to the host screen; CameraActivity implements all four.
 */
public interface CameraEventListener {
    /**
     * 将拍得图片给调用者
     * @param data
     */
    void onCapture(Bitmap  data);

    /**
     * 拍摄对焦结束
     * @param success
     */
    void onFocus(boolean success);

    /**
     * 相机启动了
     */
    void onCameraStart();

    /**
     * 相机状态改变了
     */
    void onChanged();
}
