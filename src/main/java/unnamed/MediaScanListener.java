package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;

/**
 * Once the saved image is scanned, its media Uri is what the share buttons send.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final BDAY_ShareActivity activity;

    public MediaScanListener(BDAY_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            activity.imageUri = uri;
        }
    }
}
