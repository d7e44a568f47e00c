/*
 * ImageView that clips its image to a rounded rectangle and strokes a border over the edge. The
 * constructor reads the border color from the RoundedImageView attributes, white by default, and
 * fixes a 1 dp stroke and a 3 dp corner radius. On every draw, onDraw rebuilds the clip path from
 * the current size and lets ImageView draw inside it, then draws the outline.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;
import com.branomex.util.Util;

public class RoundCornerImageView extends ImageView{
	RectF rect;
	Path path;
	int radius;
	int strokeWidth;
	Paint paint;
	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        int border_color = typedArray.getColor(R.styleable.RoundedImageView_border_color, Color.WHITE);
        strokeWidth = DensityUtil.dip2px(context, 1);
        radius = DensityUtil.dip2px(context, 3);
		rect=new RectF();
		path=new Path();
		paint=new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(border_color);
		paint.setStyle(Paint.Style.STROKE);
		// Path clipping is done in a software layer; the paint passed here is the layer paint.
		// setLayerType first exists in Honeycomb.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
		}
		// The color has already been read, so the recycle call must stay after getColor.
		typedArray.recycle();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		long s=System.currentTimeMillis();
		rect.set(0, 0, getWidth(), getHeight());
		// The path is reset first, so it holds only the current rounded rect.
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// The clip also applies to the later drawRoundRect, so only the inner half of the stroke,
		// which is centred on the edge, is visible.
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// Logs how many milliseconds this draw took, measured from the time taken at the start.
		Util.LogE("CornerImage", "CornerImage:"+(System.currentTimeMillis()-s));
	}

}
