// Stand-in for the FT (Guance) SDK's RUM view tracker: keeps the name of the view that is open.
package com.ft.sdk;

public final class FTRUMGlobalManager {
    private static final FTRUMGlobalManager INSTANCE = new FTRUMGlobalManager();
    private volatile String currentView;

    public static FTRUMGlobalManager get() {
        return INSTANCE;
    }

    public void startView(String viewName) {
        currentView = viewName;
    }

    public void stopView() {
        currentView = null;
    }
}
