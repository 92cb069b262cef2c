package base;

import android.app.Activity;

/**
 * Common base of the plain (ad-free) screens: the episode list and the level grid.
 */
public class BaseActivity extends Activity {
}
