package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Frame thumbnails, one FrameItem's drawable each, shown as StickerGridAdapter shows drawables.
 */
public class FrameAdapter extends StickerGridAdapter {

    public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
        super(context, new ArrayList<Integer>());
        for (FrameItem frame : frames) {
            resIds.add(frame.resId);
        }
    }
}
