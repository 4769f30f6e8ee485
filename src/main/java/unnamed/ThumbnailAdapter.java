/*
 * RecyclerView adapter that shows a list of bitmaps as image rows and connects each row to a click
 * listener built from the adapter and the row position. The constructor casts the hosting activity
 * to the click callback interface, so the activity must implement it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    public ArrayList<Bitmap> bitmaps;
    public Activity activity;
    public OnThumbnailClickListener listener;

    public interface OnThumbnailClickListener {
        void onThumbnailClicked(int index);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public ThumbnailAdapter(Activity activity, ArrayList<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        // Throws ClassCastException during construction if the activity does not implement
        // OnThumbnailClickListener.
        this.listener = (OnThumbnailClickListener)activity;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bday_adapter_sticker_thumb, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        // Holders are marked non-recyclable, so they are not returned to the recycled pool when
        // they scroll off.
        holder.setIsRecyclable(false);

        // The adapter keeps the caller's list reference, so changes to that list appear only after
        // a notify call.
        holder.imageView.setImageBitmap(this.bitmaps.get(position));
        holder.imageView.setOnClickListener(new ThumbnailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }

}
