/*
 * Supplies RxJava transformers for request streams. One only applies
 * RxUtils.schedulersTransformer; the other also unwraps the ApiGfGsonBean envelope, passing its
 * data on or turning a failed envelope into an error. ErrorObserver maps each outcome these
 * produce to onSuccess or onFailed.
 */
package com.synolor.common.network.retrofit.gf;

import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxHttpReponseCompat {

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(RxUtils.schedulersTransformer());
            }
        };
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<ApiGfGsonBean<T>, T> applySchedulersT() {
        return new ObservableTransformer<ApiGfGsonBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiGfGsonBean<T>> upstream) {
                return upstream
                        .flatMap(new Function<ApiGfGsonBean<T>, Observable<T>>() {
                            @Override
                            public Observable<T> apply(final ApiGfGsonBean<T> response) {
                                if (response == null) {
                                    // A plain Throwable is not an ApiException, so ErrorObserver
                                    // sends it to handleError, which reports code 5 and the
                                    // generic retry message.
                                    return Observable.error(new Throwable("后台数据返回错误"));
                                }
                                if (response.success())
                                    return Observable.create(new ObservableOnSubscribe<T>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<T> observableEmitter) {
                                            try {

                                                // RxJava 2 does not let onNext carry null. The
                                                // emitter turns the null below into a
                                                // NullPointerException delivered to onError, which
                                                // ErrorObserver reports as onSuccess(null).
                                                if (response.data != null) {
                                                    observableEmitter.onNext(response.data);
                                                } else {
                                                    observableEmitter.onNext(null);
                                                }
                                                observableEmitter.onComplete();
                                            } catch (Exception e) {
                                                observableEmitter.onError(e);
                                            }
                                        }
                                    });
                                else {
                                    // For example, an envelope that fails success() with code 1002
                                    // and msg m becomes ApiException(1002, m), which ErrorObserver
                                    // shows as a toast and passes to onFailed(1002, m).
                                    return Observable.error(new ApiException(response.code, response.msg));
                                }
                            }
                        }).compose(RxUtils.<T>schedulersTransformer());
            }
        };
    }
}
