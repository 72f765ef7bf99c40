// Stand-in for the maker's accredit library (served nowhere): the user authenticated in Acegi.
package com.dalritra.accredit.util;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContextHolder;

public class GetUserUtil {

	/**
	 * Null when nobody is authenticated on this thread.
	 */
	public static String getUsername() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		return auth == null ? null : auth.getName();
	}
}
