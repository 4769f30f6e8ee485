/*
 * Forwards a tap on the splash's rate button to the activity's static handler, passing along the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

public class RateClickListener implements View.OnClickListener {

    public final BDAY_Splash activity;

    public RateClickListener(BDAY_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BDAY_Splash.onRateButton(activity);
    }
}
