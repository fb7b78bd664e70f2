package com.xiao.tracking.core.entity.view;

/**
 * State of one shown page for duration tracking: its name, the page it was reached from, when its
 * current visible stretch started (0 when none is open) and whether it is visible now.
 */
public class PageStateEntity {
    private String mPageName;
    private String mFromPageName;
    private long mStartTime;
    private boolean visible;

    public PageStateEntity(String pageName, String fromPageName, long startTime, boolean visible) {
        this.mPageName = pageName;
        this.mFromPageName = fromPageName;
        this.mStartTime = startTime;
        this.visible = visible;
    }

    public String getmPageName() {
        return mPageName;
    }

    public String getmFromPageName() {
        return mFromPageName;
    }

    public void setmFromPageName(String fromPageName) {
        this.mFromPageName = fromPageName;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
