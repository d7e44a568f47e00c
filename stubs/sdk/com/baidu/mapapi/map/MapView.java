// Stand-in for the Baidu map SDK (not on Maven Central): a plain View that keeps the status and markers given to its BaiduMap and draws only a background and the markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * The status target is drawn at the centre; a marker stands with its image's bottom centre on its
 * position, placed around the target at the zoom level's scale (256 dp for the whole world at
 * zoom 0, doubling at each level). No map tiles are drawn.
 */
public class MapView extends View {

	private final BaiduMap map;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final SparseArray<Bitmap> icons = new SparseArray<Bitmap>();
	private boolean destroyed = false;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
	}

	public final BaiduMap getMap() {
		return map;
	}

	public void onResume() {
		invalidate();
	}

	public void onPause() {
	}

	public void onDestroy() {
		destroyed = true;
		map.overlays.clear();
		icons.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0xFFEDEAE2);
		if (destroyed) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		double pixelsPerDegree = 256 * Math.pow(2, map.status.zoom) / 360 * density;
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		for (Overlay overlay : map.overlays) {
			if (overlay.position == null) {
				continue;
			}
			float x = (float) (centerX + (overlay.position.longitude - map.status.target.longitude) * pixelsPerDegree);
			float y = (float) (centerY - (overlay.position.latitude - map.status.target.latitude) * pixelsPerDegree);
			Bitmap icon = overlay.icon == null ? null : icon(overlay.icon.resourceId);
			if (icon != null) {
				canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
			} else {
				paint.setColor(0xFFE84C3D);
				canvas.drawCircle(x, y, 6 * density, paint);
			}
		}
	}

	private Bitmap icon(int resourceId) {
		Bitmap icon = icons.get(resourceId);
		if (icon == null) {
			try {
				icon = BitmapFactory.decodeResource(getResources(), resourceId);
			} catch (RuntimeException e) {
				icon = null;
			}
			if (icon != null) {
				icons.put(resourceId, icon);
			}
		}
		return icon;
	}
}
