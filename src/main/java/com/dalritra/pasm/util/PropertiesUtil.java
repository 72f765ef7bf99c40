/*
 * Loads and stores properties files found through this class's class loader. A missing or
 * unreadable file loads as an empty result, and a failed store is logged instead of thrown, so
 * neither call fails the caller.
 */
package com.dalritra.pasm.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 读写类路径下的properties文件
 */
public class PropertiesUtil {

	private static final Logger logger = Logger.getLogger(PropertiesUtil.class);

	/**
	 * Empty when the file is absent or unreadable.
	 */
	public static Properties loadProperties(String name) {
		Properties props = new Properties();
		InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(name);
		if (in != null) {
			try {
				// The inner finally closes the stream even when load fails, and the outer catch
				// also logs a failing close.
				try {
					props.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				logger.error("cannot read " + name, e);
			}
		}
		return props;
	}

	/**
	 * Writes props to the named file where the class path has it, else beside these classes.
	 */
	public static void putProperties(String name, Properties props) {
		try {
			URL url = PropertiesUtil.class.getClassLoader().getResource(name);
			// A resource that already exists is rewritten in place; otherwise the file goes under
			// the location this class was loaded from, which must be a directory for the write to
			// succeed, and failures land in the catch.
			File file = url != null ? new File(url.toURI()) : new File(new File(PropertiesUtil.class
					.getProtectionDomain().getCodeSource().getLocation().toURI()), name);
			OutputStream out = new FileOutputStream(file);
			try {
				// With a null comment, store writes only its timestamp header before the entries.
				props.store(out, null);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			logger.error("cannot write " + name, e);
		}
	}
}
