// Stand-in for spine-android's way of fitting the skeleton into the view.
package com.esotericsoftware.spine.android.bounds;

public enum ContentMode {
    FIT
}
