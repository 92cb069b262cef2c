/*
 * Shows a license dialog on first launch and goes straight to MenuActivity once the license has
 * been accepted. Acceptance is read from the "pref_license_accepted" boolean in the app's named
 * preferences file. The accept, decline and cancel actions are handed to listener objects, and the
 * accept listener receives the preferences so it can work with them.
 */
package com.garvorix.bubblePokeBase;

import screens.LicenseAcceptListener;
import screens.LicenseDeclineListener;
import screens.LicenseCancelListener;

import prefs.PreferenceProvider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

public class LicenseActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SharedPreferences prefs = getSharedPreferences(PreferenceProvider.getPreferenceName(this), MODE_PRIVATE);

        // check if the license was already accepted
        if (prefs.getBoolean("pref_license_accepted", false)) {
            // finish() removes this activity, so Back from the menu won't return to it.
            startActivity(new Intent(this, MenuActivity.class));
            finish();
            return;
        }

        // create the dialog view
        TextView licenseView = new TextView(this);
        // Converts 10 dp to pixels using 160 dpi as the base. For example, densityDpi 320 gives 10
        // × 2 = 20 px on every side.
        int padding = (int) (10 * (getResources().getDisplayMetrics().densityDpi / 160f));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        licenseView.setLayoutParams(params);
        licenseView.setPadding(padding, padding, padding, padding);
        licenseView.setText(R.string.licence);
        try {
            // Makes links in the license text clickable. A failure is printed and the dialog is
            // still shown, just without link handling.
            licenseView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(licenseView);
        builder.setTitle(R.string.license_title);
        // Since the dialog isn't cancelable, Back and outside touches don't dismiss it, which
        // leaves the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.license_accept, new LicenseAcceptListener(prefs,this));
        builder.setNegativeButton(R.string.license_decline, new LicenseDeclineListener(this,0));
        builder.setOnCancelListener(new LicenseCancelListener(this,0));
        builder.show();
    }
}
