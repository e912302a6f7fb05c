/*
 * Pairs an int image value with a text label; both fields stay public and reassignable.
 */
package com.lanrerex.kkzxysb.model;

/**
 * 用于在底部面板上显示的 图标和文字
 */
public class PanelModel {
    public int img;
    public String text;

    public PanelModel(int img, String text) {
        this.img = img;
        this.text = text;
    }
}
