/*
 * Each instance shows at most one preview at a time. show removes any earlier preview, adds a new
 * view to the Activity's content frame and schedules autoHide. removePreview is the single place
 * that detaches the view and clears the reference.
 */
package com.synolor.common.screenShot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.common.arouter.ArouterUtil;
import com.synolor.common.R;
import com.synolor.common.arouter.ArouterConstant;

/**
 * A small thumbnail of a fresh screenshot over the screen's right edge; a tap opens the screenshot
 * feedback page with the image, and it goes away by itself after a few seconds.
 */
public class ScreenShotPreviewHelper {
    private static final long SHOW_MILLIS = 5000;
    private View previewView;
    private final Runnable autoHide = () -> removePreview();

    public void show(Activity activity, String imagePath) {
        // Removing the earlier preview first keeps a second screenshot from stacking a second
        // thumbnail.
        hide(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content frame, nothing is shown and no timer is set.
        if (content == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.common_screen_shot_preview, content, false);
        ImageView imageView = view.findViewById(R.id.screen_shot_preview_image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel in each direction, so a 1080x2400 screenshot becomes 270x600
        // and takes a sixteenth of the memory.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // If the file can't be decoded, the thumbnail still appears, just without an image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ArouterConstant.KEY_APP_SCREEN_SHOT_FILE_PATH, imagePath);
            ArouterUtil.route(ArouterConstant.GROUP_APP, ArouterConstant.PATH_SCREEN_SHOT, bundle);
            removePreview();
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(view, params);
        previewView = view;
        view.postDelayed(autoHide, SHOW_MILLIS);
    }

    public void hide(Activity activity) {
        removePreview();
    }

    private void removePreview() {
        if (previewView == null) {
            return;
        }
        // Cancelling the pending autoHide here stops an old timer from removing a newer preview
        // shown within the five seconds.
        previewView.removeCallbacks(autoHide);
        if (previewView.getParent() instanceof ViewGroup) {
            ((ViewGroup) previewView.getParent()).removeView(previewView);
        }
        previewView = null;
    }
}
