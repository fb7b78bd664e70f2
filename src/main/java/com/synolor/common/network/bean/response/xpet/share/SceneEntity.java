package com.synolor.common.network.bean.response.xpet.share;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * A pet story scene and its pets.
 */
public class SceneEntity implements IGsonBean {

    private List<XpetEntity> petList;

    public List<XpetEntity> getPetList() {
        return petList;
    }
}
