package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;

public class MyCreationClickListener implements View.OnClickListener {

    public final BDAY_MyCreationActivity activity;

    public MyCreationClickListener(BDAY_MyCreationActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View v) {
        // Delegates with action code 6. That code is interpreted by
        // BDAY_MyCreationActivity.handleAction.
        activity.handleAction(6);
    }
}
