/*
 * Implementers expose a mutable selected flag that callers can read and change.
 */
package com.synolor.common.network.bean.gf

/**
 *  判断是否选中的接口，用来标记状态
 */
interface SelectableItem {
    var selected: Boolean
}
