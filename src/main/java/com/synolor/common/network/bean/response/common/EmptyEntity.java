package com.synolor.common.network.bean.response.common;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName EmptyEntity
 *
 * 空数据bean
 */
public class EmptyEntity implements IGsonBean {
}
