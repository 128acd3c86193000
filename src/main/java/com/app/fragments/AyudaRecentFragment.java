/*
 * Lists recent help topics in pages of 20 that load as the user scrolls. When the view is made,
 * the offset is reset and GetRecentAyudaList fetches the first page behind a loading dialog. It
 * then sets the adapter, loading footer and endless listener, or the empty view on failure. Each
 * later page is fetched by FakeNetLoader, which moves start_value on by 20 and either appends the
 * page or, on failure, hides the footer and moves the offset back. A page counts as fetched only
 * when it is non-empty and its first topic reports service success.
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

import com.app.beans.AyudaTopicBean;
import com.app.customeviews.EndlessListviewAyudaRecent;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndlessAdapterAyudaRecent;

import java.util.ArrayList;

public class AyudaRecentFragment extends Fragment {

	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	GlobleInterfaceImple globleInterfaceImple = null;
	View view_parent = null;
	ImageLoader imageLoader = null;
	int start_value = 0;
	/**
	 * Static, so every instance shares it; each fetch replaces it with the latest page, which is
	 * what the adapter or addNewData receives.
	 */
	public static ArrayList<AyudaTopicBean> arrayList_recentayuda = new ArrayList<AyudaTopicBean>();
	EndlessAdapterAyudaRecent adapter;
	EndlessListviewAyudaRecent lview;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			view_parent = inflater.inflate(R.layout.ayuda_recent_listing,container, false);
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	@SuppressLint("NewApi")
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			if(BaseActivity.textView_open_popup != null){
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
			}
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {
		try {
			// Resets the static loading flag on the list view class before the list is used.
			EndlessListviewAyudaRecent.isLoading = false;
			lview = (EndlessListviewAyudaRecent) view_parent.findViewById(R.id.listView_ayuda_recent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl() {
		try {
			// a new view's list starts from the first page
			start_value = 0;
			new GetRecentAyudaList().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	EndlessListviewAyudaRecent.EndlessListener endlessListener = new EndlessListviewAyudaRecent.EndlessListener() {

		@Override
		public void loadData() {
			try {
				FakeNetLoader fl = new FakeNetLoader();
				fl.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private class FakeNetLoader extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				// The offset moves on before the request; a failed fetch rolls it back.
				start_value = start_value + 20;
				arrayList_recentayuda = globleInterfaceImple
						.getRecentAyuda(start_value);
				// An empty page counts as failure: with start_value moved to 40 and no topics
				// returned, the footer is hidden and the offset goes back to 20.
				if (arrayList_recentayuda.size() != 0) {
					AyudaTopicBean mBean = arrayList_recentayuda.get(0);
					if (mBean.getTopicServiceSuccess()) {
						login_responce = "true";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return login_responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (result == null) {
					lview.hideFooter();
					// the page was not shown: the next fetch asks for it again
					start_value = start_value - 20;
				} else {
					lview.addNewData(arrayList_recentayuda);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class GetRecentAyudaList extends AsyncTask<String, String, String> {

		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				arrayList_recentayuda = globleInterfaceImple
						.getRecentAyuda(start_value);
				// Success is judged from the first topic's service flag alone; an empty page or an
				// exception leaves the result null.
				if (arrayList_recentayuda.size() != 0) {
					AyudaTopicBean mBean = arrayList_recentayuda.get(0);
					if (mBean.getTopicServiceSuccess()) {
						login_responce = "true";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return login_responce;
		}

		@SuppressLint("NewApi")
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The loading dialog is closed before either outcome is handled.
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			try {
				if (result == null) {
					// When the first page fails, the list shows the empty view and gets no adapter
					// or endless listener.
					lview.setEmptyView(view_parent.findViewById(R.id.empty));
				} else {

					// The adapter is given the list view itself as well as the page of topics.
					adapter = new EndlessAdapterAyudaRecent(getActivity(),
							getActivity(), arrayList_recentayuda,
							R.layout.ayuda_recent_listing_display, lview);
					lview.setLoadingView(R.layout.loading_layout);
					lview.setAdapter(adapter);
					lview.setListener(endlessListener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
