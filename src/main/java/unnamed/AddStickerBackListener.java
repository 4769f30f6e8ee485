/*
 * Click handler that passes a tap on its view to the sticker screen's own back handling, so the
 * tap acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_AddStickerActivity;

public class AddStickerBackListener implements View.OnClickListener {

    public final BDAY_AddStickerActivity activity;

    public AddStickerBackListener(BDAY_AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
