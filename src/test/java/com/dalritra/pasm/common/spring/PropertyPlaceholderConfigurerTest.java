/*
 * Tests that merging properties decrypts the database password, fills missing server and
 * application values, and writes the settings to security.properties and common.properties with
 * the password still encrypted.
 */
package com.dalritra.pasm.common.spring;

import static org.junit.Assert.assertEquals;

import com.dalritra.pasm.util.PropertiesUtil;

import java.util.Properties;

import org.junit.Test;
import org.springframework.core.io.ClassPathResource;

public class PropertyPlaceholderConfigurerTest {

	private PropertyPlaceholderConfigurer configurer = new PropertyPlaceholderConfigurer();

	@Test
	public void mergesDecryptsFillsDefaultsAndWritesBothFiles() throws Exception {
		configurer.setLocation(new ClassPathResource("merge.properties"));
		// The merged result holds the decrypted password, while both written files, reloaded from
		// the class path below, keep the hex ciphertext.
		Properties props = configurer.mergeProperties();

		assertEquals("pasm", props.getProperty("iam.jdbc.password"));
		assertEquals("localhost", props.getProperty("iam.server.ip"));
		assertEquals("security", props.getProperty("iam.security.resource.appname"));
		assertEquals("http://", props.getProperty("iam.protocol"));
		assertEquals("localhost", props.getProperty("iam.serverName"));
		assertEquals("8080", props.getProperty("casWebPort"));
		assertEquals("false", props.getProperty("pasm.multi.ip"));
		for (String file : new String[] { "security.properties", "common.properties" }) {
			Properties written = PropertiesUtil.loadProperties(file);
			assertEquals("false", written.getProperty("pasm.multi.ip"));
			assertEquals("2d740df0cb4a5a8b", written.getProperty("iam.jdbc.password"));
		}
	}

	@Test
	public void passwordIsDecryptedOnlyForTrue() throws Exception {
		Properties settings = new Properties();
		// Uppercase TRUE leaves the password undecrypted, so the flag must be exactly lowercase
		// true.
		settings.setProperty("iam.jdbc.isDbPwdDecrypt", "TRUE");
		settings.setProperty("iam.jdbc.password", "2d740df0cb4a5a8b");
		configurer.setProperties(settings);
		assertEquals("2d740df0cb4a5a8b", configurer.mergeProperties().getProperty("iam.jdbc.password"));
	}
}
