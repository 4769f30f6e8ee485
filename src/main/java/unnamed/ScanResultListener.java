/*
 * Stores the content URI that the media scanner reports for a scanned file in the creations
 * activity's public scannedUri field. Each completed scan overwrites the value stored before it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;

public class ScanResultListener implements MediaScannerConnection.OnScanCompletedListener {

    public final BDAY_MyCreationActivity activity;

    public ScanResultListener(BDAY_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.scannedUri = uri;
    }
}
