/*
 * Builds a profile screen that shows the logged-in student's avatar, name and points, a grid of
 * menu entries, a horizontal laboratory subject list and a looping Spine animation.
 * initializeViews binds the views and click handlers and draws the default five-item menu. It then
 * registers observers on MainHomeViewModel and starts the point and city loads; the city result
 * redraws the menu with or without the points mall. Click handlers share the needsRefresh flag
 * with onShow, so points are fetched again after the user returns from certain screens. Scanning
 * goes from a camera permission request to CaptureActivity and back through onActivityResult.
 */
package com.synolor.xinghuoxue.control.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.esotericsoftware.spine.Animation
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.android.flexbox.FlexboxLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.userinfo.switchstudent.SwitchStudentActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.KDialog
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.invisible
import com.synolor.framework.BaseApplication
import com.synolor.framework.base.view.fragment.BaseFragment
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.framework.util.Base64Util
import com.synolor.framework.widget.imageview.round.RoundedImageView
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.LaboratorySubjectAdapter
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.me.activity.ExamInputListActivity
import com.synolor.xinghuoxue.control.me.activity.IntegralDetailActivity2
import com.synolor.xinghuoxue.control.me.activity.MyInfoActivity
import com.synolor.xinghuoxue.control.me.activity.SetActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseActivity
import com.synolor.xinghuoxue.viewModel.MainActivityViewModel
import com.synolor.xinghuoxue.viewModel.LaboratoryViewModel
import com.synolor.xinghuoxue.viewModel.MainHomeViewModel
import com.synolor.xinghuoxue.zxing.android.CaptureActivity
import com.synolor.xinghuoxue.zxing.android.ScanResultActivity
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.JvmStatic

class MineFragment : CommonFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment and is created on first use.
     */
    private val homeViewModelLazy: Lazy<MainHomeViewModel> = lazy {
        ViewModelProviders.of(this).get(MainHomeViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments; if
     * the fragment is not attached on first read, the lazy stores null and every later read also
     * returns null.
     */
    private val activityViewModelLazy: Lazy<MainActivityViewModel?> = lazy {
        activity?.let { ViewModelProviders.of(it).get(MainActivityViewModel::class.java) }
    }

    private fun getHomeViewModel(): MainHomeViewModel = homeViewModelLazy.value

    private fun getActivityViewModel(): MainActivityViewModel? = activityViewModelLazy.value

    /**
     * The view fields below stay null until initializeViews looks them up, which is why every use
     * goes through safe calls.
     */
    private var spineView: SpineView? = null

    private var avatarView: RoundedImageView? = null

    private var nameView: TextView? = null

    /**
     * Row one holds up to five menu entries; row two holds any further entries.
     */
    private var menu1Layout: FlexboxLayout? = null

    private var menu2Layout: FlexboxLayout? = null

    // 是否显示实验室
    var isShowLaboratory: Boolean = false

    // 菜单项数据类
    data class MenuItem(
        val iconRes: Int,
        val name: String,
        val tag: String
    ) : IGsonBean

    // 全部菜单项（广州地区）
    private val allMenuItems: List<MenuItem> = listOf(
        MenuItem(R.mipmap.icon_mine_all_course, "所有课程", "all_course"),
        MenuItem(R.mipmap.icon_mine_course_date, "课程表", "course_date"),
        MenuItem(R.mipmap.icon_mine_point_mall, "积分商城", "point_mall"),
        MenuItem(R.mipmap.icon_mine_online_course, "线上课", "online_course"),
        MenuItem(R.mipmap.icon_mine_exam_input, "奖项录入", "exam_input"),
        MenuItem(R.mipmap.icon_mine_contact_kefu, "联系客服", "contact_kefu")
    )

    /**
     * The same entries as allMenuItems without index 2, the points mall, giving five items that
     * fit in the first row alone.
     */
    private val nonGuangzhouMenuItems: List<MenuItem> = listOf(
        allMenuItems[0], // 所有课程
        allMenuItems[1], // 课程表
        allMenuItems[3], // 线上课
        allMenuItems[4], // 奖项录入
        allMenuItems[5]  // 联系客服
    )

    // 再次显示时是否需要刷新积分
    private var needsRefresh = false

    override fun getStatisticTag(): String = "MineFragment"

    override fun getRootViewResId(): Int = R.layout.fragment_mine

    /**
     * 创建子菜单项（2行5列，由 FlexboxLayout 控制）
     */
    private fun createMenuItemView(inflater: LayoutInflater, item: MenuItem, parent: FlexboxLayout?): View {
        // Inflated with attachToRoot false, so the caller must add the view to the parent itself.
        val itemView = inflater.inflate(R.layout.item_mine_menu, parent, false)
        val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        val name = itemView.findViewById<android.widget.TextView>(R.id.tv_name)

        // The icon is applied as the background, not as the image source.
        icon.setBackgroundResource(item.iconRes)
        name.text = item.name

        // Each tap is reported to the tracker first and then handled by the item's tag.
        itemView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            handleMenuItemClick(item)
        }

        return itemView
    }

    /**
     * 处理子菜单项点击事件
     */
    private fun handleMenuItemClick(item: MenuItem) {
        // Dispatch goes by the tag string, so a MenuItem whose tag matches no branch does nothing
        // when tapped.
        when (item.tag) {
            "all_course" -> {
                // Marks that points must be reloaded when this fragment is shown again.
                needsRefresh = true
                CourseListActivity.startActivity(this@MineFragment, false)
            }

            "course_date" -> {
                activity?.let {
                    needsRefresh = true
                    CurriculumScheduleActivity.start(it)
                }
            }

            "point_mall" -> {
                // Checked again at click time, so the mall opens only while the static Guangzhou
                // flag is true.
                if (!MainActivityViewModel.isGuangZhou) {
                    XToast.show(activity, "该功能只对广州地区开放", null)
                    return
                }
                needsRefresh = true
                // The path is appended to the H5 root URL, followed by both tokens and a Base64
                // form of the student name and avatar URL as query parameters.
                val hash = "web/pages/ProductBookList/index"
                val url = RootUrls.xiaoKetangH5RootUrl + hash +
                        "?token=" + LoginPreferences.getGfToken(BaseApplication.getApplication()) +
                        "&appToken=" + AccountManager.getInstance().loginToken +
                        "&name=" + Base64Util.encode64(AccountManager.getInstance().loginStudent.name) +
                        "&avatar=" + Base64Util.encode64(AccountManager.getInstance().loginStudent.portraitUrl)
                ChooseCourseCommonWebActivity.startWithUrl(activity, url, false)
            }

            "online_course" -> {
                // Returns early when the fragment is detached; the cast further down requires the
                // host to be MainActivity.
                val activity = activity ?: return

                val studentId = AccountManager.getInstance().loginStudentId

                // The first element of the pair holds the course list; it is null if the activity
                // view model or its value is missing.
                val pair = getActivityViewModel()?.onlineCourseListLiveData?.value
                val lines = pair?.first

                // Only courses whose appStudentId equals the current student's id are kept.
                val data = lines?.filter {
                    val title = it.appStudentId
                    // 匹配学员 ID 的课程
                    title == studentId
                }?.toMutableList()

                // If the current student has at least one course, the host switches to its online
                // course tab; otherwise, including when no list has loaded, OnlineCourseActivity
                // opens.
                if (data != null && data.isNotEmpty()) {
                    (activity as MainActivity).jumpTab("线上课")
                } else {
                    OnlineCourseActivity.startActivity(activity)
                }
            }

            "exam_input" -> {
                activity?.let { ExamInputListActivity.startActivity(it) }
            }

            "contact_kefu" -> {
                // Asks for confirmation before leaving the app; nothing is sent unless the
                // positive button is pressed.
                val dialog = KDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("是否同意跳转微信")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setButtonCallback(object : KDialog.ButtonCallback() {
                        override fun onPositive(dialog: DialogInterface) {
                            // The API object is created on every confirmation, and the request
                            // opens the customer service page inside the mini program.
                            val api: IWXAPI =
                                WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                            val req = WXLaunchMiniProgram.Req().apply {
                                userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始 ID
                                path = "/pagesMine/CustomerService/index"
                                miniprogramType = 0
                            }
                            api.sendReq(req)
                        }
                    }).build()
                // The button colours are applied after show().
                dialog.show()
                dialog.setNeutralColor(Color.parseColor("#ececec"))
                dialog.setPositiveColor(Color.parseColor("#00D078"))
                dialog.setNegativeColor(Color.parseColor("#5A5A5A"))
            }
        }
    }

    /**
     * 刷新学员信息（头像和姓名）
     */
    private fun refreshStudentInfo() {
        // When no student is logged in, the avatar and name keep their previous content.
        val student = AccountManager.getInstance().getLoginStudent()
        student?.let {
            // The portrait path is turned into a full URL, and the default avatar is shown if
            // loading fails.
            GlideLoader.get(activity).displayImage(
                FileUrlUtils.getFileUrl(it.portraitUrl),
                avatarView,
                DisplayImageOptions().setImageResOnFail(R.mipmap.icon_default_avatar)
                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            )
            nameView?.text = it.name
        }
    }

    /**
     * The order matters: views and layouts are found first, the menu and list are built, and only
     * then are observers registered and loads started, so their results have views to update.
     */
    override fun initializeViews() {
        // 头像点击事件
        avatarView = view?.findViewById<RoundedImageView>(R.id.mAvatarImage)
        avatarView?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Starts MyInfoActivity only while attached; the label returns from the listener
            // lambda.
            activity?.let {return@setOnClickListener MyInfoActivity.start(it) }
        }

        // 姓名点击事件
        view?.findViewById<View?>(R.id.layout_select_name)?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            activity?.let { MyInfoActivity.start(it) }
        }

        nameView = view?.findViewById<TextView?>(R.id.text_name)
        val pointView: TextView? = view?.findViewById<TextView?>(R.id.text_point)

        view?.findViewById<View?>(R.id.layout_point)?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // The refresh flag is set only when the points screen is actually started.
            activity?.let { needsRefresh = true;IntegralDetailActivity2.start(it) }
        }

        view?.findViewById<View?>(R.id.layout_student_manager)?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            if (activity != null) {
                // Unlike the other entries, this one does not set needsRefresh.
                SwitchStudentActivity.start(activity)
            }
        }

        // 扫一扫点击事件
        view?.findViewById<View?>(R.id.layout_scan)?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Set before the permission result arrives, so points reload on return even when the
            // camera is denied.
            needsRefresh = true
            val permissions: MutableList<String?> = ArrayList<String?>()
            permissions.add(Manifest.permission.CAMERA)
            // Requests the camera permission; the callback below decides between scanning and a
            // warning.
            this@MineFragment.getPermissions(
                permissions,
                REQ_CODE_PERMISSION_CAMERA,
                object : BaseFragment.PermissionResultListener {
                    override fun onSuccess(grantedPermissions: MutableList<String?>?) {
                        // The result can arrive after the fragment is gone, so the activity is
                        // touched only while the fragment is alive.
                        if (this@MineFragment.isAlive()) {
                            val intent: Intent? = Intent(
                                this@MineFragment.getActivity(),
                                CaptureActivity::class.java
                            )
                            // The scan result comes back through onActivityResult under
                            // REQ_CODE_CAMERA_SCAN.
                            startActivityForResult(intent, REQ_CODE_CAMERA_SCAN)
                        }
                    }

                    override fun onFailed(
                        grantedPermissions: MutableList<String?>?,
                        deniedPermissions: MutableList<String?>?
                    ) {
                        // Same liveness guard as the success path before showing the warning.
                        if (this@MineFragment.isAlive()) {
                            XToast.show(
                                this@MineFragment.getActivity(),
                                this@MineFragment.getString(R.string.permission_no_camera),
                                null,
                                Toast.LENGTH_SHORT,
                                1
                            )
                        }
                    }
                })
        }

        // 设置点击事件
        view?.findViewById<View?>(R.id.layout_setting)?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Opens settings in learn mode.
            SetActivity.start(activity, SetActivity.MODEL_LEARN)
        }

        // 初始化 FlexboxLayout 并动态生成菜单项
        menu1Layout = view?.findViewById<FlexboxLayout>(R.id.flexbox_menu1)

        // Both rows start with the non-Guangzhou set, five items in row one and row two hidden,
        // until the city observer draws the final menu.
        menu2Layout = view?.findViewById<FlexboxLayout>(R.id.flexbox_menu2)

        // 初始显示非广州菜单
        renderMenuItems(nonGuangzhouMenuItems)

        // 实验室：学科轮播，点开进该学科的实验列表
        view?.findViewById<RecyclerView>(R.id.rv_laboratory)?.let {
            // isShowLaboratory is read only here, so changing it after the views are built does
            // not change visibility.
            it.visibility = if (isShowLaboratory) View.VISIBLE else View.GONE
            // Each subject item is sized from a third of the screen width.
            val adapter = LaboratorySubjectAdapter(context, ViewModelProviders.of(this).get(LaboratoryViewModel::class.java).getLaboratorySubject(), resources.displayMetrics.widthPixels / 3)
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            // Starts the list at the position the adapter reports instead of at index 0.
            it.scrollToPosition(adapter.getInitialPosition())
        }


        // 初始化 Spine 动画
        spineView = view?.findViewById<SpineView>(R.id.spineView)
        // The callback receives the controller and sets up its animation state.
        spineView?.setController(SpineController(object : SpineControllerCallback {
            override fun execute(controller: SpineController?) {
                // Every animation name in the loaded skeleton is logged, which helps when choosing
                // a name for setAnimation.
                val skeletonData = controller?.getSkeletonDate()
                if (skeletonData != null) {
                    val iterator: MutableIterator<*> = skeletonData.animations.iterator()
                    while (iterator.hasNext()) {
                        val animationData = iterator.next() as Animation
                        TrackLog.e("Available animation", "Available animation: " + animationData.name)
                    }
                }

                // Existing tracks and listeners are cleared so that only the looping idle
                // animation on track 0 remains.
                controller?.getAnimationState()?.clearTracks()
                controller?.getAnimationState()?.clearListeners()
                controller?.getAnimationState()?.setAnimation(0, "idle", true)
            }
        }))

        // Only API level 26 gets a software layer; other versions keep the default layer type.
        if (Build.VERSION.SDK_INT == 26) {
            spineView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Atlas and skeleton JSON are read from the app's assets folder.
        spineView?.loadFromAsset("spine/wode.atlas", "spine/wode.json")

        // 加载学员信息
        refreshStudentInfo()

        // 监听 MainHomeViewModel 的 totalStudentPointRespLiveData
        getHomeViewModel().totalStudentPointRespLiveData.observe(this, Observer { result ->
            if (result.first == null) {
                // A null first element means the load failed, and the second element is shown as
                // the message.
                Toast.makeText(this.activity, result.second.toString(), Toast.LENGTH_SHORT).show()
            } else {
                // A null point value shows 0.
                pointView?.text = result.first?.point ?: 0.toString()
            }
        })

        // 加载积分
        getHomeViewModel().getTotalStudentPoint()

        // 监听 MainHomeViewModel 的 studentCity
        getHomeViewModel().studentCity.observe(this, Observer { result ->
            if (result.first == null) {
                // A null city is ignored, so the current menu stays in place.
                return@Observer
            }

            // 广州地区显示全部菜单
            val guangzhou = MainActivityViewModel.isGuangZhou
            // The choice uses the static MainActivityViewModel.isGuangZhou, not the observed
            // value, so that flag must already be set when this observer fires.
            if (guangzhou) {
                // Six items give five in row one and one in row two, padded with four hidden
                // placeholders.
                renderMenuItems(allMenuItems)
            } else {
                renderMenuItems(nonGuangzhouMenuItems)
            }
        })

        // 加载学生城市
        getHomeViewModel().loadStudentCity()
    }

    /**
     * 动态渲染菜单项
     */
    private fun renderMenuItems(menuItems: List<MenuItem>) {
        // Both rows are cleared first, so calling this again replaces the menu instead of
        // appending to it.
        menu1Layout?.removeAllViews()
        menu2Layout?.removeAllViews()

        val inflater = LayoutInflater.from(context)
        // Items 0 to 4 go to row one and the rest to row two; for example, 6 items give 5 and 1,
        // while 5 items leave row two empty.
        val row1Items = menuItems.take(5)
        val row2Items = menuItems.drop(5)

        // 添加到 menu1Layout（前 5 个）
        for (item in row1Items) {
            menu1Layout?.addView(createMenuItemView(inflater, item, menu1Layout))
        }

        // 添加到 menu2Layout（后续项）
        if (row2Items.isNotEmpty()) {
            // Row two is shown only when it has items and is removed from layout when it has none.
            menu2Layout?.visibility = View.VISIBLE
            for (item in row2Items) {
                menu2Layout?.addView(createMenuItemView(inflater, item, menu2Layout))
            }
            // 为 menu2Layout 添加 invisible 占位符，补齐到 5 个
            val remainingSlots = 5 - row2Items.size
            for (i in 0 until remainingSlots) {
                val placeholder = createMenuItemView(inflater, row2Items[0], menu2Layout)
                menu2Layout?.addView(placeholder)
                placeholder.invisible()
            }
        } else {
            menu2Layout?.visibility = View.GONE
        }
    }

    /**
     * Both hooks are left empty because listeners and loads are set up in initializeViews.
     */
    override fun setViewListeners() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan that returned data is handled; a cancelled scan or another
        // request code does nothing here.
        if (requestCode == REQ_CODE_CAMERA_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val scanResult = data.getStringExtra("qrCodeResult")
            if (scanResult != null) {
                // Any text containing "http" is treated as a URL; all other text goes to
                // ScanResultActivity under the "scan_result" extra.
                if (scanResult.contains("http")) {
                    // A malformed URL gives null, so the host becomes an empty string and only the
                    // whole-text check can still match.
                    val uri = try { URL(scanResult) } catch (e: MalformedURLException) { null }
                    val host = uri?.host ?: ""
                    if (host.contains("school.example") || host.contains("school-cn.example") || scanResult.contains(
                            "academy.example"
                        )
                    ) {
                    } else {
                        XToast.show(
                            activity,
                            "当前地址暂不支持在示例学堂 APP 中打开",
                            null,
                            Toast.LENGTH_LONG,
                            1
                        )
                    }
                } else {
                    val intent = Intent(activity, ScanResultActivity::class.java)
                    intent.putExtra("scan_result", scanResult)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onHide() {
        super.onHide()
        // The animation is paused only when it is playing, so hiding never starts anything.
        if (spineView?.getController()?.isPlaying() == true) {
            spineView?.getController()?.pause()
        }
    }

    override fun onShow() {
        super.onShow()
        // The animation resumes only once the controller is initialized; before the Spine data
        // loads there is nothing to resume.
        if (spineView?.getController()?.isInitialized() == true) {
            spineView?.getController()?.resume()
        }

        // 检查是否需要刷新积分
        if (needsRefresh) {
            // The flag is cleared before fetching, so each return from a marked screen triggers
            // exactly one reload.
            needsRefresh = false
            getHomeViewModel().getTotalStudentPoint()
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // After a student edit succeeds, the avatar and name are reloaded from AccountManager.
        registerEvent(RxEvents.ModifyStudentSuccessEvent::class.java) {
            this@MineFragment.refreshStudentInfo()
        }
    }

    companion object {
        /**
         * Request codes come from the shared RequestCode constants; the camera one goes to
         * getPermissions and the scan one goes to startActivityForResult.
         */
        private const val REQ_CODE_PERMISSION_CAMERA = RequestCode.PERMISSION_CODE_CAMERA

        private const val REQ_CODE_CAMERA_SCAN = RequestCode.CODE_SCAN_QRCODE

        @JvmStatic
        fun newInstance(): MineFragment {
            // An empty arguments Bundle is attached, and no values are passed in.
            val fragment = MineFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
