// Stand-in for the Tencent oral evaluation (SOE) SDK's client-side error: carries its ClientExceptionType.
package com.tencent.cloud.soe.entity;

public class ClientException extends Exception {
    private final ClientExceptionType type;

    public ClientException(ClientExceptionType type) {
        super(type.getMessage());
        this.type = type;
    }

    public int getCode() {
        return type.getCode();
    }

    public ClientExceptionType getType() {
        return type;
    }
}
