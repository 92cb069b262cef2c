// Stand-in for AndroidX core's ViewPropertyAnimatorListener (as named by the code). Compile-level only.
package app.animation;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel(View view);
}
