/*
 * Read-only Gson bean that gives a needConfirm flag, the current Grade and an int confirmReason
 * code. The SYSTEM and OPERATE constants name two of the values that code can take.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class GradeConfirmInfo implements IGsonBean {

  @SerializedName("confirmReason")
  private int confirmReason;
  @SerializedName("currentGrade")
  private Grade mCurrentGrade;

  @SerializedName("needConfirm")
  private boolean mNeedConfirm;

  /**
   * These constants give names to confirmReason values 0 and 1; no other value has a name here.
   */
  public static final int SYSTEM = 0;  // 后台
  public static final int OPERATE = 1;  // 运营

  public int getConfirmReason() {
    return confirmReason;
  }

  public Grade getCurrentGrade() {
    return mCurrentGrade;
  }

  public boolean isNeedConfirm() {
    return mNeedConfirm;
  }
}
