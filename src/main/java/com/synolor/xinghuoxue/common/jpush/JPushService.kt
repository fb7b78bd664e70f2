package com.synolor.xinghuoxue.common.jpush

import cn.jpush.android.service.JCommonService

/**
 * 通用service
 */
class JPushService : JCommonService() {
}
