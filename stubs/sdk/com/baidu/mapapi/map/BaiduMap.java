// Stand-in for the Baidu map SDK (not on Maven Central): the map of one MapView; keeps its type, status and markers and has the view redraw.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	final MapView view;
	int mapType = MAP_TYPE_NORMAL;
	MapStatus status = new MapStatus.Builder().build();
	final List<Overlay> overlays = new ArrayList<Overlay>();

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
		view.invalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update != null) {
			status = update.status;
			view.invalidate();
		}
	}

	public Overlay addOverlay(MarkerOptions options) {
		Overlay overlay = new Overlay(options.position, options.icon);
		overlays.add(overlay);
		view.invalidate();
		return overlay;
	}
}
