// Stand-in for the confetti library's circle shape (minified F0.u2bb).
package F0;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class u2bb extends u2bd {
    @Override
    public void draw(Canvas canvas, Paint paint, float size) {
        canvas.drawCircle(0, 0, size / 2, paint);
    }
}
