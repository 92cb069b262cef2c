/*
 * Click listener whose action is chosen by the kind number; kind 5 expects a ConfirmDialog target
 * and hands the click to the dialog's owner.
 */
package ui;

import ads.ConfirmDialog;
import android.view.View;

/**
 * Click listener whose action depends on kind. Kind 5: the "sign in first" dialog's confirm
 * button starts the interactive sign-in and closes the dialog.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // Kind 5 requires a ConfirmDialog target, or the cast throws ClassCastException.
                ConfirmDialog dialog = (ConfirmDialog) target;
                dialog.owner.startSignIn();
                // Sign-in is started through the owner before the dialog closes.
                dialog.dismiss();
                return;
            }
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
