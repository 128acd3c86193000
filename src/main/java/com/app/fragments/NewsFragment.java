/*
 * Shows a paged news list. Once the view exists, a first page is fetched in the background behind
 * a loading dialog, and only if it succeeds does the endless list view get its adapter and scroll
 * listener. Each later load request from the list fetches the page twenty items further on and
 * appends it, or hides the footer and rolls the offset back. A session flag in
 * FutBolMaxCommonSessions is shared by the listener and both loaders, and it decides whether a
 * load request fetches at all.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.beans.NewsBeans;
import com.app.customeviews.EndlessNewsListView;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndlessAdapterNews;

import java.util.ArrayList;

public class NewsFragment extends Fragment
{

	GlobleInterfaceImple	globleInterfaceImple	= null;

	FutBolMaxCommonSessions	futBolMaxCommonSessions	= null;

	View					view_parent				= null;
	EndlessNewsListView		endlessNewsListView		= null;

	/**
	 * Holds the page from the latest fetch, and both loaders replace it from their background
	 * threads. The adapter is built from whatever list this holds when the first page succeeds.
	 */
	ArrayList<NewsBeans>	arrayList_NewsBeans		= new ArrayList<NewsBeans>();

	/**
	 * Offset of the last page requested: 0 for the first page, then moved by 20 per page.
	 */
	int						start_value				= 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try
		{
			view_parent = inflater.inflate(R.layout.listview_loader_parent, container, false);

			// This must run here, before onViewCreated starts GetNewsList, because its
			// onPreExecute reads the screen size from futBolMaxCommonSessions.
			instatition();

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try
		{
			if (BaseActivity.textView_open_popup != null)
			{
				/* set image and title here */
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.down_arrow, 0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_noticias_mx));
			}
			// The list view is looked up before the task starts because the task's onPostExecute
			// attaches the adapter to it.
			findViewByIDs();
			new GetNewsList().execute();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void instatition() {
		try
		{
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {
		try
		{
			endlessNewsListView = (EndlessNewsListView) view_parent.findViewById(R.id.el);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl() {
		try
		{
			EndlessAdapterNews endlessAdapterNews = new EndlessAdapterNews(getActivity(),
					arrayList_NewsBeans, R.layout.row_layout);
			endlessNewsListView.setLoadingView(R.layout.loading_layout);
			endlessNewsListView.setAdapter(endlessAdapterNews);
			// Scrolling calls loadData only after this, so no next page is fetched until the first
			// one has succeeded.
			endlessNewsListView.setListener(endlessListener);
			// a new list has not reached its last page, whatever an earlier one did
			futBolMaxCommonSessions.storeNewsLoaderCalled(false);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * List Loader
	 */
	EndlessNewsListView.EndlessListener	endlessListener	= new EndlessNewsListView.EndlessListener() {

										@Override
										public void loadData() {
											try
											{
												// a set flag means the last page was already reached
												if (futBolMaxCommonSessions.isNewsLoaderCalled())
												{
													// This clears the flag without fetching, so a failed
													// page suppresses exactly one load request and the
													// one after it fetches again.
													futBolMaxCommonSessions.storeNewsLoaderCalled(false);
												}
												else
												{
													FakeNetLoader fl = new FakeNetLoader();
													fl.execute();
												}
											} catch (Exception e)
											{
												e.printStackTrace();
											}
										}
									};

	/**
	 * FakeNetLoader class for loading the next page of news in background
	 */
	private class FakeNetLoader extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {

			String login_responce = null;

			// Advance the offset before fetching: the first page (0) comes from GetNewsList, so
			// the first scroll asks for 20, the next for 40; a failed page rolls it back.
			start_value += 20;
			try
			{
				arrayList_NewsBeans = globleInterfaceImple.getNewsList(start_value);
				// Success depends on the first bean alone. An empty list, or a first bean without
				// the success mark, leaves the result null.
				if (arrayList_NewsBeans.size() != 0)
				{
					NewsBeans newsBeans = arrayList_NewsBeans.get(0);
					if (newsBeans.isNewServiceSuccess())
					{
						login_responce = "true";
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return login_responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try
			{
				// doInBackground returns only "true" or null, so in practice this checks for null.
				if (result != null && !result.equals("") && !result.equals("null"))
				{
					endlessNewsListView.addNewData(arrayList_NewsBeans);
				}
				else
				{
					endlessNewsListView.hideFooter();
					// the page was not shown: the next fetch asks for it again
					start_value -= 20;
					futBolMaxCommonSessions.storeNewsLoaderCalled(true);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the first page at whatever offset start_value holds (0 on a fresh fragment), showing a
	 * blocking dialog meanwhile.
	 */
	public class GetNewsList extends AsyncTask<String, String, String> {

		public GetNewsList() {
		}

		LoadingDialog	LoadingDialog	= null;

		Dialog			dialog			= null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try
			{
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();

				dialog.show();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {

			String login_responce = null;

			try
			{
				arrayList_NewsBeans = globleInterfaceImple.getNewsList(start_value);
				if (arrayList_NewsBeans.size() != 0)
				{
					NewsBeans newsBeans = arrayList_NewsBeans.get(0);
					if (newsBeans.isNewServiceSuccess())
					{
						login_responce = "true";
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return login_responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The dialog is dismissed before the result is checked, so it closes on both success
			// and failure.
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}

			try
			{
				if (result != null && !result.equals("") && !result.equals("null"))
				{
					eventGengeratOfControl();
				}
				else
				{
					// After a failed first page the list view has no adapter or listener, so
					// scrolling fetches nothing more.
					globleInterfaceImple.customTostDialog(getActivity(),
							getResources().getString(R.string.data_not_found));
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
