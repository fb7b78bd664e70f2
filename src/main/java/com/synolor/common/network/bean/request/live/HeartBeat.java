/*
 * An empty type with no fields or methods declared here.
 */
package com.synolor.common.network.bean.request.live;

import com.synolor.framework.network.bean.IGsonBean;

public class HeartBeat implements IGsonBean {
}
