// Stand-in for the SuperPlayer UI module's player modes and screen orientations.
package com.tencent.liteav.demo.superplayer;

public final class SuperPlayerDef {
    private SuperPlayerDef() {
    }

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    public enum Orientation {
        LANDSCAPE,
        PORTRAIT
    }
}
