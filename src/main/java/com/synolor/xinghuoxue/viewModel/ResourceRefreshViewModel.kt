/*
 * Collects course resource completion events in a private list and publishes them to observers
 * only when flushed, as one list through refreshLiveData. Clearing empties the list and sets the
 * published value to null, so observers must accept a null list. Because LiveData.value is set
 * directly, clear and flush must run on the main thread.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.synolor.framework.network.bean.IGsonBean

/**
 * 资源刷新ViewModel
 */
class ResourceRefreshViewModel : ViewModel() {

    data class RefreshEvent(
        val courseId: String,
        val courseResourceId: String,
        val completeStatus: String
    ) : IGsonBean

    private val refreshTrigger = MutableLiveData<List<RefreshEvent>>()
    val refreshLiveData: LiveData<List<RefreshEvent>> = refreshTrigger

    private val pendingRefreshes = mutableListOf<RefreshEvent>()

    fun addPendingRefresh(
        courseId: String,
        courseResourceId: String,
        completeStatus: String
    ) {
        pendingRefreshes.add(
            RefreshEvent(
                courseId = courseId,
                courseResourceId = courseResourceId,
                completeStatus = completeStatus
            )
        )
    }

    fun clearPendingRefreshes() {
        pendingRefreshes.clear()
        refreshTrigger.value = null
    }

    fun flushPendingRefreshes() {
        if (pendingRefreshes.isNotEmpty()) {
            // toList publishes a copy, so later adds or a clear do not change what observers got.
            // Flushing twice with no new adds republishes the same events, because the pending
            // list is kept.
            refreshTrigger.value = pendingRefreshes.toList()
        }
    }
}
