/*
 * Turns a seek bar position into a signed brightness value and passes it to the edit screen's
 * photo view on every change.
 */
package unnamed;

import android.widget.SeekBar;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BDAY_EditActivity activity;

    public BrightnessSeekListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // shift the bar position into a signed brightness value
        int filterValue = progress - 255;
        // When the photo view is null the change is dropped and is not applied later.
        if(activity.photoView!=null){
            // For example, progress 255 sends 0 and progress 0 sends -255.
            activity.photoView.setBrightProgress(filterValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
