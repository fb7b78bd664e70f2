package com.synolor.framework.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, shared by the whole app.
 */
public class MainHandler extends Handler {

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final MainHandler INSTANCE = new MainHandler();
    }
}
