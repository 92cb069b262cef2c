/*
 * Writes each frame of an integer ValueAnimator into a TextView through the given NumberFormat, so
 * an animated score counts up on screen.
 */
package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Animator listener; kind 0 writes each animated score value into the text view, formatted.
 */
public final class ScoreTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final int kind;
    public final NumberFormat format;

    public ScoreTextUpdater(TextView textView, int kind, NumberFormat format) {
        this.textView = textView;
        this.kind = kind;
        this.format = format;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            // The animated value is cast to Integer, so the animator must produce int values; any
            // other kind ignores updates.
            textView.setText(format.format(((Integer) animation.getAnimatedValue()).intValue()));
        }
    }
}
