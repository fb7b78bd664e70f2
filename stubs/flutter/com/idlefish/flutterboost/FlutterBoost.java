// Stand-in for FlutterBoost, which joins native screens and Flutter pages.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterViewContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * It keeps the engine, the routing delegate, the event listeners and the
 * stack of live screens. Between native and Flutter it speaks over the engine's messenger on channel CHANNEL: events
 * sent to Flutter go out as "sendEventToFlutter" calls; "sendEventToNative", "pushNativeRoute", "pushFlutterRoute" and
 * "popRoute" calls from the Dart end reach the listeners and the delegate.
 */
public class FlutterBoost {
    public static final String CHANNEL = "flutter_boost/native";

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();
    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private MethodChannel channel;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Creates the engine once, starts following the app's screens, and hands the engine to callback. */
    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (engine == null) {
            // The engine is only constructed here and no Dart entrypoint is run, so nothing
            // answers on CHANNEL unless the caller starts Dart itself; FlutterBoost's own setup
            // starts the entrypoint on the engine it creates.
            engine = new FlutterEngine(application);
            channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), CHANNEL);
            channel.setMethodCallHandler(this::onMethodCall);
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** The engine made by setup, or null before it. */
    public FlutterEngine getEngine() {
        return engine;
    }

    /** The screen most recently created or resumed that is still alive. */
    public Activity currentActivity() {
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    /** The most recent live screen that hosts a Flutter page. */
    public FlutterViewContainer getTopContainer() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof FlutterViewContainer) {
                return (FlutterViewContainer) activity;
            }
        }
        return null;
    }

    public void addEventListener(String key, EventListener listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void sendEventToFlutter(String key, Map<String, Object> arguments) {
        if (channel == null) {
            throw new IllegalStateException("FlutterBoost is not set up");
        }
        Map<String, Object> event = new HashMap<>();
        event.put("key", key);
        event.put("arguments", arguments);
        channel.invokeMethod("sendEventToFlutter", event);
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Map<?, ?> arguments = call.arguments instanceof Map ? (Map<?, ?>) call.arguments : new HashMap<>();
        switch (call.method) {
            case "sendEventToNative": {
                String key = (String) arguments.get("key");
                Map<String, Object> eventArguments = stringKeyed(arguments.get("arguments"));
                List<EventListener> forKey = key == null ? null : listeners.get(key);
                if (forKey != null) {
                    for (EventListener listener : forKey) {
                        listener.onEvent(key, eventArguments);
                    }
                }
                result.success(null);
                break;
            }
            case "pushNativeRoute":
                delegate.pushNativeRoute(options(arguments));
                result.success(null);
                break;
            case "pushFlutterRoute":
                delegate.pushFlutterRoute(options(arguments));
                result.success(null);
                break;
            case "popRoute":
                result.success(delegate.popRoute(options(arguments)));
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private static FlutterBoostRouteOptions options(Map<?, ?> arguments) {
        Object requestCode = arguments.get("requestCode");
        Object opaque = arguments.get("opaque");
        return new FlutterBoostRouteOptions.Builder()
                .pageName((String) arguments.get("pageName"))
                .arguments(stringKeyed(arguments.get("arguments")))
                .uniqueId((String) arguments.get("uniqueId"))
                .requestCode(requestCode instanceof Number ? ((Number) requestCode).intValue() : 0)
                .opaque(!(opaque instanceof Boolean) || (Boolean) opaque)
                .build();
    }

    private static Map<String, Object> stringKeyed(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return map;
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }

    /** Hears the engine once setup has made it. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    /** Hears the events the Flutter side sends under one key. */
    public interface EventListener {
        void onEvent(String key, Map<String, Object> arguments);
    }
}
