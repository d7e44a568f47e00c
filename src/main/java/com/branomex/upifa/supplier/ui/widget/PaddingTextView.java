/*
 * A TextView that lays out and draws its text one character at a time with its own Paint, wrapping
 * at the view width and at each newline. The constructor copies the text size and colour into the
 * paint and fixes a line height. onMeasure and onDraw run the same wrapping loop, so the height
 * measured as line count times that line height matches what onDraw draws. onDraw replaces
 * TextView's own drawing without calling super.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branomex.util.Util;

public class PaddingTextView extends TextView {
    Paint paint = new Paint();
    float textHeight = 0;
    float baseline = 0;

    public PaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(getTextSize());
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height is the ascent-to-descent span rounded up, plus 2px; e.g. ascent −30.2 and
        // descent 7.9 give ceil(38.1)+2 = 41.
        textHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent) + 2);
        // Ascent is negative, so this offset puts the top of the first line at y 0.
        baseline = -fontMetrics.ascent;
        Util.LogE("TextHeight", "textHeight = " + textHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Colour and flags are read again on each draw, so later colour or paint-flag changes show
        // up; the text size is copied only in the constructor.
        paint.setColor(getCurrentTextColor());
        paint.setFlags(getPaintFlags());
        int drawX = getPaddingLeft();
        int drawY = 0;
        int length = getText().length();
        for (int i = 0; i < length; i++) {
            String character = String.valueOf(getText().charAt(i));
            float length_font = paint.measureText(character);
            // A newline only moves to the next line and is not drawn. Overflow wraps only when
            // something is already on the line, and wrapped lines start at x 0 rather than at the
            // left padding.
            if (character.equals(String.valueOf('\n')) || (drawX > 0 && drawX + length_font > getWidth())) {
                drawY++;
                // a character that did not fit is drawn again on the next line
                if (drawX > 0 && drawX + length_font > getWidth()) {
                    i--;
                }
                drawX = 0;
                continue;
            }
            canvas.drawText(character, drawX, drawY * textHeight + baseline, paint);
            drawX += (int) length_font;
        }
    }

    @Override
    public void onMeasure(int w, int h) {
        int drawX = getPaddingLeft();
        int drawY = 0;
        int length = getText().length();
        // The width is the spec size whatever its mode, and the loop ignores the height spec.
        int width = MeasureSpec.getSize(w);
        for (int i = 0; i < length; i++) {
            String character = String.valueOf(getText().charAt(i));
            float length_font = paint.measureText(character);
            if (character.equals(String.valueOf('\n')) || (drawX > 0 && drawX + length_font > width)) {
                drawY++;
                if (drawX > 0 && drawX + length_font > width) {
                    i--;
                }
                drawX = 0;
                continue;
            }
            // Truncates the advance to int exactly as onDraw does, so line breaks fall on the same
            // characters in both passes.
            drawX += (int) length_font;
        }

        // The line count is drawY+1, so empty text still gets one line; e.g. three lines of 41
        // give 123px.
        setMeasuredDimension(width, (int) ((drawY + 1) * textHeight));
    }
}
