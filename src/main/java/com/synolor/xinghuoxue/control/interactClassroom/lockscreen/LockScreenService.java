/*
 * Keeps a full-screen overlay on the device while the service runs, so the screen stays covered
 * and touches on it go nowhere. onCreate first puts the service in the foreground with an ongoing,
 * low-importance notification. It then inflates the layout, adds it through the WindowManager and
 * fills in the logged-in student's name. The view and WindowManager are kept in fields so a
 * configuration change can re-add the view with its stored layout params and onDestroy can remove
 * it.
 */
package com.synolor.xinghuoxue.control.interactClassroom.lockscreen;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.xinghuoxue.R;

public class LockScreenService extends Service {

    private WindowManager windowManager;
    private View lockScreenView;

    /**
     * Builds the ongoing foreground notification on the lock_screen_service channel, creating that
     * channel first because the builder refers to it by id; tapping the notification sends a
     * broadcast to NotificationClickReceiver.
     */
    private Notification buildNotification() {
        String CHANNEL_ID = "lock_screen_service";
        createNotificationChannel2();
        Intent notifyIntent = new Intent(LockScreenService.this, NotificationClickReceiver.class);
        // Uses request code 0 and FLAG_IMMUTABLE, since nothing fills in this intent later and
        // recent Android versions require a mutability flag on PendingIntents.
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(LockScreenService.this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("锁屏服务运行中")
                .setContentText("锁屏中")
                .setContentIntent(notifyPendingIntent)
                .setOngoing(true)
                .build();
    }

    private void createNotificationChannel2() {
        String CHANNEL_ID = "lock_screen_service";
        // Low importance lets the notification show without sound, and creating a channel whose id
        // already exists does not add a second one, so calling this on every build is harmless.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "锁屏服务", NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 重新添加锁控屏幕
        refreshOverlay();
    }

    /**
     * Re-adding the same view with the LayoutParams it already has makes the window manager lay it
     * out again for the new size or orientation; the null checks skip this before onCreate has
     * added the overlay.
     */
    private void refreshOverlay() {
        // 重新添加悬浮窗以适应新的配置
        if (windowManager != null && lockScreenView != null) {
            // 移除旧窗口
            windowManager.removeViewImmediate(lockScreenView);
            windowManager.addView(lockScreenView, lockScreenView.getLayoutParams());
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can start and stop the service but cannot bind to it.
        return null;
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public void onCreate() {
        super.onCreate();

        // Enters the foreground before the overlay is added, using notification id 1, since
        // startForeground does not accept id 0.
        startForeground(1, buildNotification()); // 在前台运行

        // 获取窗口管理器
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because the view goes straight into its own window; its layout
        // params come from the WindowManager.LayoutParams built below.
        lockScreenView = inflater.inflate(R.layout.lock_screen_layout, null);
        // 隐藏状态栏和导航栏
        lockScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // 添加控制锁的窗口参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, // 全屏宽度
                WindowManager.LayoutParams.MATCH_PARENT, // 全屏高度
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 应用覆盖层类型
                // FLAG_NOT_FOCUSABLE:不获取焦点 FLAG_LAYOUT_IN_SCREEN:布局占满整个屏幕 FLAG_FULLSCREEN:隐藏状态栏
                // FLAG_SHOW_WHEN_LOCKED:锁屏时也显示 FLAG_TURN_SCREEN_ON:点亮屏幕
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT // 透明背景
        );
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the overlay
        // also covers the status and navigation bar areas.
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.CENTER;

        // A TYPE_APPLICATION_OVERLAY window can only be added when the app may draw over other
        // apps.
        windowManager.addView(lockScreenView, params);
        // 设置触摸事件，禁止进一步的触摸操作
        lockScreenView.setOnTouchListener((v, event) -> {
            // Passes each touch to the FT tracking SDK before it is swallowed; FLAG_NOT_FOCUSABLE
            // still lets key events reach the window behind.
            FTAutoTrack.trackViewOnTouch(v, event);
            return true; // 返回true，阻止事件继续传递
        });
        Student student = AccountManager.getInstance().getLoginStudent();
        TextView textViewLockName = lockScreenView.findViewById(R.id.text_name);
        // When no student is logged in or the name is null, the text view keeps whatever its
        // layout sets.
        if (student != null && student.getName() != null) {
            textViewLockName.setText(student.getName());
        }
    }

    @Override
    public void onDestroy() {
        // Removes the overlay before the service is torn down, so the window does not stay
        // attached to a destroyed context.
        if (windowManager != null && lockScreenView != null) {
            windowManager.removeViewImmediate(lockScreenView);
        }
        super.onDestroy();
    }

}
