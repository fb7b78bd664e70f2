/*
 * OkHttp interceptor that logs a request line before the call goes on down the chain, then a
 * status line with the elapsed time once the response comes back. The interceptor keeps a
 * reference to the Builder and reads its fields on every call. Changing the Builder after build()
 * therefore changes this interceptor's output.
 */
package com.synolor.common.network.retrofit.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each request and its response to the Android log, under the tags and at the log
 * priority (Log.INFO = 4 …) set on the Builder.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // With loggable off, the request passes straight through, with no timing and no log line.
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        Log.println(builder.priority, builder.requestTag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates: 2,700,000 ns gives 2ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        // The URL comes from response.request(), the request that produced the response. After a
        // redirect it can differ from the URL logged before the call.
        Log.println(builder.priority, builder.responseTag,
                "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        return response;
    }

    public static class Builder {
        /**
         * Defaults to false, so a Builder that never calls loggable(true) logs nothing.
         */
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
