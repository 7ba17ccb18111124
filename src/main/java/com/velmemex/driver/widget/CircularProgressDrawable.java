/*
 * Draws a 270-degree stroked arc inside the drawable's bounds and turns it by redrawing as a
 * looping animator moves its start angle. The animator runs only between start and stop. draw just
 * paints the arc at the latest angle.
 */
package com.velmemex.driver.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress: an arc of the given colour and stroke width that keeps turning.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final float mBorderWidth;
    private final ValueAnimator mRotation;
    private float mStartAngle;

    public CircularProgressDrawable(int color, float borderWidth) {
        mBorderWidth = borderWidth;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(color);

        // One full turn per second, repeated forever at constant speed. Each update stores the
        // angle and invalidates the drawable so that draw runs again.
        mRotation = ValueAnimator.ofFloat(0f, 360f);
        mRotation.setDuration(1000);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(mArcBounds, mStartAngle, 270f, false, mPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The arc is inset by half the stroke plus half a pixel so the stroke stays inside the
        // bounds; for example, a width of 4 gives an inset of 2.5 on each side.
        float inset = mBorderWidth / 2f + .5f;
        mArcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // This guard keeps a running animation from being restarted, which would jump the arc back
        // to 0 degrees.
        if (!mRotation.isRunning()) {
            mRotation.start();
        }
    }

    @Override
    public void stop() {
        // cancel leaves mStartAngle at its last value, so the arc stays drawn where it stopped.
        mRotation.cancel();
    }

    @Override
    public boolean isRunning() {
        return mRotation.isRunning();
    }
}
