/*
 * Lets a response object declare itself a logical failure, which BaseSubscriber.onNext checks.
 */
package com.synolor.common.network.retrofit;

//根据这个判断是否逻辑错误
public interface CheckInterface {
    boolean isWrong();
}
