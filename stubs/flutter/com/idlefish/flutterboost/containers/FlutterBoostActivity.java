// Stand-in for FlutterBoost's screen that hosts a Flutter page.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

/**
 * Keeps the page url, parameters and id it was started with and closes itself with a result; no Flutter UI is drawn, its
 * window is a plain opaque or transparent view.
 */
public class FlutterBoostActivity extends Activity implements FlutterViewContainer {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAMS = "url_params";
    private static final String EXTRA_UNIQUE_ID = "unique_id";
    private static final String EXTRA_BACKGROUND_MODE = "background_mode";
    private static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    /** Extra of the result Intent that holds the map given to finishContainer. */
    private static final String EXTRA_RESULT = "result";

    private boolean attachedToEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        if (FlutterActivityLaunchConfigs.BackgroundMode.transparent.name().equals(getIntent().getStringExtra(EXTRA_BACKGROUND_MODE))) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            content.setBackgroundColor(Color.WHITE);
        }
        setContentView(content);
    }

    /** The Flutter page this screen shows. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /** Joins this screen to FlutterBoost's shared engine, once the engine exists; later calls change nothing. */
    public void attachToEngineIfNeeded() {
        if (!attachedToEngine && FlutterBoost.instance().getEngine() != null) {
            attachedToEngine = true;
        }
    }

    @Override
    public void finishContainer(Map<String, Object> result) {
        Intent data = new Intent();
        if (result != null) {
            data.putExtra(EXTRA_RESULT, new HashMap<>(result));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** Builds the Intent that opens a FlutterBoostActivity (or subclass) on the shared engine. */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private boolean destroyEngineWithActivity;
        private String uniqueId;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private String url;
        private HashMap<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> urlParams) {
            this.urlParams = urlParams == null ? null : new HashMap<>(urlParams);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAMS, urlParams);
        }
    }
}
