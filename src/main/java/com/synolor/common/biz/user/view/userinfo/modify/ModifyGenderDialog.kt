/*
 * Bottom-anchored, full-width dialog for choosing a gender, stored in selectedGenderId as "1" for
 * male and "0" for female. Each label is coloured with the theme colour when it matches the
 * current value, first in onCreate and again through refreshTextColor after a tap. A tap sets the
 * value, recolours both labels and dismisses about 200 ms later through MainHandler, leaving the
 * new highlight visible for that moment. Only the dialog can write selectedGenderId, and callers
 * read it.
 */
package com.synolor.common.biz.user.view.userinfo.modify

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.framework.util.MainHandler

class ModifyGenderDialog(context: Context,
                         genderId: String
) : Dialog(
    context, R.style.modify_materail_dialog_style
) {
    // 0为女，1为男
    var selectedGenderId: String = genderId
        /**
         * The value starts as the passed genderId. Any value other than "0" or "1" leaves both
         * labels in the plain title colour.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.modify_gender_dialog)
        // getWindow can return null, hence the check; widening the layout params to MATCH_PARENT
        // makes the bottom sheet span the screen width.
        val window = window
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高可设置具体大小
            window.setAttributes(lp)
        }

        // 显示选中的性别
        findMaleTextView(this).setTextColor(
            if (selectedGenderId == "1")
                context.resources.getColor(R.color.theme_purple)
            else
                context.resources.getColor(R.color.my_info_item_title_color)
        )
        findFemaleTextView(this).setTextColor(
            if (selectedGenderId == "0")
                context.resources.getColor(R.color.theme_purple)
            else
                context.resources.getColor(R.color.my_info_item_title_color)
        )

        // 点击性别
        findMaleTextView(this).setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            // A tap on the option that is already selected still runs the same steps and schedules
            // a dismiss.
            selectedGenderId = "1"
            refreshTextColor()
            // Each tap inside the 200 ms delay posts another dismiss call.
            MainHandler.getInstance().postDelayed({ dismiss() }, 200)
        }
        findFemaleTextView(this).setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            selectedGenderId = "0"
            refreshTextColor()
            MainHandler.getInstance().postDelayed({ dismiss() }, 200)
        }
    }

    /**
     * Applies the same colour rule as onCreate; call it after any change to selectedGenderId so
     * both labels reflect the value.
     */
    fun refreshTextColor() {
        findMaleTextView(this).setTextColor(
            if (selectedGenderId == "1")
                context.resources.getColor(R.color.theme_purple)
            else
                context.resources.getColor(R.color.my_info_item_title_color)
        )
        findFemaleTextView(this).setTextColor(
            if (selectedGenderId == "0")
                context.resources.getColor(R.color.theme_purple)
            else
                context.resources.getColor(R.color.my_info_item_title_color)
        )
    }

}

/**
 * Looks the view up on every call through Dialog.findViewById. This works only after
 * setContentView in onCreate, because the non-null TextView return type fails on a missing view.
 */
private fun findFemaleTextView(dialog: ModifyGenderDialog): TextView =
    dialog.findViewById(R.id.mFemaleTv)

private fun findMaleTextView(dialog: ModifyGenderDialog): TextView =
    dialog.findViewById(R.id.mMaleTv)
