package com.app.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.beans.ActivitiesBean;
import com.apps.adapters.EndLessAdapterActivities;

import java.util.List;

public class EndlessActivityListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Interface to listen for a the end of the list. Implementors should
     * register. When the list reaches the end, the typical endless list will
     * append items to the adapter, and then notify it.
     */
    public static interface EndlessListener {
        /**
         * The list has reached the end and the client should load more data.
         * Typically, this method will be called on UI thread, so it can NOT
         * block.
         */
        public void loadData();
    }

    // Contains a view that displays "loading" text
    private View footer;
    // To know if the list is loading more items
    public boolean isLoading;

    // Listener to process load more items when user reaches the end of the list
    private EndlessListener listener;

    private EndLessAdapterActivities adapter;

    public EndlessActivityListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public EndlessActivityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public EndlessActivityListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    /**
     * Set the listener that will be notified when the end of the list is
     * reached.
     *
     * @param l The end-of-list listener.
     */
    public void setListener(EndlessListener l) {
        listener = l;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        try {
            if (getAdapter() == null || getAdapter().getCount() == 0) {
                return; // Nothing to do
            }

            int l = visibleItemCount + firstVisibleItem;
            if (l >= totalItemCount && !isLoading) {
                // It is time to add new data. We call the listener
                addFooterView(footer);
                isLoading = true;
                listener.loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Set the resource id of the view to use as footer when loading more data.
     *
     * @param id Resource id of the view.
     */
    public void setLoadingView(int id) {
        try {
            footer = ((LayoutInflater) super.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(id, null);
            addFooterView(footer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets a new adapter to the list.
     *
     * @param adapter the new adapter.
     */
    public void setAdapter(EndLessAdapterActivities adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        removeFooterView(footer); // Just in case.
    }

    /**
     * Replace the items of the list with a new set.
     *
     * @param d The collection of new items.
     */
    public void addNewData(List<ActivitiesBean> d) {
        try {
            removeFooterView(footer);

            adapter.setNotifyOnChange(false); // Notify once, after all changes
            adapter.clear();
            adapter.addAll(d);
            adapter.notifyDataSetChanged();

            isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EndlessListener getListener() {
        return listener;
    }

    public void hideFooter() {
        removeFooterView(footer);
    }

}
