/*
 * Drives the share screen under Robolectric: a saved PNG is put in the external storage's Photo
 * Frame folder, and its path is stored in EditorState.imagePath before the activity is built.
 * share clicks a button and checks the intent it started, unwrapping a chooser when there is one.
 * The single test runs in a fixed order: the generic share button, then the three app buttons with
 * activity checks on, then the same buttons with each package installed, and last the home button.
 */
package com.ralladex.photo.frame.BirthdayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_ShareActivity;
import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_Splash;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorState;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Expected EXTRA_TEXT: a fixed credit line and store link, then the text the test types into
     * edtText.
     */
    static final String TEXT = "Created by :- Photo Frame\nhttp://play.google.com/store/apps/details?id=com.ralladex.photo.frame.BirthdayPhotoFrame\nHappy day";
    /**
     * APPS, BUTTONS and MISSING are parallel: index k pairs a package, its share button and the
     * name used in its not-installed toast.
     */
    static final String[] APPS = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
    static final int[] BUTTONS = {R.id.whatsapp_btn, R.id.instagram_btn, R.id.fb_btn};
    static final String[] MISSING = {"WhatsApp", "Instagram", "Facebook"};

    BDAY_ShareActivity a;

    /** Clicks the button and checks the intent it started for the package, the image and the text. */
    void share(int button, String pkg) {
        a.findViewById(button).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // A null package means the generic share button, whose intent is a chooser wrapping the
        // ACTION_SEND in EXTRA_INTENT. The checks below then run on the wrapped intent, which
        // names no package.
        if (pkg == null) {
            assertEquals(Intent.ACTION_CHOOSER, i.getAction());
            i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(pkg, i.getPackage());
        assertEquals(Uri.parse(EditorState.imagePath), i.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(TEXT, i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesSavedImageToAppsAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        dir.mkdirs();
        File png = new File(dir, "20250101_101010.png");
        png.createNewFile();
        EditorState.imagePath = png.getAbsolutePath();
        // The image path has to be set before setup, because by the time setup returns the screen
        // already shows it in txtPath and shareImg.
        a = Robolectric.buildActivity(BDAY_ShareActivity.class, new Intent(app, BDAY_ShareActivity.class)).setup().get();
        assertEquals(png.getAbsolutePath(), ((TextView) a.findViewById(R.id.txtPath)).getText().toString());
        assertNotNull(((ImageView) a.findViewById(R.id.shareImg)).getDrawable());
        ((EditText) a.findViewById(R.id.edtText)).setText("Happy day");

        share(R.id.sharebtn, null);

        // With activity checks on, none of the three packages resolves, so each button must only
        // show its toast and start nothing.
        shadowOf(app).checkActivities(true);
        for (int k = 0; k < 3; k++) {
            a.findViewById(BUTTONS[k]).performClick();
            assertEquals(MISSING[k] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // Checks go off again, and each package is installed just before its button is clicked, so
        // the intent targets that package directly.
        shadowOf(app).checkActivities(false);
        for (int k = 0; k < 3; k++) {
            PackageInfo p = new PackageInfo();
            p.packageName = APPS[k];
            shadowOf(app.getPackageManager()).installPackage(p);
            share(BUTTONS[k], APPS[k]);
        }

        // Home must reopen the splash with CLEAR_TOP set and finish this screen.
        a.findViewById(R.id.imgHome).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(BDAY_Splash.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }
}
