package com.synolor.framework.widget.imageview.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.synolor.framework.util.StoragePathUtil;

import com.synolor.framework.R;

import java.io.File;

/**
 * Intents for picking an image to crop: from the gallery or a file manager, or from the camera.
 */
public final class CropImage {

    private CropImage() {
    }

    /**
     * A chooser that offers the apps that pick an image, plus the camera writing its photo to
     * getCaptureImageOutputUri. When the result comes back without data, the photo is at that URI.
     */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, context.getString(R.string.crop_image_pick_source));
        Uri output = getCaptureImageOutputUri(context);
        if (output != null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        return chooser;
    }

    /**
     * Where a photo taken through getPickImageChooserIntent is written: pickImageResult.jpeg in
     * the app's external cache (internal cache when there is none), shared with the camera app
     * through the app's FileProvider (StoragePathUtil.getShareFileProvider). Null when that
     * provider is not declared.
     */
    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, "pickImageResult.jpeg");
        try {
            return FileProvider.getUriForFile(context, StoragePathUtil.getShareFileProvider(context), file);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
