/*
 * Wraps a sign-in button in a LinearLayout and falls back to a plain labelled Button when that one
 * cannot be built. Clicks on the inner view reach a single listener with the wrapper itself as the
 * source.
 */
package com.garvorix.games.gui;

import signin.SignInButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvorix.games.R;

public class GoogleSignInButton extends LinearLayout implements View.OnClickListener {

    public View.OnClickListener clickListener = null;

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view;

        // Catching Throwable also covers errors such as a missing class, not just exceptions.
        try {
            view = new SignInButton(getContext());
        } catch (Throwable ex) {
            // Fall back to a plain button when the sign-in button cannot be created
            Button button = new Button(getContext());
            view = button;
            button.setText(R.string.button_sign_in);
        }

        view.setOnClickListener(this);
        addView(view);
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }
}
