/*
 * Shows a bitmap fitted and centred in the view, with a crop window that can be moved and resized,
 * and maps that window back to bitmap pixels to save the crop. setImageUriAsync clears the view,
 * then decodes and rotates the image on a shared background thread and posts the result back.
 * layoutImage then fits the bitmap into imageRect, and resetCropRect places cropRect inside it.
 * Touch events move or resize cropRect while keeping it inside imageRect. saveCroppedImageAsync
 * scales cropRect from view to bitmap coordinates, crops and compresses in the background, and
 * reports through deliverCrop.
 */
package com.synolor.framework.widget.imageview.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.ImageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image with a crop window over it. The window is dragged to move it and resized from
 * its corners; with a fixed aspect ratio it keeps that ratio. Loading and saving run off the main
 * thread and report to their listeners on it.
 */
public class CropImageView extends View {

    /** Longest side, in pixels, an image is decoded to. */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * Static and single-threaded, so loads and saves from every instance of this view run one at a
     * time, in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Background tasks hand their results to the main thread through this handler; they do not set
     * bitmap or call listeners themselves.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the image is drawn in the view, fitted and centred. */
    private final RectF imageRect = new RectF();
    /** The crop window, in view coordinates, always inside imageRect. */
    private final RectF cropRect = new RectF();
    /**
     * Distance in pixels (24dp) within which a touch grabs a corner. It also caps the length of
     * each drawn corner mark.
     */
    private final float touchSlop;
    /**
     * Smallest width and height (40dp) a corner drag can shrink the window to, as long as the
     * image leaves that much room.
     */
    private final float minCropSize;

    /**
     * Null while nothing is loaded or after a failed load; onDraw then draws nothing and
     * onTouchEvent hands touches to View.
     */
    private Bitmap bitmap;
    /** Raised by every new load and clear, so a load that finishes late is dropped. */
    private int loadToken = 0;
    private boolean fixedAspectRatio = false;
    /**
     * Used only while fixedAspectRatio is set. The ratio is aspectRatioX / aspectRatioY; for
     * example, 16 and 9 give about 1.78.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;
    /**
     * Chosen on ACTION_DOWN by findTouchMode and kept for the rest of the gesture, so a drag that
     * passes over another corner keeps its first role.
     */
    private int touchMode = TOUCH_NONE;
    /**
     * Pointer position at the previous event; ACTION_MOVE moves the window by the difference from
     * it.
     */
    private float lastX;
    private float lastY;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = DisplayUtil.dp2px(context, 24);
        minCropSize = DisplayUtil.dp2px(context, 40);
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(DisplayUtil.dp2px(context, 3));
    }

    public interface OnSetImageUriCompleteListener {
        /**
         * error is null when the image was loaded.
         */
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The outcome of saveCroppedImageAsync: the URI the crop was written to, or null with the
     * error that stopped it.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /**
     * Changing this discards the user's window and puts the default back, which covers the whole
     * image when the ratio is turned off.
     */
    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
    }

    /**
     * Sets the ratio of the crop window's width to its height and fixes it.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Both parts are divided by: ratio = X / Y, and later width / ratio, so zero or negative
        // values are refused here.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        resetCropRect();
    }

    /**
     * Loads the image behind the URI (turned upright by its EXIF orientation) in the background,
     * then shows it and calls OnSetImageUriCompleteListener.
     */
    public void setImageUriAsync(final Uri uri) {
        // Clearing first raises loadToken, so any earlier load still running is dropped when it
        // finishes, and the old image disappears at once.
        clearImage();
        // Captured after the clear, so any later load or clear moves loadToken past it. Example:
        // this load takes token 1 and a second call raises it to 2; when this one posts back, 1 !=
        // 2, so neither the bitmap nor the listener is touched.
        final int token = loadToken;
        // The background task holds the application context rather than the view's own context.
        final Context context = getContext().getApplicationContext();
        EXECUTOR.execute(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try {
                // MAX_DECODE_SIZE is passed to ImageUtil as both the width and the height bound. A
                // null result is turned into an exception so it is reported like any other
                // failure.
                loaded = ImageUtil.getBitmapFromUri(context, uri, MAX_DECODE_SIZE, MAX_DECODE_SIZE);
                if (loaded == null) {
                    throw new IOException("Failed to load bitmap: " + uri);
                }
                loaded = rotateByExif(context, uri, loaded);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = loaded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (token != loadToken) {
                    return;
                }
                // On failure result is null, so layoutImage leaves imageRect and cropRect empty
                // and nothing is drawn; the listener is still called.
                bitmap = result;
                layoutImage();
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    /**
     * Crops the shown image to the window, at the image's own resolution, and writes it to
     * saveUri in the background: PNG when the URI ends in .png, JPEG otherwise. Then calls
     * OnCropImageCompleteListener.
     */
    public void saveCroppedImageAsync(final Uri saveUri) {
        // The bitmap reference is taken now, so a later clearImage or new load does not change
        // what this save crops.
        final Bitmap source = bitmap;
        if (source == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            // Reported at once on the calling thread, without going through the executor.
            deliverCrop(new CropResult(null, new IllegalStateException("No image to crop")));
            return;
        }
        // The image is fitted with one uniform scale, so this single factor maps both axes from
        // view to bitmap pixels. Example: a 2000 px wide bitmap drawn 500 px wide gives 4, and a
        // window starting 50 px right of imageRect.left gives x = 200.
        float scale = source.getWidth() / imageRect.width();
        // The clamps keep x and y inside the bitmap, and keep w and h at least 1 and within what
        // remains past x and y. createBitmap therefore gets a valid region even when rounding
        // pushes an edge out by a pixel.
        final int x = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, source.getWidth() - 1);
        final int y = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, source.getHeight() - 1);
        final int w = clamp(Math.round(cropRect.width() * scale), 1, source.getWidth() - x);
        final int h = clamp(Math.round(cropRect.height() * scale), 1, source.getHeight() - y);
        final Context context = getContext().getApplicationContext();
        EXECUTOR.execute(() -> {
            CropResult result;
            try {
                Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
                // The suffix of the URI path picks the format. The quality of 90 below matters
                // only for JPEG, since PNG ignores it.
                Bitmap.CompressFormat format = "png".equalsIgnoreCase(FileUtil.getSuffix(saveUri.getPath()))
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                // A null stream from the resolver and a false from compress both become an
                // IOException, so the listener sees them like any thrown error.
                try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !cropped.compress(format, 90, out)) {
                        throw new IOException("Failed to write cropped image: " + saveUri);
                    }
                }
                result = new CropResult(saveUri, null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            final CropResult done = result;
            // Posted even if the view has been cleared since; deliverCrop uses whichever listener
            // is set at that moment.
            mainHandler.post(() -> deliverCrop(done));
        });
    }

    /**
     * Drops the image, and any load still running.
     */
    public void clearImage() {
        // Raising the token is what cancels a load: the task itself keeps running, but its posted
        // result no longer matches and is dropped.
        loadToken++;
        bitmap = null;
        imageRect.setEmpty();
        cropRect.setEmpty();
        invalidate();
    }

    private void deliverCrop(CropResult result) {
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this, result);
        }
    }

    /**
     * Reads the orientation by opening the URI a second time. A rotation of 90 or 270 swaps width
     * and height in the returned bitmap, and filtering smooths the rotated pixels.
     */
    private static Bitmap rotateByExif(Context context, Uri uri, Bitmap bitmap) {
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
        } catch (Exception e) {
            // No readable EXIF: the image is taken as upright.
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any change of size rebuilds imageRect and resets the window, so the user's selection is
        // lost on a resize.
        layoutImage();
    }

    /**
     * Fits the image into the view (less padding), centred, and puts the crop window back.
     */
    private void layoutImage() {
        // Emptied first so that, with no bitmap or no room, the window also ends up empty, which
        // turns off drawing and touch handling.
        imageRect.setEmpty();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && width > 0 && height > 0) {
            // The smaller of the two ratios is used so the whole bitmap stays visible. Example:
            // content 1000x800 and a 2000x1000 bitmap give min(0.5, 0.8) = 0.5, a 1000x500 image
            // placed 150 px from the top.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            float drawnWidth = bitmap.getWidth() * scale;
            float drawnHeight = bitmap.getHeight() * scale;
            float left = getPaddingLeft() + (width - drawnWidth) / 2;
            float top = getPaddingTop() + (height - drawnHeight) / 2;
            imageRect.set(left, top, left + drawnWidth, top + drawnHeight);
        }
        resetCropRect();
    }

    /**
     * The window covers the whole image, or with a fixed ratio the largest centred rectangle of
     * that ratio inside it.
     */
    private void resetCropRect() {
        // Starts as the full image; with no image both stay empty.
        cropRect.set(imageRect);
        if (fixedAspectRatio && !imageRect.isEmpty()) {
            // Example: a 16:9 ratio on a 1000x500 image gives width 1000 and height 562.5, which
            // is too tall, so height becomes 500 and width about 889, centred.
            float ratio = (float) aspectRatioX / aspectRatioY;
            float cropWidth = imageRect.width();
            float cropHeight = cropWidth / ratio;
            if (cropHeight > imageRect.height()) {
                cropHeight = imageRect.height();
                cropWidth = cropHeight * ratio;
            }
            cropRect.set(imageRect.centerX() - cropWidth / 2, imageRect.centerY() - cropHeight / 2,
                    imageRect.centerX() + cropWidth / 2, imageRect.centerY() + cropHeight / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        // Scaled into imageRect; the window's coordinates rely on exactly this placement.
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // Shade the image outside the window: above, below, left and right of it.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        // The side strips cover only the window's rows, so no area is shaded twice.
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        // Corner arms are touchSlop long but never more than half the window's shorter side, so
        // marks from opposite corners cannot cross.
        float arm = Math.min(touchSlop, Math.min(cropRect.width(), cropRect.height()) / 2);
        drawCorner(canvas, cropRect.left, cropRect.top, arm, arm);
        drawCorner(canvas, cropRect.right, cropRect.top, -arm, arm);
        drawCorner(canvas, cropRect.left, cropRect.bottom, arm, -arm);
        drawCorner(canvas, cropRect.right, cropRect.bottom, -arm, -arm);
    }

    /**
     * Draws an L at (x, y); the signs of dx and dy point its arms into the window.
     */
    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to crop, the view handles touches as a plain View.
        if (bitmap == null || cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                // Asking the parent not to intercept keeps a scrolling container from taking over
                // the drag.
                if (touchMode != TOUCH_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false for a touch outside the window and its corners means this view
                // gets no further events of that gesture.
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                // A move uses the finger's change since the last event; a resize puts the grabbed
                // corner at the finger's position.
                if (touchMode == TOUCH_MOVE) {
                    moveCropRect(x - lastX, y - lastY);
                } else if (touchMode != TOUCH_NONE) {
                    resizeCropRect(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Corners are tested before the interior, so a touch within touchSlop of a corner resizes,
     * whether it lands just inside or just outside the window. When the window is smaller than
     * twice touchSlop the zones overlap and the earlier test wins, top-left first.
     */
    private int findTouchMode(float x, float y) {
        if (near(x, y, cropRect.left, cropRect.top)) {
            return TOUCH_LEFT_TOP;
        } else if (near(x, y, cropRect.right, cropRect.top)) {
            return TOUCH_RIGHT_TOP;
        } else if (near(x, y, cropRect.left, cropRect.bottom)) {
            return TOUCH_LEFT_BOTTOM;
        } else if (near(x, y, cropRect.right, cropRect.bottom)) {
            return TOUCH_RIGHT_BOTTOM;
        } else if (cropRect.contains(x, y)) {
            return TOUCH_MOVE;
        }
        return TOUCH_NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchSlop && Math.abs(y - cornerY) <= touchSlop;
    }

    private void moveCropRect(float dx, float dy) {
        // Clamping the step to the free space on each side keeps the window inside the image at an
        // unchanged size. Example: with 10 px free to the left of the window, dx = -30 becomes
        // -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the touched corner to (x, y) while the opposite corner stays, within the image and no
     * smaller than minCropSize; a fixed ratio takes the width and derives the height.
     */
    private void resizeCropRect(float x, float y) {
        boolean left = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_LEFT_BOTTOM;
        boolean top = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_RIGHT_TOP;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        // Room from the fixed corner to the image's edge in the drag direction; the window can
        // grow no further than this.
        float maxWidth = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // The minimum is cut to the available room so that clamp always gets min <= max.
        float minWidth = Math.min(minCropSize, maxWidth);
        float minHeight = Math.min(minCropSize, maxHeight);
        // A finger dragged past the anchor gives a negative size, which the clamp raises to the
        // minimum instead of flipping the window.
        float width = clamp(left ? anchorX - x : x - anchorX, minWidth, maxWidth);
        float height = clamp(top ? anchorY - y : y - anchorY, minHeight, maxHeight);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // With a fixed ratio the finger's vertical position is ignored, and if the derived
            // height does not fit, both sides shrink. Example: ratio 1, anchor (100,100), image
            // right 600 and bottom 400, finger at (500,200): width 400 and height 400, which
            // exceeds the 300 free, so both become 300.
            height = width / ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        // The anchored corner keeps its coordinates; only the dragged sides move.
        cropRect.left = left ? anchorX - width : anchorX;
        cropRect.right = left ? anchorX : anchorX + width;
        cropRect.top = top ? anchorY - height : anchorY;
        cropRect.bottom = top ? anchorY : anchorY + height;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
