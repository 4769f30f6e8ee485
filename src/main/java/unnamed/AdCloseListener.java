/*
 * Starts the edit screen's crop step when the ad is closed or when it fails to show, so the crop
 * flow continues either way. Display and click events do nothing.
 */
package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AdCloseListener implements AdDisplayListener {

    public final BDAY_EditActivity activity;

    public AdCloseListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
        BDAY_EditActivity.callCropImage(activity);
    }

    @Override
    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
    }

    @Override
    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
    }

    @Override
    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
        // This is the same call as in adHidden, so cropping still starts when no ad appears.
        BDAY_EditActivity.callCropImage(activity);
    }
}
