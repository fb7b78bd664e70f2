/*
 * Uploads one in-memory Bitmap to OSS as a JPEG object and reports the stored object's id and url
 * to a listener. start asks the backend for one upload key. Its subscriber stores the returned
 * OssInfo, points the shared OssInstance client at the returned host, then calls upload, which
 * encodes the bitmap and sends it asynchronously. Success, failure and cancle all end in release,
 * which clears the per-upload handles and recycles the bitmap, so the caller must not reuse that
 * bitmap afterwards.
 */
package com.synolor.common.oss;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.synolor.common.network.bean.response.storage.homework.OssInfo;
import com.synolor.common.network.bean.response.storage.homework.OssKey;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.KLog;

import java.io.ByteArrayOutputStream;

public class OssBitmapHelper {
    /**
     * Handle of the key request, kept so cancle can unsubscribe it.
     */
    private BaseSubscriber subscriber;
    /**
     * The running put; cancle stops it only while it is neither completed nor canceled.
     */
    private OSSAsyncTask uploadTask;
    private OssInfo ossInfo;
    /**
     * Recycled and cleared by release once the upload ends, whichever way it ends.
     */
    private Bitmap bitmap;
    /**
     * Caller's value, passed back unchanged to the listener so it can tell uploads apart.
     */
    private Object tag;
    private OssBitmapUploadListener listener;

    public OssBitmapHelper(Bitmap bitmap, Object tag, OssBitmapUploadListener listener) {
        this.bitmap = bitmap;
        this.tag = tag;
        this.listener = listener;

        // The bitmap must be non-null, since its size is read here at once.
        KLog.i("OssBitmapHelper", this.bitmap.getWidth() + "*" + this.bitmap.getHeight());
    }

    /**
     * Drops the per-upload state and recycles the bitmap; listener and tag are kept, so callbacks
     * can still report after it.
     */
    private void release() {
        subscriber = null;
        uploadTask = null;
        ossInfo = null;

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    private void initOss() {
        // Reuses the shared client unless this host differs from the one it was built for.
        OssInstance.getInstance().initOssIfNecessary(ossInfo.getHost());
    }

    private void onUploadFailed() {
        release();
        if (listener != null) listener.onFailed(tag);
    }

    private void upload() {
        // Only the first key is used, matching the count of 1 requested in start. The key is
        // changed in place: a key abc becomes abc.jpg, and its url gets the same suffix so the
        // reported url matches the stored object.
        OssKey key = ossInfo.getOssKeyArrayList().get(0);
        key.setKey(key.getKey() + ".jpg");
        key.setUrl(key.getUrl() + ".jpg");

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Encodes into memory at quality 95; these bytes are the object body, and no file is
        // written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
        byte[] bytes = outputStream.toByteArray();
        PutObjectRequest put = new PutObjectRequest(ossInfo.getBucket(), key.getKey(), bytes);

        ObjectMetadata metadata = new ObjectMetadata();
        // A failed MD5 is only logged, and the put still goes out with its content type set.
        try {
            metadata.setContentType("image/jpeg");
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(bytes));
        } catch (Exception e) {
            KLog.throwable("OssBitmapHelper", "bitmap ContentMD5", e, false);
        }
        put.setMetadata(metadata);

        uploadTask = OssInstance.getInstance().getOSS().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            public void handleSuccess(final PutObjectRequest request, PutObjectResult result) {
                String storageId;
                String url;
                try {
                    storageId = key.getStorageId();
                    url = key.getUrl();
                    // storageId and url are read into locals before release; an exception here
                    // turns the result into an onFailed report instead of a success.
                    release();
                } catch (Exception e) {
                    e.printStackTrace();
                    onUploadFailed();
                    return;
                }
                if (listener != null) listener.onSuccess(storageId, url, tag);
            }

            public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    KLog.throwable("OssBitmapHelper", clientException, false);
                }
                if (serviceException != null) {
                    KLog.e("OssBitmapHelper", "onFailure " + serviceException.toString(), true);
                }
                // Either error may be present or absent; in every case the bitmap is released and
                // onFailed gets the tag.
                onUploadFailed();
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                handleFailure(request, clientException, serviceException);
            }
        });
    }

    /**
     * Stops whichever stage is running, then releases; no listener method is called.
     */
    public void cancle() {
        KRetrofit.unsubscriber(subscriber);
        if (uploadTask != null && !uploadTask.isCompleted() && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
        release();
    }

    public void start() {
        // Asks for exactly one key and passes no type.
        subscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getOssApi().getKeys(null, 1, true), new BaseSubscriber() {

            @Override
            public void onSuccess(Object data) {
                handleOssInfo((OssInfo) data);
            }

            public void handleOssInfo(OssInfo info) {
                ossInfo = info;
                initOss();
                upload();
            }

            @Override
            public void onFailed(int code, String msg, String backData, boolean isKconError) {
                // The key request failed, so nothing was sent; the bitmap is still recycled before
                // the listener hears of it.
                release();
                if (listener != null) listener.onFailed(tag);
            }
        });
    }

    /**
     * onSuccess receives the key's storage id and url together with the tag; onFailed receives
     * only the tag.
     */
    public interface OssBitmapUploadListener {
        void onSuccess(String storageId, String url, Object tag);

        void onFailed(Object tag);
    }
}
