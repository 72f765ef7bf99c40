// Stand-in for the maker's accredit library (served nowhere): a user's password, display name and style.
package com.dalritra.accredit.common.value;

import java.io.Serializable;

public class User implements Serializable {

	private final String pass;

	private final String userName;

	private final String style;

	public User(String pass, String userName, String style) {
		this.pass = pass;
		this.userName = userName;
		this.style = style;
	}

	public String getPass() {
		return pass;
	}

	public String getUserName() {
		return userName;
	}

	public String getStyle() {
		return style;
	}
}
