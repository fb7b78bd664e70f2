/*
 * Shows a word's example sentences as a list. setData wraps the given beans in a SentenceAdapter
 * and hands it to the data-bound RecyclerView, and the adapter fills one item per bean. Each item
 * shows an English sentence, a Chinese sentence and a play button, and hides whichever part the
 * bean leaves empty. The lifecycle given to setData is bound to every item's play button. Tapping
 * the button plays the bean's audio URL after it is expanded to a full file URL.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter;
import com.synolor.common.network.bean.gf.PartOfSpeechListBean;
import com.synolor.common.util.ext.CommonExtKt;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.databinding.ExampleSentenceItemViewBinding;
import com.synolor.xinghuoxue.databinding.ExampleSentenceViewBinding;

import java.util.List;

public class ExampleSentenceView extends RelativeLayout {

    /**
     * Set once in initView and used by setData to reach the RecyclerView.
     */
    private ExampleSentenceViewBinding binding;
    private Context context;

    public ExampleSentenceView(Context context) {
        this(context, null);
    }

    public ExampleSentenceView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public ExampleSentenceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept because setData builds the adapter with this context later.
        this.context = context;
        initView();
    }

    private void initView(){
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.example_sentence_view,this,true);
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one instead of
     * updating it.
     */
    public void setData(List<PartOfSpeechListBean> sentenceList,Lifecycle lifecycle){
        SentenceAdapter adapter = new SentenceAdapter(context,sentenceList,lifecycle);
        binding.recyclerView.setAdapter(adapter);
    }

    class SentenceAdapter extends CommomRvBindingAdapter {

        private Lifecycle lifecycle;

        public SentenceAdapter(Context mContext,List<PartOfSpeechListBean> mData, Lifecycle lifecycle) {
            super(mContext, mData);
            this.lifecycle = lifecycle;
        }

        @Override
        public void fillData(ViewDataBinding binding, int position, Object item) {
            // The casts assume every item is a PartOfSpeechListBean and that the binding comes
            // from getItemLayoutId's layout; anything else throws ClassCastException.
            bindItem((ExampleSentenceItemViewBinding) binding, position, (PartOfSpeechListBean) item);
        }

        public void bindItem(ExampleSentenceItemViewBinding binding,int position,PartOfSpeechListBean moreMeaningBean){

            // TextUtils.isEmpty treats null as empty too. The audio check further down sets the
            // button's final visibility, so the button can still show while the English sentence
            // is hidden.
            if(TextUtils.isEmpty(moreMeaningBean.getEnglishExample())){
                binding.tvSentenceEn.setVisibility(View.GONE);
                binding.playWord.setVisibility(View.GONE);
            }else {
                binding.tvSentenceEn.setVisibility(View.VISIBLE);
                binding.tvSentenceEn.setText(moreMeaningBean.getEnglishExample());
                if(TextUtils.isEmpty(moreMeaningBean.getEnglishExampleAudioUrl())){
                    binding.playWord.setVisibility(View.GONE);
                }else {
                    binding.playWord.setVisibility(View.VISIBLE);
                }
            }

            // Ties the player to the lifecycle that was passed to setData.
            binding.playWord.bindLifecycle(lifecycle);

            if(!TextUtils.isEmpty(moreMeaningBean.getEnglishExampleAudioUrl())){
                binding.playWord.setVisibility(View.VISIBLE);
            }else {
                binding.playWord.setVisibility(View.GONE);
            }

            binding.playWord.setOnClickListener(v->{
                FTAutoTrack.trackViewOnClick(v);
                // The URL is checked again at click time, so a tap with no audio URL does nothing.
                if (!TextUtils.isEmpty(moreMeaningBean.getEnglishExampleAudioUrl())) {
                    binding.playWord.playWithUrl(CommonExtKt.getFileCompleteUrl(moreMeaningBean.getEnglishExampleAudioUrl()),false,false);
                }
            });

            // A null or empty Chinese sentence hides the line completely (GONE), so it takes no
            // space.
            if(TextUtils.isEmpty(moreMeaningBean.getChineseExample())){
                binding.tvSentenceZh.setVisibility(View.GONE);
            }else {
                binding.tvSentenceZh.setVisibility(View.VISIBLE);
                binding.tvSentenceZh.setText(moreMeaningBean.getChineseExample());
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.example_sentence_item_view;
        }
    }
}
