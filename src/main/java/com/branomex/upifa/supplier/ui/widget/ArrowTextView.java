/*
 * Draws a yellow label behind the text: a rounded body as wide as padding plus text, a pointed tip
 * to its right, and a small red dot where they meet. onMeasure sets contentWidth and widens the
 * view for the tip, and onDraw builds every shape from contentWidth.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

/**
 * 箭头文字的实现
 */
public class ArrowTextView extends TextView {
    
    Paint fillPaint;
    Paint dotPaint;
    Path arrowPath; // 箭头的点
    /**
     * Updated only for an AT_MOST width spec; otherwise it keeps its last value, which is 0 at
     * first.
     */
    int contentWidth = 0; // 文字区域的宽
    float arrowInset = 0; // 箭头起点相对文字区域右边的缩进
    float arrowSlant = 0;  
    float cornerRadius = 0; // 圆角半径
    RectF bounds;
    
    public ArrowTextView(Context context, AttributeSet as) {
        super(context, as);
        arrowInset = DensityUtil.dip2px(context, 1);
        arrowSlant = DensityUtil.dip2px(context, 1.5F);
        cornerRadius = DensityUtil.dip2px(context, 2);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.yellow));
        // The text size matters because onMeasure measures the text with this paint, not with the
        // view's own paint.
        fillPaint.setTextSize(getTextSize());
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(getResources().getColor(R.color.red_circle));
        dotPaint.setStyle(Paint.Style.FILL);
        
        arrowPath = new Path();
        bounds = new RectF();
    }
    
    public int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.bottom + rect.height();
    }

    public int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.left + rect.width();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        bounds.set(0, 0, contentWidth, getMeasuredHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        // 箭头每个点的位置
        arrowPath.reset();
        // The tip starts arrowInset inside the body's right edge, so the two shapes overlap. It
        // runs to mid-height near the right edge, curves round the point with the right edge as
        // control, then closes down and back up that line.
        arrowPath.moveTo(contentWidth - arrowInset, 0);
        arrowPath.lineTo(getWidth() - arrowSlant, getHeight() / 2 - arrowSlant);
        arrowPath.quadTo(getWidth(), getHeight() / 2, getWidth() - arrowSlant, getHeight() / 2 + arrowSlant);
        arrowPath.lineTo(contentWidth - arrowInset, getHeight());
        arrowPath.lineTo(contentWidth - arrowInset, 0);
        canvas.drawPath(arrowPath, fillPaint);
        canvas.drawCircle(contentWidth - cornerRadius / 2, getMeasuredHeight() / 2, cornerRadius, dotPaint);
        super.onDraw(canvas);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // An AT_MOST width, such as wrap_content, becomes padding plus text width. The tip then
        // adds a third of 20 dp in pixels, so 60 px gives 20 px, and the height from
        // super.onMeasure is kept.
        if(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            w = getPaddingLeft() + getTextWidth(getText().toString(), fillPaint) + getPaddingRight();
            contentWidth = w;
        }
        // w为文本的宽，宽度加上三角箭头的宽度
        setMeasuredDimension(w + DensityUtil.dip2px(getContext(), 20) / 3, getMeasuredHeight());
    }
}
