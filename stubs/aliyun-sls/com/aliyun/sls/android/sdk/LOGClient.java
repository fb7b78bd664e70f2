// Stand-in for the Aliyun SLS SDK client (com.aliyun.sls.android.sdk): sends nothing over the network. A posted log group
// is appended, one JSON line per log with the group's __topic__ and __source__, to
// TMPDIR/sls/PROJECT/LOGSTORE.log (java.io.tmpdir, the app's cache folder on Android); the callback gets that file.
package com.aliyun.sls.android.sdk;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LOGClient {
    private static final String TAG = "SLSLog";

    private final String endpoint;
    private final PlainTextAKSKCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;
    private final ExecutorService poster = Executors.newSingleThreadExecutor();

    /**
     * The endpoint, credentials and configuration are stored but never read in this stub; the SLS
     * SDK uses them to post to the service.
     */
    public LOGClient(String endpoint, PlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }

    /** The file that posts to this project's logstore are appended to. */
    public static File getLogFile(String project, String logStoreName) {
        return new File(new File(new File(System.getProperty("java.io.tmpdir"), "sls"), project), logStoreName + ".log");
    }

    /**
     * Returns nothing here and hands the callback the written file on the poster thread, whereas
     * the SLS SDK returns a task and passes the callback a post result.
     */
    public void asyncPostLog(final PostLogRequest request, final CompletedCallback<PostLogRequest, File> callback) {
        poster.execute(() -> {
            try {
                File file = syncPostLog(request, null);
                if (callback != null) {
                    callback.onSuccess(request, file);
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }
        });
    }

    public File syncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, File> callback) throws IOException {
        File file = getLogFile(request.getProject(), request.getLogStoreName());
        try {
            write(file, request.getLogGroup());
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(request, e);
            }
            throw e;
        }
        if (SLSLog.isEnabled()) {
            android.util.Log.d(TAG, request.getLogGroup().getLogs().size() + " logs written to " + file);
        }
        if (callback != null) {
            callback.onSuccess(request, file);
        }
        return file;
    }

    private static synchronized void write(File file, LogGroup group) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        StringBuilder lines = new StringBuilder();
        try {
            for (Log log : group.getLogs()) {
                JSONObject line = new JSONObject(log.GetContent());
                line.put("__topic__", group.getTopic());
                line.put("__source__", group.getSource());
                lines.append(line).append('\n');
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
