package unnamed;

import android.app.Activity;

/**
 * Common base of the app's plain screens. It adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
