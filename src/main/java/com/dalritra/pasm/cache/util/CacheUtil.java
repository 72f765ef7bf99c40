/*
 * Holds three public, non-final static int sizes, two of which the javadoc marks as cache
 * capacities.
 */
package com.dalritra.pasm.cache.util;

/**
 * 
 * 内存缓存管理，包括资源缓存，权限缓存，用户角色缓存
 * 
 */
public class CacheUtil {
	/**
	 * RESOURCE	缓存容量
	 *  
	 */
	public static int RESOURCE_SIZE = 4087;
	/**
	 * Privilege		缓存容量  
	 */
	public static int PRIVILEGE_SIZE = 2431;

	public static int Rule_size = 166;


}
