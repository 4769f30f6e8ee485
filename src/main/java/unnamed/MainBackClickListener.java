/*
 * Makes a view act like the system back key on the main activity by forwarding each click to its
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MainActivity;

public class MainBackClickListener implements View.OnClickListener {

    public final BDAY_MainActivity activity;

    public MainBackClickListener(BDAY_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
