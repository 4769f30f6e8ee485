/*
 * Builds one FrameItem per icon id in FrameResIds.iconIds, shows them through FrameAdapter in a
 * grid, and starts BDAY_EditActivity when one is tapped. The grid position is the only value
 * passed on, so the meaning of each number depends on the order of iconIds.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FrameResIds;
import unnamed.MainBackClickListener;

/**
 * Frame picker. Tapping frame N opens the editor with the int extra "data" = N.
 */
public class BDAY_MainActivity extends Activity implements AdapterView.OnItemClickListener {

    public GridView frameGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday_activity_main);
        ArrayList<FrameItem> frames = new ArrayList<>();
        for (int iconId : FrameResIds.iconIds) {
            frames.add(new FrameItem(iconId));
        }
        this.frameGrid = (GridView) findViewById(R.id.gridFrames);
        this.frameGrid.setAdapter(new FrameAdapter(this, frames));
        this.frameGrid.setOnItemClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(new MainBackClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, BDAY_EditActivity.class);
        // The adapter position equals the iconIds index because frames are added in array order.
        // For example, the third icon sends 2.
        intent.putExtra("data", position);
        startActivity(intent);
    }
}
