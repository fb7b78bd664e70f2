/*
 * Extends HasActivityId, so implementers expose both an activity id and an activity-detail id.
 */
package com.synolor.common.network.bean.gf

interface HasActivityDetailId:HasActivityId {
    val activityDetailId: String
}
