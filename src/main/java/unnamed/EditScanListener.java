/*
 * Receives the media scanner's completion callback for an image saved by the edit screen's save
 * task. The callback body is empty, so the scanned path and URI are not used.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class EditScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final BDAY_EditActivity.SaveImageTask owner;

    public EditScanListener(BDAY_EditActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
