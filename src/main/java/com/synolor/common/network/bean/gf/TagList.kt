/*
 * Gson-parsed tag record; Serializable so instances can be written to object streams.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class TagList(
	val informationTagId : String,
	val tagName : String,
	val createTime : Int
) : IGsonBean, Serializable
