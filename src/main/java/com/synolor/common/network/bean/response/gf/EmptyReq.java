package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * 空请求体
 */
public class EmptyReq implements IGsonBean{
}
