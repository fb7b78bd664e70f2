// Stand-in for the Flutter engine: holds the Dart executor whose messenger carries the app's channels; no Dart code is run.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<FlutterPlugin> plugins = new ArrayList<>();

    /**
     * The context is ignored and nothing starts, whereas Flutter's engine loads its native library
     * when built.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return new PluginRegistry() {
            @Override
            public void add(FlutterPlugin plugin) {
                // A plugin whose class is already registered is attached again, where Flutter's
                // registry skips it.
                plugins.add(plugin);
                plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(dartExecutor.getBinaryMessenger()));
            }

            @Override
            public void remove(Class<? extends FlutterPlugin> pluginClass) {
                for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                    if (pluginClass.isInstance(plugin)) {
                        plugins.remove(plugin);
                        plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(dartExecutor.getBinaryMessenger()));
                    }
                }
            }
        };
    }
}
