// Stand-in for the maker's accredit library (served nowhere): a role, by its id.
package com.dalritra.accredit.common.value;

import java.io.Serializable;

public class Role implements Serializable {

	private final String id;

	public Role(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
