/*
 * Moves a view along a Path. Each frame, interpolated time picks a distance along the measured
 * path, and the view is translated to the point there.
 */
package com.branomex.anim;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PathAnimation extends Animation {
	private PathMeasure pathMeasure ;
	private float [] points = new float [2] ;
	public PathAnimation (Path path) {
		 pathMeasure = new PathMeasure(path,false) ;
	}
	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Fraction 0.5 of a 200-unit path gives the point 100 units along. The tangent is not
		// needed, so null is passed.
		pathMeasure.getPosTan(pathMeasure.getLength() * interpolatedTime, points, null) ;
		transformation.getMatrix().setTranslate(points[0], points[1]) ;
	}

}
