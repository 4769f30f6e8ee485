/*
 * Backs a grid of sticker thumbnails. Each cell is inflated once and reused when recycled, then
 * its image is set from the resource id at its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

/**
 * Drawables by resource id, one image each, in list order. The item id is the position.
 */
public class StickerGridAdapter extends BaseAdapter {

    /**
     * The list is held as passed, not copied.
     */
    public ArrayList<Integer> resIds;
    public LayoutInflater inflater;

    public StickerGridAdapter(Context context, ArrayList<Integer> resIds) {
        this.resIds = resIds;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed resource id, not a drawable.
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a null convertView inflates a new cell. Recycled cells keep their layout and only
        // get a new image. The cell is inflated with no parent attached.
        if (convertView == null) {
            view = inflater.inflate(R.layout.bday_adapter_sticker_thumb, null);
        }
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(resIds.get(position));
        return view;
    }
}
