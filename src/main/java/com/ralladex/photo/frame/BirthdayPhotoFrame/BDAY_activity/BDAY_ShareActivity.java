/*
 * Shows the finished image whose path is held in EditorState.imagePath and lets the user send it,
 * with a caption, to other apps. onCreate sets banner visibility from connectivity, then initViews
 * wires the views, setupImage turns the path into imageUri, requests a media scan and displays the
 * image, and setupBackButton attaches the back handler. That order matters because the last two
 * use views that initViews looks up. Every share click first calls buildShareText and then one
 * share method, which packs shareText and imageUri into an ACTION_SEND intent. The StartAppAd
 * instance is forwarded the pause, resume and back events.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;

import unnamed.BackButtonListener;
import unnamed.EditorState;
import unnamed.MediaScanListener;

public class BDAY_ShareActivity extends Activity implements View.OnClickListener {

    /**
     * Same object as this; buildShareText reads the package name through it.
     */
    public Activity instance = this;
    public ImageView blurImage;
    public int counter = 0;
    public ImageView facebookButton;
    public LinearLayout homeLayout;
    public Uri imageUri;
    public ImageView instagramButton;
    public LinearLayout bannerLayout;
    public LinearLayout backLayout;
    public String shareSubject;
    public EditText textInput;
    /**
     * Holds the caption that buildShareText last built; onClick rebuilds it before every share, so
     * edits to textInput are picked up on each click.
     */
    public String shareText = "";
    public ImageView shareButton;
    public ImageView shareImage;
    public TextView pathText;
    public ImageView whatsappButton;
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Turns a content Uri into a file-system path by reading the DATA column of the first row that
     * the resolver returns.
     */
    public final String getPathFromUri(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            result = cursor.getString(index);
            cursor.close();
        }
        return result;
    }

    /**
     * The package manager throws NameNotFoundException for a package that is not installed, so
     * reaching the return means com.facebook.katana is present.
     */
    public final boolean isFacebookInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same test as isFacebookInstalled, applied to com.instagram.android.
     */
    public final boolean isInstagramInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void shareToFacebook() {
        // The install check runs first, so a missing app yields a long toast instead of an intent
        // that no activity can take.
        if (isFacebookInstalled()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/bday_text");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(intent);
            return;
        }
        Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each share button runs buildShareText before its share method so the intent carries the
        // current caption; any other view id is ignored.
        switch (view.getId()) {
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                return;
            case R.id.imgHome:
                Intent intent =  new Intent(getApplicationContext(), BDAY_Splash.class);
                // CLEAR_TOP removes the activities above an existing splash instance in the task,
                // and finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                return;
            case R.id.sharebtn:
                buildShareText();
                shareToAnyApp();
                return;
            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday_activity_share);
        this.bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        // The banner shows only while a network is connected or connecting.
        if (isNetworkAvailable()) {
            this.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            this.bannerLayout.setVisibility(View.GONE);
        }
        initViews();
        setupImage();
        setupBackButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public void scanMedia() {
        if (imageUri != null) {
            // The path is resolved from imageUri and handed to the media scanner so the saved file
            // shows up in media queries; MediaScanListener receives the scan callback.
            MediaScannerConnection.scanFile(this, new String[]{new File(getPathFromUri(imageUri)).toString()}, null, new MediaScanListener(this));
        }
    }

    public final void shareToAnyApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // shareSubject is set only in setupImage, to the app name; while it is null the subject
        // and sms_body extras are left out.
        if (shareSubject != null) {
            shareIntent.putExtra("sms_body", shareSubject);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        shareIntent.setType("image/bday_text");
        // The flag lets the receiving app read imageUri, and is added only on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser lets the user pick any app that accepts the intent, instead of a fixed
        // package.
        startActivity(Intent.createChooser(shareIntent, "Share image by..."));
    }

    public final void shareToInstagram() {
        // Returns with a toast before any intent is built when the package is missing.
        if (!isInstagramInstalled()) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/bday_text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setPackage("com.instagram.android");
        startActivity(intent);
    }

    public final void shareToWhatsapp() {
        // There is no install check up front here; a missing app surfaces as
        // ActivityNotFoundException from startActivity, which is turned into a toast.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/bday_text");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final void initViews() {
        shareButton = (ImageView) findViewById(R.id.sharebtn);
        instagramButton = (ImageView) findViewById(R.id.instagram_btn);
        whatsappButton = (ImageView) findViewById(R.id.whatsapp_btn);
        facebookButton = (ImageView) findViewById(R.id.fb_btn);
        shareImage = (ImageView) findViewById(R.id.shareImg);
        blurImage = (ImageView) findViewById(R.id.blurImg);
        backLayout = (LinearLayout) findViewById(R.id.imgBack);
        homeLayout = (LinearLayout) findViewById(R.id.imgHome);
        pathText = (TextView) findViewById(R.id.txtPath);
        textInput = (EditText) findViewById(R.id.edtText);
        // The five views registered here all route to onClick; backLayout is left for
        // setupBackButton, and blurImage gets no listener.
        this.shareButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.homeLayout.setOnClickListener(this);
    }

    public final void setupBackButton() {
        // BackButtonListener is given this activity; this step needs backLayout from initViews, so
        // it has to run after it.
        this.backLayout.setOnClickListener(new BackButtonListener(this));
    }

    public void buildShareText() {
        // Example: with app name "Party", package "a.b" and typed text "Hi", the caption is
        // "Created by :- Party", then the store page link ending in id=a.b, then "Hi", each on its
        // own line. An empty text field leaves the last line empty.
        String imageLink = "http://play.google.com/store/apps/details?id=" + this.instance.getPackageName();
        this.shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + imageLink + "\n" + this.textInput.getText().toString();
    }

    public final void setupImage() {
        // imageUri must be set before scanMedia runs, because scanMedia does nothing while it is
        // null.
        this.imageUri = Uri.parse(EditorState.imagePath);
        scanMedia();
        this.pathText.setText(EditorState.imagePath);
        this.shareSubject = getString(R.string.app_name);
        // The image view loads straight from imageUri, while pathText shows the raw path string.
        this.shareImage.setImageURI(this.imageUri);
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
