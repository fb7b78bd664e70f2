/*
 * Collection screen that, after layout, always shows the empty tips view. It finishes on back,
 * sets the analytics source on each resume and subscribes to favorite-update events. On destroy it
 * resets three shared selection LiveData holders to false.
 */
package com.synolor.xinghuoxue.control.studious.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.studious.collection.livedata.CanDeleteLiveData
import com.synolor.xinghuoxue.control.studious.collection.livedata.SelectAllLiveData
import com.synolor.xinghuoxue.control.studious.collection.livedata.SelectorAllStateLiveData

class StudioCollectionActivity : CommonActivity() {

    private val collectionItems = arrayListOf<Any>()

    override fun getStatisticTag() = "StudioCollectionActivity"

    override fun getContentViewId() = R.layout.activity_studious_collection

    override fun hasFragment() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume rather than once, so the value is restored whenever this screen
        // comes back to the foreground.
        GrowingIOSource.SOURCE = "我的收藏"
    }

    override fun registerRxBus() {
        super.registerRxBus()

        registerEvent(RxEvents.UpdateStudiosFavoriteEvent::class.java) {
            onFavoriteUpdated(it)
        }
    }

    override fun initializeViews() {

        // mCommonTipsView is looked up here, so this must run after the content view is set.
        showEmptyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setViewListeners() {
        mBackIv.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View) {
                // The click is tracked before finish so it is recorded for this activity.
                FTAutoTrack.trackViewOnClick(javaClass, v)
                finish()
            }
        })
    }

    private fun showEmptyView() {
        mCommonTipsView.visible()
        mCommonTipsView.setData(R.drawable.tips_not_search, "您暂时还未收藏内容", null)
    }


    private fun onFavoriteUpdated(event: RxEvents.UpdateStudiosFavoriteEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // These LiveData holders are not tied to this activity, so their state is cleared here;
        // postValue delivers the change later on the main thread, not at once.
        SelectAllLiveData.postValue(false)
        SelectorAllStateLiveData.postValue(false)
        CanDeleteLiveData.postValue(false)
    }

    companion object {

        /**
         * Starts the screen with a plain intent carrying no extras or flags.
         */
        fun start(context: Context) {
            val intent = Intent(context, StudioCollectionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
