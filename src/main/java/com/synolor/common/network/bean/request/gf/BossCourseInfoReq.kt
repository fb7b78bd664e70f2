/*
 * An empty request type that declares no fields or methods.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

class BossCourseInfoReq : IGsonBean
