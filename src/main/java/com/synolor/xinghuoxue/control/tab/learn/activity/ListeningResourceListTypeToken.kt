package com.synolor.xinghuoxue.control.tab.learn.activity

import com.google.gson.reflect.TypeToken
import com.synolor.common.network.bean.response.gf.ListeningResourceResp

/**
 * <p>
 *     #TypeToken<List<ListeningResourceResp>>
 * </p>
 */
private class ListeningResourceListTypeToken: TypeToken<List<ListeningResourceResp>>()
