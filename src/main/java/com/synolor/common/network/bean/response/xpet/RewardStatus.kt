package com.synolor.common.network.bean.response.xpet

import com.synolor.framework.network.bean.IGsonBean

/**
 * The reward state of a finished task (XPetApi.getRewardStatus), shown with the English report.
 */
class RewardStatus : IGsonBean
