// Stand-in for the Baidu map SDK (not on Maven Central): there is no engine to start, so initialize() has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
