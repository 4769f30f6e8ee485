/*
 * Lists the PNG files in the app-named folder on external storage and decodes each into a bitmap
 * for a two-column grid, keeping each path in imagePaths at the same index. It also asks the media
 * scanner to scan those paths, with ScanResultListener as callback. A tap writes the matching path
 * to EditorState.imagePath before the share screen starts.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.EditorState;
import unnamed.MyCreationBackClickListener;
import unnamed.ScanResultListener;
import unnamed.ThumbnailAdapter;

/**
 * The saved frames: the PNGs in <external storage>/<app_name>/, newest first. Tapping one opens
 * the share screen on it.
 */
public class BDAY_MyCreationActivity extends Activity implements ThumbnailAdapter.OnThumbnailClickListener {

    /**
     * Same order as the grid's bitmaps, so a thumbnail index picks its file here.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Uri scannedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday_activity_my_creation);
        findViewById(R.id.imgBack).setOnClickListener(new MyCreationBackClickListener(this));

        // The names are yyyyMMdd_HHmmss.png, so the reverse name order is newest first.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles((dir, name) -> name.endsWith(".png"));
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable. The grid then gets an
        // empty list and no scan runs.
        if (files != null) {
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
                // decodeFile returns null for a file it cannot decode. That null is still added,
                // which keeps the indices aligned with imagePaths.
                bitmaps.add(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
            MediaScannerConnection.scanFile(this, imagePaths.toArray(new String[0]), null, new ScanResultListener(this));
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rvCreations);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new ThumbnailAdapter(this, bitmaps));
    }

    @Override
    public void onThumbnailClicked(int index) {
        EditorState.imagePath = imagePaths.get(index);
        startActivity(new Intent(this, BDAY_ShareActivity.class));
    }
}
