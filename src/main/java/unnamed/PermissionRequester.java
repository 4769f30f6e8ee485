package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionRequester {

    /**
     * The answer comes back to the activity's onRequestPermissionsResult with the same request
     * code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
