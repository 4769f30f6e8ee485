package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the ad SDK's ad, which no registry here serves. It is what the display callbacks
 * are handed; it carries nothing.
 */
public class Ad {
}
