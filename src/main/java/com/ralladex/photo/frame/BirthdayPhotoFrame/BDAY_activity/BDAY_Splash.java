/*
 * Launch screen that goes fullscreen, starts the StartApp SDK, shows the banner only with a
 * connected or connecting network, records the display size and wires the start, my-creation and
 * rate buttons to listener objects. The start path runs checkPermissionsThenShowAd. On API 21 and
 * below, or with storage-write and camera both granted, it calls showAdForMode at once. Otherwise
 * it requests both permissions with code 1, and onRequestPermissionsResult calls showAdForMode
 * after both are granted. showAdForMode hands StartAppAd a listener chosen by adMode, and leaving
 * the screen takes two back presses.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import unnamed.ModeOneAdListener;
import unnamed.ModeTwoAdListener;
import unnamed.MyCreationClickListener;
import unnamed.RateClickListener;
import unnamed.StartClickListener;

public class BDAY_Splash extends Activity {

    /**
     * Static, so the display size set in each onCreate can be read without a reference to this
     * activity; both values are 0 until the first onCreate.
     */
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Set by the first back press and never cleared, so every later back press exits.
     */
    public boolean exitPrompted = false;
    /**
     * Selects the listener in showAdForMode; only 1 and 2 show an ad, and it starts at 0.
     */
    public int adMode = 0;
    public LinearLayout bannerLayout;
    public ImageView rateButton, startButton,myCreationButton;
    public StartAppAd startAppAd = new StartAppAd(this);

    // Called from the start button's click listener.
    public static void onStartButton(BDAY_Splash activity) {
        activity.checkPermissionsThenShowAd();
    }

    // Called from the rate button's click listener.
    public static void onRateButton(BDAY_Splash activity) {
        activity.openMarket();
    }

    public final void initViews() {
        this.startButton = (ImageView) findViewById(R.id.start);
        this.myCreationButton = (ImageView) findViewById(R.id.mycreation);
        this.rateButton = (ImageView) findViewById(R.id.rate);

        this.myCreationButton.setOnClickListener(new MyCreationClickListener(this));
        this.startButton.setOnClickListener(new StartClickListener(this));
        this.rateButton.setOnClickListener(new RateClickListener(this));
    }


    @Override
    public void onBackPressed() {
        if (!this.exitPrompted) {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            this.exitPrompted = true;
            return;
        }
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar; together with the no-title feature the splash fills the
        // whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bday_activity_splash);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        this.bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            this.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            this.bannerLayout.setVisibility(View.GONE);
        }
        // The metrics come from the default display; on a 1080 by 1920 portrait screen,
        // screenWidth becomes 1080 and screenHeight 1920.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 and indices 0 and 1 match the two permissions in
                // requestPermissions. Both must be PERMISSION_GRANTED for the ad to show.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    // After both grants the same ad step runs as when the permissions were already
                    // held.
                    showAdForMode();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public final void checkPermissionsThenShowAd() {
        // Runtime permissions exist only from API 23, so LOLLIPOP and older skip the check; on API
        // 22 hasPermissions still runs and passes, because permissions there are granted at
        // install.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || hasPermissions()) {
            showAdForMode();
        } else {
            requestPermissions();
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE and CAMERA are both granted; one missing grant is
     * enough to send the flow to requestPermissions.
     */
    public final boolean hasPermissions() {
        int res1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public final void openMarket() {
        // The market scheme opens this app's own listing, keyed by its package name, in a store
        // app that handles the scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void requestPermissions() {
        // The answer arrives in onRequestPermissionsResult with request code 1 and grant results
        // in the same order as this array.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    public final void showAdForMode() {
        // Any adMode other than 1 or 2 falls to the default branch and shows no ad.
        switch (this.adMode) {
            case 1:
                startAppAd.showAd(new ModeOneAdListener(this));
                return;
            case 2:
                startAppAd.showAd(new ModeTwoAdListener(this));
                return;
            default:
                return;
        }
    }
}
