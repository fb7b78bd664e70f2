// Stand-in for FlutterBoost's container of a Flutter page (a screen that shows one).
package com.idlefish.flutterboost.containers;

import java.util.Map;

public interface FlutterViewContainer {
    /** Closes the container, handing result back to whoever opened it. */
    void finishContainer(Map<String, Object> result);
}
