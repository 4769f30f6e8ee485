package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image cropper's crop screen, which no registry here serves. It shows the source
 * image (the intent's data) and a Crop button, which cuts the largest centred area of the aspect
 * ratio in the extras "aspectX" and "aspectY", writes it to the app's cache and returns RESULT_OK
 * with that file's Uri. Back returns RESULT_CANCELED; a source that can't be read returns
 * CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error in the extra "error".
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(this);
        layout.addView(cropButton);
        ImageView imageView = new ImageView(this);
        imageView.setImageURI(getIntent().getData());
        layout.addView(imageView);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        try {
            InputStream input = getContentResolver().openInputStream(getIntent().getData());
            Bitmap source = BitmapFactory.decodeStream(input);
            input.close();
            if (source == null) {
                throw new IllegalArgumentException("Not an image: " + getIntent().getData());
            }
            int aspectX = getIntent().getIntExtra("aspectX", 1);
            int aspectY = getIntent().getIntExtra("aspectY", 1);
            int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
            int height = width * aspectY / aspectX;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped.jpg");
            FileOutputStream output = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, output);
            output.close();
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("error", e));
        }
        finish();
    }
}
