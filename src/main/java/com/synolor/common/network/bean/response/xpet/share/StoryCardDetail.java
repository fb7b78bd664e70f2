package com.synolor.common.network.bean.response.xpet.share;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A pet story card to share: its series, picture and title picture.
 */
public class StoryCardDetail implements IGsonBean {

    private String seriesName;
    private String url;
    private String titleUrl;

    public String getSeriesName() {
        return seriesName;
    }

    public String getUrl() {
        return url;
    }

    public String getTitleUrl() {
        return titleUrl;
    }
}
