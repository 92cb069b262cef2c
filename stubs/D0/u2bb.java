// Stand-in for the confetti library's renderer (minified D0.u2bb): ˣ queues parties (Message what 1, obj D0.u2bc);
// render() emits their pieces for the emitter time and moves, fades and draws each piece for its lifetime.
package D0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class u2bb {
    public final ArrayList ˣ = new ArrayList();
    public final ArrayList<Piece> pieces = new ArrayList<>();
    public final ArrayList<Emission> emissions = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Returns whether anything is still emitting or alive. */
    public boolean render(Canvas canvas, long now, float density) {
        synchronized (ˣ) {
            for (Object o : ˣ) {
                Message m = (Message) o;
                if (m.what == 1 && m.obj instanceof u2bc) {
                    u2bc party = (u2bc) m.obj;
                    E0.u2ba config = party.ˁ != null ? party.ˁ
                            : new E0.u2ba(party.ʺ, party.ʻ, party.ʽ, party.ʾ, party.ʼ, party.ʿ, party.ˀ);
                    emissions.add(new Emission(config, party.timing, now));
                }
            }
            ˣ.clear();
        }
        for (Iterator<Emission> it = emissions.iterator(); it.hasNext(); ) {
            Emission e = it.next();
            long elapsed = Math.min(now - e.start, Math.max(e.duration, 0));
            int due = e.duration <= 0 ? e.perSecond : (int) (elapsed * e.perSecond / 1000);
            for (; e.emitted < due; e.emitted++) {
                pieces.add(newPiece(e.config, now, density));
            }
            if (now - e.start >= e.duration) {
                it.remove();
            }
        }
        for (Iterator<Piece> it = pieces.iterator(); it.hasNext(); ) {
            Piece p = it.next();
            long age = now - p.born;
            if (age >= p.ttl) {
                it.remove();
                continue;
            }
            float dt = (now - p.last) / 16.0F;
            p.last = now;
            p.vy += 0.1F * p.mass * density * dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            p.rotation += p.spin * dt;
            paint.setColor(p.color);
            paint.setAlpha(p.fade ? (int) (255 * (1.0F - (float) age / p.ttl)) : 255);
            canvas.save();
            canvas.translate(p.x, p.y);
            canvas.rotate(p.rotation);
            p.shape.draw(canvas, paint, p.size);
            canvas.restore();
        }
        return !emissions.isEmpty() || !pieces.isEmpty();
    }

    private Piece newPiece(E0.u2ba c, long now, float density) {
        Piece p = new Piece();
        G0.u2ba pos = c.position;
        p.x = pos.ʻ == null ? pos.ʺ : pos.ʺ + random.nextFloat() * (pos.ʻ - pos.ʺ);
        p.y = pos.ʽ == null ? pos.ʼ : pos.ʼ + random.nextFloat() * (pos.ʽ - pos.ʼ);
        double angle = Math.toRadians(c.angles[0] + random.nextDouble() * (c.angles[1] - c.angles[0]));
        float speed = c.speed * density * (0.5F + random.nextFloat() * 0.5F);
        p.vx = (float) Math.cos(angle) * speed;
        p.vy = (float) Math.sin(angle) * speed;
        F0.u2be size = c.sizes[random.nextInt(c.sizes.length)];
        p.size = size.sizeDp * density;
        p.mass = size.mass;
        p.shape = c.shapes[random.nextInt(c.shapes.length)];
        p.color = c.colors[random.nextInt(c.colors.length)];
        p.ttl = c.lifetime.ʻ;
        p.fade = c.lifetime.ʺ;
        p.spin = random.nextFloat() * 10.0F - 5.0F;
        p.born = now;
        p.last = now;
        return p;
    }

    public static final class Emission {
        final E0.u2ba config;
        final long start;
        final long duration;
        final int perSecond;
        int emitted;

        Emission(E0.u2ba config, E0.u2bb timing, long start) {
            this.config = config;
            this.start = start;
            this.duration = timing != null ? timing.ʼ : 0L;
            this.perSecond = timing != null ? timing.perSecond : 100;
        }
    }

    public static final class Piece {
        public float x, y, vx, vy, size, mass, rotation, spin;
        public int color;
        public F0.u2bd shape;
        public long ttl, born, last;
        public boolean fade;
    }
}
