// Stand-in for the runtime's platform-variant holder: 8 marks a platform without GameManager (API < 31).
package runtime;

import android.os.Build;

public final class RuntimeConfig {
    public static final RuntimeConfig INSTANCE = new RuntimeConfig(Build.VERSION.SDK_INT);
    public final int variant;

    RuntimeConfig(int sdk) {
        this.variant = sdk >= 31 ? 0 : 8;
    }
}
