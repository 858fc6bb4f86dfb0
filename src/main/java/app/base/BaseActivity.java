package app.base;

import android.app.Activity;

/**
 * Base of the permission screens.
 */
public class BaseActivity extends Activity {
}
