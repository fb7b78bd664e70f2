// Stand-in for the Aliyun player's factory (com.aliyun.player): makes the stand-in player.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInAliPlayer(context);
    }
}
