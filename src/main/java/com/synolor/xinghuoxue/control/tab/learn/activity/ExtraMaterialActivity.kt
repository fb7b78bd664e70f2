/*
 * Shows a lesson's extra materials: a horizontal bottom list of lessons, a paged list of material
 * pages, and a looping Spine animation. The lesson list comes from MaterialViewModel, and the
 * selected lesson drives a second request. That request fills the ViewPager2, whose dots and arrow
 * buttons follow the current page. A PDF tap first fetches the user's profile, and if resources
 * are locked it asks for a PIN unless an unlock date stored for this phone and resource is still
 * today. A valid PIN stores today's date and opens the preview; the animation pauses and resumes
 * with the activity.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.UserExtProfileInfo
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.PinCodeDialog
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.LeftExtraMaterialViewpagerAdapter
import com.synolor.xinghuoxue.databinding.ActivityExtraMaterialBinding
import com.synolor.xinghuoxue.util.SpDurationUtils
import com.synolor.xinghuoxue.viewModel.MaterialViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 其他资料页面
 *
 */
class ExtraMaterialActivity :
    CommonDataBindingActivity<ActivityExtraMaterialBinding>() {
    /**
     * Lazy, so the ViewModel is only requested on first use, once the activity is attached;
     * ViewModelProviders scopes it to this activity.
     */
    private val viewModelLazy = lazy {
        createMaterialViewModel(this)
    }

    private val materialViewModel: MaterialViewModel
        get() = viewModelLazy.value

    /**
     * Overwritten in initData, which stores an empty string when the extra is missing, so this
     * initial value is then lost.
     */
    private var tabType = "tab_text_book";
    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_extra_material;
    }

    override fun getStatisticTag(): String {
        return "ExtraMaterialActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabType = intent.getStringExtra("tabType") ?: "";
    }

    override fun initializeViews() {
        mDataBinding.apply {

            // The callback logs every animation name in the loaded skeleton, then clears tracks
            // and listeners before looping "idle" on track 0, so only that animation plays.
            spineView.setController(
                SpineController(object : SpineControllerCallback {
                    override fun execute(controller: SpineController?) {
                        // 打印可用的动画名称
                        controller?.getSkeletonDate()?.let {
                            for (animation in it.getAnimations()) {
                                TrackLog.e("Available animation", "Available animation: " + animation.getName())
                            }
                        }
                        spineView.controller?.animationState?.clearTracks()
                        spineView.controller?.animationState?.clearListeners()
                        spineView.controller?.animationState?.setAnimation(0, "idle", true)
                    }
                })
            )
            // The software layer is applied on API 26 only; every other level keeps the default
            // layer type.
            if (Build.VERSION.SDK_INT == 26) { // Android 8.0 上使用软件层绘制
                spineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            // setController runs first so the callback is already attached to the view when the
            // assets load.
            spineView.loadFromAsset("spine/qita.atlas", "spine/qita.json")
            //点击返回
            ivBack.setOnClickListener {
                finish()
            }
            // The layout manager is set here, but the adapter is only attached once the lesson
            // list arrives in setViewListeners.
            recyclerView.layoutManager = LinearLayoutManager(this@ExtraMaterialActivity, RecyclerView.HORIZONTAL, false)
        }
    }


    override fun setViewListeners() {
        // The LiveData value is a pair: a lesson list, or null with a message in second. The
        // observer is registered before the load request below so the result reaches it. Each
        // emission builds a fresh adapter.
        materialViewModel.offlineCourseMaterialsListLiveData.observe(this) {
            val first = it.first
            if (first != null) {
                // 创建适配器
                bottomAdapter = BottomCourseMaterialAdapter(this, first)
                // 设置点击事件
                bottomAdapter?.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener{
                    override fun onItemClick(item: OfflineCourseMaterialsResp) {
                        showMaterials(item)
                    }
                })
                mDataBinding.recyclerView.adapter = bottomAdapter
                // The header uses the first lesson's subject name; an empty list gives an empty
                // string.
                mDataBinding.textClassType.text = first.firstOrNull()?.subjectName ?: ""
                // 取出被选中的元素
                val selectedItem = first.firstOrNull { item -> item.isSelected }
                showMaterials(selectedItem)
            } else if (it.second.isNotEmpty()) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            }
        }
        //加载数据
        materialViewModel.getOfflineCourseMaterialsList(
            intent.getStringExtra("contractProductId") ?: "",
            intent.getStringExtra("miniClassCourseId") ?: "",
            mutableListOf("EXTRA_V2"),
            mutableListOf("EXTRA_V2", "EXTRA")
        )
        // Same pair shape as above: a list of pages, or null with a message. A null list shows the
        // empty layout and hides the pager, dots and both arrows.
        materialViewModel.extraMaterialListLiveData.observe(this) {
            val first = it.first
            if (first != null) {
                mDataBinding.emptyMaterialLayout.visibility = View.GONE
                mDataBinding.viewPager2.visibility = View.VISIBLE
                // A new adapter replaces any old one each time. Null PDF name and ids from a click
                // are turned into empty strings before the lock check.
                mDataBinding.viewPager2.adapter = LeftExtraMaterialViewpagerAdapter(this, first, tabType).apply {
                    //点击了某个PDF列表
                    setOnPdfClickListener{pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag->
                        checkUnlockAndOpen(pdfName ?: "", resourceId ?: "", miniClassCourseId ?: "", fileType, downloadableFlag)
                    }
                }
                // Zero or one page hides the dots and both arrows. With more pages the dots get
                // one per page, and the arrows start in their first-page state: left hidden, right
                // shown.
                if (first.size <= 1) {
                    mDataBinding.dotsIndicator.visibility = View.GONE
                    mDataBinding.ivViewpagerLeft.visibility = View.INVISIBLE
                    mDataBinding.ivViewpagerRight.visibility = View.INVISIBLE
                } else {
                    mDataBinding.dotsIndicator.visibility = View.VISIBLE
                    mDataBinding.dotsIndicator.pageCount = first.size
                    mDataBinding.dotsIndicator.viewPager = mDataBinding.viewPager2
                    mDataBinding.ivViewpagerLeft.visibility = View.INVISIBLE
                    mDataBinding.ivViewpagerRight.visibility = View.VISIBLE
                }
            } else {
                mDataBinding.viewPager2.visibility = View.GONE
                mDataBinding.dotsIndicator.visibility = View.GONE
                mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE
                mDataBinding.ivViewpagerLeft.visibility = View.INVISIBLE
                mDataBinding.ivViewpagerRight.visibility = View.INVISIBLE
                if (it.second.isNotEmpty()) {
                    Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                }
            }
        }
        //点击上一页
        mDataBinding.ivViewpagerLeft.setOnClickListener {
            // Stops the left arrow from moving below page 0.
            if (mDataBinding.viewPager2.currentItem - 1 >= 0) {
                mDataBinding.viewPager2.currentItem = mDataBinding.viewPager2.currentItem - 1
            }
        }
        //点击下一页
        mDataBinding.ivViewpagerRight.setOnClickListener {
            // With no adapter the bound is -1, and since currentItem + 1 is at least 1, the click
            // does nothing.
            if (mDataBinding.viewPager2.currentItem + 1 <= (mDataBinding.viewPager2.adapter?.itemCount ?: -1)) {
                mDataBinding.viewPager2.currentItem = mDataBinding.viewPager2.currentItem + 1
            }
        }
        // Keeps the arrows in step with the page. For example, with 3 pages: position 0 hides
        // left, 2 hides right, 1 shows both. A single page leaves them unchanged.
        mDataBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                val adapter = mDataBinding.viewPager2.adapter
                if (adapter != null) {
                    val itemCount = adapter.itemCount
                    when {
                        itemCount == 1 -> return // 如果只有一个页面 不操作
                        position == 0 -> {
                            mDataBinding.ivViewpagerLeft.visibility = View.INVISIBLE
                            mDataBinding.ivViewpagerRight.visibility = View.VISIBLE
                        }
                        position == itemCount - 1 -> { // 最后一个
                            mDataBinding.ivViewpagerLeft.visibility = View.VISIBLE
                            mDataBinding.ivViewpagerRight.visibility = View.INVISIBLE
                        }
                        else -> {
                            mDataBinding.ivViewpagerLeft.visibility = View.VISIBLE
                            mDataBinding.ivViewpagerRight.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }
    // 定义一个方法来获取今天的日期
    fun getTodayDate(): Int {
        val currentDate = Date()  // 获取当前日期和时间
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())  // 使用 "yyyyMMdd" 格式
        val todayString = dateFormat.format(currentDate)  // 获取格式化后的日期字符串
        // Yields an eight-digit year-month-day number, so comparing two of these numerically
        // follows calendar order.
        return todayString.toInt()  // 将日期字符串转换为 int 类型
    }
    /**
     * Fetches the user's extended profile before every open. The lock flag then decides whether to
     * open directly, check today's stored unlock, or ask for a PIN.
     */
    private fun checkUnlockAndOpen(pdfName: String, resourceId: String, miniClassCourseId: String, fileType: Int, downloadableFlag: Boolean) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.userExtProfileInfoAPI,
            object : BaseGfSubscriber<UserExtProfileInfo>() {
                override fun onNewSuccess(data: UserExtProfileInfo?) {
                    // A null profile or a false lock flag opens the preview without any PIN.
                    if (data != null && data.resourceLockFlag){
                        // 获取电话号码并保持字符串类型
                        val account = AccountManager.getInstance().loginPhone
                        // 获取存储值
                        val unlockTime = SpDurationUtils.getString(this@ExtraMaterialActivity,"unlockTime" + account + resourceId, "0").toInt()
                        val nowTime = getTodayDate()
                        // An unlock lasts for the day it was stored: when nowTime is later than
                        // unlockTime the PIN is asked again. On the same day, nowTime <=
                        // unlockTime, so the preview opens.
                        if (unlockTime !=0){
                            if (nowTime > unlockTime) {
                                // The listener is attached after show(); confirming passes the
                                // entered code and this dialog to validatePinCode, which closes or
                                // clears it.
                                val dialog = PinCodeDialog(this@ExtraMaterialActivity, 2)
                                dialog.show()
                                dialog.setOnPinCodeDialogClickListener(object :
                                    PinCodeDialog.OnPinCodeDialogClickListener {
                                    override fun onConfirm(pinCode: String) {
                                        validatePinCode(pinCode, dialog, pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                                    }
                                })
                            }else {
                                // 直接打开PDF预览
                                openPdfPreview(pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                            }
                        }else {
                            // No stored unlock for this account and resource, so the PIN dialog is
                            // always shown.
                            val dialog = PinCodeDialog(this@ExtraMaterialActivity, 2)
                            dialog.show()
                            dialog.setOnPinCodeDialogClickListener(object :
                                PinCodeDialog.OnPinCodeDialogClickListener {
                                override fun onConfirm(pinCode: String) {
                                    validatePinCode(pinCode, dialog, pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                                }
                            })

                        }
                    } else {
                        // 直接打开PDF预览
                        openPdfPreview(pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                    }
                }

                // If the profile request fails, the stored unlock date still works: a same-day
                // unlock opens the preview. Otherwise the server message is toasted, unless the
                // base subscriber already showed one or it is empty.
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: UserExtProfileInfo?,
                    hasShowToast: Boolean
                ) {
                    // 获取电话号码并保持字符串类型
                    val account = AccountManager.getInstance().loginPhone
                    // 获取存储值
                    val unlockTime = SpDurationUtils.getString(this@ExtraMaterialActivity,"unlockTime" + account + resourceId, "0").toInt()
                    if (unlockTime != 0 && getTodayDate() <= unlockTime) {
                        // 今日已解锁，直接打开PDF预览
                        openPdfPreview(pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                    } else if (!hasShowToast && msg.isNotEmpty()) {
                        Toast.makeText(this@ExtraMaterialActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }))
    }
    /**
     * Passes all five values unchanged to PdfPreviewHasAudioActivity.start.
     */
    fun openPdfPreview(pdfName: String, resourceId: String, miniClassCourseId: String, fileType: Int, downloadableFlag: Boolean) {
        PdfPreviewHasAudioActivity.start(this, pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
    }
    /**
     * Sends the PIN to the validation API. The dialog stays open until success, so the user can
     * retry after a failure.
     */
    fun validatePinCode(password: String, pinCodeDialog: PinCodeDialog, pdfName: String, resourceId: String, miniClassCourseId: String, fileType: Int, downloadableFlag: Boolean) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.validateUserExtProfileInfoAPI(
            password),
            object : BaseGfSubscriber<Boolean?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    // Every failure shows the same wrong-password toast whatever errCode or msg
                    // is, then clears the entered code.
                    XToast.show(
                        this@ExtraMaterialActivity,
                        "密码错误，请重新输入",
                        null
                    )
                    pinCodeDialog.clear()
                }

                // The Boolean in data is not read; reaching this callback is taken as a valid PIN.
                // Today's date is saved under the same key checkUnlockAndOpen reads, so opening
                // this resource again today skips the dialog.
                override fun onNewSuccess(data: Boolean?) {
                    pinCodeDialog.dismiss()
                    // 直接打开PDF预览
                    openPdfPreview(pdfName, resourceId, miniClassCourseId, fileType, downloadableFlag)
                    // 获取今天的日期
                    val unLockTime = getTodayDate()
                    // 获取电话号码并保持字符串类型
                    val account = AccountManager.getInstance().loginPhone
                    // 保存解锁日期
                    SpDurationUtils.setString(this@ExtraMaterialActivity,"unlockTime" + account + resourceId, unLockTime.toString())
                }
            }
            ))
    }

    /**
     * The extras written here are read back in initData and in the setViewListeners load request;
     * null arguments end up as empty strings there.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, tabType: String?, miniClassCourseId: String?, contractProductId: String?){
            context.startActivity(Intent(context, ExtraMaterialActivity::class.java)
                .putExtra("tabType", tabType)
                .putExtra("miniClassCourseId", miniClassCourseId)
                .putExtra("contractProductId", contractProductId)
            )
        }
    }

    /**
     * These three overrides return true to turn on the base activity's full-screen,
     * status-bar-filling and cutout options.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    /**
     * Pauses only a playing animation.
     */
    override fun onPause() {
        super.onPause()
        if (mDataBinding.spineView.controller != null && mDataBinding.spineView.controller.isPlaying()) {
            mDataBinding.spineView.controller?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only once the controller is initialized, so nothing resumes before the skeleton
        // is ready.
        if (mDataBinding.spineView.controller != null && mDataBinding.spineView.controller.isInitialized()) {
            mDataBinding.spineView.controller?.resume()
        }
    }

    /**
     * Stays null until the first lesson list arrives, so the bottomAdapter calls in
     * onActivityResult do nothing before then.
     */
    private var bottomAdapter: BottomCourseMaterialAdapter? = null


    private fun createMaterialViewModel(activity: ExtraMaterialActivity): MaterialViewModel {
        return ViewModelProviders
            .of(activity)
            .get(MaterialViewModel::class.java)
    }
    /**
     * Updates the title first, then requests the materials or shows the empty state; the empty
     * state hides the pager, dots and arrows and shows a toast.
     */
    private fun showMaterials(materials: OfflineCourseMaterialsResp?) {
        // When materials or courseNum is null, the number is left blank.
        mDataBinding.textTitle.text = "第${materials?.courseNum ?: ""}讲次-其他资料"
        
        // Only the first resource whose eventType is "EXTRA_V2" supplies the id; if there is none,
        // the id is an empty string.
        val resourceId =  materials?.textbookContentResourceList?.firstOrNull { it.eventType == "EXTRA_V2" }?.textbookContentResourceId ?: ""
        val miniClassCourseId = materials?.miniClassCourseId ?: ""
        // Loading needs a course id plus either a resource id or a non-empty resource list. For
        // example, an empty miniClassCourseId gives the empty state even when resources exist.
        if (miniClassCourseId.isNotEmpty() && (resourceId.isNotEmpty() || !materials?.miniClassCourseResourceList.isNullOrEmpty())) {
            val materialViewModel = this.materialViewModel
            materialViewModel.getExtraMaterialList(
                resourceId,
                miniClassCourseId,
                materials?.contractProductId ?: "",
                materials?.courseNum,
                materials?.subjectName,
                materials?.miniClassCourseResourceList
            )
        }else {
            Toast.makeText(this, "暂无资料", Toast.LENGTH_SHORT).show()
            mDataBinding.viewPager2.visibility = View.GONE
            mDataBinding.dotsIndicator.visibility = View.GONE
            mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE
            mDataBinding.ivViewpagerLeft.visibility = View.INVISIBLE
            mDataBinding.ivViewpagerRight.visibility = View.INVISIBLE
        }
    }
    /**
     * A result with request code 100 may carry a "position"; a valid position that differs from
     * the current one moves the bottom selection and reloads that lesson's materials.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                val position = data?.getIntExtra("position", -1) ?: -1
                val oldPosition = bottomAdapter?.selectedPosition
                // -1 means no position was returned. The same position as before is skipped, so
                // the materials are not reloaded needlessly.
                if (position != -1 && (oldPosition == null || oldPosition != position)) {
                    bottomAdapter?.setSelectedPosition(position)
                    bottomAdapter?.notifyDataSetChanged()
                    showMaterials(bottomAdapter?.selectedBean)
                }
            }
        }
    }
}
