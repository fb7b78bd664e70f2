package com.synolor.framework.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers: capture a view, convert a drawable, decode within a size, compress to a byte
 * limit and save to the gallery.
 */
public class ImageUtil {

    /**
     * Draws the view as it is laid out into a new bitmap; null when the view is missing or has
     * no size yet.
     */
    public static Bitmap convertView2Bitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colours and shapes have no intrinsic size; they get one pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * JPEG bytes of the bitmap within maxBytes: the quality is lowered first, then the bitmap is
     * scaled down until the bytes fit.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > maxBytes && quality > 10) {
                quality -= 10;
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (out.size() <= maxBytes || current.getWidth() <= 1 || current.getHeight() <= 1) {
                return out.toByteArray();
            }
            current = Bitmap.createScaledBitmap(current,
                    Math.max(1, (int) (current.getWidth() * 0.8f)),
                    Math.max(1, (int) (current.getHeight() * 0.8f)), true);
        }
    }

    /**
     * Saves the bitmap as a JPEG named name in the public Pictures folder and lets the gallery
     * know. Returns the saved image's URI string (Android 10 and up) or file path, or null on
     * failure.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        String fileName = name + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return uri.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            resolver.delete(uri, null, null);
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = FileUtil.saveImage(bitmap, dir.getAbsolutePath(), fileName);
        if (path != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        return path;
    }

    /**
     * Decodes the image behind the URI, sub-sampled by powers of two until it fits within
     * maxWidth x maxHeight; null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromPath(String path, int maxWidth, int maxHeight) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sampleSize;
        }
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
