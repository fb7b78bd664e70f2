/*
 * Has no fields; Gson ignores every key of the parsed response.
 */
package com.synolor.common.network.bean.response.timu.single.detail;

import com.synolor.framework.network.bean.IGsonBean;

public class TimuSingleDetail implements IGsonBean {
}
