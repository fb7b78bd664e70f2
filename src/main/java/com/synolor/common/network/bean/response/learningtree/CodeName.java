package com.synolor.common.network.bean.response.learningtree;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A code and the name shown for it (ScrollSwithView items).
 */
public class CodeName implements IGsonBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
