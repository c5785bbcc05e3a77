/*
 * Clips everything the image view draws to a rounded rectangle that covers the whole view, then
 * lets AppCompatImageView draw inside that clip. The path and rectangle are fields that are reset
 * and reused on every draw, so onDraw allocates nothing.
 */
package com.lannevan.soft.beautycatmerchant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class RoundRectImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp in pixels, recomputed each frame; for example, a density of 2.0 gives a 16 px
        // corner radius.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Only what super.onDraw draws after this is clipped. The view's background is drawn
        // before onDraw, so it keeps square corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
