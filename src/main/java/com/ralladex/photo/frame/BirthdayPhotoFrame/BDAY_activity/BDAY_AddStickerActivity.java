/*
 * Shows sticker categories in a horizontal row and, beneath it, a four-column grid that starts
 * filled with the first category's bitmaps. Choosing a category reloads the bitmaps and puts a new
 * ThumbnailAdapter on the same grid. Tapping a thumbnail stores that bitmap in the static
 * selectedBitmap, sets RESULT_OK and closes, so the caller reads the field once the result
 * arrives. onStickerSelected needs stickerGrid set first, which onCreate does before its first
 * call.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

import unnamed.AddStickerBackListener;
import unnamed.StickerAdapter;
import unnamed.StickerItem;
import unnamed.StickerLoader;
import unnamed.ThumbnailAdapter;

/**
 * Sticker packs: the categories in a row, the chosen category's stickers (from its assets folder)
 * in a grid. Tapping a sticker leaves it in selectedBitmap and returns RESULT_OK.
 */
public class BDAY_AddStickerActivity extends Activity implements StickerAdapter.OnStickerSelectedListener, ThumbnailAdapter.OnThumbnailClickListener {

    /**
     * Static, so the caller can still read it after this activity finishes; it keeps the last pick
     * until the next one.
     */
    public static Bitmap selectedBitmap;
    public ArrayList<StickerItem> stickers;
    public ArrayList<Bitmap> bitmaps;
    public RecyclerView stickerGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday_activity_add_sticker);
        findViewById(R.id.imgBack).setOnClickListener(new AddStickerBackListener(this));

        this.stickers = StickerLoader.loadStickers();
        RecyclerView categoryList = (RecyclerView) findViewById(R.id.rvCategories);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(new StickerAdapter(this, stickers));

        this.stickerGrid = (RecyclerView) findViewById(R.id.rvStickers);
        this.stickerGrid.setLayoutManager(new GridLayoutManager(this, 4));
        // Needs at least one category, since get(0) on an empty list throws.
        onStickerSelected(stickers.get(0).getResId());
    }

    @Override
    public void onStickerSelected(int resId) {
        // Matches by resource id rather than position. With several matches the last one wins, and
        // with no match the grid keeps its adapter.
        for (StickerItem sticker : stickers) {
            if (sticker.getResId() == resId) {
                this.bitmaps = StickerLoader.loadBitmaps(this, sticker.name);
                this.stickerGrid.setAdapter(new ThumbnailAdapter(this, bitmaps));
            }
        }
    }

    @Override
    public void onThumbnailClicked(int index) {
        // index is a position in bitmaps, which holds the category shown when the tap arrives.
        selectedBitmap = bitmaps.get(index);
        setResult(RESULT_OK);
        finish();
    }
}
