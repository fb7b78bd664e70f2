package com.synolor.common.network.retrofit.gf;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for the API Observables: the call runs on io, results arrive on the main
 * thread.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
