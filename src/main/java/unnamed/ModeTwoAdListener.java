package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

/**
 * Ad mode 2 of the splash: the creations screen opens once the ad is closed or was never shown.
 */
public class ModeTwoAdListener extends ModeOneAdListener {

    public ModeTwoAdListener(BDAY_Splash activity) {
        super(activity, BDAY_MyCreationActivity.class);
    }
}
