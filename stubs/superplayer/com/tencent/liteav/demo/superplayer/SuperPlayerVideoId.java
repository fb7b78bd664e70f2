// Stand-in for the SuperPlayer UI module's on-demand file id and its signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
