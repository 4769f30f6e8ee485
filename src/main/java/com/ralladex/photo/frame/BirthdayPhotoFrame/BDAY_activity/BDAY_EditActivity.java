/*
 * Runs the photo-frame editor screen. The user loads a photo from the camera or gallery, crops it
 * square, then layers a frame, effects, brightness, text stickers and image stickers over it
 * inside mainFrameLayout, and saves the result as a PNG. Toolbar taps land in onClick, which
 * toggles the option panels and launches pickers or sub-activities. Their results come back
 * through onActivityResult, keyed by request code, and the EditorState.cropForSticker flag decides
 * whether a crop replaces the main photo or becomes an image sticker. Saving snapshots the frame's
 * drawing cache and writes it from a background task.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other.BDAY_HorizontalListView;
import com.ralladex.photo.frame.BirthdayPhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdCloseListener;
import unnamed.BackgroundPickListener;
import unnamed.BrightnessSeekListener;
import unnamed.CanvasTouchListener;
import unnamed.ColorThemeAdapter;
import unnamed.DialogDismissListener;
import unnamed.EditAdListener;
import unnamed.EditScanListener;
import unnamed.EditorState;
import unnamed.EmptyUriHolder;
import unnamed.FilterItemClickListener;
import unnamed.FontAdapter;
import unnamed.FontPickListener;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FrameResIds;
import unnamed.IconAdapter;
import unnamed.ImagePickListener;
import unnamed.ImageStickerView;
import unnamed.InputData;
import unnamed.InputDialog;
import unnamed.PhotoEditView;
import unnamed.PhotoSourceDialogListener;
import unnamed.ShareAdListener;
import unnamed.StickerEventListener;
import unnamed.StickerGridAdapter;
import unnamed.TextColorPickListener;
import unnamed.TextEditListener;
import unnamed.TextEventListener;
import unnamed.TextSizeSeekListener;

/**
 * Implements View.OnClickListener itself, so bindViews can register the activity as the click
 * handler of every toolbar button and onClick can branch on the view id.
 */
public class BDAY_EditActivity extends Activity implements View.OnClickListener {
    /**
     * The sticker of each kind that is currently selected. Both fields are static, so they outlive
     * this activity instance and other classes can reach them without a reference to it;
     * setSelectedStickerView and setSelectedImageSticker take any sticker of either kind out of
     * edit mode before selecting a new one.
     */
    public static InputData currentTextSticker;
    public static ImageStickerView currentImageSticker;
    public FrameLayout mainFrameLayout;
    public StickerGridAdapter stickerAdapter;
    /**
     * Bitmap that addStickerView puts on a new text sticker; while it is null, the default bubble
     * drawable is used instead.
     */
    public Bitmap stickerBitmap;
    /**
     * Decoded from the crop result when the crop was started for a sticker; addImageSticker uses
     * it only while EditorState.useCroppedBitmap is 100.
     */
    public Bitmap croppedBitmap;
    public LinearLayout effectLayout;
    public IconAdapter effectAdapter;
    public BDAY_HorizontalListView effectList;
    public BDAY_HorizontalListView colorList;
    public BDAY_HorizontalListView fontList;
    public String croppedImagePath;
    /**
     * Source image for cropImage: openCamera sets it to the capture target, and onActivityResult
     * sets it to the picked image's uri for request codes 1 and 6.
     */
    public Uri uri;
    public RelativeLayout saveLayout;
    public LinearLayout footerLayout;
    public ImageView sizeButton;
    public ImageView colorButton;
    public ImageView styleButton;
    public ImageView gravityButton;
    public LinearLayout colorListLayout;
    public LinearLayout fontListLayout;
    public Typeface selectedTypeface;
    public int colorPosition;
    public TextView gravityLabel;
    public ImageView frameButton;
    public ArrayList<FrameItem> frameItems;
    public ImageView galleryButton;
    public FrameAdapter frameAdapter;
    public ImageView stickerButton;
    public BDAY_HorizontalListView frameList;
    public ImageView brightnessButton;
    public LinearLayout frameListLayout;
    public ImageView textButton;
    public ImageView filterButton;
    public LinearLayout bannerLayout;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView imageStickerButton;
    public RelativeLayout mainLayout;
    /**
     * The cropped main photo. It stays null until a crop for the main photo finishes, and the
     * save, sticker, text, filter, image-sticker and brightness buttons only show "Choose Image
     * First" while it is null.
     */
    public Bitmap currentBitmap;
    public Uri imageUri;
    public PhotoEditView photoView;
    public ImageView frameImage;
    public ImageView filterImage;
    public String imagePath;
    public String lastChoice;
    /**
     * Scratch file that picked images are copied into and that the camera is told to write to;
     * onCreate assigns it only after bindViews and the list setup have run.
     */
    public File imageFile;
    /**
     * Position in FrameResIds.thumbIds of the frame artwork, read from the launching intent in
     * bindViews.
     */
    public int frameIndex;
    public LinearLayout brightnessLayout;
    public LinearLayout sizeLayout;
    public SeekBar brightnessSeekBar;
    public SeekBar textSizeSeekBar;
    public InputDialog inputDialog;
    public ArrayList<View> stickerViews;
    /**
     * Font asset names handed to FontAdapter in this order, so a list position maps to the name at
     * that index; asset lookups match names including the case of the extension.
     */
    public String[] fontNames = {"font24.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font22.ttf", "font16.TTF", "font17.ttf", "font1.ttf"};
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    public ArrayList<Integer> effectIcons = new ArrayList<>();
    public int selectionIndex = -1;
    /**
     * Position in the gravity button's three-step cycle, 0, 1, 2 and back to 0; onClick advances
     * it.
     */
    public int gravityState = 0;
    /**
     * One ad object for the activity. onPause, onResume and onBackPressed forward their lifecycle
     * calls to it, and it shows an ad after an image load, after an image-sticker pick and after a
     * save.
     */
    public StartAppAd adManager = new StartAppAd(this);

    /**
     * Static pass-through helpers taking the activity as an argument; each one reads a field or
     * calls the method of the same name and adds no logic of its own.
     */
    public static LinearLayout getSizeLayout(BDAY_EditActivity activity) {
        return activity.sizeLayout;
    }

    public static int getSelectionIndex(BDAY_EditActivity activity) {
        return activity.selectionIndex;
    }

    public static IconAdapter getEffectAdapter(BDAY_EditActivity activity) {
        return activity.effectAdapter;
    }

    public static Typeface getSelectedTypeface(BDAY_EditActivity activity) {
        return activity.selectedTypeface;
    }

    public static StartAppAd getAdManager(BDAY_EditActivity activity) {
        return activity.adManager;
    }

    public static void callOpenCamera(BDAY_EditActivity activity) {
        activity.openCamera();
    }

    public static void callCropImage(BDAY_EditActivity activity) {
        activity.cropImage();
    }

    public static ArrayList<View> getStickerViews(BDAY_EditActivity activity) {
        return activity.stickerViews;
    }

    public static InputDialog getInputDialog(BDAY_EditActivity activity) {
        return activity.inputDialog;
    }

    public static ArrayList<Integer> getStickerIds(BDAY_EditActivity activity) {
        return activity.stickerIds;
    }

    public static void callAddStickerView(BDAY_EditActivity activity) {
        activity.addStickerView();
    }

    /**
     * Setters return the value they store, so a caller can assign and use the value in one
     * expression.
     */
    public static int setSelectionIndex(BDAY_EditActivity activity, int index) {
        activity.selectionIndex = index;
        return index;
    }

    public static Typeface setSelectedTypeface(BDAY_EditActivity activity, Typeface typeface) {
        activity.selectedTypeface = typeface;
        return typeface;
    }

    public boolean isNetworkAvailable() {
        // A null NetworkInfo means there is no active network, and that case counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void setupBrightnessSeekBar() {
        // bindViews calls this only after the seek bar has been looked up; calling it earlier
        // would throw on the null field.
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    public final void setupTextSizeSeekBar() {
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
    }

    public final void showPhotoSourceDialog() {
        // The listener gets the same array, so it can match a tapped index, 0 to 2, to its label.
        CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder uploadDialogBuilder = new AlertDialog.Builder(this);
        uploadDialogBuilder.setTitle("Add Photo!");
        uploadDialogBuilder.setItems(options, new PhotoSourceDialogListener(this, options));
        uploadDialogBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers skip the whole switch. The crop check below sits outside
        // this test so that it still sees the crop library's error code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // The uri is saved before the copy, so a later cropImage call works on the
                        // picked image even though a copy of it also lands in imageFile.
                        uri = data.getData();
                        try (InputStream imageInputStream = getContentResolver().openInputStream(data.getData());
                             FileOutputStream imageOutputStream = new FileOutputStream(imageFile)) {
                            // Both streams are closed by try-with-resources. A failed open or copy
                            // falls into the catch and shows the toast, and no ad is shown in that
                            // case.
                            copyStream(imageInputStream, imageOutputStream);
                        }
                        adManager.showAd(new AdCloseListener(this));
                    } catch (Exception e) {
                        Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // openCamera has already set uri to the capture target, so the crop screen
                    // opens on the photo the camera just wrote.
                    cropImage();
                    break;
                case 4:

                    break;
                case 2:
                    // The sticker activity leaves its choice in
                    // BDAY_AddStickerActivity.selectedBitmap, which addImageSticker reads.
                    addImageSticker();
                    break;
                case 6:
                    // The flag is set before the copy and stays set even if the copy fails, so the
                    // next crop result goes to the sticker path instead of replacing the main
                    // photo.
                    EditorState.cropForSticker = 100;

                    try {
                        uri = data.getData();
                        try (InputStream imageInputStream = getContentResolver().openInputStream(data.getData());
                             FileOutputStream imageOutputStream = new FileOutputStream(imageFile)) {
                            copyStream(imageInputStream, imageOutputStream);
                        }
                        // Request code 6 comes from pickImage, which reads the picked image from
                        // data.
                        adManager.showAd(new EditAdListener(this));
                    } catch (Exception e) {
                        Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                // The crop library hands back a uri; getRealPath turns it into a file path that
                // BitmapFactory can decode.
                croppedImagePath = getRealPath(result.getUri());
                if (EditorState.cropForSticker == 100) {

                    // The flag is reset first so that later crops go back to replacing the main
                    // photo. Setting useCroppedBitmap tells addImageSticker to use croppedBitmap
                    // instead of the sticker activity's bitmap.
                    EditorState.cropForSticker = 0;
                    croppedBitmap = BitmapFactory.decodeFile(croppedImagePath);
                    EditorState.useCroppedBitmap = 100;
                    addImageSticker();
                } else {
                    // decodeFile returns null for a missing or unreadable file. In that case the
                    // previous photo and its PhotoEditView stay as they were, because the old view
                    // is removed only after a successful decode.
                    currentBitmap = BitmapFactory.decodeFile(croppedImagePath);
                    if (currentBitmap != null) {
                        // Clearing mainLayout drops the previous PhotoEditView, so only one photo
                        // view is ever stacked there.
                        mainLayout.removeAllViews();
                        photoView = new PhotoEditView(this, currentBitmap);
                        filterImage.setImageBitmap(currentBitmap);
                        mainLayout.addView(photoView);
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad manager is told first; the super call then finishes the activity.
        adManager.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday_edit_activity);


        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        // Connectivity is checked only once at creation, so the banner area keeps its visibility
        // even if the network changes later.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // Must run before the sticker dialog can open, because StickerGridAdapter is built from
        // stickerIds.
        populateStickerIds();

        // bindViews must run after setContentView, because it looks up views by id and creates
        // stickerViews and the input dialog.
        bindViews();

        setupColorList();

        // Both list setups look up views by id, so they also depend on setContentView having run.
        setupFontList();
        // When external storage is not mounted, the scratch file goes to app-private storage.
        // openCamera then passes EmptyUriHolder.emptyUri rather than a FileProvider uri for this
        // file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            imageFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");

        } else {

            imageFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        adManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.onResume();
    }

    /**
     * Appends 43 drawable ids without clearing the list first; their order is the grid order the
     * sticker adapter and its click listener see.
     */
    public final void populateStickerIds() {

        this.stickerIds.add(R.drawable.bday_s1);
        this.stickerIds.add(R.drawable.bday_s2);
        this.stickerIds.add(R.drawable.bday_s3);
        this.stickerIds.add(R.drawable.bday_s4);
        this.stickerIds.add(R.drawable.bday_s5);
        this.stickerIds.add(R.drawable.bday_s6);
        this.stickerIds.add(R.drawable.bday_s7);
        this.stickerIds.add(R.drawable.bday_s8);
        this.stickerIds.add(R.drawable.bday_s9);
        this.stickerIds.add(R.drawable.bday_s10);
        this.stickerIds.add(R.drawable.bday_s11);
        this.stickerIds.add(R.drawable.bday_s29);
        this.stickerIds.add(R.drawable.bday_s30);

        this.stickerIds.add(R.drawable.bday_s12);
        this.stickerIds.add(R.drawable.bday_s13);
        this.stickerIds.add(R.drawable.bday_s14);
        this.stickerIds.add(R.drawable.bday_s15);
        this.stickerIds.add(R.drawable.bday_s16);
        this.stickerIds.add(R.drawable.bday_s17);
        this.stickerIds.add(R.drawable.bday_s18);
        this.stickerIds.add(R.drawable.bday_s19);
        this.stickerIds.add(R.drawable.bday_s20);
        this.stickerIds.add(R.drawable.bday_s21);
        this.stickerIds.add(R.drawable.bday_s22);
        this.stickerIds.add(R.drawable.bday_s23);
        this.stickerIds.add(R.drawable.bday_s24);
        this.stickerIds.add(R.drawable.bday_s25);
        this.stickerIds.add(R.drawable.bday_s26);
        this.stickerIds.add(R.drawable.bday_s27);
        this.stickerIds.add(R.drawable.bday_s28);
        this.stickerIds.add(R.drawable.bday_s29);
        this.stickerIds.add(R.drawable.bday_s30);
        this.stickerIds.add(R.drawable.bday_s31);
        this.stickerIds.add(R.drawable.bday_s31);
        this.stickerIds.add(R.drawable.bday_s32);

        this.stickerIds.add(R.drawable.bday_s33);
        this.stickerIds.add(R.drawable.bday_s34);
        this.stickerIds.add(R.drawable.bday_s35);
        this.stickerIds.add(R.drawable.bday_s36);
        this.stickerIds.add(R.drawable.bday_s37);
        this.stickerIds.add(R.drawable.bday_s38);
        this.stickerIds.add(R.drawable.bday_s39);
        this.stickerIds.add(R.drawable.bday_s40);
    }

    public final void setupEffectList() {

        // Adds 18 entries that all show the same icon; the click listener receives positions 0 to
        // 17.
        for (int i = 0; i < 18; i++) {

            this.effectIcons.add(R.drawable.bday_icon);
        }

        this.effectAdapter = new IconAdapter(this, this.effectIcons);
        this.effectList.setAdapter(this.effectAdapter);
        this.effectList.setOnItemClickListener(new FilterItemClickListener(this));
    }

    public void showStickerDialog() {

        // The translucent theme together with the transparent window background lets the activity
        // show through around the dialog's layout.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        // It must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bday_sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.back_dialog)).setOnClickListener(new DialogDismissListener(this, dialog));
        // The adapter reads from stickerIds directly, so the grid shows whatever that list holds
        // when the dialog opens.
        this.stickerAdapter = new StickerGridAdapter(getApplicationContext(), this.stickerIds);
        ((GridView) dialog.findViewById(R.id.gridStickerList)).setAdapter(this.stickerAdapter);
        ((GridView) dialog.findViewById(R.id.gridStickerList)).setOnItemClickListener(new BackgroundPickListener(this, dialog));
        dialog.show();
    }

    public final void cropImage() {
        // Precondition: uri must already hold the image to crop. A 1:1 aspect ratio forces a
        // square crop, and the result returns to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.ActivityBuilder builder = CropImage.activity(this.uri);
        builder.setAspectRatio(1, 1);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(this);
    }

    public final void populateFrames() {

        // A fresh list of 12 frames is built on each call, so calling it again replaces the list
        // instead of growing it.
        this.frameItems = new ArrayList<>();

        this.frameItems.add(new FrameItem(R.drawable.bday_fra1));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra2));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra3));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra4));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra5));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra6));

        this.frameItems.add(new FrameItem(R.drawable.bday_fra7));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra8));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra9));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra10));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra11));
        this.frameItems.add(new FrameItem(R.drawable.bday_fra12));
    }

    // text colour palette: full hues, lighter tints, darker shades, then a grey ramp
    public static ArrayList<Integer> buildColorList() {
        // Hues run 0, 20, … 360, which is 19 steps per loop. That gives 19 full colours, 57 tints,
        // 38 shades and 11 greys: 125 entries in that order. For example, entry 0 is hsv(0, 1, 1),
        // opaque red, and entry 19 is hsv(0, 0.25, 1).
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i <= 360; i += 20) {
            list.add(hsvToColor(i, 1.0F, 1.0F));
        }
        for (int i = 0; i <= 360; i += 20) {
            float h = i;
            list.add(hsvToColor(h, 0.25F, 1.0F));
            list.add(hsvToColor(h, 0.5F, 1.0F));
            list.add(hsvToColor(h, 0.75F, 1.0F));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            float h = hue;
            list.add(hsvToColor(h, 1.0F, 0.5F));
            list.add(hsvToColor(h, 1.0F, 0.75F));
        }
        // With saturation 0, only the value matters: i = 0 gives black, i = 5 gives value 0.5, and
        // i = 10 gives white.
        for (int i = 0; i <= 10; i++) {
            list.add(hsvToColor(0.0F, 0.0F, i / 10.0F));
        }
        return list;
    }

    public static int hsvToColor(float hue, float saturation, float value) {
        // Alpha is fixed at 255, so every palette colour is fully opaque.
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Most cases hide the other option panels before showing their own, so at most one panel
        // is open at a time.
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_save:
                // The footer is hidden first, even when there is no photo and the save is refused.
                footerLayout.setVisibility(View.GONE);
                if (currentBitmap != null) {

                    effectLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    frameListLayout.setVisibility(View.GONE);


                    // Runtime permission checks exist only from Android M. On older versions the
                    // manifest permission is granted at install time, so saving starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            saveImage();
                        } else {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // The request uses code 5. This tap does not save anything; the
                                // system permission dialog is shown instead.
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        5);
                            }
                        }
                    } else {
                        saveImage();
                    }
                } else {
                    Toast.makeText(BDAY_EditActivity.this, "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.gallary:
                footerLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                frameListLayout.setVisibility(View.GONE);

                // The dialog's listener goes on to the camera or the gallery, whose results return
                // under codes 3 and 1.
                showPhotoSourceDialog();
                return;

            case R.id.sticker:
                footerLayout.setVisibility(View.GONE);


                if (currentBitmap != null) {
                    brightnessLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);

                    // Code 2 brings the chosen sticker back into onActivityResult, which calls
                    // addImageSticker.
                    startActivityForResult(new Intent(this, BDAY_AddStickerActivity.class), 2);

                } else {
                    Toast.makeText(BDAY_EditActivity.this, "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                return;


            case R.id.iv_text:
                footerLayout.setVisibility(View.GONE);

                if (currentBitmap != null) {
                    brightnessLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    frameListLayout.setVisibility(View.GONE);
                    // The text button opens the sticker grid dialog rather than the text input
                    // dialog.
                    showStickerDialog();

                } else {
                    Toast.makeText(BDAY_EditActivity.this, "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.iv_filter:
                footerLayout.setVisibility(View.GONE);
                if (currentBitmap != null) {
                    effectLayout.setVisibility(View.VISIBLE);
                    brightnessLayout.setVisibility(View.GONE);
                    frameListLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imgsticker:
                footerLayout.setVisibility(View.GONE);
                if (currentBitmap != null) {
                    // Code 6 marks the pick as an image sticker, so after cropping it is added as
                    // a sticker instead of replacing the photo.
                    pickImage();
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.frame:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                // Unlike most buttons, the frame, size, colour, style and gravity buttons do not
                // check currentBitmap.
                frameListLayout.setVisibility(View.VISIBLE);
                break;


            case R.id.size:
                sizeLayout.setVisibility(View.VISIBLE);
                frameListLayout.setVisibility(View.GONE);
                colorListLayout.setVisibility(View.GONE);
                fontListLayout.setVisibility(View.GONE);
                break;


            case R.id.color:
                colorListLayout.setVisibility(View.VISIBLE);
                frameListLayout.setVisibility(View.GONE);
                fontListLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                break;


            case R.id.style:
                colorListLayout.setVisibility(View.GONE);
                frameListLayout.setVisibility(View.GONE);
                fontListLayout.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.GONE);
                break;

            case R.id.gravity:
                colorListLayout.setVisibility(View.GONE);
                fontListLayout.setVisibility(View.GONE);
                frameListLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);

                // Each tap moves one step through the cycle: state 0 becomes 1 with Align.LEFT and
                // the label "Right", state 1 becomes 2 with Align.RIGHT and the label "Left", and
                // state 2 returns to 0 with Align.CENTER. It calls currentTextSticker directly, so
                // a text sticker must already be selected.
                if (this.gravityState == 0) {
                    this.gravityState = 1;
                    this.gravityButton.setImageDrawable(this.getResources().getDrawable(R.drawable.bday_ic_alignright));
                    currentTextSticker.setGravity(Paint.Align.LEFT);
                    gravityLabel.setText("Right");
                } else {
                    if (this.gravityState == 1) {
                        this.gravityButton.setImageDrawable(this.getResources().getDrawable(R.drawable.bday_ic_alignleft));
                        currentTextSticker.setGravity(Paint.Align.RIGHT);
                        gravityLabel.setText("Left");
                        this.gravityState = 2;
                    } else {
                        if (this.gravityState == 2) {
                            this.gravityState = 0;

                            this.gravityButton.setImageDrawable(this.getResources().getDrawable(R.drawable.bday_ic_aligncenter));
                            currentTextSticker.setGravity(Paint.Align.CENTER);
                            gravityLabel.setText("Center");

                        }
                    }
                }

                break;

            case R.id.iv_brightness:
                footerLayout.setVisibility(View.GONE);
                frameListLayout.setVisibility(View.GONE);
                if (currentBitmap != null) {
                    brightnessLayout.setVisibility(View.VISIBLE);
                    effectLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(BDAY_EditActivity.this, "Choose Image First", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    public final void saveImage() {
        // Both selected stickers leave edit mode before the capture, so the snapshot shows them in
        // their normal, non-editing state.
        if (currentImageSticker != null) {
            currentImageSticker.setInEdit(false);
        }
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }

        mainFrameLayout.setDrawingCacheEnabled(true);

        mainFrameLayout.buildDrawingCache(); // for cache of image

        // Copies the cache into a separate bitmap, because the cache is switched off right after
        // this and the background task reads the bitmap later.
        Bitmap bitmap = Bitmap.createBitmap(mainFrameLayout.getDrawingCache());

        SaveImageTask task = new SaveImageTask(bitmap);
        task.execute();

        // Caching is turned off again at once, so later frame changes are not served from this
        // snapshot.
        mainFrameLayout.setDrawingCacheEnabled(false);

    }

    /**
     * Inner, non-static task, so it can show dialogs and ads through the enclosing activity. It is
     * started with no parameters, and doInBackground ignores its varargs.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {


        public ProgressDialog progressDialog;
        public Bitmap bitmap;
        public BDAY_EditActivity editActivity = BDAY_EditActivity.this;

        public SaveImageTask(Bitmap bitmap) {

            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {

            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it,
            // whether or not the write succeeded.
            this.progressDialog = new ProgressDialog(BDAY_EditActivity.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public File doInBackground(File... params) {
            File storageDir = Environment.getExternalStorageDirectory();

            File saveDir = new File(storageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            // mkdirs returns false when the folder already exists; the result is not checked, and
            // a folder that still cannot be made shows up as a write failure below.
            saveDir.mkdirs();

            // Names follow the pattern yyyyMMdd_HHmmss.png, so they are unique only to the second.
            // A second save within the same second writes to the same file again.
            String currentDateTimeString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File savedFile = new File(saveDir, currentDateTimeString);

            // A plain filesystem path to the saved PNG, which the share screen shows.
            EditorState.imagePath = storageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + currentDateTimeString;

            try {
                FileOutputStream fos = new FileOutputStream(savedFile);

                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();

                fos.close();
            } catch (Exception e) {

                e.printStackTrace();
                return null;
            }
            // The file is returned only when the write succeeded; null tells onPostExecute that
            // nothing was saved.
            return savedFile;
        }


        @Override
        public void onPostExecute(File result) {
            // Dismissed before the null check, so the dialog closes on both success and failure.
            this.progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(BDAY_EditActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // Asks the media scanner to index the new file, so gallery apps can list it;
            // EditScanListener receives the scan callback.
            MediaScannerConnection.scanFile(BDAY_EditActivity.this,
                    new String[]{result.toString()},
                    null,
                    new EditScanListener(this));


            // ShareAdListener is handed the task, which holds the activity reference it may need
            // after the ad closes.
            adManager.showAd(new ShareAdListener(this));
        }
    }

    public final void addStickerView() {

        InputData stickerView = new InputData(this, -1, 0L);

        // A null stickerBitmap means no custom bitmap was chosen, so the bubble drawable is used.
        Bitmap bitmap = this.stickerBitmap;
        if (bitmap == null) {
            stickerView.setImageResource(R.drawable.bday_bubble_7_rb);
        } else {
            stickerView.setBitmap(bitmap);
        }


        stickerView.setOperationListener(new StickerEventListener(this, stickerView));


        // The sticker view covers the whole frame and handles its own drawing and touch.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The new view is added on top of mainFrameLayout's earlier children, so it sits above the
        // photo and any older stickers and is part of what saveImage captures.
        this.mainFrameLayout.addView(stickerView, layoutParams);

        // It is tracked in stickerViews, then made the only sticker in edit mode.
        this.stickerViews.add(stickerView);
        setSelectedStickerView(stickerView);

    }

    public final void addImageSticker() {
        final ImageStickerView imgstickerView = new ImageStickerView(this);
        // Consumes the crop-for-sticker flag and resets it to 0, so the next call falls back to
        // the sticker activity's bitmap.
        if (EditorState.useCroppedBitmap == 100) {
            imgstickerView.setBitmap(this.croppedBitmap);
            EditorState.useCroppedBitmap = 0;
        } else {
            imgstickerView.setBitmap(BDAY_AddStickerActivity.selectedBitmap);
        }


        // The listener is given the view, so its callbacks can act on this particular sticker.
        imgstickerView.setOperationListener(new TextEventListener(this, imgstickerView));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        this.mainFrameLayout.addView(imgstickerView, layoutParams);

        // Selecting the new sticker takes every other sticker of either kind out of edit mode.
        this.stickerViews.add(imgstickerView);
        setSelectedImageSticker(imgstickerView);

    }

    public final void bindViews() {


        // Must run after setContentView. It also creates stickerViews and the input dialog before
        // anything that adds a sticker or opens text editing.
        this.mainFrameLayout = (FrameLayout) findViewById(R.id.farme_main);
        this.saveLayout = (RelativeLayout) findViewById(R.id.savelayout123);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer1);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.galleryButton = (ImageView) findViewById(R.id.gallary);
        this.galleryButton.setOnClickListener(this);
        this.stickerButton = (ImageView) findViewById(R.id.sticker);
        this.stickerButton.setOnClickListener(this);
        this.textButton = (ImageView) findViewById(R.id.iv_text);
        this.textButton.setOnClickListener(this);
        this.filterButton = (ImageView) findViewById(R.id.iv_filter);
        this.filterButton.setOnClickListener(this);
        this.imageStickerButton = (ImageView) findViewById(R.id.imgsticker);
        this.imageStickerButton.setOnClickListener(this);

        this.sizeButton = (ImageView) findViewById(R.id.size);
        this.sizeButton.setOnClickListener(this);
        this.colorButton = (ImageView) findViewById(R.id.color);
        this.colorButton.setOnClickListener(this);
        this.styleButton = (ImageView) findViewById(R.id.style);
        this.styleButton.setOnClickListener(this);


        this.gravityButton = (ImageView) findViewById(R.id.gravity);
        this.gravityButton.setOnClickListener(this);


        this.frameButton = (ImageView) findViewById(R.id.frame);
        this.frameButton.setOnClickListener(this);
        this.gravityLabel = (TextView) findViewById(R.id.txtgrevity);
        this.brightnessButton = (ImageView) findViewById(R.id.iv_brightness);
        this.brightnessButton.setOnClickListener(this);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);


        this.sizeLayout = (LinearLayout) findViewById(R.id.ll_size);


        this.mainLayout = (RelativeLayout) findViewById(R.id.rlmain);
        this.frameImage = (ImageView) findViewById(R.id.frameimg);
        filterImage = (ImageView) findViewById(R.id.filterimg);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bright);
        this.textSizeSeekBar = (SeekBar) findViewById(R.id.seek_bright1);


        this.effectLayout = (LinearLayout) findViewById(R.id.ll_effect);
        this.effectList = (BDAY_HorizontalListView) findViewById(R.id.hlv_effect);


        colorListLayout = (LinearLayout) findViewById(R.id.lltemplete);
        fontListLayout = (LinearLayout) findViewById(R.id.lltemplete1);
        frameListLayout = (LinearLayout) findViewById(R.id.lltemplete3);


        // The frame index comes from the intent extra "data" and defaults to 1. It is used
        // directly as an index into FrameResIds.thumbIds, so a value outside that array throws
        // here.
        this.frameIndex = getIntent().getIntExtra("data", 1);

        Log.println(Log.ASSERT, "poss", this.frameIndex + "new");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), FrameResIds.thumbIds[this.frameIndex]);
        this.frameImage.setImageBitmap(bitmap);

        setupBrightnessSeekBar();

        // A new list is created for each activity instance, while currentTextSticker and
        // currentImageSticker are static and can still point at views from an earlier instance.
        this.stickerViews = new ArrayList<>();
        this.inputDialog = new InputDialog(this);


        this.inputDialog.setOnConfirmListener(new TextEditListener(this));
        this.footerLayout.setVisibility(View.GONE);
        setupTextSizeSeekBar();
        setupEffectList();
        // A text sticker left over from an earlier instance decides the footer's state: the footer
        // is shown only when setInEdit(true) returns true, and otherwise the text option panels
        // stay hidden as well.
        if (currentTextSticker != null) {
            if (currentTextSticker.setInEdit(true)) {
                this.footerLayout.setVisibility(View.VISIBLE);
            } else {
                this.footerLayout.setVisibility(View.GONE);
                this.colorListLayout.setVisibility(View.GONE);
                this.fontListLayout.setVisibility(View.GONE);
                this.sizeLayout.setVisibility(View.GONE);
            }
        } else {
            this.footerLayout.setVisibility(View.GONE);
        }
        setupFrameList();
        // Touches on the frame overlay go to CanvasTouchListener, because the frame image is drawn
        // above the photo.
        this.frameImage.setOnTouchListener(new CanvasTouchListener(this));

    }

    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException, which this catch does not handle.
                this.imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", imageFile);
                outputUri = this.imageUri;
            } else {
                outputUri = EmptyUriHolder.emptyUri;
            }
            // The uri is stored so that request code 3 can pass the capture target to cropImage.
            this.uri = outputUri;
            // EXTRA_OUTPUT tells the camera app where to write the full-size picture.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            cameraIntent.putExtra("return-data", true);

            // If no installed app can take pictures, the ActivityNotFoundException is caught and
            // nothing else happens.
            startActivityForResult(cameraIntent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void setupColorList() {

        // The adapter gets the full 125-colour list, so a tapped position indexes buildColorList's
        // order.
        ArrayList<Integer> colors = buildColorList();

        this.colorList = (BDAY_HorizontalListView) findViewById(R.id.templetelist);
        this.colorList.setAdapter(new ColorThemeAdapter(this, colors));
        this.colorList.setOnItemClickListener(new TextColorPickListener(this));
    }

    public final void setupFontList() {

        this.fontList = (BDAY_HorizontalListView) findViewById(R.id.templetelist1);
        this.fontList.setAdapter(new FontAdapter(this, this.fontNames));
        // The font listener stores the typeface it picks through setSelectedTypeface.
        this.fontList.setOnItemClickListener(new FontPickListener(this));

    }

    public void setupFrameList() {
        // Must run before the adapter is built, because FrameAdapter receives frameItems.
        populateFrames();
        this.frameList = (BDAY_HorizontalListView) findViewById(R.id.templetelist3);

        this.frameAdapter = new FrameAdapter(this, this.frameItems);

        Log.e("hey", String.valueOf(this.frameItems));

        this.frameList.setAdapter(this.frameAdapter);
        this.frameList.setOnItemClickListener(new ImagePickListener(this));
    }

    public final void pickImage() {
        // Same picker as pickImageFromGallery; only the request code differs. Code 6 sends the
        // result down the sticker path, and code 1 sends it down the main photo path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 6);
    }

    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Takes both the current image sticker and the current text sticker out of edit mode, then
     * selects the new text sticker. currentImageSticker keeps its reference but is no longer in
     * edit mode.
     */
    public final void setSelectedStickerView(InputData stickerView) {
        if (currentImageSticker != null) {
            currentImageSticker.setInEdit(false);
        }

        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        currentTextSticker = stickerView;
        currentTextSticker.setInEdit(true);
    }

    /**
     * Mirrors setSelectedStickerView for image stickers; currentTextSticker keeps its reference
     * but leaves edit mode.
     */
    public final void setSelectedImageSticker(ImageStickerView imgstickerView) {
        if (currentImageSticker != null) {
            currentImageSticker.setInEdit(false);
        }

        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        currentImageSticker = imgstickerView;
        imgstickerView.setInEdit(true);
    }

    //get path for choosen image from gallery
    public String getRealPath(Uri uri) {
        // Asks the content resolver for the DATA column. A null cursor falls back to the uri's own
        // path, which fits file uris such as the crop library's output.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            // Only the first row is read, since a single-image uri yields at most one row.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 1 KB chunks until read returns -1. A 2500-byte stream, for example, is written
        // as 1024, 1024 and 452 bytes. Neither stream is closed here; the callers close both
        // through try-with-resources.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read == -1) {
                return;
            }
            // Writes only the bytes read in this pass, because read may fill less than the whole
            // buffer.
            output.write(buffer, 0, read);
        }
    }
}
