/*
 * Walks the frame flow end to end. The picker grid shows 12 frames, and tapping one starts the
 * editor with its index in the "data" extra. The editor must then show that frame's full drawable,
 * not another. It also pins index 0 of both resource tables and checks that back finishes the
 * picker.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FrameResIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePickerTest {

    @Test
    public void tappedFrameShowsInEditor() {
        // Ties index 0 of both tables to known drawables, so comparing by index means the same
        // frame in the picker and the editor.
        assertEquals(R.drawable.bday_fra1, FrameResIds.iconIds[0]);
        assertEquals(R.drawable.bday_frame1, FrameResIds.thumbIds[0]);
        BDAY_MainActivity main = Robolectric.buildActivity(BDAY_MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDAY_MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.gridFrames);
        assertEquals(12, grid.getAdapter().getCount());
        // Position 9 is far from 0 and 1, so an editor that ignored the index would fail the
        // sameAs checks.
        int n = 9;
        // Passes the item's view, position and id, as the grid would for a real tap.
        grid.performItemClick(grid.getChildAt(n), n, grid.getItemIdAtPosition(n));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(BDAY_EditActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(n, sent.getIntExtra("data", -1));

        // The editor is built from the exact intent the picker sent.
        BDAY_EditActivity edit = Robolectric.buildActivity(BDAY_EditActivity.class, sent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.frameimg)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(edit.getResources(), FrameResIds.thumbIds[n])));
        // Frame 9 must also differ from frame 1, so the first check cannot pass just because
        // frames decode alike.
        assertTrue(!shown.sameAs(BitmapFactory.decodeResource(edit.getResources(), FrameResIds.thumbIds[1])));

        main.findViewById(R.id.imgBack).performClick();
        assertTrue(main.isFinishing());
    }
}
