/*
 * Declares no fields, so deserializing into it keeps no response data.
 */
package com.synolor.common.network.bean.response.timu.info.sub;

import com.synolor.framework.network.bean.IGsonBean;

public class TimuWithSubInfoEntity implements IGsonBean {
}
