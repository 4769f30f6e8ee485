/*
 * Takes StickerGridAdapter's view for each icon and adds only the selection background.
 * setSelectedPosition just stores the index, so the highlight changes when views are next bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

/**
 * The filter icons. The selected one is marked by a red background.
 */
public class IconAdapter extends StickerGridAdapter {

    /**
     * -1 matches no position, so no icon starts highlighted.
     */
    public int selectedPosition = -1;

    public IconAdapter(Context context, ArrayList<Integer> icons) {
        super(context, icons);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Resource 0 clears the background, so a reused view drops the red it had at another
        // position.
        view.setBackgroundResource(position == selectedPosition ? R.color.red_e73a3d : 0);
        return view;
    }
}
