package com.dalritra.pasm.app.log.util;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 操作日志生成
 */
public class LogUtil {

	/**
	 * The pattern with each {n} replaced by value n, led by the request's client address.
	 */
	public static String getLog(HttpServletRequest request, String pattern, Map<Integer, String> values) {
		String log = pattern;
		for (Map.Entry<Integer, String> entry : values.entrySet()) {
			log = log.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
		}
		return request.getRemoteAddr() + " " + log;
	}
}
