package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

public class MyCreationClickListener implements View.OnClickListener {

    public final BDAY_Splash activity;

    public MyCreationClickListener(BDAY_Splash mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View v) {
        // Ad mode 2 leads to the creations screen once permissions and the ad are through.
        activity.adMode = 2;
        activity.checkPermissionsThenShowAd();
    }
}
