/*
 * Contract for a page that switches among content, loading, empty, error and login states, with
 * IntDef annotations limiting the state and error-code ints to the listed constants at lint time.
 */
package com.synolor.framework.base.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPageState {

    @IntDef({PAGE_STATE_CONTENT, PAGE_STATE_LOADING, PAGE_STATE_EMPTY, PAGE_STATE_ERROR,
            PAGE_STATE_LOGIN})
    @Retention(RetentionPolicy.CLASS)
    @interface PageState {
    }

    int PAGE_STATE_CONTENT = 0;
    int PAGE_STATE_LOADING = 1;
    int PAGE_STATE_EMPTY = 2;
    int PAGE_STATE_ERROR = 3;
    int PAGE_STATE_LOGIN = 4;

    @IntDef({ERROR_CODE_NO_NETWORK, ERROR_CODE_NETWORK_ERROR, ERROR_CODE_EMPTY_DATA,
            ERROR_CODE_LOGIN})
    @Retention(RetentionPolicy.CLASS)
    @interface ErrorCode {
    }

    /**
     * Error codes start at 1 while page states start at 0, so the two number sets overlap and a
     * value can only be read through its annotation.
     */
    int ERROR_CODE_NO_NETWORK = 1;
    int ERROR_CODE_NETWORK_ERROR = 2;
    int ERROR_CODE_EMPTY_DATA = 3;
    int ERROR_CODE_LOGIN = 4;

    void showLoadingView();

    void showEmptyView();

    /**
     * errorCode takes one of the ERROR_CODE constants, passed together with a message string.
     */
    void showErrorView(@ErrorCode int errorCode, String errorMsg);

    void showSuccessView();

    /**
     * Returns one of the PAGE_STATE constants.
     */
    @PageState
    int getState();
}
