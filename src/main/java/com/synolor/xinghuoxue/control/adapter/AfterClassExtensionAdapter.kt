/*
 * Binds a list of AfterClassExtensionBean items to cards with an icon, title and description. A
 * tap reports the item's position to the callback set with setOnItemClickListener. Each card is
 * sized from the screen height: a third of it on phones and height/3.2 on pads. The icon is 76% of
 * the card height, and its width keeps a 756:639 ratio.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.network.bean.gf.AfterClassExtensionBean
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R

class AfterClassExtensionAdapter(private val mContext: Context, private val mDataList: MutableList<AfterClassExtensionBean>)
    : RecyclerView.Adapter<AfterClassExtensionAdapter.MyViewHolder>() {

    /**
     * While null, taps on cards do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mDataList[position]
        holder.ivIcon.setImageResource(data.tabIcon)
        holder.tvTitle.text = data.tabName
        holder.tvDesc.text = data.tabDesc
        holder.itemView.setOnClickListener {
            // Reports the position captured when this holder was bound.
            itemClickListener?.invoke(position)
        }
        // Example: a 1920px-tall phone screen gives 1920/3.0 = 640px per card.
        val recyclerViewHeight = mContext.resources.displayMetrics.heightPixels /(if(!DisplayUtil.isPad(mContext)) 3.0 else 3.2)

        val clParams = holder.clRoot.layoutParams
        clParams.height = recyclerViewHeight.toInt()
        holder.clRoot.layoutParams = clParams

        // The icon's width-to-height ratio; only the ratio matters here.
        val ivWidth = 756
        val ivHeight = 639
        val ivCouponIconParams = holder.ivIcon.layoutParams
        // For a 640px card: height 486px (0.76*640 = 486.4, truncated), width 486*756/639 = 574px
        // in integer division.
        ivCouponIconParams.height = (recyclerViewHeight * 0.76).toInt()
        ivCouponIconParams.width = ivCouponIconParams.height * ivWidth / ivHeight
        holder.ivIcon.layoutParams = ivCouponIconParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_after_class_extension_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    }

}
