/*
 * Carries a business error code and display message, built from a failed server envelope in
 * RxHttpReponseCompat.
 */
package com.synolor.common.network.retrofit.gf;

public class ApiException extends BaseException {

    public ApiException(int code, String displayMessage) {
        super(code, displayMessage);
    }
}
