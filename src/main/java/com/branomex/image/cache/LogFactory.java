package com.branomex.image.cache;

/**
 * @ClassName: LogFactory
 * @Description: 日志创建工厂
 * 
 */

public class LogFactory {
	/** 日志对象 */
	private static CommonLog log = null;

	/** 创建log对象 返回common log日志 */
	public static CommonLog createLog() {
		// One CommonLog is shared by all callers. Each call overwrites its tag, so the last
		// caller's tag applies to everyone.
		if (log == null) {
			log = new CommonLog();
		}
		log.setTag("CommonLog");
		return log;
	}

	/**
	 * 创建log对象
	 * 
	 * @param tag
	 *            日志tag名称
	 */
	public static CommonLog createLog(String tag) {
		if (log == null) {
			log = new CommonLog();
		}
		if (tag != null && tag.length() > 0) {
			log.setTag(tag);
		} else {
			log.setTag("CommonLog");
		}

		return log;
	}
}
