/*
 * Sends every touch on its view to the horizontal list view's gesture detector. The detector's
 * return value decides whether the touch counts as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other.BDAY_HorizontalListView;

public class ListTouchListener implements View.OnTouchListener {

    public final BDAY_HorizontalListView listView;

    public ListTouchListener(BDAY_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return BDAY_HorizontalListView.getGestureDetector(listView).onTouchEvent(motionEvent);
    }
}
