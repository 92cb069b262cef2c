// Stand-in for AndroidX Fragment (minified u2cb): a view-owning piece of an activity, driven by the
// fragment-manager stand-in c_2. The int constructor is the content layout id (0 = none).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class u2cb {
    public final int contentLayoutId;
    public final String who = UUID.randomUUID().toString();
    public int containerId;
    public Activity host;
    public View view;

    public u2cb(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public Context getContext() {
        return host;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** onActivityResult. */
    public void ˎ(int requestCode, int resultCode, Intent data) {
    }
}
