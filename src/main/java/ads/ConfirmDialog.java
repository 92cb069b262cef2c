/*
 * Confirmation dialog for the owner activity, with an inflated body holding a confirm button and a
 * standard cancel button.
 */
package ads;

import android.app.AlertDialog;
import android.view.View;

import com.garvorix.bubblePokeBase.R;

import dialog.DialogButtonListener;

import ui.ViewClickListener;

public final class ConfirmDialog extends AlertDialog {

    public final BaseGamesActivity owner;

    /**
     * The owner supplies the cancel text, while the second activity is the dialog's context; the
     * confirm click is handled by a listener given this dialog.
     */
    public ConfirmDialog(BaseGamesActivity owner, BaseGamesActivity context) {
        super(context);
        this.owner = owner;
        setTitle(R.string.dialog_confirm_title);
        View view = getLayoutInflater().inflate(R.layout.dialog_drop_game, null);
        setView(view);
        view.findViewById(R.id.buttonConfirm).setOnClickListener(new ViewClickListener(this, 5));
        setButton(AlertDialog.BUTTON_NEGATIVE, owner.getString(android.R.string.cancel),
                new DialogButtonListener(1));
    }
}
