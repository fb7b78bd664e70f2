/*
 * Provides a title bar that inflates a layout holding a back image, a title text and a left text,
 * then caps the title's width so long titles stay clear of the image slots on both sides. All four
 * constructors call initView. setTitle and setTitleLeft dereference the views that initView finds,
 * so they work only after construction has finished.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;

public class TitleBarNew extends FrameLayout {

	private TextView titleTextView;
	private TextView titleLeft;

	private ImageView leftImageView;

	public TitleBarNew(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public void setTitle(String title) {
		titleTextView.setText(title);
	}

	/**
	 * This overload takes a string resource id, which TextView.setText(int) resolves.
	 */
	public void setTitle(int title) {
		titleTextView.setText(title);
	}


	public TitleBarNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public TitleBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}

	/**
	 * Marked for Lollipop because the four-argument FrameLayout constructor exists only from API
	 * 21.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TitleBarNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs, defStyleAttr);
	}
	
	private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
		LayoutInflater.from(getContext()).inflate(R.layout.title_bar_new, this);

		leftImageView = (ImageView)findViewById(R.id.title_back_image);
		titleTextView = (TextView)findViewById(R.id.title_title_text);
		titleLeft = (TextView)findViewById(R.id.title_left);

		// 标题最大宽度, 屏幕宽度 - 左右图片X2
		final int titleWidth = DisplayUtil.getDisplayWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.title_image_width) * 2;
		// Example: on a 1080 px wide display with title_image_width of 120 px, the cap is 1080 -
		// 240 = 840 px. It is computed once here, so it does not follow later width changes such
		// as rotation.
		titleTextView.setMaxWidth(titleWidth);
	}

	public ImageView getLeftImageView() {
		return leftImageView;
	}

	public CharSequence getTitle() {
		return titleTextView.getText();
	}

	public TextView getTitleLeft() {
		return titleLeft;
	}

	public TextView getTitleTextView() {
		return titleTextView;
	}

	/**
	 * Changes only the left text view; the back image is left as it is.
	 */
	public void setTitleLeft(String text) {
		titleLeft.setText(text);
	}
}
