/*
 * Holds one message in a consultation thread: fields filled from outside, plus a cached message
 * time, a file path and an int processing value. Message times come from HFSJ through
 * DateUtil.parseMsDate, with the current time used when HFSJ is empty.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;

public class ZXXXList implements Serializable{

	private static final long serialVersionUID = 1116699515436982672L;
	private int id;
	private String ZXBH;
	private String JLXH;
	private String HFSJ;
	private String GLBH;
	private int HFLB;
	private String HFWT;
	private String XM;
	private String TPXZLJ;
	private String ZPURL;
	private int YHLB; //医护类别
	
	/**
	 * A value of 0 or below means not yet computed; getMsgTime fills it once through setMsgTime
	 * and then returns the cached value.
	 */
	private long msgTime;
	private String filePath;
	private int processing;
	private long getTimeLong() {
		if (TextUtils.isEmpty(this.HFSJ)) {
			return System.currentTimeMillis();
		} else {
			return DateUtil.parseMsDate(HFSJ);
		}
	}
	
	public String getFilePath() {
		return filePath;
	}
	public String getGLBH() {
		return GLBH;
	}
	public int getHFLB() {
		return HFLB;
	}
	public String getHFSJ() {
		return HFSJ;
	}
	public String getHFWT() {
		return HFWT;
	}
	public int getId() {
		return id;
	}
	public String getJLXH() {
		return JLXH;
	}
	public long getMsgTime() {
		if(msgTime <=0){
			setMsgTime();
		}
		return msgTime;
	}
	public int getProcessing() {
		return processing;
	}
	/**
	 * Recomputes on every call without caching, so with an empty HFSJ each call returns a new
	 * current time, whereas getMsgTime keeps the first one.
	 */
	public long getSendTime() {
		return getTimeLong();
	}
	
	public String getTPXZLJ() {
		return TPXZLJ;
	}
	public String getXM() {
		return XM;
	}
	public int getYHLB() {
		return YHLB;
	}
	public String getZPURL() {
		return ZPURL;
	}
	
	public String getZXBH() {
		return ZXBH;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setGLBH(String gLBH) {
		GLBH = gLBH;
	}
	public void setHFLB(int hFLB) {
		HFLB = hFLB;
	}
	public void setHFSJ(String hFSJ) {
		HFSJ = hFSJ;
	}
	public void setHFWT(String hFWT) {
		HFWT = hFWT;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public void setJLXH(String jLXH) {
		JLXH = jLXH;
	}
	/**
	 * Recomputes from HFSJ at call time, so calling it after setHFSJ refreshes the cached time
	 * that getMsgTime returns.
	 */
	public void setMsgTime() {
		this.msgTime = getTimeLong();
	}
	public void setProcessing(int processing) {
		this.processing = processing;
	}
	
	public void setTPXZLJ(String tPXZLJ) {
		TPXZLJ = tPXZLJ;
	}
	public void setXM(String xM) {
		XM = xM;
	}
	
	public void setYHLB(int yHLB) {
		YHLB = yHLB;
	}
	
	public void setZPURL(String zPURL) {
		ZPURL = zPURL;
	}
	
	public void setZXBH(String zXBH) {
		ZXBH = zXBH;
	}
	
	public void toWTJBXX(WTJBXX item){
		
	}
}
