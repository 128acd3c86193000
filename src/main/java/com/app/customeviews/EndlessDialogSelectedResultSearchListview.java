/*
 * A ListView for paged loading that asks a listener for more rows once the user scrolls to the
 * last row, and shows a footer view while that page loads. onScroll adds the footer, sets
 * isLoading and calls loadData. addNewData appends the rows, removes the footer and clears
 * isLoading, so only one request runs at a time. setLoadingView is expected before setAdapter, and
 * the listener must be set before the end of the list is reached.
 */
package com.app.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.beans.FriendsListBean;
import com.apps.adapters.EndlessAdapterDialogResultSearch;

import java.util.List;

public class EndlessDialogSelectedResultSearchListview extends ListView implements AbsListView.OnScrollListener
{
	private View footer;
	private EndlessListener listener;
	/**
	 * Public flag that blocks repeated loadData calls while onScroll keeps firing. Only addNewData
	 * clears it.
	 */
	public boolean isLoading = false;
	private EndlessAdapterDialogResultSearch endlessAdapterDialogResultSearch;

	public EndlessDialogSelectedResultSearchListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public EndlessDialogSelectedResultSearchListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public EndlessDialogSelectedResultSearchListview(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public void setListener(EndlessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		try{
			// With no adapter, or one with no rows, the method returns, so an empty list never
			// starts a load.
			if (getAdapter() == null) {
				return;
			}
			if (getAdapter().getCount() == 0) {
				return;
			}

			// Example: if row 10 is the first one visible and 8 rows are visible, l is 18. With 18
			// items in total, this is the end of the list and a load begins.
			int l = visibleItemCount + firstVisibleItem;
			if (l >= totalItemCount && !isLoading) {
				addFooterView(footer);
				isLoading = true;
				listener.loadData();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	public void setLoadingView(int resId) {
		try
		{
			LayoutInflater inflater = (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			footer = inflater.inflate(resId, null);
			addFooterView(footer);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAdapter(EndlessAdapterDialogResultSearch mendlessAdapterDialogResultSearch) {
		super.setAdapter(mendlessAdapterDialogResultSearch);
		endlessAdapterDialogResultSearch = mendlessAdapterDialogResultSearch;
		// Drops the footer that setLoadingView added, so the footer only shows while a page is
		// loading.
		removeFooterView(footer);
	}
	/**
	 * Even an empty list clears isLoading. If the list is still at the bottom, the next onScroll
	 * asks for another page.
	 */
	public void addNewData(List<FriendsListBean> data) {

		try
		{
			removeFooterView(footer);
			endlessAdapterDialogResultSearch.addAll(data);
			endlessAdapterDialogResultSearch.notifyDataSetChanged();
			isLoading = false;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public EndlessListener getListener() {
		return listener;
	}

	public static interface EndlessListener {
		public void loadData();
	}

	/**
	 * Removes the footer but leaves isLoading as it is, so no new load starts until addNewData
	 * runs.
	 */
	public void hideFooter(){
		removeFooterView(footer);
	}
}
