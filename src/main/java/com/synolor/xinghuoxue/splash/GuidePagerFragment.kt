/*
 * Shows one page of a three-page guide and picks its content and title images by an integer type
 * passed in the fragment arguments. newInstance stores the type, the lazy property reads it on
 * first use, and initializeViews branches on it. Each branch loads two drawables through
 * GlideLoader into ImageViews found by the extension lookups. Those lookups call requireView, so
 * images can load only while the root view exists.
 */
package com.synolor.xinghuoxue.splash

import android.os.Bundle
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.glide.GlideLoader
import com.synolor.xinghuoxue.R

class GuidePagerFragment : CommonFragment() {
    companion object {
        /**
         * Create pages through this factory so the type argument is already set when the lazy
         * property first reads it.
         */
        fun newInstance(type: Int) = GuidePagerFragment().also {
            val bundle = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
            it.arguments = bundle
        }

        private const val KEY_TYPE = "type"
        /**
         * Falls back to 0 when no arguments were set. That value matches no branch, so both images
         * stay unloaded.
         */
        private fun loadTypeArgument(guidePagerFragment: GuidePagerFragment) =
            guidePagerFragment.arguments?.getInt(KEY_TYPE) ?: 0
    }

    private val typeLazy = lazy { loadTypeArgument(this) }

    private val type by typeLazy

    override fun getStatisticTag() = "GuidePagerFragment"

    override fun getRootViewResId() = R.layout.fragment_guide

    override fun initializeViews() {
        // Types 1, 2 and 3 each load one content drawable and one title drawable. Any other value
        // does nothing.
        when (type) {
            1 -> {
                showLessonGuide()
            }
            2 -> {
                showStudyGuide()
            }
            3 -> {
                showCuriosityGuide()
            }
        }
    }

    private fun showLessonGuide() {
        GlideLoader.get(context).displayImage(
            context, R.drawable.lachun_page_choose_lesson_main_page,
            findContentImage(), GlideLoader.DEFAULT_OPTIONS_DISK_NONE
        )
        GlideLoader.get(context)
            .displayImage(
                context, R.drawable.launcher_page_choose_lesson, findTitleImage(),
                GlideLoader.DEFAULT_OPTIONS_DISK_NONE
            )
    }

    private fun showStudyGuide() {
        GlideLoader.get(context).displayImage(
            context, R.drawable.lachun_page_personal_study, findContentImage(),
            GlideLoader.DEFAULT_OPTIONS_DISK_NONE
        )
        GlideLoader.get(context).displayImage(
            context, R.drawable.launcher_page_study, findTitleImage(),
            GlideLoader.DEFAULT_OPTIONS_DISK_NONE
        )
    }

    private fun showCuriosityGuide() {
        GlideLoader.get(context).displayImage(
            context, R.drawable.lachun_page_curiousness_main_page, findContentImage(),
            GlideLoader.DEFAULT_OPTIONS_DISK_NONE
        )
        GlideLoader.get(context).displayImage(
            context, R.drawable.launcher_page_curiousness, findTitleImage(),
            GlideLoader.DEFAULT_OPTIONS_DISK_NONE
        )
    }

    override fun setViewListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
