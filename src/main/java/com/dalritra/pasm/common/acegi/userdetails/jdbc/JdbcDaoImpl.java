/*
 * Loads an Acegi UserDetails for a login name by fetching the user through the user facade and
 * that user's roles through the role facade. Each role id becomes one granted authority. A missing
 * user ends in UsernameNotFoundException, while a failed role lookup still yields the user, only
 * with no authorities. Both facades are field-injected by Spring qualifier and can also be
 * replaced through their setters.
 */
package com.dalritra.pasm.common.acegi.userdetails.jdbc;

import com.dalritra.accredit.common.value.Role;
import com.dalritra.accredit.common.value.User;
import com.dalritra.accredit.value.UserDetailsImpl;
import com.dalritra.pasm.app.account.manager.facade.UserManagerFacade;
import com.dalritra.pasm.app.permission.manager.facade.RoleManagerFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.UserDetailsService;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DataAccessException;

/**
 * This class is UserDetailsService implementation. {@link UserDetailsService}
 * For a list of available methods define in this class, go to
 * {@link UserDetailsService}
 * 
 * 缺省UserDetailsService
 * 
 * 
 */
public class JdbcDaoImpl implements UserDetailsService {
	private static final Log logger = LogFactory.getLog(JdbcDaoImpl.class);

	/**
	 * userManager
	 */
	@Autowired
	@Qualifier("userFacade")
	private UserManagerFacade userManager;

	/**
	 * 获取用户权限接口
	 */

	@Autowired
	@Qualifier("roleManagerFacade")
	private RoleManagerFacade roleManager;

	public RoleManagerFacade getRoleManager() {
		return roleManager;
	}

	public void setRoleManager(RoleManagerFacade roleManager) {
		this.roleManager = roleManager;
	}

	/**
	 * 获取用户信息
	 * 
	 */
	public UserDetails loadUserByUsername(String username)
			throws UsernameNotFoundException, DataAccessException {
		// 获取用户信息
		return loadUserDetailsByUsername(username);
	}

	private UserDetails loadUserDetailsByUsername(String username) throws UsernameNotFoundException {
		if (logger.isDebugEnabled()) {
			logger.debug("Loading user details from database....");
		}
		User user = null;
		try {
			// A lookup exception is printed and swallowed, so a failed lookup and an unknown
			// account both end in UsernameNotFoundException below.
			user = userManager.getUserByAccount(username);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(null==user){
			throw new UsernameNotFoundException(username);
		}
		List list = null;
		try {
			// A failure here, or a null result, becomes an empty list, so the user is still
			// returned, but with no authorities.
			list = roleManager.getUserRoles(username);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(null==list){
			list=new ArrayList();
		}

		List authorities = new ArrayList();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Role role = (Role) iterator.next();
			// 将用户对应的权限遍历,将角色添加到授权接口实现数组当中
			authorities.add(new GrantedAuthorityImpl(role.getId()));
		}

		// The password is passed on as stored in the user record, and the login account, not the
		// display name, becomes the username.
		UserDetailsImpl userDetails=new UserDetailsImpl(username, user.getPass(), user.getUserName(), true, true, true,
				true, (GrantedAuthority[]) authorities
						.toArray(new GrantedAuthorityImpl[0]), user.getStyle());
		if (logger.isDebugEnabled()) {
			logger.debug("details of user is " + user);
		}
		return userDetails;
	}

	public UserManagerFacade getUserManager() {
		return userManager;
	}

	public void setUserManager(UserManagerFacade userManager) {
		this.userManager = userManager;
	}

}
