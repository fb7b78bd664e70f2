/*
 * Adapter with exactly one page, which lays out every word-review mode as a cell in a three-column
 * `ClockwiseGridView`. Each cell shows the mode name and a completion tag, which pulses while the
 * mode is unfinished. The four known mode types also get a fixed cover and number, and the test
 * mode additionally shows or hides a point icon. Tapping a cell passes that mode's type string to
 * the listener registered with `setOnItemClickListener`. While no listener is set, taps do
 * nothing.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeInfo
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.isVisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.ClockwiseGridView

class WrModeCardVpAdapter(
    context: BaseActivity,
    mList: List<WordReviewModeTypeInfo>
) : RecyclerView.Adapter<WrModeCardVpAdapter.MyViewHolder>() {
    private val activity = context
    private val modeList = mList
    /**
     * Receives the tapped mode's `type` string.
     */
    private var onItemClickListener : ((String) -> Unit)? = null


    /**
     * Holds only the grid; the cells are rebuilt inside it on each bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clockwiseGridView: ClockwiseGridView = itemView.findViewById(R.id.clockwiseGridView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wr_item_vp_mode_card, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = modeList[position]
        // Binding adds a fresh cell for every mode. Without clearing first, a rebind would stack
        // duplicate cells in the grid.
        holder.clockwiseGridView.removeAllViews()
        holder.clockwiseGridView.setSpanCount(3)
        // The page renders the whole list, not just the entry at `position`.
        for (i in 0 until modeList.size) {
            // The cell is inflated with no parent, and `addView` on the grid gives it layout
            // params later.
            val view = LayoutInflater.from(activity).inflate(R.layout.wr_item_vp_mode_card_layout, null, false)
            // Cells 0 and 5 are still added, so they keep their grid slots while staying
            // invisible. With six modes, only cells 1 to 4 can be seen.
            if (i == 0 || i == 5) {
                view.visibility = View.INVISIBLE
            }
            val ivMaterialCover = view.findViewById<ImageView>(R.id.iv_material_cover)
            val ivMaterialNoFinish = view.findViewById<ImageView>(R.id.iv_material_no_finish)
            val textTitle = view.findViewById<TextView>(R.id.text_title)
            val textTitleNum = view.findViewById<TextView>(R.id.text_title_num)
            val ivPoint = view.findViewById<ImageView>(R.id.mIvPoint)
            textTitle.text = modeList[i].name
            if (modeList[i].isComplete) {
                ivMaterialNoFinish.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
            } else {
                ivMaterialNoFinish.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                AnimationUtil.scalePlayMyRecord(activity, ivMaterialNoFinish)
            }

            // A type that matches none of the four branches keeps the cover and number from the
            // cell layout.
            if (modeList[i].type == WordReviewModeTypeEnum.WORD_CARD_MODE.type) {
                ivMaterialCover.setImageResource(R.drawable.wr_word_card)
                textTitleNum.text = "1"
            } else if (modeList[i].type == WordReviewModeTypeEnum.WORD_READ.type) {
                ivMaterialCover.setImageResource(R.drawable.wr_word_read)
                textTitleNum.text = "2"
            } else if (modeList[i].type == WordReviewModeTypeEnum.MEANING_MODE.type) {
                ivMaterialCover.setImageResource(R.drawable.wr_meaning_practice)
                textTitleNum.text = "3"
            } else if (modeList[i].type == WordReviewModeTypeEnum.TEST_MODE.type) {
                ivMaterialCover.setImageResource(R.drawable.wr_word_test)
                textTitleNum.text = "4"
                // The point icon is only touched for the test mode.
                if (modeList[i].showGetPointIcon){
                    if (!ivPoint.isVisible()){
                        ivPoint.visible()
                    }
                }else{
                    ivPoint.gone()
                }
            }

            holder.clockwiseGridView.addView(view)
            // Each listener captures its own `i`, so a tap reports the mode of the cell that was
            // tapped.
            view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    handleListener(v,i)
                }

            })
        }
    }

    private fun handleListener(v: View?,i : Int) {
        // The type is looked up in `modeList` at tap time.
        onItemClickListener?.invoke(modeList[i].type)
    }

    override fun getItemCount(): Int {
        // A fixed count of one, because that single page already holds every mode.
        return 1
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
