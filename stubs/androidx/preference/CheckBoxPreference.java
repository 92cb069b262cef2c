// Stand-in for AndroidX CheckBoxPreference: a persisted boolean toggled by a click.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    public boolean checked;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSetInitialValue() {
        checked = getPersistedBoolean(Boolean.parseBoolean(defaultValue));
    }

    public void setChecked(boolean value) {
        checked = value;
        persistBoolean(value);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        // This stub toggles without asking a change listener, unlike AndroidX, which lets the
        // listener reject the new value.
        setChecked(!checked);
    }

    @Override
    protected View onCreateWidget() {
        CheckBox box = new CheckBox(ˎ);
        box.setId(android.R.id.checkbox);
        box.setChecked(checked);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }
}
