/*
 * Shows one bottom tab made of a background image, an icon and a label, and switches how it looks
 * between selected and unselected. The constructor inflates the layout and fills the views from
 * XML attributes, and setSelectedTab then toggles the look.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R

class SpeechBottomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var backgroundImage: ImageView
    private lateinit var tabImage: ImageView
    private lateinit var tabText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.speech_bottom_tabbar_layout, this, true)
        backgroundImage = findViewById(R.id.iv_tab_bg)
        tabImage = findViewById(R.id.iv_tab)
        tabText = findViewById(R.id.tv_tab)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeechBottomTabBar)
        // If tab_img is missing, speech_tab_library is used, so the icon is never empty; a missing
        // tab_text leaves the label null.
        val imageRes = typedArray.getResourceId(R.styleable.SpeechBottomTabBar_tab_img, R.drawable.speech_tab_library)
        val text = typedArray.getString(R.styleable.SpeechBottomTabBar_tab_text)
        val isSelected = typedArray.getBoolean(R.styleable.SpeechBottomTabBar_tab_selected, false)
        // The typed array is recycled here, so every attribute has to be read before this line.
        typedArray.recycle()
        tabImage.setImageResource(imageRes)
        tabText.text = text
        setSelectedTab(isSelected)
    }

    /**
     * Selected shows the background image with black text. Unselected hides the background with
     * gone, not invisible, and uses black text at alpha 0x59, roughly 35% opacity.
     */
    fun setSelectedTab(isSelected: Boolean) {
        if (isSelected) {
            backgroundImage.visible()
            tabText.setTextColor(Color.parseColor("#000000"))
        } else {
            backgroundImage.gone()
            tabText.setTextColor(Color.parseColor("#59000000"))
        }
    }

}
