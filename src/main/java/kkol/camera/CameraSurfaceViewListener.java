package kkol.camera;

/**
 * Camera监听接口
 */

public interface CameraSurfaceViewListener {
    // 系统返回键点击回调接口
    void onBackKeyPressed();
}
