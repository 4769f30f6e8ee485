/*
 * Runnable that asks the horizontal list view for a new layout pass when it runs, so the request
 * can be posted to happen later.
 */
package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other.BDAY_HorizontalListView;

public class ListLayoutRunnable implements Runnable {
    public final BDAY_HorizontalListView listView;

    public ListLayoutRunnable(BDAY_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
