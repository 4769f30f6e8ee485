package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in for the ad SDK's interstitial, which no registry here serves. It never shows an ad:
 * showAd reports adNotDisplayed at once, so the app goes on down its path. The lifecycle calls do
 * nothing.
 */
public class StartAppAd extends Ad {

    public final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
