/*
 * Gives the activity one c_2, made on first request and reused, and calls its j on every onStart
 * right after the platform's onStart.
 */
package compat;

import android.app.Activity;

import androidx.fragment.app.c_2;

/**
 * Activity base with a fragment manager; fragments committed in onCreate are in place by onStart.
 */
public class CompatActivity extends Activity {
    private c_2 fragmentManager;

    public c_2 getFragmentManagerCompat() {
        if (fragmentManager == null) {
            fragmentManager = new c_2(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getFragmentManagerCompat().j();
    }
}
