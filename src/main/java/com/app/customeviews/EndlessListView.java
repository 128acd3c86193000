/*
 * A ListView for paged loading that calls the listener's loadData once the last row comes into
 * view, with a footer shown as the loading indicator. onScroll sets the private isLoading flag and
 * shows the footer. Either addNewData or addActivitesData removes the footer, adds rows and clears
 * the flag. The footer is inflated by setLoadingView, and setAdapter removes it again until a load
 * starts.
 */
package com.app.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.beans.ActivitiesBean;
import com.app.beans.NewsBeans;
import com.apps.adapters.EndLessAdapterActivities;
import com.apps.adapters.EndlessAdapter;

import java.util.List;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener
{
	private View footer;
	private EndlessListener listener;
	/**
	 * Starts false. It stops a second loadData call until one of the add methods clears it.
	 */
	private boolean isLoading;
	private EndlessAdapter adapter;

	public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public EndlessListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public void setListener(EndlessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		try{
			if (getAdapter() == null) {
				return;
			}
			if (getAdapter().getCount() == 0) {
				return;
			}

			// Sum of the first visible position and the visible count. For example, 5 + 10 = 15
			// reaches the end when totalItemCount is 15.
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
		LayoutInflater inflater = (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footer = inflater.inflate(resId, null);
		addFooterView(footer);
	}

	/**
	 * Keeps the adapter so addNewData can append to it later.
	 */
	public void setAdapter(EndlessAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
		removeFooterView(footer);
	}

	public void addNewData(List<NewsBeans> data) {
		removeFooterView(footer);
		adapter.addAll(data);
		adapter.notifyDataSetChanged();
		isLoading = false;
	}
	
	/**
	 * Appends to the adapter passed in, not the stored one. Like addNewData, it clears isLoading
	 * so the next scroll to the end can load again.
	 */
	public void addActivitesData(List<ActivitiesBean> data,EndLessAdapterActivities mendLessAdapterActivities) {
		removeFooterView(footer);
		mendLessAdapterActivities.addAll(data);
		mendLessAdapterActivities.notifyDataSetChanged();
		isLoading = false;
	}

	public EndlessListener getListener() {
		return listener;
	}

	public static interface EndlessListener {
		public void loadData();
	}

	/**
	 * Hides the footer without clearing isLoading, so further loads stay blocked.
	 */
	public void hideFooter(){
		removeFooterView(footer);
	}
}
