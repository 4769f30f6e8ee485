package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class TextColorPickListener implements AdapterView.OnItemClickListener {

    public final BDAY_EditActivity activity;

    public TextColorPickListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked item is unboxed to int and stored through setSelectionIndex. It is then
        // read back as the selected text's color.
        BDAY_EditActivity.setSelectionIndex(activity, (int) parent.getItemAtPosition(position));
        BDAY_EditActivity.currentTextSticker.setTextColor(BDAY_EditActivity.getSelectionIndex(activity));
    }
}
