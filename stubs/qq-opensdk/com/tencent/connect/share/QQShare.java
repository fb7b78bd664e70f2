// Stand-in for the QQ open SDK's share constants (com.tencent.connect.share), valued as the project's own share code
// passes them as numbers: req_type 5 shares a local image, cflag 1 opens QZone and 2 keeps it out.
package com.tencent.connect.share;

public final class QQShare {
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final int SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN = 1;
    public static final int SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE = 2;

    private QQShare() {
    }
}
