/*
 * Marker interface adding no members to IGsonBean; TenListenSpeakInfoAccessBean implements it.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.synolor.framework.network.bean.IGsonBean

interface TenListenSpeakOssBean : IGsonBean {
}
