/*
 * Click handler that dismisses the dialog passed to its constructor whenever the view it is
 * attached to is tapped, leaving the edit screen unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final BDAY_EditActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(BDAY_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
