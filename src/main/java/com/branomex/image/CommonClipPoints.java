package com.branomex.image;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Clip frame templates for CommonRoundClipActivity: the frame's corner points (x,y pairs in the
 * frame's own pixels), its size, and whether its outline or only its points are drawn.
 */
public class CommonClipPoints {

	/** Corners of a 100x100 frame, clockwise from the top left. */
	public static float[] Rectangle = new float[] { 0, 0, 100, 0, 100, 100, 0, 100 };

	/**
	 * Holds x,y pairs, so the length is twice the corner count.
	 */
	public float[] points;
	public int width;
	public int height;
	public boolean isDrawPath;
	public boolean isDrawPoint;

	public CommonClipPoints(float[] points, int width, int height, boolean isDrawPath, boolean isDrawPoint) {
		this.points = points;
		this.width = width;
		this.height = height;
		this.isDrawPath = isDrawPath;
		this.isDrawPoint = isDrawPoint;
	}

	/**
	 * The templates for this screen. Slot 0 is a square, two thirds of the screen width on a side,
	 * drawn as an outline.
	 */
	public static List<CommonClipPoints> getClipPoints(Context context) {
		List<CommonClipPoints> list = new ArrayList<CommonClipPoints>();
		// Integer math multiplies before dividing, so a 1080-pixel width gives a side of 720.
		int side = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		float[] square = new float[] { 0, 0, side, 0, side, side, 0, side };
		// The outline is drawn; the corner points are not.
		list.add(new CommonClipPoints(square, side, side, true, false));
		return list;
	}
}
