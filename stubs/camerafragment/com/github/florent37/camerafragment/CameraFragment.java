// Stand-in for camerafragment's QR scanning fragment (com.github.florent37.camerafragment): shows the first rear camera's
// preview (android.hardware.Camera) and hands its frames to ZXing's QR reader, reporting to the result listener.
package com.github.florent37.camerafragment;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.florent37.camerafragment.configuration.Configuration;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CameraFragment extends Fragment implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private static final String TAG = "CameraFragment";
    private static final String ARG_CONFIGURATION = "configuration";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private ExecutorService decoder;
    private CameraFragmentResultAdapter resultListener;
    private TextureView textureView;
    private Camera camera;
    private Camera.Size previewSize;
    private volatile boolean decoded;
    private boolean decoding;
    /** The scan area as given: x, y, width, height in the preview, then the same on screen. The whole frame is decoded. */
    private final int[] scanLocation = new int[8];

    public static CameraFragment newInstance(Configuration configuration) {
        CameraFragment fragment = new CameraFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_CONFIGURATION, configuration);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setResultListener(CameraFragmentResultAdapter resultListener) {
        this.resultListener = resultListener;
    }

    public void updateScanLocation(int previewX, int previewY, int previewWidth, int previewHeight,
                                   int screenX, int screenY, int screenWidth, int screenHeight) {
        int[] location = {previewX, previewY, previewWidth, previewHeight, screenX, screenY, screenWidth, screenHeight};
        System.arraycopy(location, 0, scanLocation, 0, location.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        decoder = Executors.newSingleThreadExecutor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textureView = new TextureView(inflater.getContext());
        textureView.setSurfaceTextureListener(this);
        return textureView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (textureView != null && textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        decoder.shutdownNow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (isResumed()) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void openCamera(SurfaceTexture surface) {
        if (camera != null) {
            return;
        }
        int cameraId = rearCameraId();
        if (cameraId < 0) {
            Log.w(TAG, "no camera");
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            previewSize = camera.getParameters().getPreviewSize();
            camera.setDisplayOrientation(displayOrientation(cameraId));
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open the camera", e);
            closeCamera();
            return;
        }
        if (resultListener != null) {
            resultListener.onCameraOpenSuccess();
        }
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // One frame is decoded at a time; frames that come meanwhile are skipped.
        if (decoded || decoding || data == null || previewSize == null || decoder.isShutdown()) {
            return;
        }
        decoding = true;
        final int width = previewSize.width;
        final int height = previewSize.height;
        decoder.execute(() -> {
            String text = null;
            String failure = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                        width, height, false);
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                text = result.getText();
            } catch (NotFoundException e) {
                // No code in this frame.
            } catch (ChecksumException | FormatException e) {
                failure = e.toString();
            } finally {
                reader.reset();
            }
            final String decodedText = text;
            final String decodeFailure = failure;
            mainHandler.post(() -> {
                decoding = false;
                if (decoded || resultListener == null) {
                    return;
                }
                if (decodedText != null) {
                    decoded = true;
                    resultListener.onQRCodeDecodeSuccessed(decodedText);
                } else if (decodeFailure != null) {
                    resultListener.onQRCodeDecodeFailed(decodeFailure);
                }
            });
        });
    }

    private static int rearCameraId() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return id;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /** The supported size closest in shape to the configured preview, then closest in area. */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Configuration configuration = getArguments() == null ? null
                : (Configuration) getArguments().getSerializable(ARG_CONFIGURATION);
        if (sizes == null || sizes.isEmpty() || configuration == null) {
            return null;
        }
        int longSide = Math.max(configuration.getPreviewWidth(), configuration.getPreviewHeight());
        int shortSide = Math.min(configuration.getPreviewWidth(), configuration.getPreviewHeight());
        float ratio = configuration.getTargetRatio();
        float targetShape = ratio > 0 ? Math.min(ratio, 1f / ratio) : shortSide > 0 ? shortSide / (float) longSide : 0;
        if (targetShape <= 0) {
            return null;
        }
        long targetArea = (long) longSide * shortSide;
        Camera.Size best = null;
        float bestShape = Float.MAX_VALUE;
        long bestArea = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float shape = Math.abs(Math.min(size.width, size.height) / (float) Math.max(size.width, size.height)
                    - targetShape);
            long area = Math.abs((long) size.width * size.height - targetArea);
            if (shape < bestShape - 0.01f || (Math.abs(shape - bestShape) <= 0.01f && area < bestArea)) {
                best = size;
                bestShape = shape;
                bestArea = area;
            }
        }
        return best;
    }

    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        if (getActivity() != null) {
            switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
