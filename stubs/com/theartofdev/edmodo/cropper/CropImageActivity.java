// Stand-in for the image cropping library's screen: it crops at once, with no frame to drag. It reads the
// picked image, cuts the largest part of the asked aspect ratio around its centre (the whole image when no
// ratio is asked), saves it as a JPEG in the cache and returns its Uri; a failure returns
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
            int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            if (source == null) {
                throw new IOException("No image to crop");
            }
            Bitmap picked;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                picked = BitmapFactory.decodeStream(in);
            }
            if (picked == null) {
                throw new IOException("Not an image: " + source);
            }
            int width = picked.getWidth();
            int height = picked.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = (int) ((long) height * aspectX / aspectY);
                } else {
                    height = (int) ((long) width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2,
                    (picked.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
