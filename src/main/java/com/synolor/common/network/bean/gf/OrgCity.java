package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A city of the organisation's city list; checked marks the one chosen in the city dialogs.
 */
public class OrgCity implements IGsonBean {

    private int id;
    private String name;
    private String regionDisplayName;
    private boolean checked = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
