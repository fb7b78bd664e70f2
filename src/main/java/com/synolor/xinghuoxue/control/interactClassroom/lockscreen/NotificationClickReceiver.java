/*
 * Receives the broadcast from a tap on the lock-screen notification and ignores it, so the tap
 * changes nothing.
 */
package com.synolor.xinghuoxue.control.interactClassroom.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
