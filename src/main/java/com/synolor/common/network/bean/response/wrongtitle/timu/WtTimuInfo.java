/*
 * With no fields, every key of the parsed response is ignored.
 */
package com.synolor.common.network.bean.response.wrongtitle.timu;

import com.synolor.framework.network.bean.IGsonBean;

public class WtTimuInfo implements IGsonBean {
}
