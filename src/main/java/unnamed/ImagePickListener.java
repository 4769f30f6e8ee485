/*
 * On a tap in the frame list, decodes the frame drawable at that position in FrameResIds.thumbIds
 * and shows it in the edit screen's frame image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class ImagePickListener implements AdapterView.OnItemClickListener {

    public final BDAY_EditActivity activity;

    public ImagePickListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be below thumbIds.length, which is twelve, or the array access throws.
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), FrameResIds.thumbIds[position]);
        activity.frameImage.setImageBitmap(b);
    }
}
