/*
 * Handles a tap in a picker grid shown inside a dialog. It decodes the tapped resource into the
 * edit screen's sticker bitmap, adds that bitmap as a sticker view and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class BackgroundPickListener implements AdapterView.OnItemClickListener {

    public final BDAY_EditActivity activity;
    public final Dialog dialog;

    public BackgroundPickListener(BDAY_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the sticker id list directly, so the grid must be filled in the same
        // order as that list.
        activity.stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), BDAY_EditActivity.getStickerIds(activity).get(position));
        BDAY_EditActivity.callAddStickerView(activity);
        dialog.dismiss();
    }
}
