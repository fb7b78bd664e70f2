package com.synolor.common.network.bean.response.xpet

import com.synolor.framework.network.bean.IGsonBean

/**
 * The student's pet point info, kept in XpetPreferences.
 */
class XPetPointInfo : IGsonBean
