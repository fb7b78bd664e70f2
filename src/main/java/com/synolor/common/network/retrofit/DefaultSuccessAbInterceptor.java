package com.synolor.common.network.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Subscriber for Gf calls whose result nobody reads (fire and forget): success and failure are
 * both let go.
 */
public abstract class DefaultSuccessAbInterceptor<T> extends BaseGfSubscriber<T> {

    @Override
    public void onNewSuccess(@Nullable T result) {
    }

    @Override
    public void onNewFailed(int errCode, @NonNull String msg, @Nullable T data, boolean needShowToast) {
    }
}
