/*
 * Answers an account's roles by a lookup in the injected CacheManager keyed by account, so
 * setCacheManager must run before getUserRoles.
 */
package com.dalritra.pasm.app.permission.manager.facade;

import com.dalritra.pasm.cache.CacheManager;

import java.util.List;

/**
 * 获取用户角色,经由用户角色缓存
 */
public class RoleManagerFacade {

	private CacheManager cacheManager;

	public List getUserRoles(String account) {
		// The cached value is cast unchecked to List, so any other type stored under the key
		// throws ClassCastException.
		return (List) cacheManager.getElement(account);
	}

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}
}
