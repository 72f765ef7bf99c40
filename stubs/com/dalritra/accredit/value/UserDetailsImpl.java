// Stand-in for the maker's accredit library (served nowhere): Acegi's User with a display name and a style.
package com.dalritra.accredit.value;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.userdetails.User;

public class UserDetailsImpl extends User {

	private final String displayName;

	private final String style;

	public UserDetailsImpl(String account, String password, String displayName, boolean enabled,
			boolean accountNonExpired, boolean credentialsNonExpired, boolean accountNonLocked,
			GrantedAuthority[] authorities, String style) {
		super(account, password, enabled, accountNonExpired, credentialsNonExpired, accountNonLocked, authorities);
		this.displayName = displayName;
		this.style = style;
	}
}
