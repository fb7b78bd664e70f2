/*
 * Contract for types exposing a read-only activityDetailRecordId; it does not extend
 * HasActivityId.
 */
package com.synolor.common.network.bean.gf

interface HasActivityDetailRecordId {
    val activityDetailRecordId: String
}
