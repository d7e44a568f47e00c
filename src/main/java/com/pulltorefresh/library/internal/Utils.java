/*
 * Logs a warning through Util.LogE under the PullToRefresh tag, naming a deprecated attribute and
 * its replacement.
 */
package com.pulltorefresh.library.internal;

import com.branomex.util.Util;

public class Utils {
	
	public static void warnDeprecation(String deprecated, String replacement) {
		Util.LogE("PullToRefresh", "You're using the deprecated " + deprecated + " attr, please switch over to " + replacement);
	}

}
