package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point, which no registry here serves. There is no ad service to
 * start, so init does nothing.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
