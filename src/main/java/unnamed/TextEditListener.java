/*
 * When the text input dialog is confirmed, writes the entered text into the view being edited.
 * That view must be an InputData sticker, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class TextEditListener implements InputDialog.OnConfirmListener {

    public final BDAY_EditActivity activity;

    public TextEditListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, String text) {
        ((InputData) view).setText(text);
    }
}
