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
        // fontNames[position] is an asset path, so the list order must match fontNames. A new
        // Typeface is created on every tap.
        BDAY_EditActivity.setSelectedTypeface(activity, Typeface.createFromAsset(activity.getAssets(), activity.fontNames[position]));
        BDAY_EditActivity.currentTextSticker.setTypeface(BDAY_EditActivity.getSelectedTypeface(activity));
    }
}
