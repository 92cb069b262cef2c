/*
 * Click handler that shows an alert with the remove-ads message and an OK button that dismisses it
 * through DismissDialogListener.
 */
package app.game;

import android.app.AlertDialog;
import android.view.View;

import com.garvorix.bubblePokeBase.R;

public final class ShowMessageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.message_remove_ads);
        builder.setNegativeButton(R.string.message_ok, new DismissDialogListener());
        builder.show();
    }
}
