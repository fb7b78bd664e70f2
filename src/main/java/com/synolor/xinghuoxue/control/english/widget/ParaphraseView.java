/*
 * Lists a word's meanings, one row per part of speech. setData wraps the beans in a
 * ParaphraseAdapter and sets it on the data-bound RecyclerView. Each row shows the part of speech
 * with a trailing dot, followed by either the Chinese or the English meaning. The isChinese flag
 * chooses the language once for the whole adapter, so switching language means calling setData
 * again, which replaces the adapter.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter;
import com.synolor.common.network.bean.gf.PartOfSpeechListBean;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.databinding.ParaphraseItemViewBinding;
import com.synolor.xinghuoxue.databinding.ParaphraseViewBinding;

import java.util.List;

public class ParaphraseView extends LinearLayout {

    private ParaphraseViewBinding binding;
    /**
     * Kept because setData builds the adapter with this context later.
     */
    private Context context;

    public ParaphraseView(Context context) {
        this(context, null);
    }

    public ParaphraseView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public ParaphraseView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.paraphrase_view,this,true);
    }

    public void setData(List<PartOfSpeechListBean>  moreMeansList,boolean isChinese){
        ParaphraseAdapter adapter = new ParaphraseAdapter(context,moreMeansList,isChinese);
        binding.recyclerView.setAdapter(adapter);
    }

    class ParaphraseAdapter extends CommomRvBindingAdapter {

        /**
         * Fixed for the adapter's lifetime; true selects the Chinese meanings for every row.
         */
        boolean showChinese;
        public ParaphraseAdapter(Context mContext, List<PartOfSpeechListBean> mData,boolean showChinese) {
            super(mContext, mData);
            this.showChinese = showChinese;
        }

        @Override
        public void fillData(ViewDataBinding binding, int position, Object item) {
            // The casts assume every item is a PartOfSpeechListBean and that the binding comes
            // from paraphrase_item_view; anything else throws ClassCastException.
            bindItem((ParaphraseItemViewBinding) binding, position, (PartOfSpeechListBean) item);
        }


        public void bindItem(ParaphraseItemViewBinding binding,int position,PartOfSpeechListBean moreMeaningBean){
            // Example: part of speech "n" shows as "n."; a null value shows as "null." because of
            // string concatenation.
            binding.tvKey.setText(moreMeaningBean.getPartOfSpeech() + ".");
            if(showChinese){
                binding.tvValue.setText(moreMeaningBean.getChineseMeaning());
            }else {
                binding.tvValue.setText(moreMeaningBean.getEnglishMeaning());
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.paraphrase_item_view;
        }
    }
}
