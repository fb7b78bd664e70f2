/*
 * Turns connectivity broadcasts into bus events, but only when the network type differs from the
 * last one this receiver instance saw. Wi-Fi and mobile post their event at once. A lost
 * connection is checked again after 500 ms before ChangeToNoNetEvent is posted.
 */
package com.synolor.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synolor.common.event.RxEvents;
import com.synolor.common.util.KLog;
import com.synolor.common.util.NetworkUtil;
import com.synolor.framework.rxbus.RxBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * -2 is the start value, so the first broadcast passes the change check unless the reported
     * type is -2.
     */
    private int lastNetworkType = -2;

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkType = NetworkUtil.getNetWorkType(context);
        if (lastNetworkType != netWorkType) {
            lastNetworkType = netWorkType;
        } else {
            return;
        }
        // 1 = wifi, 0 = mobile
        if (netWorkType == 1) {
            KLog.i("NetworkStateReceiver", "change to wifi network");
            RxBus.getInstance().post(new RxEvents.ChangeToWifiNetworkEvent());
        } else if (netWorkType == 0) {
            KLog.i("NetworkStateReceiver", "change to mobile network");
            RxBus.getInstance().post(new RxEvents.ChangeToMobileNetworkEvent());
        } else if (!NetworkUtil.isNetworkConnected(context)) {
            KLog.i("NetworkStateReceiver", "change to no network");
            Single.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        // This second check runs on the main thread, so a short drop while
                        // switching networks posts no event.
                        if (!NetworkUtil.isNetworkConnected(context)) {
                            RxBus.getInstance().post(new RxEvents.ChangeToNoNetEvent());
                        }
                    });
        }
    }
}
