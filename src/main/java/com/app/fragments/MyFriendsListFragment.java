/*
 * Shows the logged-in user's friends as a paged, endless list that can be filtered by name, and a
 * popup of pending connection requests. The flag isfrienlistsearched chooses which list, offset
 * and adapter both background tasks use. GetMyFriendsList loads the first page and the request
 * list behind a loading dialog. FakeNetLoader runs each time the list asks for more rows and
 * fetches the next page 20 rows further on. The calls must come in order: onCreateView creates the
 * helpers, and onViewCreated finds the views, wires the buttons and starts the first load.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.app.beans.FriendsListBean;
import com.app.beans.ProfileBean;
import com.app.customeviews.EndLessListviewMyFriends;
import com.app.customeviews.EndLessListviewMyFriends.EndlessListener;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndLessAdapterMyFriends;
import com.apps.adapters.RequestConnectionFreindListAdatper;

import java.util.ArrayList;

public class MyFriendsListFragment extends Fragment {

	/**
	 * Does every server call here (friend pages, connection requests) and shows the toast dialogs;
	 * it is created in instatition.
	 */
	GlobleInterfaceImple globleInterfaceImple = null;

	/**
	 * Gives the device width and height for the loading dialog; it is created in instatition from
	 * the host activity.
	 */
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;

	View view_parent = null;

	Button btn_my_friends = null;

	EndLessListviewMyFriends endlessListView_my_friends = null;

	EndLessAdapterMyFriends endLessAdapter = null;

	EditText edt_search = null;

	Button btn_search = null;
	
	Button button_connection_request = null;
	
	Dialog listDialogRequestConnection = null;
	
	LayoutInflater layoutInflater = null;
	
	/**
	 * Holds only the latest unfiltered page and is replaced on each fetch.
	 */
	ArrayList<ProfileBean> arrayList_MyFriendsListBean = new ArrayList<ProfileBean>();

	/**
	 * Builds up every unfiltered friend loaded so far; the unfiltered adapter is built over it and
	 * shown again when the search box is cleared.
	 */
	ArrayList<ProfileBean> arrayList_MyFriendsListBean_all = new ArrayList<ProfileBean>();

	/**
	 * Offset of the unfiltered page to ask for. FakeNetLoader adds 20 before each request (0, 20,
	 * 40, …) and takes it back when the page fails.
	 */
	int start_value = 0;

	/**
	 * Holds only the latest page of search results.
	 */
	ArrayList<ProfileBean> arrayList_MyFriendsListBean_search = new ArrayList<ProfileBean>();

	/**
	 * Offset for search pages; a new search resets it to 0.
	 */
	int start_value_search = 0;

	/**
	 * True while search results are shown; both tasks read it to pick list and offset.
	 */
	boolean isfrienlistsearched = false;

	/**
	 * Trimmed search text sent as the name filter for every search page.
	 */
	String friend_name = null;
	
	/**
	 * Pending connection requests, refreshed by each GetMyFriendsList and read when the popup
	 * opens.
	 */
	ArrayList<FriendsListBean> arrayList_connection_request_freindlist= new ArrayList<FriendsListBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {

			layoutInflater = inflater;
			
			// Inflated with attachToRoot false, because the fragment framework adds the returned
			// view itself.
			view_parent = inflater.inflate(R.layout.myfriendlist_main_layout,
					container, false);

			// Must run before GetMyFriendsList starts, since its onPreExecute reads
			// futBolMaxCommonSessions.
			instatition();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		try {

			// Title view kept by the activity; it can be null, so it is checked first, then its
			// icons are cleared and the friends title is set.
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources()
						.getString(R.string.home_amigos));
			}

			// Views must be found before eventGengeratOfControl, since setUI attaches listeners to
			// them.
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * This method used for instantiation of all objects.
	 */

	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * Used for find view by ID
	 */

	private void findViewByIDs() {
		try {

			btn_my_friends = (Button) view_parent
					.findViewById(R.id.myfriend_btn);

			endlessListView_my_friends = (EndLessListviewMyFriends) view_parent
					.findViewById(R.id.myfriend_listview);

			edt_search = (EditText) view_parent
					.findViewById(R.id.myfriend_search_edt);

			btn_search = (Button) view_parent
					.findViewById(R.id.myfriend_search_btn);
			
			button_connection_request = (Button) view_parent
					.findViewById(R.id.button_connection_request);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * Used for generate event by Identification.
	 */

	private void eventGengeratOfControl() {

		try {

			setUI();

			// A fresh first load runs each time the view is created.
			new GetMyFriendsList().execute();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setUI() {
		
		// The popup shows whatever the last GetMyFriendsList stored; before that finishes the list
		// is empty and the empty view appears.
		button_connection_request.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//Show Dialog Popup
				showFriendListing();
				
			}
		});

		btn_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					// Trimmed, so text made only of spaces counts as empty and clears the search.
					friend_name = edt_search.getText().toString().trim();

					if (friend_name != null && !friend_name.equalsIgnoreCase("")) {

						// Resets the list's loading flag so it can ask for pages again for the new
						// content.
						endlessListView_my_friends.isLoading = false;

						isfrienlistsearched = true;

						start_value_search = 0;

						new GetMyFriendsList().execute();

					} else {

						// Empty search: the full list comes back from memory with no server call,
						// and start_value is kept so paging goes on where it stopped.
						isfrienlistsearched = false;
						
						endlessListView_my_friends.isLoading = false;
						
						endLessAdapter = new EndLessAdapterMyFriends(
								getActivity(), getActivity(),
								arrayList_MyFriendsListBean_all,
								R.layout.myfrienlist_mainlayout_display,
								endlessListView_my_friends);

						endlessListView_my_friends
								.setLoadingView(R.layout.loading_layout);

						endlessListView_my_friends.setAdapter(endLessAdapter);

						endlessListView_my_friends
								.setListener(endlessListener);

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * The list calls loadData when it needs more rows; each call starts a new FakeNetLoader.
	 */
	EndlessListener endlessListener = new EndlessListener() {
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

	/**
	 * 
	 * Loads the friends list (or the search result) and the connection requests.
	 * 
	 */

	public class GetMyFriendsList extends AsyncTask<String, String, String> {

		/**
		 * Shown in onPreExecute and dismissed in onPostExecute.
		 */
		LoadingDialog LoadingDialog;

		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {

				// secifying context, device_witd and device_height.
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());

				// get dialog
				dialog = LoadingDialog.getDialog();

				dialog.show();
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params) {

			// Stays null; onPostExecute works from the shared lists and the flag, not from this
			// result.
			String responce = null;

			try {

				// The flag is read when the task runs, so a search started just before decides
				// which list is filled.
				if (isfrienlistsearched) {

					arrayList_MyFriendsListBean_search = globleInterfaceImple.getFriendsList(FutBolMaxCommonSessions.getloggedID(),
									start_value_search, friend_name);

				} else {

					arrayList_MyFriendsListBean = globleInterfaceImple.getFriendsList(FutBolMaxCommonSessions.getloggedID(), start_value, "");
				}
				
				// Request connection friend listing.
				arrayList_connection_request_freindlist = globleInterfaceImple.getRequestConnectionFreindListing(FutBolMaxCommonSessions.getloggedID(), 0);
				
			} catch (Exception e) {
				// If a call throws, the lists keep their earlier contents.
				e.printStackTrace();
			}

			return responce;

		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The dialog is dismissed first, so it closes even if the steps below throw.
			if (dialog != null && dialog.isShowing())

				dialog.dismiss();

			try {

				// The first element carries the service status for the whole page. On success a
				// new adapter over the search results replaces the one on screen.
				if (isfrienlistsearched) {

					// Write result from server to Profile bean
					ProfileBean myListBean = arrayList_MyFriendsListBean_search.get(0);

					// Check here if service not found return type then show
					// ENDLLESSLISTVIEW Loader.
					if (myListBean.isIsprofileerviceSuccess()) {

						endLessAdapter = new EndLessAdapterMyFriends(
								getActivity(), getActivity(),
								arrayList_MyFriendsListBean_search,
								R.layout.myfrienlist_mainlayout_display,
								endlessListView_my_friends);

						endlessListView_my_friends
								.setLoadingView(R.layout.loading_layout);

						endlessListView_my_friends.setAdapter(endLessAdapter);

						endlessListView_my_friends.setListener(endlessListener);

					} else {
						// Service not found so show tost.
						 globleInterfaceImple.customTostDialog(getActivity(),"NO friends found");

						// On failure the current adapter stays and is only refreshed.
						if (endLessAdapter != null) {
							endLessAdapter.notifyDataSetChanged();
						}

					}

				} else {

					// Write result from server to Profile bean
					ProfileBean myListBean = arrayList_MyFriendsListBean.get(0);

					// Check here if service not found return type then show
					// ENDLLESSLISTVIEW Loader.
					if (myListBean.isIsprofileerviceSuccess()) {

						arrayList_MyFriendsListBean_all.addAll(arrayList_MyFriendsListBean);

						// the list shows every friend loaded so far: its pages are added to it
						endLessAdapter = new EndLessAdapterMyFriends(
								getActivity(), getActivity(),
								arrayList_MyFriendsListBean_all,
								R.layout.myfrienlist_mainlayout_display,
								endlessListView_my_friends);

						endlessListView_my_friends.setLoadingView(R.layout.loading_layout);
						
						endlessListView_my_friends.setAdapter(endLessAdapter);
						
						endlessListView_my_friends.setListener(endlessListener);

					} else {

						// Service not found so show tost.
						globleInterfaceImple.customTostDialog(getActivity(),"NO friends found");

						if (endLessAdapter != null) {
							endLessAdapter.notifyDataSetChanged();
						}

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*************************************************************************************
	 * 
	 * Here End less list loader.
	 * 
	 ************************************************************************************/

	private class FakeNetLoader extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			String responce = null;

			// The offset is raised before the request, e.g. start_value_search 0 becomes 20 for
			// the second page.
			if (isfrienlistsearched) {

				try {

					start_value_search = start_value_search + 20;

					arrayList_MyFriendsListBean_search = globleInterfaceImple
							.getFriendsList(
									FutBolMaxCommonSessions.getloggedID(),
									start_value_search, friend_name);

					// Write result from server to Profile bean.
					ProfileBean myListBean = arrayList_MyFriendsListBean_search
							.get(0);

					// Check here if service not found return type then show
					// ENDLLESSLISTVIEW Loader.
					if (myListBean.isIsprofileerviceSuccess()) {
						responce = "true";
					} else {
						responce = null;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				try {
					
					start_value = start_value + 20;

					arrayList_MyFriendsListBean = globleInterfaceImple.getFriendsList(FutBolMaxCommonSessions.getloggedID(), start_value, "");

					// Write result from server to Profile bean.
					ProfileBean myListBean = arrayList_MyFriendsListBean.get(0);

					// Check here if service not found return type then show
					// ENDLLESSLISTVIEW Loader.
					if (myListBean.isIsprofileerviceSuccess()) {
						
						responce = "true";
						
					} else {
						responce = null;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {

				// Null when the service reported failure or the fetch threw.
				if (result == null) {

					// Removes the loading footer, so the list shows no spinner once no page comes.
					endlessListView_my_friends.hideFooter();

					// the page was not shown: the next fetch asks for it again
					if (isfrienlistsearched) {
						start_value_search = start_value_search - 20;
					} else {
						start_value = start_value - 20;
					}

					// Service not found so show tost.
					globleInterfaceImple.customTostDialog(getActivity(), "NO more friends found");

				} else {

					// The new page goes to the list view that matches the current mode.
					if (isfrienlistsearched) {

						endlessListView_my_friends
								.addNewData(arrayList_MyFriendsListBean_search);
					} else {
						endlessListView_my_friends
								.addNewData(arrayList_MyFriendsListBean);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 
	 * Here write code for connection request listing 
	 * 
	 */
	private void showFriendListing() {
		
		try {

			listDialogRequestConnection = new Dialog(getActivity());

			// Inflater taken from the activity's system service.
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			
			listDialogRequestConnection.setTitle(getActivity().getResources().getString(R.string.message_request_connection));

			View v = li.inflate(R.layout.popup_listview, null, false);

			listDialogRequestConnection.setContentView(v);

			// Sized to fill the screen after the content is set.
			listDialogRequestConnection.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			listDialogRequestConnection.setCancelable(true);

			ListView list = (ListView) listDialogRequestConnection.findViewById(R.id.listview);

			// With no requests the empty view shows. If the first entry reports failure, the list
			// gets no adapter.
			if (arrayList_connection_request_freindlist.size() == 0) {
				
				// show the empty view if no request found.
				DefualtCommentEmptyView(list);

			} else {

				// parse data if result found
				FriendsListBean friendsListBean = arrayList_connection_request_freindlist.get(0);

				if (friendsListBean.isServiceSuccess()) {
					
					RequestConnectionFreindListAdatper requestConnectionFreindListAdatper = new RequestConnectionFreindListAdatper(getActivity(),arrayList_connection_request_freindlist);
					
					list.setAdapter(requestConnectionFreindListAdatper);

				}

			}

			listDialogRequestConnection.show();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * This method used for if listView item row not found.
	 * 
	 * @param listView
	 */
	public void DefualtCommentEmptyView(ListView listView) {

		try {
			// The empty view is looked up by id textView1 in the list's parent from the popup
			// layout.
			listView.setEmptyView(((View) listView.getParent()).findViewById(R.id.textView1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
