package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

/**
 * Start button: ad mode 1 leads to the frame picker once permissions and the ad are through.
 */
public class StartClickListener implements View.OnClickListener {

    public final BDAY_Splash activity;

    public StartClickListener(BDAY_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adMode = 1;
        BDAY_Splash.onStartButton(activity);
    }
}
