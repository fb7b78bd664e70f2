// Stand-in for the QQ open SDK's entry (com.tencent.tauth): no QQ client or service is reachable here, so a share is kept
// and reported back at once as cancelled, and no activity result belongs to it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private final String appId;
    private final Context context;
    private final String fileProviderAuthority;
    private Bundle lastShare;

    private Tencent(String appId, Context context, String fileProviderAuthority) {
        this.appId = appId;
        this.context = context;
        this.fileProviderAuthority = fileProviderAuthority;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context, null);
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId, context, fileProviderAuthority);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params == null ? null : new Bundle(params);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
