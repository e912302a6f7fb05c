package com.lanrerex.kkzxysb.model;

/**
 * The sender's card carried as JSON in an IM message's user data: photo, name, the order (DDBH) the message
 * belongs to, and hospital#department#title.
 */
public class UserInfo {
	private String image;
	private String name;
	private String ddbh;
	private String ysjbxx;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDdbh() {
		return ddbh;
	}

	public void setDdbh(String ddbh) {
		this.ddbh = ddbh;
	}

	public void setYsjbxx(String ysjbxx) {
		this.ysjbxx = ysjbxx;
	}
}
