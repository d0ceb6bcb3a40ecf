/*
 * Draws one filled circle in the middle of the view. Its radius grows linearly from coreRadius to
 * coreRadius + diffusMaxWidth while its alpha falls from 255 to 0, repeating once per interval
 * milliseconds. Configure it with the chained setters, then call onStart. The animator stores its
 * progress in fraction and invalidates, and onDraw reads it.
 */
package com.sydefen.wyip.Tool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

//呼吸灯：从核心圆向外扩散并渐隐的圆环
public class BreatheView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long interval = 2000;
    private float coreRadius;
    private float diffusMaxWidth;
    private float fraction;
    private ValueAnimator animator;

    public BreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheView setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public BreatheView setCoreRadius(float coreRadius) {
        this.coreRadius = coreRadius;
        return this;
    }

    public BreatheView setDiffusMaxWidth(float diffusMaxWidth) {
        this.diffusMaxWidth = diffusMaxWidth;
        return this;
    }

    public BreatheView setDiffusColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * interval is copied into a new animator here, so a later setInterval needs another onStart;
     * radius and width are read on every draw.
     */
    public void onStart() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(interval);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart the pulse; onStart must be called again.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setAlpha overrides the alpha of the chosen colour. For example, fraction 0.25 gives
        // alpha 191 and radius coreRadius + 0.25 × diffusMaxWidth.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, coreRadius + diffusMaxWidth * fraction, paint);
    }
}
