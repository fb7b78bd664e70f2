/*
 * Uploads a list of images, or of JSON strings, to OSS one at a time and reports each stored id
 * and url. start requests one key per path, then uploadAt walks the list by index. For images,
 * compressImage may first re-encode each one on an io thread before uploadCurrent sends it. Each
 * success moves on to the next index. The first failure stops the run through finishUpload, which
 * reports every path from the current index onward as failed. index, currentTask and results are
 * shared between these steps, and cancle stops whichever stage is active.
 */
package com.synolor.common.oss;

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
import com.synolor.common.network.bean.response.storage.homework.OssInfo;
import com.synolor.common.network.bean.response.storage.homework.OssKey;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OssHelper {
    private boolean compress;
    private boolean useJson;
    private BaseSubscriber subscriber;
    private OSSAsyncTask uploadTask;
    private OssInfo ossInfo;
    /**
     * Entries are file paths or content URI strings, or JSON text in JSON mode; keys are taken by
     * the same index, so the key list must be at least this long.
     */
    private List paths;
    /**
     * Position being uploaded; finishUpload and the progress callback both read it, so it must be
     * set before an item's upload starts.
     */
    private int index;
    private OssUploadListener listener;
    private UploadTask currentTask;
    /**
     * One entry per uploaded item, in list order; this same list object is handed to the listener,
     * so a later start or cancle clears what the listener holds unless it copies it.
     */
    private ArrayList<OssResultInfo> results = new ArrayList<OssResultInfo>();
    /**
     * Compression job for the current item, kept so cancle can dispose it.
     */
    private DisposableObserver observer;

    private UpdateProgressListener progressListener;

    public OssHelper(List<String> paths, boolean compress, OssUploadListener listener) {
        this.paths = paths;
        this.listener = listener;
        this.compress = compress;
    }

    /**
     * @param useJson  是否上传json文件
     */
    public OssHelper(List<String> paths, boolean compress, OssUploadListener listener, boolean useJson) {
        // In JSON mode each entry of paths is the JSON text itself; uploadCurrent sends its bytes,
        // and no compression runs.
        this.useJson = useJson;
        this.paths = paths;
        this.listener = listener;
        this.compress = compress;
    }

    /**
     * Clears the handles of the active stage; results and index are kept because the listener may
     * still be reading results.
     */
    private void reset() {
        subscriber = null;
        observer = null;
        uploadTask = null;
        currentTask = null;
    }

    /**
     * 压缩图片
     *
     * @param task         任务对象
     * @param isCompressed 是否将非PNG图片压缩为JPEG
     */
    private void compressImage(UploadTask task, boolean isCompressed) {
        // An entry that is not a URI and names no existing file keeps its original path, and the
        // upload step deals with it as given.
        boolean isInputUri = UriUtil.isUri(task.getPath());
        boolean isFileExist = new File(task.getPath()).exists();
        if ((isInputUri && !UriUtil.isUri(task.getPath())) || (!isInputUri && !isFileExist)) {
            task.setCompressedPath(task.getPath());
            return;
        }
        // GIFs pass through unchanged, since decoding into one Bitmap would keep only a single
        // frame.
        if (FileTypeUtil.isGif(BaseApplication.getApplication(), task.getPath())) {
            task.setCompressedPath(task.getPath());
            return;
        }
        Bitmap bitmap = null;
        if (isInputUri) {
            boolean uriValid = UriUtil.isUriValid(BaseApplication.getApplication(), task.getPath());
            if (uriValid) {
                // 1080 by 2340 is passed as the target size for decoding; an invalid URI leaves
                // bitmap null.
                bitmap = ImageUtil.getBitmapFromUri(BaseApplication.getApplication(), Uri.parse(task.getPath()), 1080, 2340);
            }
        } else {
            bitmap = ImageUtil.getBitmapFromPath(task.getPath(), 1080, 2340);
        }

        // When decoding fails, the original is uploaded unchanged.
        if (bitmap == null) {
            task.setCompressedPath(task.getPath());
            return;
        }

        File dir = new File(StoragePathUtil.getOssCompressDir(BaseApplication.getApplication()));
        if (!dir.exists()) {
            dir.mkdirs();//如果该目录不存在，则创建目录
        } else if (!dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }

        if (!dir.exists()) {
            task.setCompressedPath(task.getPath());
            return;
        }
        // Hashing the path together with the current time keeps names distinct when the same path
        // is compressed twice; the source suffix is kept even when the bytes are written in
        // another format.
        String fileName = MD5Util.encode(task.getPath() + "_" + System.currentTimeMillis()) + "." + FileUtil.getSuffix(task.getPath());
        KLog.d("OssHelper", "fileName: " + fileName);
        File targetFile = new File(dir.getAbsolutePath(), fileName);
        try {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                // With isCompressed true, only non-PNG sources become JPEG. Every other case is
                // written as PNG at quality 100, which includes every image when isCompressed is
                // false.
                if (isCompressed && !FileTypeUtil.isPNG(BaseApplication.getApplication(), task.getPath())) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                fos.flush();
            }
            task.setCompressedPath(targetFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any write failure falls back to uploading the original path.
            task.setCompressedPath(task.getPath());
            return;
        }

    }

    /**
     * The type comes from FileTypeUtil checks on the path; anything not recognised as JPEG, PNG or
     * GIF is labelled image/jpeg.
     */
    private String getMimeType(String path) {
        if (FileTypeUtil.isJPG(BaseApplication.getApplication(), path)) {
            return "image/jpeg";
        } else if (FileTypeUtil.isPNG(BaseApplication.getApplication(), path)) {
            return "image/png";
        } else if (FileTypeUtil.isGif(BaseApplication.getApplication(), path)) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    private void initOss() {
        OssInstance.getInstance().initOssIfNecessary(ossInfo.getHost());
    }

    /**
     * Every entry from index to the end counts as failed, the current one included. Example: with
     * five paths and a failure at index 2, the loop runs i = 4, 3, 2 and inserts each at the
     * front, giving paths 2, 3 and 4 in list order.
     */
    private void finishUpload() {
        ArrayList<String> failPaths = new ArrayList<String>();
        for (int i = paths.size() - 1; i >= index; i--) {
            failPaths.add(0, (String) paths.get(i));
        }

        if (listener != null) listener.onResult(results, failPaths);
        reset();
    }

    private void uploadCurrent(UploadTask task) {
        PutObjectRequest put;

        if (useJson) {
            // The JSON string's own bytes become the object body under the current key.
            put = new PutObjectRequest(ossInfo.getBucket(), task.getKey2().getKey(), task.getPath().getBytes());
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("application/json");
            put.setMetadata(metadata);
        } else {
            String path = task.getCompressedPath();
            KLog.d("OssHelper", "path: " + path);

            // URI content is read into memory first; an empty result ends the run with this item
            // counted as failed.
            if (UriUtil.isUri(path)) {
                byte[] bytes = FileUtil.getByteFromUri(BaseApplication.getApplication(), Uri.parse(path));
                if (bytes.length <= 0) {
                    KLog.e("OssHelper", "获取二进制数据失败，path=" + path, false, false);
                    finishUpload();
                    return;
                }
                put = new PutObjectRequest(ossInfo.getBucket(), task.getKey2().getKey(), bytes);
            } else {
                // A plain path is handed to the SDK, which reads the file itself.
                put = new PutObjectRequest(ossInfo.getBucket(), task.getKey2().getKey(), path);
            }

            ObjectMetadata metadata = new ObjectMetadata();
            try {
                metadata.setContentType(getMimeType(path));
                // The MD5 is computed from the path; if that throws IOException, the object still
                // goes out with its content type.
                metadata.setContentMD5(BinaryUtil.calculateBase64Md5(path));
            } catch (IOException e) {
                KLog.throwable("OssHelper", "old ContentMD5 " + path, e, false);
            }
            put.setMetadata(metadata);
        }

        if (progressListener != null) {
            // Progress is reported under the original paths entry, not under the compressed path
            // or the key.
            put.setProgressCallback((request, currentSize, totalSize) -> progressListener.updateProgress((String) paths.get(index), currentSize, totalSize));
        }
        uploadTask = OssInstance.getInstance().getOSS().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            public void handleSuccess(final PutObjectRequest request, PutObjectResult result) {
                // The temp file is removed only when compression made one, so a source file is
                // never deleted here.
                if (!TextUtils.isEmpty(task.getCompressedPath()) && !task.getCompressedPath().equals(task.getPath())) {
                    FileUtil.deleteFile(task.getCompressedPath());
                }
                try {
                    String storageId = task.getKey2().getStorageId();
                    String url = task.getKey2().getUrl();
                    OssResultInfo resultInfo = new OssResultInfo(task.getPath(), storageId, url);
                    results.add(resultInfo);
                    if (listener != null) listener.onProgressSuccess(resultInfo);
                    // The last index ends the run with a null failure list, meaning nothing
                    // failed; otherwise the next item starts from inside this callback.
                    if (index >= paths.size() - 1) {
                        if (listener != null) listener.onResult(results, null);
                        reset();
                        return;
                    }
                    uploadAt(index + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    finishUpload();
                }
            }

            public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    KLog.throwable("OssHelper", clientException, false);
                }
                if (serviceException != null) {
                    KLog.e("OssHelper", "onFailure " + serviceException.toString(), true);
                }
                // A failed put stops the whole run, and later items are not tried.
                finishUpload();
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

    private void uploadAt(int index) {
        // Set first, so the callbacks for this item read the right position.
        this.index = index;
        OssKey key = ossInfo.getOssKeyArrayList().get(index);

        currentTask = new UploadTask();
        currentTask.setJsonMode(useJson);
        if (useJson) {
            currentTask.setPath((String) paths.get(index));
            currentTask.setKey(key);
            uploadCurrent(currentTask);
        } else {
            String filePath = (String) paths.get(index);
            // The shared key is extended in place with the path's suffix, or .jpg when there is
            // none: key k for photo.png becomes k.png. Calling this twice for one index would
            // append the suffix twice.
            String suffix = FileUtil.getSuffix(filePath);
            if (!TextUtils.isEmpty(suffix)) {
                key.setKey(key.getKey() + "." + suffix);
                key.setUrl(key.getUrl() + "." + suffix);
            } else {
                key.setKey(key.getKey() + ".jpg");
                key.setUrl(key.getUrl() + ".jpg");
            }

            currentTask.setPath(filePath);
            currentTask.setKey(key);

            // On Android Q and later, compressImage runs even when compress is false, so each
            // image is first rewritten to a temp file.
            if (!compress && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {// 不压缩且低于 Android Q 时直接上传原文件
                currentTask.setCompressedPath(filePath);
                uploadCurrent(currentTask);
                return;
            }

            // The source emits no items and only completes, so onComplete is where the upload
            // continues and onError ends the run with this item failed.
            Observable<Integer> observable = Observable.create(emitter -> {
                compressImage(currentTask, compress);
                emitter.onComplete();
            });
            observer = new DisposableObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    handleResult(integer);
                }

                @Override
                public void onError(Throwable e) {
                    observer = null;
                    finishUpload();
                }

                @Override
                public void onComplete() {
                    observer = null;
                    uploadCurrent(currentTask);
                }

                public void handleResult(Integer it) {
                }
            };
            // Compression runs on an io thread, and the upload is started back on the main thread.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    /**
     * Stops the key request, the compression job and any running put, then clears state and
     * results; the listener is not called.
     */
    public void cancle() {
        KRetrofit.unsubscriber(subscriber);
        KRetrofit.unsubscriber(observer);
        if (uploadTask != null && !uploadTask.isCompleted() && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
        reset();
        results.clear();
    }

    public void setUpdateProgressListener(UpdateProgressListener l) {
        this.progressListener = l;
    }

    public void start() {
        String type = null;
        if (useJson) {
            type = ".json";
        }
        // Requests one key per path; JSON mode asks for the .json type, and otherwise no type is
        // given.
        subscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getOssApi().getKeys(type, paths.size(), true), new BaseSubscriber() {

            @Override
            public void onSuccess(Object data) {
                handleOssInfo((OssInfo) data);
            }

            public void handleOssInfo(OssInfo info) {
                ossInfo = info;
                initOss();
                // results is cleared only once keys arrive, so a repeated start drops the previous
                // run's results.
                results.clear();
                uploadAt(0);
            }

            @Override
            public void onFailed(int code, String msg, String backData, boolean isKconError) {
                // No keys means nothing was sent: results is null and every path is reported as
                // failed.
                if (listener != null) listener.onResult(null, paths);
            }
        });
    }

    /**
     * Per-item state: the original entry, the path actually uploaded in file mode, and the OssKey
     * that gives the object name, storage id and url.
     */
    private static class UploadTask {
        /**
         * Equals path when no temp file was made; handleSuccess deletes it only when it differs
         * from path.
         */
        private String compressedPath;
        private String path;
        private OssKey key;
        private boolean jsonMode;

        public String getCompressedPath() {
            return compressedPath;
        }

        public String getPath() {
            return path;
        }

        public OssKey getKey2() {
            return key;
        }

        public void setCompressedPath(String str) {
            compressedPath = str;
        }

        public void setPath(String str) {
            path = str;
        }

        public void setJsonMode(boolean jsonMode) {
            this.jsonMode = this.jsonMode;
        }

        public void setKey(OssKey key) {
            this.key = key;
        }
    }

    /**
     * onProgressSuccess runs after each item. onResult runs once per run: with results and null
     * when all succeed, with results so far and the remaining paths on a failure, and with null
     * and all paths when keys could not be fetched.
     */
    public interface OssUploadListener {
        void onProgressSuccess(OssResultInfo info);

        void onResult(List<OssResultInfo> results, List<String> paths);
    }

    public interface UpdateProgressListener {
        /**
         * key is the paths entry of the current item; the sizes are the byte counts the SDK
         * reports.
         */
        void updateProgress(String key, long currentSize, long totalSize);
    }

    /**
     * Pairs an input entry with the storage id and url of the key it was uploaded under.
     */
    public static class OssResultInfo {
        private String filePath;
        private String storageId;
        private String url;

        public OssResultInfo(String filePath, String storageId, String url) {
            this.filePath = filePath;
            this.storageId = storageId;
            this.url = url;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getStorageId() {
            return storageId;
        }

        public String getUrl() {
            return url;
        }
    }
}
