/*
 * Handles a pick in the photo source dialog by matching the tapped item's text. It records the
 * choice in lastChoice and opens the camera or the gallery only if permission is already held.
 * Cancel closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    public final BDAY_EditActivity activity;
    public final CharSequence[] items;

    public PhotoSourceDialogListener(BDAY_EditActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Permission is checked before the text match. Without it, the choice is still recorded in
        // lastChoice but nothing opens.
        boolean result = PermissionHelper.hasPermission(this.activity);

        // Matching uses the exact item text, so the labels in items must equal these strings.
        if (items[item].equals("Take Photo")) {
            activity.lastChoice = "Take Photo";
            if(result) {
                BDAY_EditActivity.callOpenCamera(activity);
            }
        } else if (items[item].equals("Choose from Library")) {
            activity.lastChoice = "Choose from Library";
            if(result) {
                activity.pickImageFromGallery();
            }
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
