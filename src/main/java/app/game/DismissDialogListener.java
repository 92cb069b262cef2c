/*
 * Dialog button listener that closes its dialog whichever button position was pressed.
 */
package app.game;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
    }
}
