/*
 * Read-only Gson bean with two flags taken from the "hasPassword" and "hasStudent" keys. A key
 * missing from the JSON leaves its flag false.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class PhoneStatus implements IGsonBean {

  @SerializedName("hasPassword")
  private boolean hasPassword;
  @SerializedName("hasStudent")
  private boolean hasStudent;

  public boolean isHasPassword() {
    return hasPassword;
  }

  public boolean isHasStudent() {
    return hasStudent;
  }

}
