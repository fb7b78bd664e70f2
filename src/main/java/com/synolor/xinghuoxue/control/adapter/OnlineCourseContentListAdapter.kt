/*
 * Renders an online course's lecture list in a RecyclerView, with an optional course header row in
 * front when courseInfo is given; that row shifts every lecture's adapter position by one. Each
 * lecture row holds a nested vertical list driven by an OnlineCourseContentDetailAdapter. That
 * inner adapter is built on bind and kept in detailAdapters by lecture index, so updateItems can
 * route resource refresh events to the right inner list. A lecture's expanded state is stored on
 * the item itself, while header expansion and the one-time finger hint live in adapter fields.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.ConvertToUtils
import com.synolor.xinghuoxue.util.SpDurationUtils
import com.synolor.xinghuoxue.viewModel.ResourceRefreshViewModel

class OnlineCourseContentListAdapter(
    private val context: Context?,
    private val items: MutableList<NewOnlineCourseInfoItemItem>,
    private val courseInfo: NewOnlineCourseRespItem? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Shared by whichever header holder is bound and kept across recycling, so a rebound header
     * keeps the user's last expand or collapse choice.
     */
    private var headerExpanded: Boolean = false

    /**
     * Stays true until the first tap on any inner row; that tap clears it and persists the flag,
     * so the hint does not return on later launches.
     */
    private var showFinger = true
    // 存储内层 adapter
    private val detailAdapters = mutableMapOf<Int, OnlineCourseContentDetailAdapter>()

    init {
        // Read once at construction; the default of true means the hint shows when the preference
        // was never written.
        showFinger =
            SpDurationUtils.getBoolean(context, "IS_FIRST_SHOW_ONLINE_COURSE_FINGER", true)

    }

    // 内部类：用于缓存 View 元素
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val fingerGif: View = itemView.findViewById(R.id.fingerGif)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivCloseOpen: ImageView = itemView.findViewById(R.id.ivCloseOpen)
        val contentRecyclerView: RecyclerView = itemView.findViewById(R.id.contentRecyclerView)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(HeaderViewHolder::class.java, itemView)
        }

        val textTitle: TextView = itemView.findViewById(R.id.text_title_1)
        val textDesc: TextView = itemView.findViewById(R.id.text_desc)
        val titleMore: ImageView = itemView.findViewById(R.id.title_more)
        val textNum: TextView = itemView.findViewById(R.id.text_num)
        val textDate: TextView = itemView.findViewById(R.id.text_date)
        val textSubject: TextView = itemView.findViewById(R.id.text_subject)
        val textGrade: TextView = itemView.findViewById(R.id.text_grade)
        val textDifficulty: TextView = itemView.findViewById(R.id.text_difficulty)
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover_1)
    }

    /**
     * 绑定数据
     */
    private fun bindItemView(holder: MyViewHolder, position: Int) {
        // position here is already the lecture index, because onBindViewHolder has removed the
        // header slot.
        val item = items[position]
        // Only the first lecture row can carry the finger hint.
        if (position == 0 && showFinger) {
            holder.fingerGif.visibility = View.VISIBLE
        } else {
            holder.fingerGif.visibility = View.GONE
        }

        // 设置标题
        holder.tvTitle.text = "第${ConvertToUtils.convertToChineseLecture(position)}讲  ${item.name ?: ""}"
        // 设置RecyclerView
        val recyclerView = holder.contentRecyclerView
        // Recycled holders keep their layout manager, so one is created only on the first bind of
        // each holder.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        }
        // Children copy the parent's course identifiers on every bind, so the inner adapter has
        // them; a null children list is shown as an empty inner list.
        item.childrenList?.forEach {
            it.courseId = item.courseId
            it.courseUserId = item.courseUserId
            it.courseName = item.courseName

        }
        // A fresh inner adapter is built on every bind and replaces whatever the recycled inner
        // list showed before.
        val detailAdapter = OnlineCourseContentDetailAdapter(holder.itemView.context, position, item.childrenList ?: emptyList())
        detailAdapter.setOnItemClickListener(object : OnlineCourseContentDetailAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                if (showFinger) {
                    showFinger = false
                    // Despite its name, this value is the adapter position of the first lecture
                    // row: 1 when the header sits at 0, otherwise 0. Only the row showing the hint
                    // is redrawn.
                    val viewType = if (courseInfo != null) 1 else 0
                    notifyItemChanged(viewType)
                    SpDurationUtils.setBoolean(
                        recyclerView.context,
                        "IS_FIRST_SHOW_ONLINE_COURSE_FINGER",
                        false
                    )
                }
            }
        })
        // 存储 adapter 引用
        detailAdapters[position] = detailAdapter
        // The map entry written just above replaces any older adapter for this lecture index, so
        // updateItems reaches the adapter that is currently attached.
        recyclerView.adapter = detailAdapter

        // 设置折叠/展开状态
        setItemExpanded(holder, item.isOpenShow)
        // The listener captures this holder and this item; rebinding installs a new listener, so a
        // recycled holder does not toggle the wrong item.
        val listener = View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            toggleItemExpanded(holder, item)
        }
        holder.tvTitle.setOnClickListener(listener)
        holder.ivCloseOpen.setOnClickListener(listener)
    }

    /**
     * 绑定顶部视图数据
     */
    private fun bindHeaderView(holder: HeaderViewHolder) {
        // Header holders are only created when getItemViewType returns 0, which needs a non-null
        // courseInfo, so this block normally runs.
        courseInfo?.let { course ->
            holder.textTitle.text = course.name
            holder.textDesc.text = if (course.description.isNullOrEmpty()) {
                "介绍：无"
            } else {
                course.description
            }
            // The lecture count comes from the loaded items list, not from a field of the course.
            holder.textNum.text = "集数：${items.size}讲"
            holder.textDate.text = course.year.toString()
            holder.textSubject.text = course.subject.toString()
            holder.textGrade.text = course.grade.toString()
            course.difficulty?.let {
                // The known codes 10 to 50 map to fixed labels; any other non-null code is shown
                // as it is.
                when (it) {
                    "10" -> {
                        holder.textDifficulty.text = "入门"
                    }
                    "20" -> {
                        holder.textDifficulty.text = "初级"
                    }
                    "30" -> {
                        holder.textDifficulty.text = "简单"
                    }
                    "40" -> {
                        holder.textDifficulty.text = "进阶"
                    }
                    "50" -> {
                        holder.textDifficulty.text = "高阶"
                    }
                    else -> {
                        holder.textDifficulty.text = course.difficulty // 未知难度
                    }
                }
            } ?: run {
                holder.textDifficulty.text = course.difficulty.toString()
            }
            // Reapplies the adapter-level flag, so a recycled header matches the last toggle.
            setHeaderExpanded(holder, headerExpanded)
            holder.titleMore.setOnClickListener{
                FTAutoTrack.trackViewOnClick(it)
                headerExpanded = !headerExpanded
                setHeaderExpanded(holder, headerExpanded)
            }
            val fileUrl = FileUrlUtils.getFileUrl(course.picUrl)
            // Requests the cover with DiskCacheStrategy.NONE and names a default cover image for
            // failed loads.
            GlideLoader.get(context).displayImage(
                fileUrl,
                holder.ivCover,
                DisplayImageOptions()
                    .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .setImageResOnFail(R.mipmap.icon_default_online_course_cover)

            )

        }

    }

    /**
     * 设置项目展开状态
     */
    private fun setItemExpanded(holder: MyViewHolder, isExpanded: Boolean) {
        // GONE rather than INVISIBLE, so a collapsed lecture takes no vertical space.
        holder.contentRecyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.ivCloseOpen.setImageResource(
            if (isExpanded)
                R.mipmap.icon_purple_list_up
            else
                R.mipmap.icon_purple_list_down
        )
    }

    /**
     * 设置头部视图展开状态
     */
    private fun setHeaderExpanded(holder: HeaderViewHolder, isExpanded: Boolean) {
        if (isExpanded) {
            // Int.MAX_VALUE lifts the line limit; the collapsed branch cuts the title and the
            // description to one line each.
            holder.textTitle.maxLines = Int.MAX_VALUE
            holder.textDesc.maxLines = Int.MAX_VALUE
            holder.titleMore.setImageResource(
                R.mipmap.icon_gray_more_close_mark
            )
        } else {
            holder.textTitle.maxLines = 1
            holder.textDesc.maxLines = 1
            holder.titleMore.setImageResource(
                R.mipmap.icon_gray_more_mark
            )
        }
    }

    /**
     * 切换项目展开状态
     */
    private fun toggleItemExpanded(holder: MyViewHolder, courseInfoItem: NewOnlineCourseInfoItemItem) {
        // The model field is flipped first, so the state survives when the row is recycled and
        // rebound.
        courseInfoItem.isOpenShow = !courseInfoItem.isOpenShow
        setItemExpanded(holder, courseInfoItem.isOpenShow)
    }


    override fun getItemCount(): Int {
        // Adds one extra slot for the header row whenever courseInfo is present.
        return courseInfo?.let {
            items.size + 1
        } ?: run {
            items.size
        } // 有头部额外+1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 can only occur at position 0 with a header present; onCreateViewHolder relies on
        // this pairing to choose the layout.
        return if (position == 0 && courseInfo != null) {
            0 // 头部视图类型
        } else {
            1 // 普通项类型
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindHeaderView(holder)
        } else if (holder is MyViewHolder) {
            // Removes the header slot: with a header, adapter position 3 becomes lecture index 2.
            val itemPosition = if (courseInfo != null) position - 1 else position
            bindItemView(holder, itemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            // 创建头部视图
            val view = inflater.inflate(R.layout.online_course_content_list_header_layout, parent, false)
            HeaderViewHolder(view)
        } else {
            // 创建普通项视图
            val view = inflater.inflate(R.layout.layout_online_course_content_item, parent, false)
            MyViewHolder(view)
        }
    }

    // 通过内层 adapter 更新
    fun updateItems(refreshEvents: List<ResourceRefreshViewModel.RefreshEvent>) {
        // 1. 构建 outer position -> 对应的 RefreshEvent 列表
        val outerEventsMap = mutableMapOf<Int, MutableList<ResourceRefreshViewModel.RefreshEvent>>()

        // Each event is matched to at most one lecture, the first one whose child resources
        // contain its courseResourceId. The labelled return leaves all the nested loops after that
        // hit, and events with no match are dropped. Example: events A and B both found under
        // lecture 2 give the map entry 2 → [A, B].
        for (refreshEvent in refreshEvents) {
            run eventSearch@{
                // 遍历外层 items，找到其 childrenList 中 resourceList 含有目标资源的位置
                items.forEachIndexed { outerIndex, parentItem ->
                    val childList = parentItem.childrenList ?: return@forEachIndexed
                    if (childList.isEmpty()) return@forEachIndexed

                    // 1.4. 判断当前 child 的 resourceList 是否包含指定的 refreshEvent
                    childList.forEach { child ->
                        val childResources = child.resourceList ?: return@forEach
                        if (childResources.isEmpty()) return@forEach
                        for (resItem in childResources) {
                            if (resItem.courseResourceId == refreshEvent.courseResourceId) {
                                outerEventsMap
                                    .getOrPut(outerIndex) { mutableListOf() }
                                    .add(refreshEvent)
                                // 第一次命中后即处理下一个事件
                                return@eventSearch
                            }
                        }
                    }
                }
            }
        }
        // A lecture whose inner adapter was never created, because its row was never bound, gets
        // no update call.
        outerEventsMap.forEach { (outerIndex, evtList) ->
            detailAdapters[outerIndex]?.let { innerAdapter ->
                innerAdapter.updateItems(evtList)
            }
        }
    }

    fun updateList(newList: List<NewOnlineCourseInfoItemItem>) {
        // The list given to the constructor is changed in place, so any other holder of that list
        // sees the new contents.
        items.clear()
        items.addAll(newList)
        // The old inner adapters belong to the previous data; clearing them stops updateItems from
        // routing events by stale indexes until the rows are bound again.
        detailAdapters.clear() // 清空旧适配器
        notifyDataSetChanged()
    }
}
