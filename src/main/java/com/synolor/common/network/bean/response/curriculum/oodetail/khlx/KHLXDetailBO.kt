package com.synolor.common.network.bean.response.curriculum.oodetail.khlx

import com.synolor.framework.network.bean.IGsonBean

/**
 * One-on-one after-class exercise detail (OOCurriculumApi.getOOKHLXDetail); the API notes it
 * differs from ten.khlx.KHLXDetailBO.
 */
class KHLXDetailBO : IGsonBean
