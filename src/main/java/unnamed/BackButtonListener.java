package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;

/**
 * Back button on the share screen. It takes the same path as the system back key.
 */
public class BackButtonListener implements View.OnClickListener {

    public final BDAY_ShareActivity activity;

    public BackButtonListener(BDAY_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
