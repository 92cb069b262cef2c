// Stand-in for the UMP consent form loader (minified g2.u2c1); compile only.
package g2;

import java.util.concurrent.atomic.AtomicReference;

public final class u2c1 {
    public final AtomicReference ˆ = new AtomicReference();
}
