// Stand-in for the confetti library's rectangle shapes (minified F0.u2bc): kind 0 square, 1 half-height, 2 quarter-height.
package F0;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class u2bc extends u2bd {
    public final int kind;

    public u2bc(int kind) {
        this.kind = kind;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float size) {
        float h = size / (kind == 0 ? 1.0F : kind == 1 ? 2.0F : 4.0F);
        canvas.drawRect(-size / 2, -h / 2, size / 2, h / 2, paint);
    }
}
