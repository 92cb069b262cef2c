// Stand-in for the confetti library's Shape (minified F0.u2bd): draws one piece centred at the origin.
package F0;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class u2bd {
    public abstract void draw(Canvas canvas, Paint paint, float size);
}
