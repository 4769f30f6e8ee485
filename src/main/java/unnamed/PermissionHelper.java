package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class PermissionHelper {

    /**
     * True when storage and camera are both granted. Otherwise it asks for them and gives false,
     * so the photo source has to be chosen again once they are granted.
     */
    public static boolean hasPermission(BDAY_EditActivity activity) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, 1);
        return false;
    }
}
