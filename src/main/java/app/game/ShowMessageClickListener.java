package app.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a message dialog whose only button closes it.
 */
public final class ShowMessageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(2131755215);
        builder.setNegativeButton(2131755229, new DismissDialogListener());
        builder.show();
    }
}
