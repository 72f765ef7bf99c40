/*
 * Caches each user's role list in an Ehcache keyed by account, falling back to RoleDao on a miss.
 * getElement reads the cache and, on a miss, stores any non-empty database result through
 * putElement; getElements repeats that for each account. putElements groups a flat UserRole list
 * by user id before storing, while addElements stores a ready-made map. Both the Ehcache and the
 * RoleDao are injected through setters and must be set before any cache method runs.
 */
package com.dalritra.pasm.cache.impl;

import com.dalritra.accredit.common.value.UserRole;
import com.dalritra.pasm.app.permission.dao.RoleDao;
import com.dalritra.pasm.cache.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.log4j.Logger;

/**
 * 
 * Description: <br>
 * 用户,角色缓存实现类
 * 
 */
public class UserRoleCacheManagerImpl implements CacheManager {
	Logger log = Logger.getLogger(UserRoleCacheManagerImpl.class);

	/**
	 * userRole缓存
	 */
	private Ehcache userRoleCache;

	/**
	 * Dao层,DB中获取数据
	 */
	private RoleDao roleDao;

	public UserRoleCacheManagerImpl() {
		log.info("User-Role Cache init");
	}

	/**
	 * @param roleMap
	 *            role map
	 */
	public synchronized int addElements(Map roleMap) {
		if (roleMap == null) {
			return 0;
		}
		Set keys = roleMap.keySet();
		Iterator keyiter = keys.iterator();
		while (keyiter.hasNext()) {
			String userid = (String) keyiter.next();
			// Each list is stored as it is, so a later put for the same user replaces the whole
			// list rather than merging into it.
			List<UserRole> roles = (List<UserRole>) roleMap.get(userid);
			Element element = new Element(userid, roles);
			userRoleCache.put(element);
		}
		return 0;
	}

	/**
	 * @param userAccount
	 *            用户登录用户的账号
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Object getElement(Object userAccount) {
		if (userAccount == null) {
			return null;
		}
		String account = (String) userAccount;
		Element element = userRoleCache.get(userAccount);
		if (element != null) {
			return element.getValue();
		}
		// 缓存容器中没有指定用户的角色信息,则需要从数据库中获取
		List roles;
		try {
			// A null or empty result is returned as null and is not cached, so an account with no
			// roles goes to the database on every call.
			roles = roleDao.getUserRoleListByAccount(account);
			if (roles == null || roles.size() == 0)
				return null;
			putElement(account, roles);
			return roles;
		} catch (Exception e) {

			// A database failure is logged and falls through to null, which is the same answer
			// given for an account with no roles.
			log.error(e.fillInStackTrace());
		}

		return null;

	}

	/**
	 * @param userAccounts
	 *            用户登录用户的账号List
	 * @return List of UserRole lists
	 */
	public List getElements(List userAccounts) {
		if (userAccounts == null) {
			return null;
		}
		List ret = new ArrayList();

		for (int i = 0; i < userAccounts.size(); i++) {
			// Accounts with no roles give null and are skipped, so positions need not match the
			// input: for accounts a, b, c where only b has no roles, two lists come back.
			List l = (List) this.getElement(userAccounts.get(i));
			if (l != null) {
				ret.add(l);
			}

		}

		return ret;
	}

	/**
	 * 移除缓存中用户角色信息
	 */
	public synchronized int removeElement(Object userAccount) {
		// Ehcache reports whether the key was present: 0 means an entry was removed, and 1 means
		// there was none.
		return userRoleCache.remove(userAccount) ? 0 : 1;
	}

	public synchronized int updateElement(Object userAccount, Object resource) {
		userRoleCache.put(new Element(userAccount, resource));
		return 0;
	}

	public Ehcache getUserRoleCache() {
		return userRoleCache;
	}

	/**
	 * 装配用户角色Ehcache对象
	 * 
	 * @param userRoleCache
	 */
	public void setUserRoleCache(Ehcache userRoleCache) {
		this.userRoleCache = userRoleCache;
	}

	public List getAllElements() {
		throw new RuntimeException("unusred");
	}

	public int getSize() {
		return userRoleCache.getSize();
	}

	public int putElement(Object key, Object value) {
		userRoleCache.put(new Element(key, value));
		return 0;
	}

	public int putElements(List elements) {
		if (elements == null) {
			return 1;
		}

		Map map = new HashMap();
		for (int i = 0; i < elements.size(); i++) {
			UserRole role = (UserRole) elements.get(i);
			if (role == null) {
				continue;
			}
			String key = role.getUserId();
			// Roles are grouped by user id in input order: r1 for u1, r2 for u2 and r3 for u1 give
			// u1 -> [r1, r3] and u2 -> [r2].
			if (map.containsKey(key)) {
				List roles = (List) map.get(key);

				roles.add(role);
			} else {
				List roles = new ArrayList();
				roles.add(role);
				map.put(key, roles);
			}

		}
		Set keys = map.keySet();
		Iterator keyiter = keys.iterator();
		while (keyiter.hasNext()) {
			String key = (String) keyiter.next();
			// Users absent from the input keep their cached entries.
			putElement(key, map.get(key));
		}
		return 0;
	}

	public synchronized int updateElements(Map elements) {
		throw new RuntimeException("unusred");
	}

	public RoleDao getRoleDao() {
		return roleDao;
	}

	public void setRoleDao(RoleDao roleDao) {
		this.roleDao = roleDao;
	}

	@Override
	public void clear() {
		userRoleCache.removeAll();
	}

	@Override
	public Long getMemoryStoreSize() {
		return userRoleCache.getMemoryStoreSize();
	}

	/**
	 * status not avaliable
	 */
	@Override
	public int getDataSize() {
		return 0;
	}

}
