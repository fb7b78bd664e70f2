/*
 * Shows rows of card icons with counts. Each adapter item is a list of CardsBean spread across six
 * fixed image-and-count slots in one inflated row layout. MyViewHolder gathers its six ImageViews
 * and six TextViews into two parallel lists in the same order, so card i of a row maps to the i-th
 * image and text pair. On every bind the holder first hides all slots and then shows one slot per
 * card, so a recycled row never keeps slots from a previous item.
 */
package com.synolor.xinghuoxue.control.interactClassroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.InteractClassHomeActivity

class InteractCardListAdapter(private val activity: InteractClassHomeActivity,
                              dataList: MutableList<out List<CardsBean>>)
    : RecyclerView.Adapter<InteractCardListAdapter.MyViewHolder>() {

    /**
     * Holds the caller's list by reference, so changes made through it appear here once the
     * adapter is notified. Each element is the card list for one row.
     */
    private val cardLists = dataList

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val cards = cardLists[position]
        // Needed because RecyclerView reuses holders: a holder that last showed six cards would
        // otherwise keep four stale slots visible when bound to a row of two cards.
        holder.reset()
        cards.forEachIndexed { index, cardsBean ->
            holder.findImageView(index)?.let {
                it.visibility = View.VISIBLE
                // Loaded through the application context. A card whose count is 0 is drawn in
                // grayscale and any other count in colour.
                GlideLoader.get(activity.applicationContext).displayImage(
                    FileUrlUtils.getFileUrl(cardsBean.card.imgUrl),
                    it,
                    DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .setGrayscaleTransformation(cardsBean.count == 0)
                )
            }
            holder.findTextView(index)?.let {
                it.visibility = View.VISIBLE
                // A count of 3 shows as x3. A count of 0 still shows, as x0, beside the gray
                // image.
                it.text = "x"+cardsBean.count
            }

        }
    }

    override fun getItemCount(): Int {
        return cardLists.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Filled in init in slot order. findImageView, findTextView and reset all index into these
         * two lists.
         */
        private val imageViews = ArrayList<ImageView>()
        private val textViews = ArrayList<TextView>()
        private val cardOneImage: ImageView = itemView.findViewById(R.id.iv_class_card_one)
        private val cardOneNum: TextView = itemView.findViewById(R.id.tx_card_one_num)
        private val cardTwoImage: ImageView = itemView.findViewById(R.id.iv_class_card_two)
        private val cardTwoNum: TextView = itemView.findViewById(R.id.tx_card_two_num)
        private val cardThreeImage: ImageView = itemView.findViewById(R.id.iv_class_card_three)
        private val cardThreeNum: TextView = itemView.findViewById(R.id.tx_card_three_num)
        private val cardFourImage: ImageView = itemView.findViewById(R.id.iv_class_card_four)
        private val cardFourNum: TextView = itemView.findViewById(R.id.tx_card_four_num)
        private val cardFiveImage: ImageView = itemView.findViewById(R.id.iv_class_card_five)
        private val cardFiveNum: TextView = itemView.findViewById(R.id.tx_card_five_num)
        private val cardSixImage: ImageView = itemView.findViewById(R.id.iv_class_card_six)
        private val cardSixNum: TextView = itemView.findViewById(R.id.tx_card_six_num)

        init {
            // Hands the holder class and item view to FTAutoTrack once for each created holder.
            FTAutoTrack.trackViewOnClick(javaClass, itemView)
            imageViews.apply {
                add(cardOneImage)
                add(cardTwoImage)
                add(cardThreeImage)
                add(cardFourImage)
                add(cardFiveImage)
                add(cardSixImage)
            }
            textViews.apply {
                add(cardOneNum)
                add(cardTwoNum)
                add(cardThreeNum)
                add(cardFourNum)
                add(cardFiveNum)
                add(cardSixNum)
            }
        }

        /**
         * Returns null for any index outside 0 until size, and this is how onBindViewHolder caps a
         * row at the number of slots.
         */
        fun findImageView(position: Int) : ImageView? {
            return if (position < imageViews.size && position >=0){
                imageViews[position]
            }else{
                null
            }
        }

        fun findTextView(position: Int) : TextView? {
            return if (position < textViews.size && position >=0){
                textViews[position]
            }else{
                null
            }
        }

        fun reset() {
            // Indexes textViews using the imageViews bound, so both lists must stay the same
            // length. If imageViews grows alone, this throws. If textViews grows alone, its extra
            // count stays visible.
            for (index in 0 until imageViews.size) {
                imageViews[index].visibility = View.GONE
                textViews[index].visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return MyViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.interact_class_home_card_list_item_layout,
                parent,
                false
            )
        )
    }

}
