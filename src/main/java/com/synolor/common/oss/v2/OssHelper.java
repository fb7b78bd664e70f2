/*
 * Uploads a batch of local files, content URIs or JSON strings to OSS one item at a time, in list
 * order. start() first asks the server for one key per request item, then uploadAt() walks the
 * list, preparing each item on an IO thread (compressing an image or copying a file into app
 * storage) before uploadCurrent() sends it. Each success advances to the next index, and the first
 * failure ends the whole batch. Request and response lists are parallel by index, and currentIndex
 * and currentData are shared by the preparation, progress and completion callbacks. cancel() can
 * stop the chain at any stage.
 */
package com.synolor.common.oss.v2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.network.bean.response.storage.homework.OssInfo;
import com.synolor.common.network.bean.response.storage.homework.OssKey;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.oss.OssInstance;
import com.synolor.common.util.KLog;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.FileTypeUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.ImageUtil;
import com.synolor.framework.util.MD5Util;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.UriUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OssHelper {

    public static final int UPLOAD_TYPE_IMAGE_COMPRESS = 0;
    public static final int UPLOAD_TYPE_IMAGE_ORIGINAL = 1;
    public static final int UPLOAD_TYPE_AUDIO = 2;
    public static final int UPLOAD_TYPE_VIDEO = 3;
    public static final int UPLOAD_TYPE_JSON = 4;
    /**
     * Holds the bucket, host and key list from the server; the key list is indexed in parallel
     * with requestInfos, so it must hold at least as many keys as there are request items.
     */
    private OssInfo ossInfo;
    /**
     * Index of the item being prepared or uploaded; the progress and completion callbacks read it
     * to find their response entry.
     */
    private int currentIndex;
    private OSSAsyncTask uploadTask;
    private DisposableObserver compressObserver;
    private int uploadType;
    /**
     * Path, URI or JSON text actually sent for the current item; it can differ from the request
     * data when a compressed or copied temporary file is used.
     */
    private String currentData;
    private ArrayList<OssUploadRequestInfo> requestInfos;
    private ArrayList<OssUploadResponseInfo> responseInfos;
    private OssUploadListener listener;
    private long lastProgressTime;
    private BaseSubscriber subscriber;

    /**
     * Builds one response entry per request, in the same order, so an index or indexOf result on
     * requestInfos also addresses responseInfos.
     */
    public OssHelper(int uploadType, ArrayList<OssUploadRequestInfo> requestInfos, OssUploadListener listener) {
        this.uploadType = uploadType;
        this.requestInfos = requestInfos;
        this.listener = listener;
        responseInfos = new ArrayList<>();
        for (OssUploadRequestInfo info : this.requestInfos) {
            OssUploadResponseInfo ossUploadResponseInfo = new OssUploadResponseInfo();
            ossUploadResponseInfo.setData(info.getData());
            ossUploadResponseInfo.setInSandBox(info.isInSandBox());
            ossUploadResponseInfo.setTag(info.getTag());
            responseInfos.add(ossUploadResponseInfo);
        }
    }

    /**
     * Dropping subscriber also makes the key callbacks in start() ignore any late result, because
     * they compare themselves with this field.
     */
    private void reset() {
        subscriber = null;
        compressObserver = null;
        uploadTask = null;
    }

    /**
     * 压缩图片
     */
    private void prepareImage(String data, boolean inSandBox) {
        // Runs on the IO thread: decodes the image with the bounds 1080 and 2340 and saves it
        // under an MD5-based name built from the data and the current time, so repeated uploads of
        // the same source never collide. GIFs are never decoded. If no compressed file comes out,
        // it falls back to copying or to the original data.
        Observable<Integer> observable = Observable.create(emitter -> {
            boolean isUri = UriUtil.isUri(data);
            String compressDir = StoragePathUtil.getOssCompressDir(BaseApplication.getApplication());
            String uuid = MD5Util.encode(data + "_" + System.currentTimeMillis());
            String compressName = uuid + "." + FileUtil.getSuffix(data);

            String compressPath = null;
            if (!FileTypeUtil.isGif(BaseApplication.getApplication(), data)) {
                Bitmap bitmap;
                if (isUri && UriUtil.isUriValid(BaseApplication.getApplication(), data)) {
                    bitmap = ImageUtil.getBitmapFromUri(BaseApplication.getApplication(), Uri.parse(data), 1080, 2340);
                } else {
                    bitmap = ImageUtil.getBitmapFromPath(data, 1080, 2340);
                }
                if (bitmap != null) {
                    compressPath = FileUtil.saveImage(bitmap, compressDir, compressName);
                }
            }
            if (TextUtils.isEmpty(compressPath)) {
                if (!inSandBox && Build.VERSION.SDK_INT >= 29) { // 沙盒外的图片复制到沙盒内
                    boolean success = FileUtil.copyOutFileToApp(BaseApplication.getApplication(), data, compressDir + compressName);
                    if (success) {
                        currentData = compressDir + compressName;
                    } else {
                        currentData = data;
                    }
                } else {
                    currentData = data; // 沙盒内图片或低版本系统，直接上传
                }
            } else {
                currentData = compressPath;
            }
            emitter.onComplete();
        });
        // Delivered on the main thread; completion starts the upload and an error ends the batch
        // with everything not yet uploaded reported as failed.
        compressObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onComplete() {
                compressObserver = null; // 压缩结束后清空引用
                uploadCurrent();
            }

            @Override
            public void onError(Throwable e) {
                KLog.throwable("OssHelper", e, false);
                compressObserver = null;
                notifyAllEnd();
            }

        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressObserver);
    }

    /**
     * 拷贝文件
     */
    private void prepareFile(String data, boolean inSandBox) {
        // Same naming and copy rule as prepareImage, without decoding; on API 29 and above an
        // outside-sandbox file is copied into the app's directory, and if the copy fails the
        // original data is sent as is.
        Observable<Integer> observable = Observable.create(emitter -> {
            String compressDir = StoragePathUtil.getOssCompressDir(BaseApplication.getApplication());
            String uuid = MD5Util.encode(data + "_" + System.currentTimeMillis());
            String compressName = uuid + "." + FileUtil.getSuffix(data);
            if (!inSandBox && Build.VERSION.SDK_INT >= 29) { // 沙盒外文件复制到沙盒内
                boolean success = FileUtil.copyOutFileToApp(BaseApplication.getApplication(), data, compressDir + compressName);
                if (success) {
                    currentData = compressDir + compressName;
                } else {
                    currentData = data;
                }
            } else {
                currentData = data; // 沙盒内文件或低版本系统，直接上传
            }
            emitter.onComplete();
        });
        compressObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onComplete() {
                compressObserver = null; // 拷贝结束后清空引用
                uploadCurrent();
            }

            @Override
            public void onError(Throwable e) {
                KLog.throwable("OssHelper", e, false);
                compressObserver = null;
                notifyAllEnd();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressObserver);
    }

    /**
     * 获取根据上传类型，获取文件的MIME类型
     */
    private String getMimeType(String data) {
        // Images are typed by content check, with JPEG as the fallback for unknown formats; audio
        // and video fall back to audio/mpeg and video/mpeg when no type is found for the file, and
        // any other type gives application/octet-stream.
        switch (uploadType) {
            case UPLOAD_TYPE_IMAGE_ORIGINAL:
            case UPLOAD_TYPE_IMAGE_COMPRESS:
                if (FileTypeUtil.isJPG(BaseApplication.getApplication(), data)) {
                    return "image/jpeg";
                } else if (FileTypeUtil.isPNG(BaseApplication.getApplication(), data)) {
                    return "image/png";
                } else if (FileTypeUtil.isGif(BaseApplication.getApplication(), data)) {
                    return "image/gif";
                } else {
                    return "image/jpeg";
                }
            case UPLOAD_TYPE_AUDIO:
                String audioMime = FileTypeUtil.getMimeTypeForFile(data);
                return audioMime == null ? "audio/mpeg" : audioMime;
            case UPLOAD_TYPE_VIDEO:
                String videoMime = FileTypeUtil.getMimeTypeForFile(data);
                return videoMime == null ? "video/mpeg" : videoMime;
            case UPLOAD_TYPE_JSON:
                return "application/json";
            default:
                return "application/octet-stream";
        }
    }

    private void initOss() {
        // Must run before the first upload so that getOSS() returns a client for the host the
        // server sent.
        OssInstance.getInstance().initOssIfNecessary(ossInfo.getHost());
    }

    private boolean isFileUpload() {
        return uploadType != UPLOAD_TYPE_JSON;
    }


    /**
     * Splits entries by whether they received a URL, so deleted items, items never reached and the
     * item that failed all land in failInfos. For a batch of three where the second fails, the
     * listener gets one success and two failures.
     */
    private void notifyAllEnd() {
        ArrayList<OssUploadResponseInfo> successInfos = new ArrayList<>();
        ArrayList<OssUploadResponseInfo> failInfos = new ArrayList<>();
        for (OssUploadResponseInfo info : responseInfos) {
            if (info.isUploadSuccess()) {
                successInfos.add(info);
            } else {
                failInfos.add(info);
            }
        }
        if (listener != null) {
            listener.onAllEnd(successInfos, failInfos);
        }
        reset();
    }

    private void uploadCurrent() {
        TrackLog.e("dczz", "ossUpload mCurrentDealData = " + currentData);
        // The key is read by the same index as the request, so the suffix appended in uploadAt is
        // already part of it.
        OssUploadRequestInfo info = requestInfos.get(currentIndex);
        OssKey ossKey = ossInfo.getOssKeyArrayList().get(currentIndex);
        if (TextUtils.isEmpty(currentData)) {
            currentData = info.getData();
        }
        PutObjectRequest request = null;
        TrackLog.e("dczz", "ossUpload mUploadType = " + uploadType);
        if (uploadType == UPLOAD_TYPE_JSON) {
            // For JSON the data string itself is the object body, not a path.
            request = new PutObjectRequest(ossInfo.getBucket(), ossKey.getKey(), currentData.getBytes());
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType(getMimeType(currentData));
            request.setMetadata(metadata);
        } else {
            KLog.d("OssHelper", "ossUpload: " + currentData);
            TrackLog.e("dczz", "ossUpload isUri = " + UriUtil.isUri(currentData));
            if (UriUtil.isUri(currentData)) {
                // A content URI is read fully into memory; a plain path is handed to the SDK as a
                // file to upload.
                request = new PutObjectRequest(ossInfo.getBucket(), ossKey.getKey(), FileUtil.getByteFromUri(BaseApplication.getApplication(), Uri.parse(currentData)));
            } else {
                request = new PutObjectRequest(ossInfo.getBucket(), ossKey.getKey(), currentData);
            }
            TrackLog.e("dczz", "ossUpload getBucket = " + ossInfo.getBucket());
            TrackLog.e("dczz", "ossUpload getKey = " + ossKey.getKey());
            TrackLog.e("dczz", "ossUpload mCurrentDealData = " + currentData);
            ObjectMetadata metadata = new ObjectMetadata();
            // If the type or digest step throws, the error is only logged and the request goes out
            // with whatever metadata was set before the exception.
            try {
                metadata.setContentType(getMimeType(currentData));
                metadata.setContentMD5(BinaryUtil.calculateBase64Md5(currentData));
            } catch (Exception e) {
                KLog.throwable("OssHelper", "new ContentMD5 " + currentData, e, false);
            }
            request.setMetadata(metadata);
        }

        if (listener != null) {
            // Reset per item so the first progress event of each upload is always reported.
            lastProgressTime = 0;
            request.setProgressCallback((request1, currentSize, totalSize) -> {
                long now = System.currentTimeMillis();
                // Example: events at 1000, 1050 and 1100 ms report at 1000 and 1100 only, because
                // 1050 is just 50 ms after the last report.
                if (now - lastProgressTime >= 100) { // 进度回调间隔至少 100 毫秒
                    lastProgressTime = now;
                    OssUploadResponseInfo responseInfo = responseInfos.get(currentIndex);
                    responseInfo.setCurrentSize(currentSize);
                    responseInfo.setTotalSize(totalSize);
                    listener.onEachProgress(responseInfo);
                }
            });
        }

        uploadTask = OssInstance.getInstance().getOSS().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OssUploadResponseInfo responseInfo = responseInfos.get(currentIndex);
                // A different currentData means a temporary compressed or copied file was sent, so
                // it is removed; the caller's original file is left alone.
                if (!currentData.equals(responseInfo.getData())) {
                    FileUtil.deleteFile(currentData);
                }
                try {
                    String storageId = ossKey.getStorageId();
                    String url = ossKey.getUrl();
                    responseInfo.setStorageId(storageId);
                    responseInfo.setUrl(url);

                    if (listener != null) {
                        listener.onEachSuccess(responseInfo);
                    }
                    // Advancing from inside the success callback keeps the uploads strictly one at
                    // a time, in list order.
                    if (currentIndex >= requestInfos.size() - 1) {
                        notifyAllEnd();
                    } else {
                        uploadAt(currentIndex + 1);
                    }
                } catch (Exception e) {
                    KLog.throwable("OssHelper", e, true);
                    notifyAllEnd();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A task stopped by cancel() reports nothing to the listener.
                if (clientException != null && clientException.isCanceledException()) {
                    return;
                }
                // Any other failure ends the whole batch; later items are not attempted.
                if (clientException != null) {
                    KLog.throwable("OssHelper", clientException, false);
                }
                if (serviceException != null) {
                    KLog.e("OssHelper", "onFailure " + serviceException.toString(), true);
                }
                notifyAllEnd();
            }
        });
    }

    /**
     * Called with 0 once the keys arrive, then with each next index from the success callback.
     * Deleted items are skipped by recursing forward, so if every remaining item is deleted the
     * batch ends at once.
     */
    private void uploadAt(int index) {
        currentIndex = index;
        OssUploadRequestInfo info = requestInfos.get(index);
        if (info.isDelete()) { // 删除的跳过
            if (currentIndex >= requestInfos.size() - 1) {
                notifyAllEnd();
            } else {
                uploadAt(currentIndex + 1);
            }
            return;
        }

        OssKey ossKey = ossInfo.getOssKeyArrayList().get(index);
        // Example: key "abc" with data whose suffix is png becomes "abc.png", and its URL gets the
        // same ending; an audio item with no suffix gets ".mp3". JSON keys get nothing here,
        // because start() already passed ".json" when asking for keys.
        if (isFileUpload()) {
            String suffix = FileUtil.getSuffix(info.getData()); // 给 key 和 url 补上文件后缀名
            if (!TextUtils.isEmpty(suffix)) {
                ossKey.setKey(ossKey.getKey() + "." + suffix);
                ossKey.setUrl(ossKey.getUrl() + "." + suffix);
            } else { // 找不到后缀，按默认处理
                switch (uploadType) {
                    case UPLOAD_TYPE_IMAGE_ORIGINAL:
                    case UPLOAD_TYPE_IMAGE_COMPRESS:
                        ossKey.setKey(ossKey.getKey() + ".jpg");
                        ossKey.setUrl(ossKey.getUrl() + ".jpg");
                        break;
                    case UPLOAD_TYPE_AUDIO:
                        ossKey.setKey(ossKey.getKey() + ".mp3");
                        ossKey.setUrl(ossKey.getUrl() + ".mp3");
                        break;
                    case UPLOAD_TYPE_VIDEO:
                        ossKey.setKey(ossKey.getKey() + ".mp4");
                        ossKey.setUrl(ossKey.getUrl() + ".mp4");
                        break;
                }
            }
        }
        // Only compressed images are always re-encoded; originals, audio and video are copied only
        // when outside the sandbox on API 29 and above, otherwise they are sent straight from the
        // request data.
        switch (uploadType) {
            case UPLOAD_TYPE_IMAGE_COMPRESS:
                prepareImage(info.getData(), info.isInSandBox());
                break;
            case UPLOAD_TYPE_IMAGE_ORIGINAL:
            case UPLOAD_TYPE_AUDIO:
            case UPLOAD_TYPE_VIDEO:
                if (!info.isInSandBox() && Build.VERSION.SDK_INT >= 29) {// 10.0以上拷贝沙盒外的文件到沙盒内
                    prepareFile(info.getData(), info.isInSandBox());
                } else {
                    currentData = info.getData();
                    uploadCurrent();
                }
                break;
            case UPLOAD_TYPE_JSON:
                currentData = info.getData();
                uploadCurrent();
                break;
        }
    }

    /**
     * After cancel the listener gets no onAllEnd: the disposed observer never completes, a
     * canceled task returns early in onFailure, and the cleared subscriber makes the key callbacks
     * return.
     */
    public void cancel() {
        KRetrofit.unsubscriber(subscriber);
        KRetrofit.unsubscriber(compressObserver);
        if (uploadTask != null && !uploadTask.isCompleted() && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
        reset();
    }

    /**
     * Marks only the first request with an equal tag. The flag takes effect when uploadAt reaches
     * that index, so an item already uploaded keeps its URL and still counts as a success.
     */
    public boolean deleteByTag(Object tag) {
        if (tag == null) {
            return false;
        }
        for (OssUploadRequestInfo info : requestInfos) {
            if (info.getTag() != null && info.getTag().equals(tag)) {
                info.setDelete(true);
                // indexOf finds this same entry here, and the parallel response entry is flagged
                // too, so the final report can show the deletion.
                int findIndex = requestInfos.indexOf(info);
                OssUploadResponseInfo responseInfo = responseInfos.get(findIndex);
                responseInfo.setDelete(true);
                return true;
            }
        }
        return false;
    }


    /**
     * Requests one key per request item, deleted ones included, so key indexes line up with
     * requestInfos.
     */
    public void start() {
        String suffix;
        if (uploadType == UPLOAD_TYPE_JSON) {
            suffix = ".json";
        } else {
            suffix = null;
        }
        Observable<OssInfo> observable = KRetrofit.getInstance()
                .getXiaoHttpService()
                .getOssApi()
                .getKeys(suffix, requestInfos.size(), true);
        subscriber = KRetrofit.subscriber(observable, new BaseSubscriber() {
            @Override
            public void onSuccess(Object data) {
                onKeysReceived((OssInfo) data);
            }

            @Override
            public void onFailed(int code, String msg, String solution, boolean isLogin) {
                // A callback that no longer matches the current subscriber belongs to a canceled
                // or finished run and is ignored.
                if (this != subscriber) {
                    return;
                }
                notifyAllEnd();
            }

            private void onKeysReceived(OssInfo ossInfo) {
                if (this != subscriber) {
                    return;
                }
                OssHelper.this.ossInfo = ossInfo;
                initOss();
                uploadAt(0);
            }
        });
    }



}
