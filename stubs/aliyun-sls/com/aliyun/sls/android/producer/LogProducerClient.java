// Stand-in for the Aliyun SLS producer client (com.aliyun.sls.android.producer): sends nothing over the network. Each
// added log is appended, on a background thread, as one JSON line to the config's log file; the callback is then
// told the result.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null || config == null) {
            return LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID;
        }
        final String line = new JSONObject(log.getContent()).toString() + "\n";
        writer.execute(() -> write(line));
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void write(String line) {
        byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
        File file = config.getLogFile();
        LogProducerResult result = LogProducerResult.LOG_PRODUCER_OK;
        String error = "";
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            result = LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
            error = "cannot create " + parent;
        } else {
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(bytes);
            } catch (IOException e) {
                result = LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
                error = String.valueOf(e.getMessage());
            }
        }
        if (callback != null) {
            // The request id is always empty and the compressed size equals the raw size here,
            // whereas the SLS producer reports the server's request id and the compressed byte
            // count.
            callback.onCall(result.toInt(), "", error, bytes.length, bytes.length);
        }
    }
}
