/*
 * A bottom-anchored, full-width share dialog whose content is a ShareViewLayout built from the
 * channel list and share fields passed in. When the layout reports a channel choice, the dialog
 * records the channel and install flag and dismisses itself. Callers read getSelectedChannel and
 * isSelectedInstall after dismissal, for example from the dismiss listener ShareUtil attaches.
 */
package com.synolor.common.wxShare;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.synolor.common.R;

import java.util.ArrayList;

public class H5ShareDialog extends Dialog {
    private Activity activity;
    private int shareType;
    private String targetUrl;
    private String title;
    private String summary;
    private String imageUrl;
    private String appName;
    private ShareViewLayout shareViewLayout;
    /**
     * Stays -1 unless a channel was chosen, so after a cancel or an outside touch it tells the
     * caller that nothing was picked.
     */
    private int selectedChannel = -1;
    private boolean selectedInstall = false;
    private ArrayList channels;

    public H5ShareDialog(Activity activity, ArrayList<Integer> channels, int shareType, String targetUrl, String title, String summary, String imageUrl, String appName, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.channels = channels;
        this.shareType = shareType;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.summary = summary;
        this.appName = appName;
    }

    public int getSelectedChannel() {
        return selectedChannel;
    }

    public boolean isSelectedInstall() {
        return selectedInstall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_layout);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM); //设置对话框显示在底部
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(wl);

        shareViewLayout = findViewById(R.id.mShareLayout);
        // This must follow setContentView, because shareViewLayout is found in that content; the
        // dialog itself is passed along with the share data.
        shareViewLayout.setShareViewData(activity, channels, shareType, targetUrl, title, summary, imageUrl, appName, this);
        shareViewLayout.setChannelClickListenser(new ShareViewLayout.ShareChannelClickListener() {
            @Override
            public void channelChoose(int channelName, boolean isInstall) {
                selectedChannel = channelName;
                selectedInstall = isInstall;
                // The fields are set before dismiss(), so a dismiss listener already sees the
                // chosen values.
                dismiss();
            }
        });

    }
}
