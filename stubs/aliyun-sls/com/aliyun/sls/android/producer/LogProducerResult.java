// Stand-in for the Aliyun SLS producer's result codes (com.aliyun.sls.android.producer).
package com.aliyun.sls.android.producer;

/**
 * Fewer codes than the SLS producer defines, so these ordinals need not match its numbers.
 */
public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_PARAMETERS_INVALID,
    LOG_PRODUCER_SEND_UNAUTHORIZED,
    LOG_PRODUCER_WRITE_ERROR;

    public static LogProducerResult fromInt(int code) {
        LogProducerResult[] values = values();
        if (code < 0 || code >= values.length) {
            throw new IllegalArgumentException("unknown producer result " + code);
        }
        return values[code];
    }

    public int toInt() {
        return ordinal();
    }
}
