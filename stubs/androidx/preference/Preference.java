// Stand-in for AndroidX Preference (a minified copy: ˎ = mContext, b = mKey, z = mParentGroup,
// ˠ = mOnClickListener, x = the group adapter listening for changes, ˡ = setSummary, a() =
// onPrepareForRemoval, ʼ() = getId, ˊ() = onDetached). Reads key/title/summary/defaultValue/enabled
// from the XML attributes, persists to the preference manager's shared preferences and draws a row.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.GroupAdapter;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";
    private static long nextId = 1;

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public final Context ˎ;
    public String b;
    public PreferenceGroup z;
    public OnPreferenceClickListener ˠ;
    public GroupAdapter x;
    public PreferenceManager manager;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;
    public boolean enabled = true;
    public boolean persistent = true;
    private final long id;

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.ˎ = context;
        synchronized (Preference.class) {
            // Ids come from one static counter when the preference is built in this stub, while
            // AndroidX takes them from the PreferenceManager when the preference is attached.
            id = nextId++;
        }
        // Only android: attributes are read here, and defStyleAttr and defStyleRes are ignored;
        // AndroidX also reads the app: forms and style defaults.
        if (attrs != null) {
            CharSequence key = text(context, attrs, "key");
            b = key == null ? null : key.toString();
            title = text(context, attrs, "title");
            summary = text(context, attrs, "summary");
            CharSequence def = text(context, attrs, "defaultValue");
            defaultValue = def == null ? null : def.toString();
            enabled = attrs.getAttributeBooleanValue(NS, "enabled", true);
            persistent = attrs.getAttributeBooleanValue(NS, "persistent", true);
        }
    }

    /** An android: attribute as text, resolving a resource reference. */
    static CharSequence text(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            TypedValue value = new TypedValue();
            context.getResources().getValue(res, value, true);
            return value.coerceToString();
        }
        return attrs.getAttributeValue(NS, name);
    }

    public Context getContext() {
        return ˎ;
    }

    public void setKey(String key) {
        b = key;
    }

    public String getKey() {
        return b;
    }

    public void setTitle(int titleRes) {
        setTitle(ˎ.getString(titleRes));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyChanged();
    }

    public void setSummary(CharSequence summary) {
        ˡ(summary);
    }

    /** setSummary. */
    public void ˡ(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        ˠ = listener;
    }

    /** getId. */
    public long ʼ() {
        return id;
    }

    /** onAttachedToHierarchy: reads the initial value. */
    public void onAttached(PreferenceManager manager) {
        this.manager = manager;
        onSetInitialValue();
    }

    protected void onSetInitialValue() {
    }

    /** onPrepareForRemoval. */
    public void a() {
    }

    /** onDetached. */
    public void ˊ() {
        manager = null;
    }

    public void performClick() {
        if (!enabled) {
            return;
        }
        onClick();
        // The listener's result is ignored here; in AndroidX a true result ends the click, and
        // otherwise handling goes on to the manager's tree-click listener and the preference's
        // intent.
        if (ˠ != null) {
            ˠ.onPreferenceClick(this);
        }
    }

    protected void onClick() {
    }

    protected void notifyChanged() {
        if (x != null) {
            x.notifyDataSetChanged();
        }
    }

    public SharedPreferences getSharedPreferences() {
        return manager == null ? null : manager.getSharedPreferences();
    }

    protected boolean shouldPersist() {
        return manager != null && persistent && b != null;
    }

    protected String getPersistedString(String def) {
        return shouldPersist() ? getSharedPreferences().getString(b, def) : def;
    }

    protected void persistString(String value) {
        if (shouldPersist()) {
            getSharedPreferences().edit().putString(b, value).apply();
        }
    }

    protected boolean getPersistedBoolean(boolean def) {
        return shouldPersist() ? getSharedPreferences().getBoolean(b, def) : def;
    }

    protected void persistBoolean(boolean value) {
        if (shouldPersist()) {
            getSharedPreferences().edit().putBoolean(b, value).apply();
        }
    }

    /** The row shown in the preference list: title, summary and, for subclasses, a widget. */
    public View getView(ViewGroup parent) {
        float density = ˎ.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(ˎ);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(ˎ);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(ˎ);
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setEnabled(enabled);
        texts.addView(titleView);
        if (summary != null && summary.length() > 0) {
            TextView summaryView = new TextView(ˎ);
            summaryView.setId(android.R.id.summary);
            summaryView.setText(summary);
            summaryView.setEnabled(enabled);
            texts.addView(summaryView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View widget = onCreateWidget();
        if (widget != null) {
            widget.setEnabled(enabled);
            row.addView(widget);
        }
        return row;
    }

    protected View onCreateWidget() {
        return null;
    }
}
