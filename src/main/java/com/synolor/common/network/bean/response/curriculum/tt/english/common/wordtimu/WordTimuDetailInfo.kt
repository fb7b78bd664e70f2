/*
 * An empty response type that declares no fields or methods.
 */
package com.synolor.common.network.bean.response.curriculum.tt.english.common.wordtimu

import com.synolor.framework.network.bean.IGsonBean

class WordTimuDetailInfo : IGsonBean
