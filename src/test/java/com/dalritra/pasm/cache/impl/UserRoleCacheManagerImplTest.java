/*
 * Tests the user-role cache over an H2 database built from schema.sql and an Ehcache region from
 * ehcache.xml. A miss loads the account's roles through RoleDao and stores them, and later reads
 * ignore the database until the entry is removed. Bulk puts group roles by user id.
 */
package com.dalritra.pasm.cache.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalritra.accredit.common.value.UserRole;
import com.dalritra.pasm.app.permission.dao.RoleDao;

import java.util.Arrays;
import java.util.List;

import net.sf.ehcache.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

public class UserRoleCacheManagerImplTest {

	private UserRoleCacheManagerImpl cache = new UserRoleCacheManagerImpl();

	private JdbcTemplate jdbc;

	@Before
	public void setUp() {
		// Each test gets a fresh database, while clear empties the Ehcache region that may still
		// hold entries from a previous test.
		EmbeddedDatabase db = new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).addScript("schema.sql").build();
		jdbc = new JdbcTemplate(db);
		RoleDao roleDao = new RoleDao();
		roleDao.setDataSource(db);
		cache.setRoleDao(roleDao);
		CacheManager manager = new CacheManager(getClass().getResource("/ehcache.xml"));
		cache.setUserRoleCache(manager.getEhcache("userRoleCache"));
		cache.clear();
	}

	@Test
	public void missReadsDatabaseThenCacheAnswersUntilRemoved() {
		// The database gives admin two roles, loaded on this first miss.
		List<UserRole> roles = (List<UserRole>) cache.getElement("admin");
		assertEquals(2, roles.size());
		assertEquals("admin", roles.get(0).getUserId());

		// Deleting the rows changes nothing while the cached list stays.
		jdbc.update("delete from user_role where account = ?", "admin");
		assertEquals(2, ((List) cache.getElement("admin")).size());

		// The first removal returns 0 for a present entry and the second 1 for an absent one; the
		// next read reloads from the now empty table and gives null.
		assertEquals(0, cache.removeElement("admin"));
		assertEquals(1, cache.removeElement("admin"));
		assertNull(cache.getElement("admin"));
	}

	@Test
	public void accountWithoutRolesIsNullAndNotCached() {
		// An account with no roles gives null, and a size of 0 shows the empty result was not
		// stored.
		assertNull(cache.getElement("nobody"));
		assertEquals(0, cache.getSize());
	}

	@Test
	public void putElementsGroupsRolesByUser() {
		// The null entry is skipped, and r1 and r3 share u1, giving two keys holding two roles and
		// one.
		cache.putElements(Arrays.asList(new UserRole("r1", "u1"), new UserRole("r2", "u2"), null, new UserRole("r3", "u1")));
		assertEquals(2, cache.getSize());
		assertEquals(2, ((List) cache.getElement("u1")).size());
		assertEquals(1, ((List) cache.getElement("u2")).size());
	}
}
