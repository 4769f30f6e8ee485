package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class FontPickListener implements AdapterView.OnItemClickListener {

    public final BDAY_EditActivity activity;

    public FontPickListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fontFiles[position] is an asset path, so the list order must match fontFiles. A new
        // Typeface is created on every tap.
        BDAY_EditActivity.setTypeface(activity, Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]));
        BDAY_EditActivity.selectedStickerView.setTypeface(BDAY_EditActivity.getTypeface(activity));
    }
}
