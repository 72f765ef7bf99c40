/*
 * Runs a subtree search against an in-memory directory holding two person entries. It checks that
 * AttributesMapperExtCallbackHandler completes each mapped map: a map without id and dn gets the
 * entry's full DN in both, and one that already has them keeps its values.
 */
package com.dalritra.pasm.common.spring.ldap;

import static org.junit.Assert.assertEquals;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;

import org.junit.Test;
import org.springframework.ldap.core.AttributesMapper;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.core.support.LdapContextSource;

public class LdapSearchTest {

	@Test
	public void mappedMapWithoutIdAndDnGetsTheFullDn() throws Exception {
		// The base entry must exist before entries beneath it can be added.
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(new InMemoryDirectoryServerConfig("dc=example,dc=com"));
		server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
		server.add("dn: cn=a,dc=example,dc=com", "objectClass: person", "cn: a", "sn: a");
		server.add("dn: cn=b,dc=example,dc=com", "objectClass: person", "cn: b", "sn: b", "description: kept");
		server.startListening();
		try {
			LdapContextSource source = new LdapContextSource();
			source.setUrl("ldap://localhost:" + server.getListenPort());
			source.setBase("dc=example,dc=com");
			// Anonymous read-only access needs no bind credentials on the in-memory server.
			source.setAnonymousReadOnly(true);
			source.afterPropertiesSet();
			// The mapper sets id and dn only for entries with a description, so entry a leaves
			// them for the handler to fill and entry b supplies kept.
			AttributesMapperExtCallbackHandler handler = new AttributesMapperExtCallbackHandler(new AttributesMapper() {
				public Object mapFromAttributes(Attributes attributes) throws NamingException {
					Map<String, Object> map = new HashMap<String, Object>();
					Attribute description = attributes.get("description");
					if (description != null) {
						map.put("id", description.get());
						map.put("dn", description.get());
					}
					map.put("cn", attributes.get("cn").get());
					return map;
				}
			});
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// An empty search base means the context source's base, dc=example,dc=com, and the
			// handler collects one map per entry found.
			new LdapTemplate(source).search("", "(objectClass=person)", controls, handler, new NullDirContextProcessor());

			// Results are keyed by cn because the order of search results is not fixed.
			Map<String, Map> byCn = new HashMap<String, Map>();
			for (Map map : (List<Map>) handler.getList()) {
				byCn.put((String) map.get("cn"), map);
			}
			// The handler writes the full DN, base included, not the name relative to the context
			// base.
			assertEquals("cn=a,dc=example,dc=com", byCn.get("a").get("id"));
			assertEquals("cn=a,dc=example,dc=com", byCn.get("a").get("dn"));
			assertEquals("kept", byCn.get("b").get("id"));
			assertEquals("kept", byCn.get("b").get("dn"));
		} finally {
			// shutDown(true) also closes client connections, and it runs even when an assertion
			// fails.
			server.shutDown(true);
		}
	}
}
