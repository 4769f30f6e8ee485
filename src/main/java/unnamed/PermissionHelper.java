package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class PermissionHelper {

    /**
     * True when storage and camera are both granted. Otherwise it asks for them and gives false,
     * so the photo source has to be chosen again once they are granted.
     */
    public static boolean hasPermission(BDAY_EditActivity activity) {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (PermissionChecker.checkPermission(activity, permissions[0]) == 0 && PermissionChecker.checkPermission(activity, permissions[1]) == 0) {
            return true;
        }
        PermissionRequester.requestPermissions(activity, permissions, 1);
        return false;
    }
}
