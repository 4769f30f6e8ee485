/*
 * RecyclerView adapter that shows one row per sticker item, each row showing the image from the
 * item's resource id. The constructor casts the hosting activity to the selection callback
 * interface, so the activity must implement it. Each bind attaches a click listener built from the
 * adapter and the row position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public ArrayList<StickerItem> stickers;
    public Activity activity;
    /**
     * Set through setSelectedIndex, which also rebinds every row.
     */
    public int selectedIndex = 0;
    public OnStickerSelectedListener listener;

    public interface OnStickerSelectedListener {
        void onStickerSelected(int resId);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout mainLayout;
        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.relMain);
        }
    }

    public StickerAdapter(Activity activity, ArrayList<StickerItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        // If the hosting activity does not implement OnStickerSelectedListener, this cast throws
        // ClassCastException during construction.
        this.listener = (OnStickerSelectedListener)activity;
    }

    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bday_adapter_sticker_list, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // Rows are marked non-recyclable, so bound holders are not returned to the recycled pool.
        holder.setIsRecyclable(false);

        holder.imageView.setImageResource(this.stickers.get(position).getResId());

        // A new click listener is created on every bind, and it carries the position this row was
        // bound with.
        holder.mainLayout.setOnClickListener(new StickerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // notifyDataSetChanged rebinds every row, not only the rows for the old and new selection.
        notifyDataSetChanged();
    }

}
