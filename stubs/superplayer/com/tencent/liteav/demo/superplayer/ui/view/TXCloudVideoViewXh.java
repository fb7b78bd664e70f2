// Stand-in for the SuperPlayer UI module's video surface: the LiteAV SDK's TXCloudVideoView.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXCloudVideoViewXh extends TXCloudVideoView {
    public TXCloudVideoViewXh(Context context) {
        super(context);
    }

    public TXCloudVideoViewXh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
