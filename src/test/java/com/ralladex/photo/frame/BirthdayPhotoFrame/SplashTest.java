/*
 * Tests the launcher screen, building it from the package's launch intent so that a wrong launcher
 * entry fails here. Each test builds a fresh splash through splash() and reads what that splash
 * started through next(). Requesting permissions queues a REQUEST_PERMISSIONS intent. The
 * permission tests take that intent off the queue and then feed the answer by hand through
 * onRequestPermissionsResult, so next() sees only what the screen itself opened.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MainActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_MyCreationActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static final String[] PERMS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Test
    public void launchIntentStartsSplash() throws Exception {
        // Resolves the launcher activity by its class name rather than assuming it, then checks
        // that it is the splash.
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getComponentName().getClassName());
        assertEquals("com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash", activity.getComponentName().getClassName());
    }

    /** Starts the splash from the package's launch intent, as the launcher does. */
    static BDAY_Splash splash() {
        Context c = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(BDAY_Splash.class, c.getPackageManager().getLaunchIntentForPackage(c.getPackageName())).setup().get();
    }

    /**
     * Takes one intent off the started queue and returns its class name, or null if nothing was
     * started since the last take.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void fullScreenAndBannerOnlyWithNetwork() {
        BDAY_Splash s = splash();
        assertTrue((s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // With the default connectivity, the bottom banner is visible.
        assertEquals(View.VISIBLE, s.findViewById(R.id.baannnerbottom).getVisibility());
        // The active network is cleared through the first splash's manager. The second splash,
        // built afterwards, must see no network and hide the banner as it is created.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, splash().findViewById(R.id.baannnerbottom).getVisibility());
    }

    @Test
    public void startAsksPermissionsThenOpensFramePicker() {
        BDAY_Splash s = splash();
        s.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(s).getLastRequestedPermission();
        // Start asks for storage and camera together under request code 1, and nothing opens until
        // the answer arrives.
        assertEquals(1, req.requestCode);
        assertArrayEquals(PERMS, req.requestedPermissions);
        // This is the intent queued by the permission request; taking it off here lets next()
        // prove that nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(s).getNextStartedActivity().getAction());
        assertNull(next(s));
        // Grant results of 0 are PERMISSION_GRANTED. With both granted, the screen shows a toast
        // and opens BDAY_MainActivity.
        s.onRequestPermissionsResult(1, PERMS, new int[]{0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        assertEquals(BDAY_MainActivity.class.getName(), next(s));
    }

    @Test
    public void myCreationDeniedThenGrantedOpensCreations() {
        BDAY_Splash s = splash();
        s.findViewById(R.id.mycreation).performClick();
        // Discards the permission-request intent.
        shadowOf(s).getNextStartedActivity();
        // One denial (-1) is enough for the denied toast and no navigation.
        s.onRequestPermissionsResult(1, PERMS, new int[]{0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertNull(next(s));
        // Once the app holds both permissions, the button opens the creations screen directly,
        // with no request intent before it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        s.findViewById(R.id.mycreation).performClick();
        assertEquals(BDAY_MyCreationActivity.class.getName(), next(s));
    }

    @Test
    public void rateOpensMarket() {
        BDAY_Splash s = splash();
        s.findViewById(R.id.rate).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.ralladex.photo.frame.BirthdayPhotoFrame", i.getDataString());
    }

    @Test
    public void secondBackLeaves() {
        BDAY_Splash s = splash();
        // Back needs two presses: the first only shows a toast and keeps the screen, and the
        // second finishes it.
        s.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }
}
