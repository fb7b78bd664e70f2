// Stand-in for the Aliyun player's info codes (com.aliyun.player.bean).
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition
}
