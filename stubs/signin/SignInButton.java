// Stand-in for Play services' SignInButton: a plain button labelled for Google sign-in.
package signin;

import android.content.Context;
import android.widget.Button;

/**
 * A plain Button with fixed text, unlike Play services' styled FrameLayout.
 */
public class SignInButton extends Button {
    public SignInButton(Context context) {
        super(context);
        setText("Sign in with Google");
    }
}
