/*
 * Plain holder for one app update offer: version code and name, download url, size text,
 * description and a must flag, all public fields read and written directly with no checks.
 */
package com.lanrerex.kkzxysb.model;

/**
 * App更新信息
 */
public class AppUpdateInfo {
	
	/**
	 * Each FIELD_ constant spells the name of one public field below.
	 */
	public static final String FIELD_URL = "url";
	public static final String FIELD_SIZE = "size";
	public static final String FIELD_MUST = "must";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_VERSION_CODE = "version_code";
	public static final String FIELD_VERSION_NAME = "version_name";
	
	public int version_code;
	public String version_name;
	public String url;
	public String size;
	public String description;
	public boolean must;
	
	
	@Override
	public String toString() {
		return "AppUpdateInfo [version_code=" + version_code
				+ ", version_name=" + version_name + ", url=" + url
				+ ", size=" + size + ", description=" + description + ", must=" + must + "]";
	}
	
	
}
