/*
 * Extends Spring's placeholder configurer so that, after the normal merge, the properties are
 * completed in a fixed order. First the database password is decrypted when
 * iam.jdbc.isDbPwdDecrypt is exactly "true". Next, the IP, port and local URL are filled in from
 * the detected Tomcat server. Missing keys are then copied from common.properties, and the
 * remaining keys get fixed or derived defaults. Because the later steps only fill absent keys, the
 * configured locations win over server detection, which wins over common.properties. The completed
 * set is then written back to security.properties and common.properties.
 */
package com.dalritra.pasm.common.spring;

import com.dalritra.pasm.core.conf.Server;
import com.dalritra.pasm.core.conf.ServerFactory;
import com.dalritra.pasm.core.conf.impl.NullServer;
import com.dalritra.pasm.core.dbpwddecrypt.DecryptionFactory;
import com.dalritra.pasm.util.PropertiesUtil;
import com.dalritra.ultranms.common.security.InvertibleDES;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class PropertyPlaceholderConfigurer extends
		org.springframework.beans.factory.config.PropertyPlaceholderConfigurer {

	private static final Logger logger = Logger
			.getLogger(PropertyPlaceholderConfigurer.class);

	private static final String DEFAULT_COMMON_PROPERTIES_NAME = "common.properties";

	private static final String DEFAULT_SECURITY_PROPERTIES_NAME = "security.properties";

	private static final String DEFAULT_PROTOCOL_NAME = "iam.protocol";

	private static final String DEFAULT_PROTOCOL_VALUE = "http://";

	private static final String DEFAULT_SERVER_NAME = "iam.serverName";

	private static final String DEFAULT_IP_NAME = "iam.server.ip";
	
	private static final String DEFAULT_JMS_IP_NAME = "iam.jms.ip";

	private static final String DEFAULT_SERVER_PORT_NAME = "iam.http.port";

	private static final String DEFAULT_CAS_SERVER_PORT_NAME = "casWebPort";

	private static final String DEFAULT_CAS_SERVER_NAME = "casWebServer";

	private static final String DEFAULT_RMI_SERVER_IP_NAME = "iam.rmi.server.ip";
	
	private static final String DEFAULT_INTERCEPT_EXCEPTIVES = "iam.intercept.all.exceptives";
	//本地请求URL
	private static final String DEFAULT_LOCAL_SERVER_URL = "local.service.url";
	//域信息
	private static final String DEFAULT_INIT_DOMAIN_NAME = "init_domain";

	private static final String DEFAULT_HTTPS_PROTOCOL_NAME = "pasm.https.protocol";
	
	private static final String DEFAULT_HTTPS_PROTOCOL_VALUE = "https://";
	
	//判断是否如何https访问
	private static final String HTTPS_LOGIN_NAME = "pasm.https";
	
	//判断是否如何https访问
	private static final boolean DEFAULT_HTTPS_LOGIN_VALUE = false;
	
	//https端口配置
	private static final String HTTPS_PORT_NAME = "pasm.https.port";
	
	private static final int DEFAULT_HTTPS_PORT_VALUE = 8443;
	
	// 是否多ip环境
	private static final String DEFAULT_MULTI_IP = "pasm.multi.ip";
	
	private static final String DEFAULT_RESOURCE_APPNAME = "iam.security.resource.appname";
	private static final String MENU_APPNAME = "iam.security.menu.appname";
	private static final String CAS_VALIDATE_IP ="casValidateIp";

	/**
	 * Loaded once, when the class loads; mergeProperties never updates this copy.
	 */
	private static Properties commonProp = null;

	static {
		if (null == commonProp) {
			commonProp = PropertiesUtil
					.loadProperties(DEFAULT_COMMON_PROPERTIES_NAME);
		}
	}

	private DecryptionFactory decryptionFactory;

	private static final String DEFAULT_CONTEXTDB_NAME = "iam.jdbc.password";
	
	private static final String DEFAULT_ISDBPWDSECURITY_NAME = "iam.jdbc.isDbPwdDecrypt";

	public DecryptionFactory getDecryptionFactory() {
		return decryptionFactory;
	}

	public void setDecryptionFactory(DecryptionFactory decryptionFactory) {
		this.decryptionFactory = decryptionFactory;
	}

	/**
	 * 解密
	 * 
	 * @param ciphertext
	 *            need to be decrypted
	 */
	private String getPlaintext(String ciphertext) {
		// Throws when decryption fails, so the cause shows at start.
		String plaintext = null;
		try {
			if (decryptionFactory != null) {
				plaintext = this.decryptionFactory.decryption(ciphertext);
			} else {
				if (logger.isInfoEnabled()) {
					logger.info("decryptionFactory is null!");
				}
				// With no factory injected, InvertibleDES decrypts instead.
				plaintext = new InvertibleDES().decrypt(ciphertext);
			}
		} catch (Exception e) {
			logger.info("decrypt Failure!");
			e.printStackTrace();
			throw new IllegalStateException("decrypt Failure!", e);
		}

		return plaintext;
	}

	/**
	 * merge properties from common.properties and security.properties
	 */
	@Override
	protected Properties mergeProperties() throws IOException {
		Properties props = super.mergeProperties();
		String isDbPwdDecrypt=(String)props.get(DEFAULT_ISDBPWDSECURITY_NAME);
		logger.debug("isDbPwdDecrypt:"+isDbPwdDecrypt);
		String password = null;
		// The match is exact and case-sensitive, so "TRUE" leaves the password as ciphertext;
		// password stays null unless decryption ran, and that later decides whether the stored
		// copy gets the ciphertext back.
		if("true".equals(isDbPwdDecrypt)){
			password = (String)props.get(DEFAULT_CONTEXTDB_NAME);
			if(password!=null)
				props.put(DEFAULT_CONTEXTDB_NAME, getPlaintext(password));
		}
		
		//根据服务器配置初始化相应参数
		Server server = ServerFactory.getInstance("tomcat");
		if(!(server instanceof NullServer)){
			if(!props.containsKey(DEFAULT_IP_NAME)){
				logger.debug("set the ip from "+server.getName()+" the ip is "+server.getIp());
				props.put(DEFAULT_IP_NAME, server.getIp());
			}
			if(!props.containsKey(DEFAULT_SERVER_PORT_NAME)){
				logger.debug("set the port from "+server.getName()+" the port is "+server.getPort());
				props.put(DEFAULT_SERVER_PORT_NAME, Integer.toString(server.getPort()));
			}
			if(!props.containsKey(DEFAULT_LOCAL_SERVER_URL)){
				logger.debug("set the localserverurl from "+server.getName()+" the localserverurl is "+server.getIp()+":"+server.getPort());
				props.put(DEFAULT_LOCAL_SERVER_URL, server.getIp()+":"+server.getPort());
			}
		}
		
		boolean present = false;
		Object key;
		Set entries = commonProp.entrySet();
		Iterator entryIt = entries.iterator();

		while (entryIt.hasNext()) {
			present = false;
			Map.Entry entry = (Map.Entry) entryIt.next();
			key = entry.getKey();

			// An entry is copied only when its key is absent, so a value from the configured
			// locations or the server step keeps priority, even a blank one.
			if (props.containsKey(key)) {
				present = true;
			}

			if (!present) {
				props.put(entry.getKey(), entry.getValue());
			}
		}

		// which default is http
		if (!props.containsKey(DEFAULT_PROTOCOL_NAME)) {
			props.put(DEFAULT_PROTOCOL_NAME, DEFAULT_PROTOCOL_VALUE);
		}
		if (!props.containsKey(DEFAULT_SERVER_NAME)) {
			// iam.serverName, iam.jms.ip and casWebServer fall back to iam.server.ip; because
			// Properties rejects null values, iam.server.ip must be set by now or put throws
			// NullPointerException.
			props.put(DEFAULT_SERVER_NAME, props
					.getProperty(DEFAULT_IP_NAME));
		}
		
		if (!props.containsKey(DEFAULT_JMS_IP_NAME)) {
			props.put(DEFAULT_JMS_IP_NAME, props
					.getProperty(DEFAULT_IP_NAME));
		}
		
		// 设置默认值
		if (!props.containsKey(DEFAULT_CAS_SERVER_NAME)) {
			props.put(DEFAULT_CAS_SERVER_NAME, props
					.getProperty(DEFAULT_IP_NAME));
		}
		// app 菜单资源
		if (!props.containsKey(MENU_APPNAME)) {
			// The same null rule applies: if the menu appname is missing,
			// iam.security.resource.appname must be present or this put throws.
			props.put(MENU_APPNAME, props
					.getProperty(DEFAULT_RESOURCE_APPNAME));
		}
		
		putPropValue(DEFAULT_CAS_SERVER_PORT_NAME,
			DEFAULT_SERVER_PORT_NAME, props);
		putPropValue(DEFAULT_RMI_SERVER_IP_NAME,
				DEFAULT_IP_NAME, props);
		
		//默认的域
		putPropValue(props, DEFAULT_INIT_DOMAIN_NAME, "false");
		putPropValue(props, DEFAULT_MULTI_IP, "false");
		
		putPropValue(props, DEFAULT_INTERCEPT_EXCEPTIVES, "");
		// This runs after casWebServer got its default, so casValidateIp ends up as the server IP
		// when neither key is configured.
		putPropValue(CAS_VALIDATE_IP, DEFAULT_CAS_SERVER_NAME, props);

		// Writes the full merged set back to both files after all defaults are in place, the
		// password as it was read.
		Properties stored = (Properties) props.clone();
		// password is non-null only when decryption ran on a present value; otherwise the stored
		// copy already holds whatever the merge produced.
		if (password != null)
			stored.put(DEFAULT_CONTEXTDB_NAME, password);
		// Both files receive the same full set, including keys from Spring's locations,
		// server-derived values and defaults.
		PropertiesUtil.putProperties(DEFAULT_SECURITY_PROPERTIES_NAME,
				stored);
		PropertiesUtil.putProperties(DEFAULT_COMMON_PROPERTIES_NAME,
				stored);
		// Unlike the stored copy, the returned set holds the decrypted password that the
		// placeholders resolve to.
		return props;

	}
	
	/**
	 * Copies the value of defaultKey into key when key is missing or blank. For example, a blank
	 * casWebPort takes iam.http.port.
	 */
	protected void putPropValue(String key, String defaultKey, Properties props){
		boolean flag = props.containsKey(key);
		String current = props.getProperty(key);
		if(!flag || StringUtils.isBlank(current)){
			// If defaultKey is absent too, getProperty gives null and Properties throws
			// NullPointerException.
			props.put(key, props.getProperty(defaultKey));
		}
	}
	
	/**
	 * Puts the fixed value when key is missing or blank. The value must be a string, or
	 * getProperty and the placeholders do not see it.
	 */
	protected void putPropValue(Properties props, String key, Object value){
		boolean flag = props.containsKey(key);
		String current = props.getProperty(key);
		if(!flag || StringUtils.isBlank(current)){
			props.put(key, value);
		}
	}

}
