// Stand-in for Google Mobile Ads' FullScreenContentCallback (minified g1.u2d0); present() shows the plain full-screen
// placeholder the stand-in ads use and reports showed / dismissed to the callback.
package g1;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public abstract class u2d0 {
    /** onAdDismissedFullScreenContent */
    public void ʺ() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void ʼ(u2ba error) {
    }

    /** onAdShowedFullScreenContent */
    public void ʾ() {
    }

    public static Dialog present(Activity activity, String label, final u2d0 callback, final Runnable onShown) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.ʼ(new u2ba(1, "The ad can not be shown without a running activity."));
            }
            return null;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.ʺ();
            }
        });
        dialog.show();
        if (callback != null) {
            // Only showed and dismissed are reported, while the library callback also has
            // onAdImpression and onAdClicked.
            callback.ʾ();
        }
        if (onShown != null) {
            onShown.run();
        }
        return dialog;
    }
}
