/*
 * Two image-load orders, first-in-first-out and last-in-first-out.
 */
package com.lanrerex.kkzxysb.util;

/**
 * 加载图片顺序
 */
public enum TaskOrder {
	FIFO,LIFO
}
