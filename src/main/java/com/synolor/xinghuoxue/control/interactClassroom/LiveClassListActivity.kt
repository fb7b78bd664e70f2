/*
 * Full-screen list of today's live classes, read from the shared list in LiveClassListViewModel
 * and not from intent extras. That list must be filled before startActivity is called.
 * initializeViews shows the empty view and sets no adapter when the list is empty. onDestroy
 * clears the shared list, so each new launch needs the caller to fill it again. The back press is
 * swallowed, so the back button cannot leave this screen.
 */
package com.synolor.xinghuoxue.control.interactClassroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.adapter.LiveClassListAdapter
import com.synolor.xinghuoxue.control.interactClassroom.viewModel.LiveClassListViewModel

class LiveClassListActivity : CommonActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_live_class_list
    }

    override fun getStatisticTag(): String? {
        return "LiveClassListActivity"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initializeViews() {
        val mLlEmpty = findViewById<View>(R.id.mLlEmpty)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)

        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except the last gets a 12dp gap. With 3 items, positions 0 and 1 get
                // the offset and position 2 gets none.
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    return
                }
                //高度
                val height = ViewUtil.dp2px(this@LiveClassListActivity, 12f)
                // The manager set above is vertical, so on this screen the gap goes on the bottom;
                // the right offset applies only if a horizontal manager is used.
                if ((parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == androidx.recyclerview.widget.LinearLayoutManager.VERTICAL) {
                    outRect.bottom = height
                } else {
                    //水平方向的
                    outRect.right = height
                }
            }
        })

        // The decoration is added first, so it is already in place when the adapter is set below.
        if (LiveClassListViewModel.todayCourseDataList.isEmpty()) {
            mLlEmpty.visibility = View.VISIBLE
            return
        }
        mLlEmpty.visibility = View.GONE
        mRecyclerView.adapter = LiveClassListAdapter(this, LiveClassListViewModel.todayCourseDataList)
    }

    override fun setViewListeners() {

    }

    /**
     * An empty override that does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a configuration change, and leaves the shared list
        // empty for the next launch.
        LiveClassListViewModel.todayCourseDataList.clear()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, LiveClassListActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
