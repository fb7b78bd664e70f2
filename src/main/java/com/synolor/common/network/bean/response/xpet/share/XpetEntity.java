/*
 * Plain holder that Gson fills from a response and callers read through getters alone. With no
 * setters or constructor logic, each field is whatever the JSON carried, and a key missing from
 * the JSON leaves its field null.
 */
package com.synolor.common.network.bean.response.xpet.share;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * A pet as shown in the share dialog; rare is "R", "SR" or "SSR".
 */
public class XpetEntity implements IGsonBean {

    private String id;
    private String name;
    private String rare;
    private String keyword;
    private String story;
    private List<String> iconUrls;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRare() {
        return rare;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getStory() {
        return story;
    }

    public List<String> getIconUrls() {
        return iconUrls;
    }
}
