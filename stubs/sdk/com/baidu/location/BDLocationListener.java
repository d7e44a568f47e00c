// Stand-in for the Baidu location SDK (not on Maven Central): the listener LocationClient hands each fix to.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
