/*
 * Drives the photo editor under Robolectric with native graphics, so drawn pixels can be read
 * back. Each test starts a visible editor for frame 0 with shared statics cleared, storage
 * mounted, and storage and camera permissions granted. Helpers pick or shoot a solid-colour photo,
 * run the real crop activity on it and feed the result back. Pixels of the rendered layouts are
 * then compared with that colour. The tests cover frames, the 18 effects, brightness, saving with
 * a sticker, a missing photo, denied permissions, a cancelled crop and replacing the photo.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_AddStickerActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import unnamed.EditorState;
import unnamed.FrameResIds;
import unnamed.PhotoEditView;

/** The editor: photo from library and camera, frame change, filters, brightness, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Opaque ARGB colour of every test photo, so any photo pixel can be checked with near().
     */
    static final int PHOTO = 0xFFC86432;
    final Application app = RuntimeEnvironment.getApplication();
    BDAY_EditActivity editor;

    @Before
    public void setUp() {
        // Static fields outlive a single test in the same JVM. They are reset so a sticker, bitmap
        // or saved path from one test cannot leak into the next.
        BDAY_EditActivity.currentTextSticker = null;
        BDAY_EditActivity.currentImageSticker = null;
        BDAY_AddStickerActivity.selectedBitmap = null;
        EditorState.cropForSticker = 0;
        EditorState.useCroppedBitmap = 0;
        EditorState.imagePath = null;
        ShadowEnvironment.setExternalStorageState("mounted");
        // Granted up front so picker and camera intents actually start.
        // withoutPermissionsNothingOpensOrIsSaved revokes them itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // as the frame picker opens it for frame 0
        editor = Robolectric.buildActivity(BDAY_EditActivity.class,
                new Intent(app, BDAY_EditActivity.class).putExtra("data", 0)).setup().visible().get();
    }

    /**
     * Runs queued main-looper work, such as dialog callbacks and posted updates, before assertions
     * read state.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Draws onto a transparent bitmap of the view's size. The view must already be laid out: a
     * zero width or height makes createBitmap throw.
     */
    static Bitmap draw(View v) {
        Bitmap b = solid(0, v.getWidth(), v.getHeight());
        v.draw(new Canvas(b));
        return b;
    }

    static int centre(View v) {
        return draw(v).getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** A pixel of the photo area right of the centre, where stickers don't reach. */
    static int beside(Bitmap b) {
        // For a 600x400 bitmap this reads (300 + 400/4, 200) = (400, 200): a quarter of the
        // shorter side right of centre.
        return b.getPixel(b.getWidth() / 2 + Math.min(b.getWidth(), b.getHeight()) / 4, b.getHeight() / 2);
    }

    static boolean near(int a, int b) {
        // Alpha is ignored. Channel gaps of 3, 4 and 4 sum to 11 and pass; gaps of 4, 4 and 4 sum
        // to 12 and fail.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    static int sum(int c) {
        // The summed channels act as a rough brightness for comparing pixels.
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Chooses the photo dialog's item and returns what the editor started. */
    IntentForResult choose(int item) {
        // The photo button opens a list dialog. Item 1 must read "Choose from Library"; the camera
        // test uses item 0.
        click(R.id.gallary);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose from Library", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(item);
        idle();
        // Robolectric also records a permission request here, as an intent whose action is
        // ACTION_REQUEST_PERMISSIONS.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    File image(int w, int h) throws Exception {
        File f = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the decoded pixels equal PHOTO exactly.
            solid(PHOTO, w, h).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Runs the crop screen on the editor's crop request (203) and feeds its result back. */
    Uri crop(Uri source) {
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, request.requestCode);
        assertEquals(source, request.intent.getData());
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        ViewGroup content = (ViewGroup) crop.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(editor).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        // The source is returned unchanged; the crop output itself is not inspected here.
        return source;
    }

    /** Library pick of a 60x30 image, the ad stand-in, then the crop. */
    void pickPhoto() throws Exception {
        IntentForResult pick = choose(1);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image is 60x30. After cropping, assertPhotoShows expects the editor's bitmap
        // to be 30x30, a square as tall as the picked image.
        Uri picked = Uri.fromFile(image(60, 30));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        crop(picked);
    }

    /** The photo shows under frame 0: one square PhotoEditView in rlmain, seen through the frame. */
    void assertPhotoShows() {
        // Exactly one child, the current PhotoEditView, so an earlier photo view must already have
        // been removed.
        assertEquals(1, editor.mainLayout.getChildCount());
        assertSame(editor.photoView, editor.mainLayout.getChildAt(0));
        assertEquals(30, editor.currentBitmap.getWidth());
        assertEquals(30, editor.currentBitmap.getHeight());
        // The whole frame layout is drawn, so the photo must be visible through the frame overlay
        // at that point.
        assertTrue(near(PHOTO, beside(draw(editor.mainFrameLayout))));
    }

    /** Taps the strip's item at position (it must be on screen) with a down and up touch. */
    static void tap(ViewGroup strip, int position) {
        View item = strip.getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2f;
        float y = item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up, 50 ms apart at the item's centre, so the strip's own touch handling
        // decides the tap instead of a direct item click.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void photoFromLibraryShowsCroppedUnderFrame() throws Exception {
        pickPhoto();
        assertPhotoShows();
    }

    @Test
    public void photoFromCameraIsCroppedAndShows() throws Exception {
        IntentForResult camera = choose(0);
        // Request 3 with an image-capture intent. The output uri must use the app's own provider
        // authority.
        assertEquals(3, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".my.package.name.provider", output.getAuthority());
        // the camera writes its picture to the uri it was given
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            solid(PHOTO, 60, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture result carries no data intent, so the editor must read the photo back from
        // the output uri it supplied.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // The crop must be asked to crop that same output uri.
        crop(output);
        assertPhotoShows();
    }

    @Test
    public void frameStripSwapsFrameOverlay() {
        // Frame 0's bitmap is kept to prove the tap replaced it.
        Bitmap before = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        click(R.id.frame);
        assertEquals(View.VISIBLE, editor.frameListLayout.getVisibility());
        tap(editor.frameList, 2);
        Bitmap after = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        // After tapping item 2, the overlay must decode equal to thumbIds[2] and differ from frame
        // 0's bitmap.
        assertTrue(after.sameAs(BitmapFactory.decodeResource(editor.getResources(), FrameResIds.thumbIds[2])));
        assertFalse(after.sameAs(before));
    }

    @Test
    public void filterTapShowsPhotoWithEffect() throws Exception {
        pickPhoto();
        click(R.id.iv_filter);
        assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
        assertEquals(18, editor.effectList.getAdapter().getCount());
        // The centre pixel before any effect, so the tap is shown to change the displayed photo.
        int plain = centre(editor.photoView);
        tap(editor.effectList, 1);
        assertFalse(near(plain, centre(editor.photoView)));
    }

    @Test
    public void eachOfTheEighteenEffectsIsItsOwn() throws Exception {
        pickPhoto();
        Set<Integer> seen = new HashSet<>();
        seen.add(centre(editor.photoView));
        for (int i = 0; i < 18; i++) {
            // performItemClick calls the item listener directly, so all 18 positions are reached
            // without scrolling the strip.
            editor.effectList.performItemClick(null, i, i);
            // Set.add returns false on a repeat, so each effect's centre colour must differ from
            // the plain photo and from every earlier effect.
            assertTrue("effect " + i, seen.add(centre(editor.photoView)));
        }
    }

    @Test
    public void brightnessBarBrightensAndDarkens() throws Exception {
        pickPhoto();
        click(R.id.iv_brightness);
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        int plain = centre(editor.photoView);
        // Progress 255 is expected to be neutral. 510 must raise the channel sum by over 100, and
        // 0 must lower it by over 100.
        editor.brightnessSeekBar.setProgress(510);
        assertTrue(sum(centre(editor.photoView)) > sum(plain) + 100);
        editor.brightnessSeekBar.setProgress(0);
        assertTrue(sum(centre(editor.photoView)) < sum(plain) - 100);
        editor.brightnessSeekBar.setProgress(255);
        assertTrue(near(plain, centre(editor.photoView)));
    }

    @Test
    public void saveWritesFramedPngAndOpensShare() throws Exception {
        pickPhoto();
        // a sticker from the packs
        click(R.id.sticker);
        IntentForResult packs = shadowOf(editor).getNextStartedActivityForResult();
        // Request 2 opens the sticker packs. Their result is faked: the static selectedBitmap is
        // set to a 10x10 green square before RESULT_OK comes back.
        assertEquals(2, packs.requestCode);
        BDAY_AddStickerActivity.selectedBitmap = solid(Color.GREEN, 10, 10);
        shadowOf(editor).receiveResult(packs.intent, Activity.RESULT_OK, null);
        idle();
        click(R.id.iv_save);
        IntentForResult share = null;
        // The share screen may start after a delay, so this polls up to 500 times, 10 ms apart
        // (about 5 s), draining the looper each time.
        for (int i = 0; i < 500 && share == null; i++) {
            Thread.sleep(10);
            idle();
            share = shadowOf(editor).getNextStartedActivityForResult();
        }
        assertEquals(BDAY_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        File saved = new File(EditorState.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Frame"), saved.getParentFile());
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        // The media scanner must have been handed the saved file's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG is as wide as the frame layout. The sticker's green must fill the centre, the
        // photo must show beside it, and the top-left pixel must match the frame bitmap's own
        // corner.
        assertEquals(editor.mainFrameLayout.getWidth(), png.getWidth());
        assertEquals(Color.GREEN, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertTrue(near(PHOTO, beside(png)));
        Bitmap frame = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        assertEquals(frame.getPixel(0, 0), png.getPixel(0, 0));
    }

    @Test
    public void withoutPhotoEachToolAsksForOne() {
        click(R.id.iv_filter);
        assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.effectLayout.getVisibility());
        // Cleared so the save check cannot pass on the filter's toast.
        ShadowToast.reset();
        click(R.id.iv_save);
        assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void withoutPermissionsNothingOpensOrIsSaved() throws Exception {
        pickPhoto();
        // Revoked only after the pick, so the photo is already in place and only the later actions
        // meet the denial.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the photo dialog asks for both and opens no picker
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, choose(1).intent.getAction());
        // The chosen item is still kept in lastChoice even though no picker opened. The permission
        // request uses code 1.
        assertEquals("Choose from Library", editor.lastChoice);
        assertEquals(1, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        click(R.id.iv_save);
        // Save asks for permission with code 5, starts nothing and must not create the Photo Frame
        // folder.
        assertEquals(5, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Photo Frame").exists());
    }

    @Test
    public void cancelledCropKeepsPhoto() throws Exception {
        pickPhoto();
        PhotoEditView shown = editor.photoView;
        IntentForResult pick = choose(1);
        // A 40x40 image differs from the first pick, so applying it by mistake would break the
        // 30x30 check.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(40, 40))));
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The crop is cancelled; the earlier view and photo must survive unchanged.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, editor.photoView);
        assertPhotoShows();
    }

    @Test
    public void packStickerThenLibraryPhotoReplacesPhoto() throws Exception {
        pickPhoto();
        click(R.id.sticker);
        BDAY_AddStickerActivity.selectedBitmap = solid(Color.GREEN, 10, 10);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Child count after the sticker was added. A second photo must replace the photo view in
        // place, adding no view and dropping none.
        int children = editor.mainFrameLayout.getChildCount();
        PhotoEditView old = editor.photoView;
        pickPhoto();
        // A new PhotoEditView must be made for the new photo.
        assertNotEquals(old, editor.photoView);
        assertEquals(children, editor.mainFrameLayout.getChildCount());
        assertPhotoShows();
    }
}
