/*
 * Routes clicks on a view in the creations screen to that activity's onBackPressed, so the view
 * behaves the same as pressing the system back key.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;

public class MyCreationBackClickListener implements View.OnClickListener {

    public final BDAY_MyCreationActivity activity;

    public MyCreationBackClickListener(BDAY_MyCreationActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
