/*
 * Declares no fields or methods, so it carries no data.
 */
package com.synolor.common.network.bean.response.curriculum.tt

import com.synolor.framework.network.bean.IGsonBean

class TTZSGGContent : IGsonBean
