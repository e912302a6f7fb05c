/*
 * Maps one 常用语 row to a database table through xUtils @Column annotations and turns its text time
 * fields into epoch milliseconds on demand. getCreateTime parses CJSJ once and caches the result,
 * while getModifyTime parses XGSJ again on every call.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;

/**
 * 常用语
 */

public class Phrase implements Serializable {
	private static final long serialVersionUID = -989092493699899961L;

	/**
	 * ID maps to column PhraseID and the lower-case id below maps to column id, so the two ints
	 * are stored apart and setting one leaves the other unchanged.
	 */
	@Column(column = "PhraseID")
	private int ID;
	@Column(column = "CYYBT")
	private String CYYBT;
	@Column(column = "CYYNR")
	private String CYYNR;
	@Column(column = "YSBH")
	private String YSBH;
	@Column(column = "CJSJ")
	private String CJSJ;
	@Column(column = "XGSJ")
	private String XGSJ;

	private long createTime;
	private long modifyTime;

	@Column(column = "id")
	private int id;

	public String getCJSJ() {
		return CJSJ;
	}

	public String getCYYBT() {
		return CYYBT;
	}

	public String getCYYNR() {
		return CYYNR;
	}

	public long getCreateTime() {
		// A cached value above zero is returned at once; calling setCreateTime with 0 or a
		// negative number makes the next call recompute from CJSJ.
		if (createTime > 0) {
			return createTime;
		}

		// Null or empty CJSJ, or any exception from DateUtil.parseDateTime, falls back to the
		// current time, which is then cached. For example, an empty CJSJ makes every later call
		// return the time of the first call.
		if (TextUtils.isEmpty(CJSJ)) {
			createTime = System.currentTimeMillis();
		} else {
			try {
				createTime = DateUtil.parseDateTime(CJSJ);
			} catch (Exception e) {
				createTime = System.currentTimeMillis();
			}
		}
		return createTime;
	}

	public int getID() {
		return ID;
	}

	public int getId() {
		return id;
	}

	public long getModifyTime() {
		// Nothing is cached here, so a value passed to setModifyTime is overwritten on the next
		// call, and with empty XGSJ each call returns a newer current time.
		if (TextUtils.isEmpty(XGSJ)) {
			modifyTime = System.currentTimeMillis();
		} else {
			try {
				modifyTime = DateUtil.parseDateTime(XGSJ);
			} catch (Exception e) {
				modifyTime = System.currentTimeMillis();
			}
		}
		return modifyTime;
	}

	public String getXGSJ() {
		return XGSJ;
	}

	public String getYSBH() {
		return YSBH;
	}

	public void setCJSJ(String value) {
		this.CJSJ = value;
	}

	public void setCYYBT(String value) {
		this.CYYBT = value;
	}

	public void setCYYNR(String value) {
		this.CYYNR = value;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setID(int value) {
		this.ID = value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setXGSJ(String value) {
		this.XGSJ = value;
	}

	public void setYSBH(String value) {
		this.YSBH = value;
	}
}
