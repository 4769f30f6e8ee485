/*
 * Resumes the edit screen's image cropping once a display ad is over, calling the activity's crop
 * step whether the ad was hidden or never shown. Clicks and display events do nothing.
 */
package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class EditAdListener implements AdDisplayListener {

    public final BDAY_EditActivity editActivity;

    public EditAdListener(BDAY_EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        BDAY_EditActivity.callCropImage(editActivity);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Treating a failed display like a hidden ad means the crop flow still goes on when no ad
        // appears.
        BDAY_EditActivity.callCropImage(editActivity);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }
}
