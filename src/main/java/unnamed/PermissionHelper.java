package unnamed;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class PermissionHelper {

    /**
     * True when storage and camera are both granted. Otherwise it asks for them and gives false,
     * so the photo source has to be chosen again once they are granted.
     */
    public static boolean hasPermission(BDAY_EditActivity activity) {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == 0 && ContextCompat.checkSelfPermission(activity, permissions[1]) == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, 1);
        return false;
    }
}
