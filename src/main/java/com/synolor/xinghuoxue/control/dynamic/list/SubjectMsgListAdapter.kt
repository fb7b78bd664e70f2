/*
 * Feeds a list of Dynamic notices into an AdapterView and sends taps on those notices to report
 * screens. getView reuses row views through a ViewHolder stored in each row's tag. ViewHolder.bind
 * fills the date header, avatar, name and unread marker, then styles the header by curriculum type
 * and notice type id, showing a normal header, a task layout or an unsupported placeholder. A tap
 * goes to the companion's handleClick, which first marks the notice read on the server and then
 * sends it to a login screen, a report activity or the unsupported dialog, chosen by type id. The
 * top-level find helpers look each row view up by id on every call.
 */
package com.synolor.xinghuoxue.control.dynamic.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.agoralive.AgoraReplayParams
import com.synolor.common.network.bean.response.dynamic.Dynamic
import com.synolor.common.network.bean.response.user.Subject
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.update.UpdateInAppStoreHelper
import com.synolor.common.util.TimeUtil
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.textview.TagTextView
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.imageview.round.RoundedImageView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity
import com.synolor.xinghuoxue.control.webreport.LiveReportWebActivity
import com.synolor.xinghuoxue.control.webreport.OOCZBGWebActivity
import com.synolor.xinghuoxue.control.webreport.TTReportWebActivity
import com.synolor.xinghuoxue.control.webreport.TenReportWebActivity
import com.synolor.xinghuoxue.control.webreport.XhooKtfkWebActivity
import com.synolor.xinghuoxue.control.webreport.bjbg.TenBJBGWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TTStageReportWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TenNewStageReportWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TenStageReportWebActivity

/**
 * Keeps no copy of the data. Neither setData nor addDataAtEnd calls notifyDataSetChanged, so
 * whoever changes the list must notify the list view afterwards.
 */
class SubjectMsgListAdapter(
    var mContext: Context
) : BaseAdapter() {

    /**
     * The list the adapter reads from. getData hands out this same object, so changes a caller
     * makes to it show up in the next getView.
     */
    private var dataList: MutableList<Dynamic> = ArrayList()

    /**
     * Returns the live backing list, not a snapshot.
     */
    fun getData(): MutableList<Dynamic> {
        return dataList
    }

    /**
     * Stores the caller's list by reference, replacing the previous one, so later changes made
     * through the caller's reference are seen by the adapter.
     */
    fun setData(list: MutableList<Dynamic>) {
        dataList = list ?: ArrayList()
    }

    /**
     * Appends after the existing items in the given order. getLastMsgTime then reports the
     * createdAt of the last item appended.
     */
    fun addDataAtEnd(list: List<Dynamic>) {
        if (dataList == null) {
            dataList = ArrayList()
        }
        dataList.addAll(list)
    }

    override fun getCount(): Int {
        return if (dataList == null) 0 else dataList.size
    }

    /**
     * Indexes the backing list directly, so a position outside 0 until getCount() throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    /**
     * The id is just the position, so ids shift whenever items are inserted or removed before a
     * row.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the raw createdAt of the last element, before the ×1000 scaling that bind applies,
     * or null when the list is empty.
     */
    fun getLastMsgTime(): Long? {
        if (dataList == null || dataList.isEmpty()) return null
        return dataList[dataList.size - 1].createdAt
    }

    /**
     * Uses the usual recycling pattern. A fresh row is inflated and given a holder only when
     * convertView is null; otherwise the holder stored in the recycled view's tag is reused and
     * rebound.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View
        val holder: ViewHolder
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned row to the parent
            // itself.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_msg_list, parent, false)
            holder = ViewHolder(itemView)
            // Storing the holder in the tag is what lets a recycled convertView find its holder.
            // The click listener set in the holder's init is therefore attached only once per
            // inflated row.
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = convertView.tag as ViewHolder
        }
        // The position has to be updated before bind. The click handler also reads this field at
        // tap time, so a recycled row opens the item it currently shows, not the one it was first
        // built for.
        holder.setPosition(position)
        holder.bind()
        return itemView
    }

    /**
     * An inner class, so it reads the adapter's dataList and mContext directly. It owns one
     * inflated row and rewrites every view state that could be left over from a previous binding.
     */
    private inner class ViewHolder(private val rootView: View) {
        private var position = 0

        init {
            // The listener reads position only when a tap arrives, not when the row is created.
            findContentContainer(rootView).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    handleItemClick()
                }
            })
        }

        fun getItemView(): View = rootView

        fun setPosition(position: Int) {
            this.position = position
        }

        /**
         * Unauthenticated users are sent to login with a fixed source label. The bounds check
         * skips the tap if the list has shrunk below this row's stored position since the last
         * bind.
         */
        private fun handleItemClick() {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(mContext, "学习")
            } else if (dataList != null && position < dataList.size) {
                handleClick(mContext, dataList[position])
            }
        }

        /**
         * The order matters. setHeaderVisibility(true) and setTaskMode(false) first reset the row
         * to a plain supported header, clearing visibility left from a recycled binding. The type
         * branches then override that state per notice.
         */
        fun bind() {
            val itemData = dataList[position]
            // createdAt is scaled by 1000 before formatting. The same scaling is applied to the
            // previous item so the two formatted strings can be compared.
            val timeStr = TimeUtil.getSubjectMsgFormatDate(mContext, itemData.createdAt * 1000)
            findTimeTv(rootView).setText(timeStr)
            // The first row always shows its date header, because it has no previous item to
            // compare against.
            if (position == 0) {
                findTimeFl(rootView).setVisibility(View.VISIBLE)
            } else {
                // The date header is shown only when the date differs from the previous item
                val show = timeStr != TimeUtil.getSubjectMsgFormatDate(mContext,
                    dataList[position - 1].createdAt * 1000)
                // Rows are compared by their formatted strings. For example, if rows 3 and 4
                // format to the same text, row 4 hides its header, so how coarse the grouping is
                // depends on getSubjectMsgFormatDate.
                findTimeFl(rootView).setVisibility(if (show) View.VISIBLE else View.GONE)
            }
            // The avatar is decoded at the width given by a dimension resource, with the default
            // teacher-avatar options applied.
            GlideLoader.get(mContext).displayImageWithWidth(itemData.createdBy.portraitUrl,
                mContext.getResources().getDimensionPixelSize(R.dimen.live_exist_dialog_btn_height),
                findAvatarIv(rootView), GlideLoader.DEFAULT_OPTIONS_TEACHER_AVATAR
            )
            findNameTv(rootView).setText(itemData.createdBy.name)
            // setHeaderVisibility(true) also makes the task group visible. The setTaskMode(false)
            // call right after hides it again, so these two calls must stay in this order.
            setHeaderVisibility(true)
            setTaskMode(this, false)
            // The unread marker is visible only while content.isHasRead is false.
            if (itemData.content.isHasRead) {
                gone(findHasReadedIv(rootView))
            } else {
                visible(findHasReadedIv(rootView))
            }
            findMsgTitleTv(rootView).setText(itemData.content.title)
            val subTitle = itemData.content.subTitle
            // A null or empty subtitle hides the whole text layout, overriding the visible state
            // set by setHeaderVisibility(true) just above.
            if (subTitle == null || subTitle.length == 0) {
                gone(findMsgTextLayout(rootView))
            } else {
                visible(findMsgTextLayout(rootView))
                findMsgSubTitleTv(rootView).setText(subTitle)
            }
            // The outer when picks the header background, grid image and tag label from the
            // curriculum type. The inner when picks the icon from the notice type id. A type id
            // that is not listed falls back to the unsupported placeholder.
            when (itemData.content.curriculum.type) {
                "shiRenKeTang" -> {
                    findMsgHeaderBgView(rootView).setBackgroundResource(R.drawable.bg_ten_report_list_header)
                    findMsgHeaderGridIv(rootView).setImageResource(R.drawable.report_class_bg)
                    findDescTv(rootView).setTagName("精品课堂")
                    findDescTv(rootView).setTagBackgroundDrawable(rootView.getContext().getResources().getDrawable(R.drawable.bg_msg_list_ten_tag))
                    when (itemData.type.id) {
                        "NoticeKTBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_class_icon_grbg)
                        "NoticeJDXXBG", "NoticeJDBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_class_icon_jdbg)
                        "NoticeBJBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_class_icon_bjbg)
                        "NoticeTKKHLXPG", "NoticeKHLXPG", "NoticeCMCPG", "NoticeRMCPG", "NoticeSPHF" -> {
                            // In task mode the header pieces are hidden and the task group is
                            // shown. The same title and subtitle are then copied into the task
                            // views, following the same empty-subtitle rule as the header text.
                            setTaskMode(this, true)
                            findTaskTitleTv(rootView).setText(itemData.content.title)
                            if (subTitle == null || subTitle.length == 0) {
                                gone(findTaskTextLayout(rootView))
                            } else {
                                visible(findTaskTextLayout(rootView))
                                findTaskSubTitleTv(rootView).setText(subTitle)
                            }
                        }
                        else -> setHeaderVisibility(false)
                    }
                }
                "xhLive" -> {
                    findMsgHeaderBgView(rootView).setBackgroundResource(R.drawable.bg_ten_report_list_header)
                    findMsgHeaderGridIv(rootView).setImageResource(R.drawable.report_class_bg)
                    findDescTv(rootView).setTagName("精品课堂")
                    findDescTv(rootView).setTagBackgroundDrawable(rootView.getContext().getResources().getDrawable(R.drawable.bg_msg_list_ten_tag))
                    // Under this curriculum only NoticeKTBG gets a styled header; every other type
                    // id shows the placeholder.
                    if (itemData.type.id == "NoticeKTBG") {
                        findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_class_icon_grbg)
                    } else {
                        setHeaderVisibility(false)
                    }
                }
                "shuangshi" -> {
                    findMsgHeaderBgView(rootView).setBackgroundResource(R.drawable.bg_tt_report_list_header)
                    findMsgHeaderGridIv(rootView).setImageResource(R.drawable.report_doubleteacher_bg)
                    findDescTv(rootView).setTagName("小学课堂")
                    findDescTv(rootView).setTagBackgroundDrawable(rootView.getContext().getResources().getDrawable(R.drawable.bg_msg_list_tt_tag))
                    when (itemData.type.id) {
                        "NoticeKTBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_doubleteacher_icon_ktbg)
                        "NoticeSSJDBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_doubleteacher_icon_jdbg)
                        "Notice_SS_KHZY_PG", "NoticeSSKHZYBG", "NoticeSSKQBG", "Notice_SS_KQYX_PG", "Notice_SS_YY_KHZY_PG", "NoticeNewKHZYBG" -> {
                            setTaskMode(this, true)
                            findTaskTitleTv(rootView).setText(itemData.content.title)
                            if (subTitle == null || subTitle.length == 0) {
                                gone(findTaskTextLayout(rootView))
                            } else {
                                visible(findTaskTextLayout(rootView))
                                findTaskSubTitleTv(rootView).setText(subTitle)
                            }
                        }
                        else -> setHeaderVisibility(false)
                    }
                }
                "xhOneOnOne", "xhOneOnN" -> {
                    findMsgHeaderBgView(rootView).setBackgroundResource(R.drawable.bg_oo_report_list_header)
                    findMsgHeaderGridIv(rootView).setImageResource(R.drawable.report_1v1_bg)
                    // The tag label is a fixed text for xhOneOnOne. For xhOneOnN it is a fixed
                    // prefix followed by getOneOnN(); for example, a return value of 4 yields the
                    // prefix followed by 4.
                    if (itemData.content.curriculum.type == "xhOneOnOne") {
                        findDescTv(rootView).setTagName("1对1")
                    } else {
                        findDescTv(rootView).setTagName("1对" + itemData.content.curriculum.getOneOnN())
                    }
                    findDescTv(rootView).setTagBackgroundDrawable(rootView.getContext().getResources().getDrawable(R.drawable.bg_msg_list_oo_tag))
                    when (itemData.type.id) {
                        "NoticeKTFK" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_1v1_icon_ktfk)
                        "NoticeFDFA" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_1v1_icon_gffa)
                        "NoticeCSFX" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_1v1_icon_jcfx)
                        "NoticeCZBG" -> findMsgHeaderIconIv(rootView).setImageResource(R.drawable.report_1v1_icon_czbg)
                        else -> setHeaderVisibility(false)
                    }
                }
                else -> setHeaderVisibility(false)
            }
            // Runs for every branch, including unsupported ones, so the tag view always shows
            // content.text.
            findDescTv(rootView).setTitleName(itemData.content.text)
        }

        /**
         * The supported path shows the title, text layout, task group, grid image and icon, and
         * hides the unsupported text. The other path also swaps the header background to the
         * unsupported drawable. Because the supported path leaves the task group visible, callers
         * follow it with setTaskMode(false).
         */
        private fun setHeaderVisibility(supported: Boolean) {
            gone(findTaskGroup(rootView))
            if (supported) {
                visible(findMsgTitleTv(rootView))
                visible(findMsgTextLayout(rootView))
                visible(findTaskGroup(rootView))
                visible(findMsgHeaderGridIv(rootView))
                visible(findMsgHeaderIconIv(rootView))
                gone(findUnSupportTv(rootView))
                return
            }
            findMsgHeaderBgView(rootView).setBackgroundResource(R.drawable.bg_msg_list_unsupport_header)
            gone(findMsgTitleTv(rootView))
            gone(findMsgTextLayout(rootView))
            gone(findTaskGroup(rootView))
            gone(findMsgHeaderGridIv(rootView))
            gone(findMsgHeaderIconIv(rootView))
            visible(findUnSupportTv(rootView))
        }
    }

    /**
     * Defined on the adapter and applied to the holder's row. true hides the header background,
     * title, subtitle icon, grid image and header icon and shows the task group; false does the
     * reverse. It does not touch the unsupported text or the header background drawable.
     */
    private fun setTaskMode(holder: ViewHolder, isTaskMode: Boolean) {
        if (isTaskMode) {
            gone(findMsgHeaderBgView(holder.getItemView()))
            gone(findMsgTitleTv(holder.getItemView()))
            gone(findMsgSubTitleIv(holder.getItemView()))
            gone(findMsgHeaderGridIv(holder.getItemView()))
            gone(findMsgHeaderIconIv(holder.getItemView()))
            visible(findTaskGroup(holder.getItemView()))
            return
        }
        visible(findMsgHeaderBgView(holder.getItemView()))
        visible(findMsgTitleTv(holder.getItemView()))
        visible(findMsgSubTitleIv(holder.getItemView()))
        visible(findMsgHeaderGridIv(holder.getItemView()))
        visible(findMsgHeaderIconIv(holder.getItemView()))
        gone(findTaskGroup(holder.getItemView()))
    }

    companion object {
        @JvmStatic
        fun handleClick(context: Context, dynamic: Dynamic) {
            // A missing subject becomes empty id and name strings, so the statistics source is
            // always set before dispatch.
            val subjectId = dynamic.getSubject()?.id ?: ""
            val subjectName = dynamic.getSubject()?.name ?: ""
            GrowingIOSource.setSourceSubject(subjectId, subjectName)
            // The read request is sent before any screen opens, and its result is not awaited.
            // Only getId() is null-checked here.
            if (dynamic.getId() != null) {
                setHasRead(dynamic.getId(), dynamic.getType().id)
            }
            // Each type id maps to one handler, and some handlers serve two ids, such as
            // prepareKqNotice and prepareKhzyNotice. Any id not listed shows the unsupported
            // dialog.
            when (dynamic.getType().id) {
                "NoticeNewKHZYBG", "Notice_SS_YY_KHZY_PG" -> checkEnglishReport(context, dynamic)
                "NoticeBCZL" -> openReplayJudge(context, dynamic)
                "NoticeBJBG" -> openBjbgReport(context, dynamic)
                "NoticeCSFX" -> openAnalysisReport(context, dynamic)
                "NoticeCZBG" -> openOoReport(context, dynamic)
                "NoticeFDFA" -> openDocumentReport(context, dynamic)
                "NoticeJDBG" -> openNewStageReport(context, dynamic)
                "NoticeJDXXBG" -> openTenStageReport(context, dynamic)
                "NoticeKHLXPG" -> handleLessonEvaluation(context, dynamic)
                "NoticeKTBG" -> openClassReport(context, dynamic)
                "NoticeKTFK" -> openFeedbackReport(context, dynamic)
                "NoticeSPHF" -> openReplayJudgeByNotice(context, dynamic)
                "NoticeSSJDBG" -> openTTStageReport(context, dynamic)
                "NoticeSSKQBG" -> prepareKqNotice(context, dynamic)
                "Notice_SS_KQYX_PG" -> prepareKqNotice(context, dynamic)
                "NoticeSSKHZYBG" -> prepareKhzyNotice(context, dynamic)
                "Notice_SS_KHZY_PG" -> prepareKhzyNotice(context, dynamic)
                "NoticeCMCPG" -> prepareCmcpNotice(context, dynamic)
                "NoticeRMCPG" -> prepareRmcpNotice(context, dynamic)
                "NoticeTKKHLXPG" -> handleTkNotice(context, dynamic)
                else -> showUnsupportedDialog(context)
            }
        }

        /**
         * Sends the read flag to the server. The three listed type ids go through setHasReadV2;
         * every other type goes through setHasRead. On success either path posts a ReportReadEvent
         * with an empty string on RxBus so listeners can refresh. onNewFailed takes no action, so
         * no event is posted when the request fails.
         */
        fun setHasRead(feedId: String, dynamicType: String) {
            // These notice types are marked as read through the V2 endpoint
            var useV2Endpoint = false
            when (dynamicType) {
                "Notice_SS_YY_KHZY_PG",
                "Notice_SS_KHZY_PG",
                "Notice_SS_KQYX_PG" -> {
                    useV2Endpoint = true
                }
            }
            if (useV2Endpoint) {
                KRetrofit.subscriberNew(
                    KRetrofit.getInstance().newXiaoHttpsService.reportApi.setHasReadV2(feedId),
                    object : BaseNewSubscriber<Boolean?>() {
                        override fun onNewSuccess(result: Boolean?) {
                            RxBus.getInstance().post(RxEvents.ReportReadEvent(""))
                        }

                        override fun onNewFailed(errCode: Int, msg: String, data: Boolean?,
                            hasShowToast: Boolean
                        ) {
                        }
                    }
                )
                // Returning here keeps the V2 path from also sending the default request.
                return
            }
            KRetrofit.subscriberNew(
                KRetrofit.getInstance().newXiaoHttpsService.reportApi.setHasRead(feedId),
                object : BaseNewSubscriber<Boolean?>() {
                    override fun onNewSuccess(result: Boolean?) {
                        RxBus.getInstance().post(RxEvents.ReportReadEvent(""))
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            )
        }

        /**
         * Every unsupported route ends in the dialog from UpdateInAppStoreHelper.
         */
        private fun showUnsupportedDialog(context: Context) {
            UpdateInAppStoreHelper.showDialog(context)
        }

        /**
         * Returns silently when content is null. Shows the unsupported dialog unless the
         * curriculum is shuangshi and its subjectID equals Subject.ENGLISH.id.
         */
        private fun checkEnglishReport(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum()
            if (curriculum.getType() != "shuangshi" || curriculum.subjectID != Subject.ENGLISH.id) {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Requires login first. A null content or curriculum returns silently. Any curriculum type
         * other than shiRenKeTang shows the unsupported dialog.
         */
        private fun openReplayJudge(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            if ("shiRenKeTang" == curriculum.getType()) {
                AgoraReplayParams(AgoraReplayParams.TenJudgeParams(curriculum.getId() ?: "", 5, curriculum.getLessonNo()), null)
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Uses the same login and curriculum checks as openReplayJudge, reached from NoticeSPHF
         * instead of NoticeBCZL.
         */
        private fun openReplayJudgeByNotice(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            if ("shiRenKeTang" == curriculum.getType()) {
                AgoraReplayParams(AgoraReplayParams.TenJudgeParams(curriculum.getId() ?: "", 5, curriculum.getLessonNo()), null)
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * After the login check, opens TenBJBGWebActivity for shiRenKeTang with the report URL,
         * report id and share content, passing false as the last flag. Unlike several handlers
         * below, it does not check for an empty URL.
         */
        private fun openBjbgReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            if ("shiRenKeTang" == dynamic.getContent().getCurriculum().getType()) {
                TenBJBGWebActivity.start(context,
                    TenBJBGWebActivity.TenBJBGVO(content.getReportURL(), content.getReportID(), content.getShareContent(), false)
                )
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Requires login. Shows the unsupported dialog when content exists and its curriculum type
         * is not shiRenKeTang.
         */
        private fun handleTkNotice(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            if (dynamic.getContent() != null && "shiRenKeTang" != dynamic.getContent().getCurriculum().getType()) {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Opens the report only for xhOneOnOne or xhOneOnN with a non-empty report URL. A
         * different curriculum type or a blank URL shows the unsupported dialog.
         */
        private fun openOoReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            if (("xhOneOnOne" == curriculum.getType() || "xhOneOnN" == curriculum.getType())
                && !TextUtils.isEmpty(content.getReportURL())
            ) {
                OOCZBGWebActivity.start(context,
                    content.getReportURL(), content.getShareContent(), content.getReportID(), false
                )
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Has no login check. For the one-on-one curriculum types, the document viewer opens with
         * FLAG_XHOO_JCFX unless content.getVersion() is 1, in which case nothing happens. Other
         * curriculum types show the unsupported dialog.
         */
        private fun openAnalysisReport(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = dynamic.getContent().getCurriculum()
            if (curriculum.getType() == "xhOneOnOne" || curriculum.getType() == "xhOneOnN") {
                if (content.getVersion() != 1) {
                    DocumentViewActivity.start(context, content.getReportURL(), DocumentViewActivity.FLAG_XHOO_JCFX, content.getReportID(), false)
                }
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Works like openAnalysisReport but with a login check and FLAG_XHOO_GFFA. Version 1
         * content opens nothing.
         */
        private fun openDocumentReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            if (content.getCurriculum().getType() == "xhOneOnOne" || content.getCurriculum().getType() == "xhOneOnN") {
                if (content.getVersion() != 1) {
                    DocumentViewActivity.start(context, content.getReportURL(), DocumentViewActivity.FLAG_XHOO_GFFA, content.getReportID(), false)
                }
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * The condition is written inverted. The dialog appears when the curriculum is not
         * shiRenKeTang or the URL is empty; only a shiRenKeTang notice with a URL opens
         * TenNewStageReportWebActivity.
         */
        private fun openNewStageReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            if ("shiRenKeTang" != curriculum.getType() || TextUtils.isEmpty(content.getReportURL())) {
                showUnsupportedDialog(context)
            } else {
                TenNewStageReportWebActivity.start(context,
                    content.getReportURL(), content.getShareContent(), content.getReportID(), false
                )
            }
        }

        /**
         * Requires shiRenKeTang and a non-empty report URL. This activity takes only the URL and
         * share content.
         */
        private fun openTenStageReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            if ("shiRenKeTang" == curriculum.getType() && !TextUtils.isEmpty(content.getReportURL())) {
                TenStageReportWebActivity.start(context, content.getReportURL(), content.getShareContent())
            } else {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Uses the same checks as handleTkNotice, reached from NoticeKHLXPG.
         */
        private fun handleLessonEvaluation(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            if (dynamic.getContent() != null && "shiRenKeTang" != dynamic.getContent().getCurriculum().getType()) {
                showUnsupportedDialog(context)
            }
        }

        /**
         * Chooses the report activity by curriculum type. The shiRenKeTang and shuangshi
         * activities take the report id, URL, share content and false; the xhLive activity takes
         * only the URL and share content.
         */
        private fun openClassReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
            when (curriculum.getType()) {
                "shiRenKeTang" -> TenReportWebActivity.start(context,
                    content.getReportID(), content.getReportURL(), content.getShareContent(), false
                )
                "shuangshi" -> TTReportWebActivity.start(context,
                    content.getReportID(), content.getReportURL(), content.getShareContent(), false
                )
                "xhLive" -> LiveReportWebActivity.start(context, content.getReportURL(), content.getShareContent())
                else -> showUnsupportedDialog(context)
            }
        }

        /**
         * Only xhOneOnOne and xhOneOnN open XhooKtfkWebActivity; any other curriculum type shows
         * the unsupported dialog.
         */
        private fun openFeedbackReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            if (content.getCurriculum().getType() != "xhOneOnOne" && content.getCurriculum().getType() != "xhOneOnN") {
                showUnsupportedDialog(context)
            } else {
                XhooKtfkWebActivity.start(context,
                    content.getReportURL(), content.getReportID(), content.getShareContent(), false
                )
            }
        }

        /**
         * Has no curriculum type or URL check. After login, any non-null content opens
         * TTStageReportWebActivity.
         */
        private fun openTTStageReport(context: Context, dynamic: Dynamic) {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "学习")
                return
            }
            val content = dynamic.getContent() ?: return
            TTStageReportWebActivity.start(context, content.getReportURL(), content.getShareContent())
        }

        private fun prepareKhzyNotice(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
        }

        private fun prepareKqNotice(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
        }

        private fun prepareCmcpNotice(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
        }

        private fun prepareRmcpNotice(context: Context, dynamic: Dynamic) {
            val content = dynamic.getContent() ?: return
            val curriculum = content.getCurriculum() ?: return
        }
    }
}

/**
 * Each helper runs findViewById on every call without caching, so bind looks the same view up
 * again each time it touches it.
 */
internal fun findAvatarIv(view: View): RoundedImageView = view.findViewById(R.id.mAvatarIv)

internal fun findContentContainer(view: View): ConstraintLayout = view.findViewById(R.id.mContentContainer)

/**
 * A TagTextView whose tag label and background are set per curriculum type, and whose title text
 * bind sets for every row.
 */
internal fun findDescTv(view: View): TagTextView = view.findViewById(R.id.mDescTv)

internal fun findHasReadedIv(view: View): ImageView = view.findViewById(R.id.mHasReadedIv)

internal fun findMsgHeaderBgView(view: View): View = view.findViewById(R.id.mMsgHeaderBgView)

internal fun findMsgHeaderGridIv(view: View): ImageView = view.findViewById(R.id.mMsgHeaderGridIv)

internal fun findMsgHeaderIconIv(view: View): ImageView = view.findViewById(R.id.mMsgHeaderIconIv)

internal fun findMsgSubTitleIv(view: View): ImageView = view.findViewById(R.id.mMsgSubTitleIv)

internal fun findMsgSubTitleTv(view: View): TextView = view.findViewById(R.id.mMsgSubTitleTv)

internal fun findMsgTextLayout(view: View): LinearLayout = view.findViewById(R.id.mMsgTextLayout)

internal fun findMsgTitleTv(view: View): TextView = view.findViewById(R.id.mMsgTitleTv)

internal fun findNameTv(view: View): TextView = view.findViewById(R.id.mNameTv)

/**
 * A ConstraintLayout Group passes its visibility to every view it references. This is how
 * setTaskMode and setHeaderVisibility show or hide the task views together.
 */
internal fun findTaskGroup(view: View): Group = view.findViewById(R.id.mTaskGroup)

internal fun findTaskSubTitleTv(view: View): TextView = view.findViewById(R.id.mTaskSubTitleTv)

internal fun findTaskTextLayout(view: View): LinearLayout = view.findViewById(R.id.mTaskTextLayout)

internal fun findTaskTitleTv(view: View): TextView = view.findViewById(R.id.mTaskTitleTv)

/**
 * The frame holding the date header. bind shows it on the first row and wherever the formatted
 * date changes from the previous row.
 */
internal fun findTimeFl(view: View): FrameLayout = view.findViewById(R.id.mTimeFl)

internal fun findTimeTv(view: View): TextView = view.findViewById(R.id.mTimeTv)

/**
 * Shown only by the unsupported path of setHeaderVisibility; the supported path hides it.
 */
internal fun findUnSupportTv(view: View): TextView = view.findViewById(R.id.mUnSupportTv)
