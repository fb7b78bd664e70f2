package com.xiao.tracking.core.entity.view;

/**
 * Page state of an activity, with the hash code of the fragment currently shown in it (-1 when
 * none).
 */
public class ActivityStateEntity extends PageStateEntity {
    private int mCurrentFragmentHasCode = -1;

    public ActivityStateEntity(String pageName, String fromPageName, long startTime, boolean visible) {
        super(pageName, fromPageName, startTime, visible);
    }

    public int getmCurrentFragmentHasCode() {
        return mCurrentFragmentHasCode;
    }

    public void setmCurrentFragmentHasCode(int currentFragmentHasCode) {
        this.mCurrentFragmentHasCode = currentFragmentHasCode;
    }
}
