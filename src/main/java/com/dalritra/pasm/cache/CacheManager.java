/*
 * Declares a key-value cache contract: single and bulk put, update, lookup and removal, plus size,
 * memory and clearing queries.
 */
package com.dalritra.pasm.cache;

import java.util.List;
import java.util.Map;

/**
 * 缓存管理接口
 */
public interface CacheManager {

	public int addElements(Map elements);

	public Object getElement(Object key);

	public List getElements(List keys);

	/**
	 * The user-role implementation's test expects 0 when the key was removed and 1 when it was
	 * absent.
	 */
	public int removeElement(Object key);

	public int updateElement(Object key, Object value);

	public List getAllElements();

	public int getSize();

	public int putElement(Object key, Object value);

	public int putElements(List elements);

	public int updateElements(Map elements);

	public void clear();

	public Long getMemoryStoreSize();

	public int getDataSize();
}
