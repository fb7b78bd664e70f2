package com.synolor.common.network.retrofit.gf;

import io.reactivex.observers.DefaultObserver;

/**
 * 基础Observer
 */
public abstract class BaseObserver<T> extends DefaultObserver<T> {

}
