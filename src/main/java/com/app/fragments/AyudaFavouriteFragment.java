/*
 * Fetches the logged-in user's favourite help topics from globleInterfaceImple.getFavouriteAyuda
 * one page at a time and shows them in an endless list. onCreateView inflates the layout and
 * builds the helpers, and onViewCreated sets the shared header and starts GetRecentAyudaList,
 * which loads offset 0 behind a dialog. On success that task attaches the adapter and
 * endlessListener, whose loadData starts a FakeNetLoader to fetch and append the next offset. Both
 * tasks share start_value and the static arrayList_recentayuda: they write them on the background
 * thread and read them on the main thread.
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

/**
 * Lists the logged-in user's favourite help topics with endless paging.
 */

public class AyudaFavouriteFragment extends Fragment{
	EndlessListviewAyudaRecent lview;
	EndlessAdapterAyudaRecent adapter;
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	GlobleInterfaceImple globleInterfaceImple=null;
	/**
	 * Static, so every instance of this fragment shares it. Each fetch replaces the reference with
	 * the page just returned rather than adding to it, so after a next-page load it holds only
	 * that page.
	 */
	public static ArrayList<AyudaTopicBean> arrayList_recentayuda = new ArrayList<AyudaTopicBean>();
	View view_parent=null;
	ImageLoader imageLoader=null;
	/**
	 * Offset passed to getFavouriteAyuda. It moves in steps of 20: it is 0 for the first page and
	 * 40 after two successful next-page loads.
	 */
	int start_value=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		try {
			view_parent = inflater.inflate(R.layout.ayuda_recent_listing, container, false);
			// The helpers must exist before onViewCreated starts the first load, because
			// onPreExecute uses futBolMaxCommonSessions and doInBackground uses
			// globleInterfaceImple.
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@SuppressLint("NewApi") @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// The header is a static view on BaseActivity and may be null. Passing all zeros
			// removes every drawable, so no arrow shows beside the help title here.
			if(BaseActivity.textView_open_popup!= null){
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
			}
			findViewByIDs();
			eventGengeratOfControl();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void instatition() {
		try{
			globleInterfaceImple= new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressLint("SetJavaScriptEnabled") private void findViewByIDs() {
		try{
	       // Resets the loading flag, which is static and so shared by every list of this type,
	       // before this fragment's list is looked up and used.
	       EndlessListviewAyudaRecent.isLoading=false;
	       lview = (EndlessListviewAyudaRecent) view_parent.findViewById(R.id.listView_ayuda_recent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void eventGengeratOfControl() {
		try{
			// a new view's list starts from the first page
			start_value=0;
			new GetRecentAyudaList().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads the first page of favourite topics behind a loading dialog.
	 */
	public class GetRecentAyudaList extends AsyncTask<String, String, String> {
		Dialog dialog;
		LoadingDialog LoadingDialog;
		@Override
		
		protected void onPreExecute() {
			super.onPreExecute();
			try{
				// If building or showing the dialog throws, dialog may stay null, and the null
				// check in onPostExecute then skips the dismiss.
				LoadingDialog=new LoadingDialog(getActivity(), futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
           	    dialog.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		protected String doInBackground(String... params) {
			// null means failure. It becomes "true" only when the page is non-empty and its first
			// bean reports success, so an empty page, a failed service call or an exception all
			// lead to the empty view.
			String login_responce = null;
			try {
				arrayList_recentayuda = globleInterfaceImple.getFavouriteAyuda(FutBolMaxCommonSessions.getloggedID(),start_value);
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
		@SuppressLint("NewApi") @Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
              // The dismiss sits outside the try so the dialog closes even when setting up the
              // list throws.
              if (dialog != null && dialog.isShowing()) {
  				dialog.dismiss();
  			}
			try {
				if(result==null){
					// On failure endlessListener is never attached, so this list starts no
					// next-page task.
					lview.setEmptyView(view_parent.findViewById(R.id.empty));
				}else{
					// The adapter starts from the first page that doInBackground stored in the
					// static list.
					adapter = new EndlessAdapterAyudaRecent(getActivity(),getActivity(),arrayList_recentayuda,R.layout.ayuda_recent_listing_display,lview);
					lview.setLoadingView(R.layout.loading_layout);
					lview.setAdapter(adapter);
					lview.setListener(endlessListener);
				}
			} catch(Exception exception){
				exception.printStackTrace();
			}
		}
	}
	
	/**
	 * Created as a field initializer, so it already exists when onPostExecute attaches it.
	 */
	EndlessListviewAyudaRecent.EndlessListener endlessListener = new EndlessListviewAyudaRecent.EndlessListener() {
		@Override
		public void loadData() {
			try{
				// Each call creates a new task because an AsyncTask instance can be executed only
				// once.
				FakeNetLoader fl=new FakeNetLoader();
				fl.execute();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Loads the next page of favourite topics when the list reaches its end.
	 */
	private class FakeNetLoader extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				// Advanced before the request, so the first next-page call asks for 20; a failed
				// page rolls it back.
				start_value+=20;
				// Example: the first page loaded at 0 and the page at 20 failed, so start_value
				// drops back to 0 and the next call asks for 20 again.
				arrayList_recentayuda =globleInterfaceImple.getFavouriteAyuda(FutBolMaxCommonSessions.getloggedID(),start_value);
			if(arrayList_recentayuda.size()!=0){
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
					// Hides the list's footer; the list keeps the rows it already shows.
					lview.hideFooter();
					// the page was not shown: the next fetch asks for it again
					start_value-=20;
				} else {
					// Passes only the newest page, because doInBackground replaced the static list
					// with it.
					lview.addNewData(arrayList_recentayuda);
				}
			} catch(Exception exception){
				exception.printStackTrace();
			}
		}
	}
}
