/*
 * Checks the creations screen. It lists only the PNGs in the external "Photo Frame" folder, newest
 * name first. Tapping an item stores its absolute path in EditorState and starts the share screen.
 * The back button finishes the activity.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EditorState;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    @Test
    public void listsSavedPngsNewestFirstAndOpensShare() throws Exception {
        // This is the runner's sandboxed external storage. The files are created empty, so the
        // test depends on their names alone.
        File dir = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        dir.mkdirs();
        // Three timestamp-style PNG names out of order, plus one non-PNG that must be left out of
        // the list. That is why the item count is 3.
        String[] names = {"20240101_120000.png", "20250305_090000.png", "20241231_235959.png", "notes.txt"};
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
        BDAY_MyCreationActivity a = Robolectric.buildActivity(BDAY_MyCreationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDAY_MyCreationActivity.class)).setup().get();
        // Drains posted main-thread work so the list is populated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rvCreations);
        assertEquals(3, list.getAdapter().getItemCount());
        // These index into names. Sorting the PNG names descending gives names[1], then names[2],
        // then names[0].
        int[] newestFirst = {1, 2, 0};
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).findViewById(R.id.imageView).performClick();
            assertEquals(new File(dir, names[newestFirst[i]]).getAbsolutePath(), EditorState.imagePath);
            // getNextStartedActivity also consumes the intent, so each loop pass sees only the
            // activity its own click started.
            assertEquals(BDAY_ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }
}
