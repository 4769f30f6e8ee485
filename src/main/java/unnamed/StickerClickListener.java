package unnamed;

import android.view.View;

/**
 * A tap on a sticker category marks it and hands its preview drawable to the activity.
 */
public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedIndex(position);
        adapter.listener.onStickerSelected(adapter.stickers.get(position).getResId());
    }
}
