/*
 * Exercises the editor's stickers on BDAY_EditActivity with native graphics, so bitmaps, drawing
 * and pixel reads are real. Nearly every test first loads a 200x100 photo through photo(), which
 * takes the path gallery dialog, image pick, crop screen, feeding each result back with
 * receiveResult. crop() reuses that path for gallery stickers. The tests reach stickers through
 * the static currentTextSticker and currentImageSticker and through the top child of
 * mainFrameLayout. Touches are dispatched straight to mainFrameLayout.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_AddStickerActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageStickerView;
import unnamed.InputData;

/** Text bubbles, image stickers from the packs and the gallery, sticker handling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    BDAY_EditActivity a;

    @Before
    public void setUp() {
        // These fields are static, so building a new activity does not reset them. Clearing them
        // stops bubble() and the checks from picking up a sticker left by an earlier test.
        BDAY_EditActivity.currentTextSticker = null;
        BDAY_EditActivity.currentImageSticker = null;
        // Grants the same two permissions the splash asks for, before the editor is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        a = Robolectric.buildActivity(BDAY_EditActivity.class, new Intent().putExtra("data", 0)).setup().get();
    }

    @Test
    public void textBubbleAddedEditedAndStyled() {
        a.findViewById(R.id.iv_text).performClick();
        // Before a photo is loaded, the text button only shows a toast.
        assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        photo();
        InputData t = bubble();
        // Choosing a bubble closes the text dialog and puts the new bubble on top of the frame,
        // holding the placeholder string.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSame(t, top());
        assertEquals(a.getString(R.string.double_click_input_text), t.text);
        // Two taps on the centre with no idle between them count as a double tap and open
        // inputDialog.
        tap(t.center());
        tap(t.center());
        assertTrue(a.inputDialog.isShowing());
        input().setText("Happy Birthday");
        // The counter shows the characters left out of 33: "Happy Birthday" is 14 characters, and
        // 33 - 14 = 19.
        assertEquals("19", count().getText().toString());
        a.inputDialog.findViewById(R.id.tv_action_done).performClick();
        assertFalse(a.inputDialog.isShowing());
        assertEquals("Happy Birthday", t.text);

        ((SeekBar) a.findViewById(R.id.seek_bright1)).setProgress(50);
        // The seek bar's progress is applied as the text size, so 50 gives 50f.
        assertEquals(50f, t.textPaint.getTextSize(), 0);
        // The strips are touched where they lay out their swatches and samples.
        a.findViewById(R.id.color).performClick();
        idle();
        EditorTest.tap(a.colorList, 5);
        assertEquals(0xff55ff00, t.textPaint.getColor());
        a.findViewById(R.id.style).performClick();
        idle();
        EditorTest.tap(a.fontList, 2);
        assertNotNull(t.textPaint.getTypeface());
        // The bubble must hold the very Typeface object that the editor keeps as selected.
        assertSame(a.selectedTypeface, t.textPaint.getTypeface());
        // Each click moves the gravity one step; from the initial state the expected labels are
        // Right, Left, Center in that order.
        for (String label : new String[] {"Right", "Left", "Center"}) {
            a.findViewById(R.id.gravity).performClick();
            assertEquals(label, ((TextView) a.findViewById(R.id.txtgrevity)).getText().toString());
            // The text lies on the side that the label names.
            int[] side = textSides(t);
            // side[0] counts text pixels left of centre and side[1] those right of it. No pixels
            // on the right means Left, none on the left means Right, and otherwise Center.
            assertEquals(label, side[1] == 0 ? "Left" : side[0] == 0 ? "Right" : "Center");
        }
    }

    @Test
    public void inputDialogKeepsTextOver33AndPassesEmptyText() {
        photo();
        InputData t = bubble();
        tap(t.center());
        tap(t.center());
        // Exactly 33 characters leaves 0; one more takes the counter to -1 and turns it red.
        input().setText("123456789012345678901234567890123");
        assertEquals("0", count().getText().toString());
        input().append("4");
        assertEquals("-1", count().getText().toString());
        assertEquals(a.getColor(R.color.red_e73a3d), count().getCurrentTextColor());
        // Over the limit, Done shows a toast and keeps the dialog open, and the bubble keeps its
        // old text.
        a.inputDialog.findViewById(R.id.tv_action_done).performClick();
        assertEquals(a.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(a.inputDialog.isShowing());
        assertEquals(a.getString(R.string.double_click_input_text), t.text);

        // Empty text is not rejected: Done closes the dialog and sets the bubble's text to "".
        input().setText("");
        a.inputDialog.findViewById(R.id.tv_action_done).performClick();
        assertFalse(a.inputDialog.isShowing());
        assertEquals("", t.text);
    }

    @Test
    public void packStickerAppearsOnFrame() throws Exception {
        photo();
        a.findViewById(R.id.sticker).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The pack picker is started for a result with request code 2. It is built from that same
        // intent, so its result can be fed back to the editor under it.
        assertEquals(2, r.requestCode);
        BDAY_AddStickerActivity s = Robolectric.buildActivity(BDAY_AddStickerActivity.class, r.intent).setup().get();
        idle();
        RecyclerView cats = s.findViewById(R.id.rvCategories);
        RecyclerView grid = s.findViewById(R.id.rvStickers);
        // Five categories are expected; clicking the second one fills the grid from the Candy
        // asset folder.
        assertEquals(5, cats.getAdapter().getItemCount());
        cats.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap chosen = BDAY_AddStickerActivity.selectedBitmap;
        // The chosen sticker must match the third file listed in the Candy folder, decoded again;
        // sameAs compares pixels, not identity.
        assertTrue(BitmapFactory.decodeStream(s.getAssets().open("Candy/" + s.getAssets().list("Candy")[2])).sameAs(chosen));
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        ImageStickerView v = (ImageStickerView) top();
        // The sticker on the frame must hold the very bitmap the picker chose, and it becomes the
        // current image sticker in edit mode.
        assertSame(chosen, v.bitmap);
        assertSame(v, BDAY_EditActivity.currentImageSticker);
        assertTrue(v.inEdit);
    }

    @Test
    public void galleryImageBecomesStickerAndPhotoStays() {
        photo();
        View photoView = a.mainLayout.getChildAt(0);
        a.findViewById(R.id.imgsticker).performClick();
        // Gallery stickers use request code 6. A 300x150 source at a square ratio crops to
        // min(300, 150) = 150 wide and 150 high, centred.
        crop(6, 300, 150);
        ImageStickerView v = (ImageStickerView) top();
        assertEquals(150, v.bitmap.getWidth());
        assertEquals(150, v.bitmap.getHeight());
        // The sticker goes above the photo, which stays the first child. currentBitmap is still
        // the main photo: 100 wide, the 200x100 source cropped square.
        assertSame(photoView, a.mainLayout.getChildAt(0));
        assertEquals(100, a.currentBitmap.getWidth());
    }

    @Test
    public void stickerSelectedMovedScaledRotatedDeletedAndFrameDeselects() {
        photo();
        InputData t = bubble();
        // A tap on empty frame at (5,5) deselects the bubble and hides the footer; a tap on the
        // bubble selects it and shows the footer again.
        tap(new float[] {5, 5});
        assertFalse(t.inEdit);
        assertEquals(View.GONE, a.footerLayout.getVisibility());
        tap(t.center());
        assertTrue(t.inEdit);
        assertEquals(View.VISIBLE, a.footerLayout.getVisibility());
        idle();

        float[] c = t.center();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0] + 30, c[1] - 20);
        touch(MotionEvent.ACTION_UP, c[0] + 30, c[1] - 20);
        // A drag that starts on the centre moves the bubble by exactly the drag offset.
        assertArrayEquals(new float[] {c[0] + 30, c[1] - 20}, t.center(), 0.01f);
        idle();

        // The corner handle dragged to 1.5 times its distance from the centre, a quarter turn on,
        // so that the delete handle stays on the frame.
        c = t.center();
        // corners() is read as x,y pairs: the test drags the pair at 4,5 to scale and rotate, and
        // touching the pair at 0,1 deletes.
        float[] k = t.corners();
        // The offset (dx, dy) from centre to corner is turned a quarter to (-dy, dx) and scaled by
        // 1.5. For example, dx=40, dy=20 gives a target 30 left of and 60 below the centre.
        float x = c[0] - 1.5f * (k[5] - c[1]);
        float y = c[1] + 1.5f * (k[4] - c[0]);
        touch(MotionEvent.ACTION_DOWN, k[4], k[5]);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The handle must follow the finger to within half a pixel, which means both scale and
        // angle come from the drag.
        assertArrayEquals(new float[] {x, y}, new float[] {t.corners()[4], t.corners()[5]}, 0.5f);

        // A DOWN on the delete corner alone removes the bubble from the frame and from
        // stickerViews.
        touch(MotionEvent.ACTION_DOWN, t.corners()[0], t.corners()[1]);
        assertEquals(-1, a.mainFrameLayout.indexOfChild(t));
        assertFalse(a.stickerViews.contains(t));
    }

    /** Picks a 200x100 photo through the gallery dialog and crops it to the main photo. */
    void photo() {
        a.findViewById(R.id.gallary).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        crop(1, 200, 100);
    }

    /** Answers the editor's image pick with a w x h PNG and its crop with the crop screen's result. */
    void crop(int request, int w, int h) {
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(request, pick.requestCode);
        // The picked image is written as a real PNG in the cache, so the crop screen can decode it
        // through the content resolver.
        File f = new File(a.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The pick result makes the editor start the crop screen. The screen is built from that
        // intent, its Crop button is pressed, and its result is fed back under the same intent.
        Intent c = shadowOf(a).getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, c).setup().get();
        ArrayList<View> button = new ArrayList<>();
        // The crop screen's button has no id, so it is found by its label.
        crop.getWindow().getDecorView().findViewsWithText(button, "Crop", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        shadowOf(a).receiveResult(c, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    /** Adds the first bubble of the text dialog's grid. */
    InputData bubble() {
        a.findViewById(R.id.iv_text).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        idle();
        return BDAY_EditActivity.currentTextSticker;
    }

    /** Text-coloured pixels left and right of the bubble's centre, 3 px apart. */
    int[] textSides(InputData t) {
        // Draws the bubble into a bitmap of its own size and counts pixels in exactly the text
        // colour, skipping columns within 3 px of the centre.
        Bitmap b = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_8888);
        t.draw(new Canvas(b));
        int[] n = new int[2];
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                float d = x - t.center()[0];
                if (b.getPixel(x, y) == t.textPaint.getColor() && Math.abs(d) > 3) {
                    n[d < 0 ? 0 : 1]++;
                }
            }
        }
        return n;
    }

    /**
     * The newest sticker is expected to be the last child of the frame.
     */
    View top() {
        return a.mainFrameLayout.getChildAt(a.mainFrameLayout.getChildCount() - 1);
    }

    EditText input() {
        return a.inputDialog.findViewById(R.id.et_bubble_input);
    }

    TextView count() {
        return a.inputDialog.findViewById(R.id.tv_show_count);
    }

    void tap(float[] p) {
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    void touch(int action, float x, float y) {
        // Coordinates are in mainFrameLayout's space, the same space the tests compare with
        // center() and corners().
        a.mainFrameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Runs what is posted and lets a second pass the double-tap timeout. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
