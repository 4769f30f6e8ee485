package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Starts the crop screen on an image and reads its result, which comes back to
 * onActivityResult with request code 203.
 */
public class CropHelper {

    public static Builder activity(Uri uri) {
        return new Builder(uri);
    }

    /**
     * Null when the result carries no data, as after back on the crop screen.
     */
    public static CropImageView.a getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.a(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    public static class Builder {
        public final Intent intent;

        public Builder(Uri uri) {
            this.intent = new Intent().setData(uri);
        }

        public Builder setAspectRatio(int aspectX, int aspectY) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            return this;
        }

        /**
         * The crop screen draws no guidelines, so the setting is not passed on.
         */
        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), 203);
        }
    }
}
