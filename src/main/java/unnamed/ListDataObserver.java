/*
 * Keeps the horizontal list view in step with its adapter. A change marks the data as changed and
 * resets the list, while an invalidation also clears the view cache. Both end by redrawing and
 * requesting a new layout.
 */
package unnamed;

import android.database.DataSetObserver;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other.BDAY_HorizontalListView;

public class ListDataObserver extends DataSetObserver {

    public final BDAY_HorizontalListView listView;

    public ListDataObserver(BDAY_HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Only onChanged sets the data-changed flag. onInvalidated leaves it as it is.
        BDAY_HorizontalListView.setDataChanged(this.listView, true);
        BDAY_HorizontalListView.setLayoutPending(this.listView, false);

        BDAY_HorizontalListView.resetList(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        BDAY_HorizontalListView.setLayoutPending(this.listView, false);

        BDAY_HorizontalListView.resetList(this.listView);
        // Cached views are cleared only here and not in onChanged.
        BDAY_HorizontalListView.clearCache(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
