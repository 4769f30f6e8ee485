/*
 * Opens the share screen once a display ad started by the edit screen's save task has finished. It
 * launches the share activity for a result with request code 1, from the edit activity the task
 * holds.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class ShareAdListener implements AdDisplayListener {

    public final BDAY_EditActivity.SaveImageTask owner;

    public ShareAdListener(BDAY_EditActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void adHidden(Ad ad) {
        owner.editActivity.startActivityForResult(new Intent(owner.editActivity, BDAY_ShareActivity.class), 1);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A failed ad display also opens the share screen, so saving still leads to sharing when
        // no ad is shown. Clicks and display events are ignored.
        owner.editActivity.startActivityForResult(new Intent(owner.editActivity, BDAY_ShareActivity.class), 1);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }
}
