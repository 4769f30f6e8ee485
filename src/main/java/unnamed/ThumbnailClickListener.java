package unnamed;

import android.view.View;

/**
 * A tap on a thumbnail hands its index to the activity.
 */
public class ThumbnailClickListener implements View.OnClickListener {

    public final ThumbnailAdapter adapter;
    public final int position;

    public ThumbnailClickListener(ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onThumbnailClicked(position);
    }
}
