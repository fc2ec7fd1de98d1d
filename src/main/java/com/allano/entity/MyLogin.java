/*
 * Pairs a user name with a password through getters and setters; the no-argument constructor
 * leaves both null until the setters run.
 */
package com.allano.entity;

/**
 * 登录
 * */
public class MyLogin {


	private String U_UserName;//用户名
	private String U_PWD;//密码

	public MyLogin() {
	}


	
	public MyLogin(String u_UserName, String u_PWD) {
		super();
		U_UserName = u_UserName;
		U_PWD = u_PWD;

	}



	public void setU_UserName(String u_UserName) {
		U_UserName = u_UserName;
	}



	public void setU_PWD(String u_PWD) {
		U_PWD = u_PWD;
	}



	public String getU_UserName() {
		return U_UserName;
	}

	public String getU_PWD() {
		return U_PWD;
	}



}
