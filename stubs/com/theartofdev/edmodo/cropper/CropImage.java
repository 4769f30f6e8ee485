package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper's entry class, which no registry here serves. It starts the crop
 * screen on an image and reads its result, which comes back to onActivityResult with request code
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Null when the result carries no data, as after back on the crop screen.
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    public static class ActivityBuilder {
        public final Intent intent;

        public ActivityBuilder(Uri uri) {
            this.intent = new Intent().setData(uri);
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            return this;
        }

        /**
         * The crop screen draws no guidelines, so the setting is not passed on.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
