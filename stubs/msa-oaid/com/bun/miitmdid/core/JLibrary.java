// Stand-in for the MSA OAID SDK's library loader (com.bun.miitmdid.core): the stand-in has no native library to load.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
