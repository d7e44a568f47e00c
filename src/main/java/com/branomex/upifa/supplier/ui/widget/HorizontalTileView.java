/*
 * A view that repeats one bitmap across its width along the bottom edge, over a solid background
 * colour. The bitmap and colour come from the TileView styleable attributes in the constructor,
 * with a colour resource as the fallback. onMeasure sets the height to the tile's height when the
 * parent gives an AT_MOST limit, and onDraw tiles the bitmap from left to right.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.branomex.upifa.supplier.R;

public class HorizontalTileView extends View {

    Bitmap tile;
    int drawX = 0;
    int maxX = 0;
    int tileWidth = 0, tileHeight = 0;
    int lastOffset = 0, tileSpacing = 11;
    int startOffset = 0;
    int backgroundColor;

    public HorizontalTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TileView);
        // The first attribute must be a bitmap drawable; a missing one gives null and any other
        // drawable type fails the cast, both inside the constructor.
        tile = ((BitmapDrawable) a.getDrawable(R.styleable.TileView_first)).getBitmap();
        backgroundColor = a.getColor(R.styleable.TileView_bg_color, getResources().getColor(R.color.color_red_f13a4c));
        a.recycle();
        tileWidth = tile.getWidth();
        tileHeight = tile.getHeight();
        setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawX = getPaddingLeft();
        // Tiles start at the left padding and keep going while their left edge is before the right
        // padding edge, so the last one may run past it and be clipped; e.g. width 100, no
        // padding, tile 30 draws at 0, 30, 60 and 90.
        while (drawX < getWidth() - getPaddingRight()) {
            // The y value aligns each tile's bottom with the view's bottom edge, ignoring bottom
            // padding.
            canvas.drawBitmap(tile, drawX, getHeight() - tileHeight, null);
            drawX += tileWidth;
        }
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        int measuredWidth = MeasureSpec.getSize(wSpec);
        int measuredHeight = MeasureSpec.getSize(hSpec);
        int h;
        int hSpecMode = MeasureSpec.getMode(hSpec);
        // Under AT_MOST (wrap_content) the height becomes the tile's, e.g. 12px even when 200px
        // are allowed; other modes take the spec size. The width always takes the spec size.
        if (hSpecMode == MeasureSpec.AT_MOST) {
            h = tileHeight;
        } else {
            h = measuredHeight;
        }
        drawX = getPaddingLeft();
        maxX = measuredWidth - getPaddingRight();
        setMeasuredDimension(measuredWidth, h);
    }
}
