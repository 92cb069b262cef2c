// Stand-in for the confetti library's KonfettiView (com.andconfetti.ConfettiView): draws coloured pieces from the
// parties queued on its renderer ˎ for their lifetime.
package com.andconfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ConfettiView extends View {
    public final D0.u2bb ˎ = new D0.u2bb();

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ˎ.render(canvas, SystemClock.uptimeMillis(), getResources().getDisplayMetrics().density)) {
            postInvalidateOnAnimation();
        }
    }
}
