// Stand-in for the IM SDK's offline push settings of a message; there is no push service here, so it carries nothing.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
