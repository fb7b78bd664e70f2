// Stand-in for spine-android's callback run once a SpineView has loaded its skeleton.
package com.esotericsoftware.spine.android.callbacks;

import com.esotericsoftware.spine.android.SpineController;

public interface SpineControllerCallback {
    void execute(SpineController controller);
}
