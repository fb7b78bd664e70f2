// Stand-in for the registrant the Flutter tool generates: registers the project's Flutter plugins with an engine.
package io.flutter.plugins;

import br.com.dorredex.media_cast_dlna.MediaCastDlnaPlugin;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new MediaCastDlnaPlugin());
    }
}
