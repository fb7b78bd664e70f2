/*
 * Pairs an exchange code with an app token, both non-nullable.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExchangeCodeReq(val exchangeCode:String,val appToken:String):IGsonBean
