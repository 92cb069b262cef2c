/*
 * Plain state of one floating score label; alpha starts fully opaque at 255 and is lowered by
 * whatever animates it.
 */
package bubblepop.view;

import android.graphics.PointF;

/** Points text rising from a popped group and fading out. */
public final class ScorePopup {
    public final PointF position;
    public final String text;
    public float alpha = 255F;

    public ScorePopup(PointF position, String text) {
        this.position = position;
        this.text = text;
    }
}
