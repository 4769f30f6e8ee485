/*
 * On every change, sets the current text sticker's size directly from the seek bar position,
 * stores the value in the edit screen's selectionIndex and keeps the text centred.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.SeekBar;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BDAY_EditActivity activity;

    public TextSizeSeekListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The same field is read back as the text size, so progress 30 gives a size of 30.
        activity.selectionIndex = progress;
        BDAY_EditActivity.currentTextSticker.setTextSize(activity.selectionIndex);
        BDAY_EditActivity.currentTextSticker.setGravity(Paint.Align.CENTER);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
