// Stand-in for the Aliyun player's player type (com.aliyun.player).
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
    String getTraceId();

    void setTraceId(String traceId);
}
