/*
 * Horizontal progress bar drawn as two rectangles. The first is a full-width track; the second is
 * a fill whose width is the progress share of the view's width.
 */
package com.brivefen.rongda.william.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 传输进度条，进度0-100
 */
public class FileProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public FileProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamps the value to 0..100 so the fill never passes either edge; for example 130 becomes
        // 100 and -5 becomes 0. invalidate() then schedules a redraw with the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#3A8EE6"));
        // At progress 40 on a 300 px wide view, the fill ends at 300 * 40 / 100 = 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
