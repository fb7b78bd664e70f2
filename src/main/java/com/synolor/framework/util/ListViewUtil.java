/*
 * Scrolls a ListView, GridView or RecyclerView to an item and sizes a ListView to fit its rows.
 * The fastSmoothScrollTo variants start a smooth scroll and, 200 ms later, jump straight to the
 * item, so a long scroll still ends promptly at the exact position. Calls with a null view or a
 * negative position do nothing, except setInnerListViewHeight, which requires a non-null ListView.
 */
package com.synolor.framework.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public class ListViewUtil {

	/**
	 * Instantly move to position of listview
	 */
	public static void fastSmoothScrollTo(final ListView listView, final int position) {
		if (listView != null && position >= 0) {
			listView.smoothScrollToPosition(position);
			// The delayed jump lands on the position whether or not the smooth scroll has finished
			// by then.
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Instantly move to
					listView.setSelection(position);
				}
			}, 200);
		}
	}

	/**
	 * Instantly move to the position of gridview
	 */
	public static void fastSmoothScrollTo(final GridView grideview, final int position) {
		if (grideview != null && position >= 0) {
			grideview.smoothScrollToPosition(position);
			grideview.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Instantly move to
					grideview.setSelection(position);
				}
			}, 200);
		}
	}

	/**
	 * Instantly move to the position of recycleview
	 */
	public static void fastSmoothScrollTo(final RecyclerView recycleview, final int position) {
		if (recycleview != null && position >= 0) {
			recycleview.smoothScrollToPosition(position);
			recycleview.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Instantly move to
					recycleview.scrollToPosition(position);
				}
			}, 200);
		}
	}


	/**
	 * Set the height adaptive to the ListView
	 */
	public static void setInnerListViewHeight(ListView listview) {
		// Sets the list's height to the sum of its rows, the dividers between them and its
		// vertical padding, so every row fits without scrolling. Example: three rows of 100 px, a
		// divider of 2 and padding of 10 on each side give 300 + 2 × 2 + 20 = 324. The list must
		// already have layout params.
		Adapter adapter = listview.getAdapter();

		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			// Each row is inflated fresh, with no recycled view, and measured with unspecified
			// width and height.
			View listItem = adapter.getView(i, null, listview);
			listItem.measure(0, 0); // Calculate the width and height of the submodule
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listview.getLayoutParams();
		params.height = totalHeight + (listview.getDividerHeight() * (adapter.getCount() - 1))
				+ listview.getPaddingTop() + listview.getPaddingBottom();
		listview.setLayoutParams(params);
	}


	public static void setSelection(final ListView listview, final int position) {
		if (listview != null && position >= 0) {
			// Posting runs the selection after the work already queued on the view's message
			// queue.
			listview.post(new Runnable() {

				@Override
				public void run() {
					listview.setSelection(position);
				}
			});
		}
	}

	public static void setSelectionFromTop(ListView listview, int position, int y) {
		if (listview != null && position >= 0) {
			// y is the distance in pixels from the list's top edge to the item's top.
			listview.setSelectionFromTop(position, y);
		}
	}

	public static void smoothScrollToPositionFromTop(ListView listview, int position, int y) {
		if (listview != null && position >= 0) {
			listview.smoothScrollToPositionFromTop(position, y);
		}
	}
}
