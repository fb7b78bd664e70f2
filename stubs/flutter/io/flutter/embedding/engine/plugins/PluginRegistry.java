// Stand-in for the Flutter engine's plugin registry: adding a plugin attaches it to the engine, removing detaches it.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    void remove(Class<? extends FlutterPlugin> pluginClass);
}
