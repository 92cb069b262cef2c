// Stand-in for AndroidX PreferenceManager: the default shared preferences (package + "_preferences")
// and the inflater turning a preference XML into a tree of Preference objects (short tag names are
// androidx.preference classes, dotted names are full class names, built with (Context, AttributeSet)).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceManager {
    public final Context context;
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        // This is always the default file here, while AndroidX honours a name and mode set on the
        // manager.
        return getDefaultSharedPreferences(context);
    }

    /** Inflates the XML; its root's children are added to root when given, else the root is returned. */
    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen root) {
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            Preference top = create(context, parser.getName(), attrs);
            PreferenceGroup group = root != null ? root : (PreferenceGroup) top;
            inflateChildren(context, parser, attrs, group);
            // The screen is returned unattached here, whereas AndroidX attaches it to this manager
            // before returning.
            return (PreferenceScreen) group;
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate preferences " + Integer.toHexString(resId), e);
        }
    }

    private void inflateChildren(Context context, XmlResourceParser parser, AttributeSet attrs, PreferenceGroup parent) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference child = create(context, parser.getName(), attrs);
            parent.addPreference(child);
            if (child instanceof PreferenceGroup) {
                inflateChildren(context, parser, attrs, (PreferenceGroup) child);
            }
        }
    }

    private static Preference create(Context context, String name, AttributeSet attrs) throws Exception {
        String className = name.indexOf('.') >= 0 ? name : "androidx.preference." + name;
        Class<?> cls = Class.forName(className, true, PreferenceManager.class.getClassLoader());
        return (Preference) cls.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
