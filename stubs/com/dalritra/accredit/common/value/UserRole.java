// Stand-in for the maker's accredit library (served nowhere): a role held by a user.
package com.dalritra.accredit.common.value;

public class UserRole extends Role {

	private final String userId;

	public UserRole(String id, String userId) {
		super(id);
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
