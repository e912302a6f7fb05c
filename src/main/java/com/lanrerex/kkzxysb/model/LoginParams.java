/*
 * Holds the phone number and password for login; being Serializable, it can travel in serialized
 * form, such as an Intent extra.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 登录参数：手机号与密码
 */
public class LoginParams implements Serializable {

	/**
	 * A fixed id keeps serialized forms readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String login_name;
	private String login_pwd;

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public String getLogin_pwd() {
		return login_pwd;
	}

	public void setLogin_pwd(String login_pwd) {
		this.login_pwd = login_pwd;
	}
}
