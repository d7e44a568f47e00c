package com.branomex.image.cache;

/**
 * Log object handed out by LogFactory; carries the tag of its last caller.
 */
public class CommonLog {
	private String tag = "CommonLog";

	/**
	 * Each caller overwrites the tag, so the last setter wins.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}
}
