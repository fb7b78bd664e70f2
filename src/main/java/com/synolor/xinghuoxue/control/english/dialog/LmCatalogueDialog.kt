/*
 * Shows a list of catalogue entries and reports the tapped one to the caller. Both factories
 * flatten their source into Entry values (id, title, current flag). The adapter, the click
 * handling and the scrolling work only on that list, so they serve both kinds of material. The
 * caller builds the dialog with a factory, sets a listener and shows it. onViewCreated then builds
 * the list, and onStart sizes the window for the orientation given at construction.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.TocItem
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LmDialogPdfCatalogueBinding
import com.synolor.xinghuoxue.databinding.LmItemPdfListMenuLayoutBinding

/**
 * Table of contents of a study material: the chapters of an EPUB ([forKindle]) or the episodes of a
 * PDF series ([forPdf]). The current entry is marked; a tap hands the entry on and closes the
 * dialog. In portrait it rises from the bottom, in landscape it slides in at the side.
 */
class LmCatalogueDialog : BaseDialogFragment() {

    /**
     * Common form of an EPUB chapter and a PDF episode; the EPUB href or the episode id serves as
     * id.
     */
    private class Entry(val id: String, val title: String, val isCurrent: Boolean)

    private var entries: List<Entry> = emptyList()
    private var isPortrait = true
    private var binding: LmDialogPdfCatalogueBinding? = null
    /**
     * On a tap, each listener that is set gets called. The first receives only the row position;
     * the second also receives that row's id.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var pdfItemClickListener: ((itemId: String, position: Int) -> Unit)? = null

    companion object {
        /** EPUB chapters; the entry whose href is [activeLevel1Href] is marked current. */
        fun forKindle(
            context: Context,
            level1Items: List<TocItem>,
            isPortrait: Boolean,
            activeLevel1Href: String
        ) = LmCatalogueDialog().apply {
            // Every chapter whose href equals activeLevel1Href is marked, so chapters that share
            // an href are all marked.
            entries = level1Items.map { Entry(it.href, it.label, it.href == activeLevel1Href) }
            this.isPortrait = isPortrait
        }

        /** PDF episodes; the episode flagged isCurrent is marked current. */
        fun forPdf(
            context: Context,
            catalogueList: List<InformationNumResp>,
            isPortrait: Boolean
        ) = LmCatalogueDialog().apply {
            entries = catalogueList.map { Entry(it.informationNumId, it.informationNumName, it.isCurrent) }
            this.isPortrait = isPortrait
        }
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnPdfItemClickListener(listener: (itemId: String, position: Int) -> Unit) {
        pdfItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in a field so onViewCreated can reach the views; if it is null
        // there, setup is skipped.
        binding = DataBindingUtil.inflate(inflater, R.layout.lm_dialog_pdf_catalogue, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvTitle.setText(R.string.english_menu)
        binding.viewMask.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        val adapter = CatalogueAdapter(requireContext(), entries)
        adapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                itemClickListener?.invoke(position)
                // The callbacks run before dismiss. The position indexes entries in the order the
                // factory built them.
                pdfItemClickListener?.invoke(entries[position].id, position)
                dismiss()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Scrolls to the first current entry. Index 0 is already in view and -1 means no entry is
        // marked, so both are skipped.
        val current = entries.indexOfFirst { it.isCurrent }
        if (current > 0) {
            binding.recyclerView.scrollToPosition(current)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart, once the dialog's window exists. On a 2000px-tall portrait
        // screen the panel is 1200px high at the bottom; in landscape on a 2400px-wide screen it
        // is 960px wide at the end side.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = resources.displayMetrics
            if (isPortrait) {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (metrics.heightPixels * 0.6f).toInt())
            } else {
                setGravity(Gravity.END)
                setLayout((metrics.widthPixels * 0.4f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    private class CatalogueAdapter(context: Context, dataList: List<Entry>) :
        CommomRvBindingAdapter<Entry, LmItemPdfListMenuLayoutBinding>(context, dataList) {

        override fun getItemLayoutId(): Int = R.layout.lm_item_pdf_list_menu_layout

        override fun fillData(binding: LmItemPdfListMenuLayoutBinding, position: Int, itemData: Entry) {
            // Rows are numbered from 1 by their position, not by anything stored in the entry.
            binding.tvNum.text = (position + 1).toString()
            binding.tvTitle.text = itemData.title
            // The current marker and label show only on the current row, which also gets its own
            // colour pair for the number background and the text. All other rows share a second
            // pair. Both branches set every colour because row views are reused.
            val current = if (itemData.isCurrent) View.VISIBLE else View.GONE
            binding.ivCurrent.visibility = current
            binding.tvCurrent.visibility = current
            if (itemData.isCurrent) {
                binding.tvNumBg.setSolid(Color.parseColor("#F0E6FF"))
                binding.tvNum.setTextColor(Color.parseColor("#A35EFF"))
                binding.tvTitle.setTextColor(Color.parseColor("#A35EFF"))
            } else {
                binding.tvNumBg.setSolid(Color.parseColor("#CADFFF"))
                binding.tvNum.setTextColor(Color.parseColor("#204C8C"))
                binding.tvTitle.setTextColor(Color.parseColor("#204C8C"))
            }
        }
    }
}
