/*
 * Sends the splash on to its next screen once the ad is closed or could not be shown; clicks and
 * displays do nothing. By default the next screen is the frame picker, and a subclass can pass a
 * different activity class.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MainActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Ad mode 1 of the splash: the frame picker opens once the ad is closed or was never shown.
 */
public class ModeOneAdListener implements AdDisplayListener {

    public final BDAY_Splash activity;
    /**
     * The activity class to start; it is fixed when the listener is built.
     */
    public final Class<?> nextScreen;

    public ModeOneAdListener(BDAY_Splash activity) {
        this(activity, BDAY_MainActivity.class);
    }

    public ModeOneAdListener(BDAY_Splash activity, Class<?> nextScreen) {
        this.activity = activity;
        this.nextScreen = nextScreen;
    }

    @Override
    public void adHidden(Ad ad) {
        // Both this callback and adNotDisplayed start the same screen, so a failed ad still moves
        // the user on. The splash is not finished here.
        activity.startActivity(new Intent(activity, nextScreen));
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        activity.startActivity(new Intent(activity, nextScreen));
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }
}
