// Stand-in for Firebase Analytics' FirebaseAnalytics: events and user properties go to the log (tag "FA").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Events and user properties only reach Logcat in this stub, unlike Firebase Analytics, which
 * records them and uploads them to Google Analytics.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final String packageName;

    private FirebaseAnalytics(Context context) {
        this.packageName = context.getPackageName();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder(name).append(" {");
        if (params != null) {
            String sep = "";
            for (String key : params.keySet()) {
                sb.append(sep).append(key).append('=').append(params.get(key));
                sep = ", ";
            }
        }
        Log.i("FA", packageName + " event " + sb.append('}'));
    }

    public void setUserProperty(String name, String value) {
        Log.i("FA", packageName + " user property " + name + (value == null ? " cleared" : " = " + value));
    }
}
