/*
 * Holds a log message template whose text toString returns unchanged, ready for placeholder
 * filling.
 */
package com.dalritra.pasm.app.log.util;

/**
 * 日志定义: 消息模板, {0} 为当前用户, {1} 为消息
 */
public class LogDefine {

	private final String pattern;

	public LogDefine(String pattern) {
		this.pattern = pattern;
	}

	public String toString() {
		return pattern;
	}
}
