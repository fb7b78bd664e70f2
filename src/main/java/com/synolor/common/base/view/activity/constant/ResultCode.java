/*
 * Holds the result code a page sets when it returns.
 */
package com.synolor.common.base.view.activity.constant;

/***
 *  页面返回的resultCode
 * */
public class ResultCode {
    /**
     * Signals the user logged out; decimal 1000.
     */
    public final static int CODE_HAD_LOGOUT = 0x3E8;
}
