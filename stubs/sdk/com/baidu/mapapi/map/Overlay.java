// Stand-in for the Baidu map SDK (not on Maven Central): a marker that stands on the map, as BaiduMap.addOverlay returns it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Overlay {

	final LatLng position;
	final BitmapDescriptor icon;

	Overlay(LatLng position, BitmapDescriptor icon) {
		this.position = position;
		this.icon = icon;
	}
}
