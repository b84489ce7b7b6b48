/*
 * ImageView that draws its contentDescription in white 11sp text, centered over the image.
 */
package com.brivefen.rongda.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 带文字的图片按钮：在图片中央用白字写出contentDescription（如"讨论"、"更多"），文字随按钮一起显示或隐藏
 */
public class LabelImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // scaledDensity converts 11sp to pixels and follows the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ascent is negative, so (height - ascent - descent) / 2 centers the glyphs: height 100,
        // ascent -10 and descent 3 give a baseline of 53.5.
        canvas.drawText(String.valueOf(getContentDescription()), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
