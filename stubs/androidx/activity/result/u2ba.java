// Stand-in for AndroidX Activity's ActivityResult (minified u2ba): result code ˎ and data ˏ.
package androidx.activity.result;

import android.content.Intent;

public final class u2ba {
    public final int ˎ;
    public final Intent ˏ;

    public u2ba(int resultCode, Intent data) {
        this.ˎ = resultCode;
        this.ˏ = data;
    }
}
