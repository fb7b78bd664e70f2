/*
 * Shows one rendered PDF page bitmap per row in a zoomable PhotoView, with every row given the
 * same 1x, 2.5x and 5x zoom levels. Callers supply the page list. They may set
 * onScaleChangedListener, which receives the view's current scale on each zoom change, and
 * onPageClickListener for taps on the page. Both listeners are read when the event happens, so
 * they can be assigned after rows are bound.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.PdfPageInfo
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.photoview.PhotoView

/**
 * PDF渲染适配器，并使用了PhotoView实现图片查看
 */
class LmPdfPageAdapter(private val dataList: List<PdfPageInfo?>) :
    RecyclerView.Adapter<LmPdfPageAdapter.PageViewHolder>() {

    // 外部注册缩放监听
    var onScaleChangedListener: ((Float) -> Unit)? = null

    /**
     * Called for taps on a page image. While it is null, taps are ignored.
     */
    var onPageClickListener: (() -> Unit)? = null

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = dataList[position]
        val bitmap = page?.bitmap
        // A recycled bitmap cannot be drawn, so both a null page and a recycled bitmap clear the
        // image. Clearing also stops a reused holder from showing its previous page.
        if (bitmap != null && !bitmap.isRecycled) {
            holder.imageView.setImageBitmap(bitmap)
        } else {
            // 位图为空或已回收时清空显示
            holder.imageView.setImageBitmap(null)
        }

        // 设置 PhotoView 的缩放属性
        holder.imageView.apply {
            minimumScale = 1.0f  // 最小缩放为初始状态
            mediumScale = 2.5f   // 默认双击达到的中等缩放
            maximumScale = 5.0f  // 最大支持5倍放大

            // 设置缩放变化监听
            setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                // 回调PDF viewpage缩放监听
                onScaleChangedListener?.invoke(this.scale)
            }

            // 设置页面点击监听器
            setOnViewTapListener { _, _, _ ->
                // 回调页面点击事件
                onPageClickListener?.invoke()
            }
        }
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Registers the row view with FTAutoTrack click tracking once, when each holder is
            // created.
            FTAutoTrack.trackViewOnClick(PageViewHolder::class.java, itemView)
        }
        val imageView: PhotoView = itemView.findViewById(R.id.iv_pdf_page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // 加载PageViewHolder的布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_page, parent, false)
        return PageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
