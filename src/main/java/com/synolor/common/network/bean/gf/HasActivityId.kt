/*
 * Base contract exposing a read-only activityId, which HasActivityDetailId builds on.
 */
package com.synolor.common.network.bean.gf

interface HasActivityId {
    val activityId: String
}
