/*
 * Touch handler for the editing canvas that takes whichever image or text sticker is current out
 * of edit mode and hides the footer and text tool panels.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class CanvasTouchListener implements View.OnTouchListener {

    public final BDAY_EditActivity activity;

    public CanvasTouchListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The two checks run independently, so one touch can take both current stickers out of
        // edit mode.
        if(BDAY_EditActivity.currentImageSticker!=null){
            this.activity.footerLayout.setVisibility(View.GONE);
            BDAY_EditActivity.currentImageSticker.setInEdit(false);
        }
        if (BDAY_EditActivity.currentTextSticker != null) {
            BDAY_EditActivity.currentTextSticker.setInEdit(false);
            this.activity.footerLayout.setVisibility(View.GONE);
            this.activity.colorListLayout.setVisibility(View.GONE);
            this.activity.fontListLayout.setVisibility(View.GONE);
            BDAY_EditActivity.getSizeLayout(activity).setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
