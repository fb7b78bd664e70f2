// Stand-in for the registrant the Flutter tool generates to register the app's Flutter plugins with an engine.
package io.flutter.plugins;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }
}
