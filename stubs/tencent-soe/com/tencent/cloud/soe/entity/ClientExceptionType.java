// Stand-in for the Tencent oral evaluation (SOE) SDK's client-side error kinds, each with a code and a message.
package com.tencent.cloud.soe.entity;

public enum ClientExceptionType {
    AUDIO_RECORD_INIT_FAILED(-101, "audio record init failed"),
    AUDIO_RECORD_START_FAILED(-102, "audio record start failed"),
    AUDIO_RECORD_READ_FAILED(-103, "audio record read failed");

    private final int code;
    private final String message;

    ClientExceptionType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
