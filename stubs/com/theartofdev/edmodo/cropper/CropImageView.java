package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the image cropper's view class, which no registry here serves. Only what the app
 * names is here: the guidelines setting and the crop result.
 */
public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /**
     * A crop result: g() is the cropped image's Uri, c() the error of a failed crop.
     */
    public static class a {
        public final Uri uri;
        public final Exception error;

        public a(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri g() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }
}
