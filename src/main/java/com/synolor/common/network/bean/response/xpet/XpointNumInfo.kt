/*
 * Empty class: Gson drops every key of its response here.
 */
package com.synolor.common.network.bean.response.xpet

import com.synolor.framework.network.bean.IGsonBean

class XpointNumInfo : IGsonBean
