// Stand-in for AndroidX's ComponentActivity (minified H3.u2ba): the plain framework Activity.
package H3;

import android.app.Activity;

/**
 * This stub adds nothing to Activity, unlike AndroidX's ComponentActivity, which also provides a
 * lifecycle owner, back dispatcher and result registry.
 */
public abstract class u2ba extends Activity {
}
