// Stand-in for AndroidX ListPreference: a persisted string picked from entries in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] entries = new CharSequence[0];
    public CharSequence[] entryValues = new CharSequence[0];
    public String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int e = attrs.getAttributeResourceValue(NS, "entries", 0);
            int v = attrs.getAttributeResourceValue(NS, "entryValues", 0);
            if (e != 0) {
                entries = context.getResources().getTextArray(e);
            }
            if (v != 0) {
                entryValues = context.getResources().getTextArray(v);
            }
        }
    }

    @Override
    protected void onSetInitialValue() {
        value = getPersistedString(defaultValue);
    }

    /**
     * This stub persists and notifies even when the value is unchanged; AndroidX notifies only on
     * a change.
     */
    public void setValue(String newValue) {
        value = newValue;
        persistString(newValue);
        notifyChanged();
    }

    public int findIndexOfValue(String v) {
        for (int i = 0; v != null && i < entryValues.length; i++) {
            if (v.equals(entryValues[i].toString())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(ˎ)
                .setTitle(title)
                .setSingleChoiceItems(entries, findIndexOfValue(value), (dialog, which) -> {
                    // This stub sets the chosen value without calling the change listener, which
                    // in AndroidX can reject it.
                    setValue(entryValues[which].toString());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
