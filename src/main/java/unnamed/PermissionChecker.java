package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    /**
     * Gives PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
