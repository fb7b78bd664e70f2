package com.synolor.common.network.bean.response.studious

import com.synolor.framework.network.bean.IGsonBean

/**
 * An Aliyun video of StudiousVideoBO.aliyunVideoVOList.
 */
class StudiousAliVideoBO : IGsonBean
