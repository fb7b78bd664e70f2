/*
 * An empty body type that declares no fields or methods.
 */
package com.synolor.common.network.bean.request.curriculum.tt.english.common.wordtimu

import com.synolor.framework.network.bean.IGsonBean

class WordTimuDetailParams : IGsonBean
