/*
 * Gson fills sceneList; getSceneList hands back that same list, or null if the key was absent.
 */
package com.synolor.common.network.bean.response.xpet.share;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * The pet story scenes (XPetApi.getSceneList).
 */
public class SceneList implements IGsonBean {

    private List<SceneEntity> sceneList;

    public List<SceneEntity> getSceneList() {
        return sceneList;
    }
}
