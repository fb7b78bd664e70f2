/*
 * Records HTTP calls as JSON and uploads the failed ones through AliLogSdk, without changing the
 * request or response the caller sees. intercept builds the request part with buildRequestJson
 * when isLogEnabled allows and then sends the call. buildResponseJson adds status, time and body,
 * and returns null for calls it judges successful. A call that ends in an IOException is recorded
 * with its stack trace and uploaded, and then the same exception is rethrown.
 */
package com.synolor.common.network.okhttp.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synolor.common.util.AliLogSdk;
import com.synolor.common.util.TimeUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class AliLogInterceptor implements Interceptor {

    private final Gson gson = new Gson();
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Gates all recording: while it returns false, no request JSON is built, buildResponseJson
     * returns null at once, and nothing is uploaded.
     */
    private boolean isLogEnabled() {
        return false;
    }

    /**
     * A body with any encoding other than identity, compared case-insensitively (gzip, for
     * example), counts as unreadable and is left out of the record.
     */
    private boolean isContentEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Judges a body from at most its first 64 bytes, read as up to 16 UTF-8 code points. A control
     * character other than whitespace, such as a zero byte, marks it binary, while a newline or
     * tab does not. A multi-byte character cut off by the 64-byte limit raises EOFException, which
     * also counts as binary. Only a copy is read, so the caller's buffer stays unread.
     */
    static boolean isPrintable(Buffer buffer) {
        try {
            final Buffer prefix = new Buffer();
            final long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException ignored) {
            return false;
        }
    }

    private JsonObject attachException(JsonObject json, Exception e) {
        if (json == null) {
            return null;
        }
        json.addProperty("exception", Log.getStackTraceString(e));
        return json;
    }

    private JsonObject buildRequestJson(Request request) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("url", request.url().toString());

            JsonObject requestHeader = new JsonObject();
            Headers headers = request.headers();
            // A header repeated under one name keeps only its last value, because addProperty
            // replaces an existing key.
            for (int i = 0, count = headers.size(); i < count; i++) {
                requestHeader.addProperty(headers.name(i), headers.value(i));
            }
            json.add("requestHeader", requestHeader);

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                try {
                    if (!isContentEncoded(request.headers())) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);

                        Charset charset = utf8Charset;
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }

                        if (isPrintable(buffer)) {
                            String requestBodyStr = buffer.readString(charset);
                            // The body is stored as a JSON object if it parses as one, else as a
                            // JSON array, else as the raw string; a binary body is left out.
                            try {
                                json.add("requestBody", gson.fromJson(requestBodyStr, JsonObject.class));
                            } catch (Exception ignored) {
                                try {
                                    json.add("requestBody", gson.fromJson(requestBodyStr, JsonArray.class));
                                } catch (Exception ignored2) {
                                    json.addProperty("requestBody", requestBodyStr);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            json.addProperty("requestTime", TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss:SSS"));
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildResponseJson(JsonObject json, Response response) {
        if (json == null) {
            return null;
        }
        // After a network failure there is no response, so the record keeps only the request and
        // the exception and is returned for upload.
        if (response == null) {
            return json;
        }

        long responseTime = System.currentTimeMillis();

        boolean hasResponseBody = false;
        int responseCode = response.code();
        JsonObject responseBodyJson = null;
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();

        String responseBodyStr = null;
        try {
            if (HttpHeaders.hasBody(response)) {
                if (!isContentEncoded(response.headers())) {
                    BufferedSource source = responseBody.source();
                    // Loads the whole body into the source's buffer. Reading a clone below leaves
                    // that buffer intact, so the caller can still read the body.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();

                    Charset charset = utf8Charset;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    // An unknown length of -1 still passes; only a declared length of zero skips
                    // the text.
                    if (isPrintable(buffer) && contentLength != 0)  {
                        responseBodyStr = buffer.clone().readString(charset);
                    }

                    try {
                        if (!TextUtils.isEmpty(responseBodyStr)) {
                            responseBodyJson = gson.fromJson(responseBodyStr, JsonObject.class);
                        }
                    } catch (Exception ignored) {}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops calls judged successful: HTTP 200 whose body is not a JSON object, lacks
        // errorCode, or has errorCode 0. For example, a 200 with errorCode 1001 is kept, as is any
        // 404 or 500.
        if(responseCode == 200 && (responseBodyJson == null || !responseBodyJson.has("errorCode") || responseBodyJson.get("errorCode").getAsInt() == 0)) {
            return null;
        }

        json.addProperty("responseCode", responseCode);
        json.addProperty("responseTime", TimeUtil.formatDate(new Date(responseTime), "yyyy-MM-dd HH:mm:ss:SSS"));

        if (responseBodyJson != null) {
            json.add("responseBody", responseBodyJson);
            hasResponseBody = true;
        } else if (responseBodyStr != null) {
            json.addProperty("responseBody", responseBodyStr);
            hasResponseBody = true;
        }

        // Copies the traceId from the parsed body to the top level of the record.
        if(hasResponseBody && responseBodyJson!=null && responseBodyJson.has("traceId")){
            json.addProperty("traceId", responseBodyJson.get("traceId").getAsString());
        }
        return json;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean isLogEnabled = isLogEnabled();
        JsonObject requestJson = isLogEnabled ? buildRequestJson(request) : null;

        Response response;
        IOException exception = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            exception = e;
            response = null;
            requestJson = attachException(requestJson, e);
        }
        JsonObject allInfoJson = buildResponseJson(requestJson, response);
        if (allInfoJson != null) {
            AliLogSdk.getInstance().uploadApiRequest(allInfoJson);
        }

        // Rethrown only after the upload, so the failure is recorded before the caller sees it.
        if (exception != null) {
            throw exception;
        }

        return response;
    }
}
