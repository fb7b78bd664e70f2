// Stand-in for the Tencent oral evaluation (SOE) SDK's service-side error: a code and a message.
package com.tencent.cloud.soe.entity;

public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
