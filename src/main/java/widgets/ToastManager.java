/*
 * Shows short toasts through the context it was built with.
 */
package widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages (achievement unlocks) over the level screen.
 */
public final class ToastManager {
    public final Context context;

    public ToastManager(Context context) {
        this.context = context;
    }

    public void show(String message) {
        // Each call makes a new toast and queues it behind any already showing.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
