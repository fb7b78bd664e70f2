/*
 * Application base that, on attach, stops the runtime's finalizer watchdog thread through
 * reflection, then on create stores itself and its application context in static fields and
 * installs a global RxJava error handler that logs each error's message. Subclasses extend it as
 * the process-wide application object, and the static getters return null until onCreate has run.
 */
package com.synolor.framework;

import android.app.Application;
import android.content.Context;

import com.synolor.framework.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseApplication extends MvvmApplication {
    protected static Application sApplication;
    private static Context appContext;


    /**
     * 通过反射停止 FinalizerWatchdogDaemon 守护线程
     */
    private void stopFinalizerWatchdog() {
        try {
            // The watchdog class and its INSTANCE field are looked up by name; if either is absent
            // on a runtime, the catch below only prints the stack trace and startup goes on.
            final Class<?> fWatchdog_Class = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            final Method method_super_stop = fWatchdog_Class.getSuperclass().getDeclaredMethod("stop");
            method_super_stop.setAccessible(true);
            // 获取到 INSTANCE 字段
            final Field INSTANCE_field = fWatchdog_Class.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            // stop is declared on the superclass, so it is looked up there and invoked on the
            // static INSTANCE, read with a null receiver.
            method_super_stop.invoke(INSTANCE_field.get(null));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs right after the base context is attached, before onCreate.
        stopFinalizerWatchdog();
    }

    protected void handleRxError() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the message is passed, with a null tag, so the throwable's stack trace is
                // not logged.
                LogUtil.logError(null, throwable.getMessage());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        appContext = getApplicationContext();
        handleRxError();
    }

}
