// Stand-in for the Flutter embedding's launch settings of a Flutter screen.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    private FlutterActivityLaunchConfigs() {
    }

    /** Whether the screen's window is opaque or lets what is behind it show through. */
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
