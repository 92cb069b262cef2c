// Stand-in for Firebase Remote Config's component: serves the defaults in res/xml/remote_config_defaults.xml (nothing is fetched).
package config;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import configstore.ConfigCache;
import configstore.ConfigSnapshot;
import configstore.ConfigSource;

public final class ConfigService {
    private final ConfigValues values;

    public ConfigService(Context context) {
        // Nothing was ever fetched, so the activated (primary) source stays empty.
        values = new ConfigValues(new ConfigCache(new ConfigSource(null), new ConfigSource(readDefaults(context))));
    }

    public ConfigValues getValues() {
        return values;
    }

    /** Reads defaultsMap/entry/key+value pairs from the app's xml resource "remote_config_defaults". */
    static ConfigSnapshot readDefaults(Context context) {
        final JSONObject json = new JSONObject();
        // This stub loads defaults from this resource name on its own, unlike Remote Config, which
        // uses only the defaults the app passes to setDefaultsAsync.
        final int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            Log.w("FirebaseRemoteConfig", "No remote_config_defaults xml resource in " + context.getPackageName());
            return new ConfigSnapshot(json);
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value")) {
                        value = parser.getText().trim();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        json.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception | Error e) {
            Log.w("FirebaseRemoteConfig", "Could not read the remote config defaults", e);
        }
        return new ConfigSnapshot(json);
    }
}
