/*
 * One listener class shared by dialog buttons and told apart by kind. Kind 1 dismisses the dialog
 * and every other kind leaves it as it is; which button was pressed is not used.
 */
package dialog;

import android.content.DialogInterface;

/**
 * Dialog button listener whose action depends on kind. Kind 1 closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
