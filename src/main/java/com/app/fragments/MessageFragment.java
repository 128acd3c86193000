/*
 * Builds a messaging screen with three panels (inbox, sent and write) inside one inflated parent
 * layout. onCreateView inflates the layout and creates the helper objects. onViewCreated then sets
 * the header text, finds the panels, empties the write screen's shared friend lists and starts
 * GetInboxMessages. That task loads inbox, sent and friend data for the logged-in user off the UI
 * thread. Back on the UI thread it wires the three tab buttons, passes the data and views to the
 * three helpers and shows the inbox panel first.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.app.beans.FriendsListBean;
import com.app.beans.FutBolMessageBean;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.InboxMessageFragmentUtility;
import com.app.utility.LoadingDialog;
import com.app.utility.SentMessageFragmentUtility;
import com.app.utility.WriteMessageFragmentUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * comment:- This is MessageFragment which is a fragment
 * for handling inbox,sent and write message event.
 */
@SuppressLint("NewApi")
public class MessageFragment extends Fragment{
	
	//initilizing webview
	WebView webView=null;
	GlobleInterfaceImple globleInterfaceImple=null;
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	ProgressBar progressBar;
	View view_parent=null;
	String post_data=null;
	ArrayList<FriendsListBean>arrayList_friendList;
	/**
	 * Both maps are static, so every instance of this fragment shares them; doInBackground
	 * replaces them with new maps, so the most recent load wins.
	 */
	static HashMap<String,FutBolMessageBean> hashMap_inbox_all=new  HashMap<String, FutBolMessageBean>();	
	static HashMap<String,FutBolMessageBean> hashMap_sent_all=new  HashMap<String, FutBolMessageBean>();	

	String newstitle=null;
	SentMessageFragmentUtility messageFragmentUtility=null;
	WriteMessageFragmentUtility writeMessageFragmentUtility=null;
	
	InboxMessageFragmentUtility inboxMessageFragmentUtility=null;
	//init controls
	Button button_inbox=null;
	Button button_write=null;
	Button button_sent=null;
	View view_sent=null;
	View view_write=null;
	View view_inbox=null;
	/**
	 * Passed as the start offset to all three fetch calls; it starts at 0 and nothing in this
	 * class changes it.
	 */
	int start_value_inbox=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view_parent= inflater.inflate(R.layout.message_parent, container, false);
		// Runs before onViewCreated, so the helpers and futBolMaxCommonSessions exist before
		// GetInboxMessages uses them.
		instatition();
		return view_parent;
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	
		super.onViewCreated(view, savedInstanceState);
		try{
			// The header view is a static field on BaseActivity and may be unset, hence the check;
			// passing 0 for all four drawables removes any icons before the title is set.
			if(BaseActivity.textView_open_popup!=null){
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_inbox));
			}
			// The panels must be found first, because the task's onPostExecute and the click
			// handlers change their visibility.
			findViewByIDs();
			eventGengeratOfControl();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * comment:- It is used to initilized the classes within it.
	 */
	private void instatition() {
	
	try{
		
		globleInterfaceImple=new GlobleInterfaceImple();
		 futBolMaxCommonSessions=new FutBolMaxCommonSessions(getActivity());
		 messageFragmentUtility=new SentMessageFragmentUtility(getActivity());
		 inboxMessageFragmentUtility=new InboxMessageFragmentUtility(getActivity());
		 writeMessageFragmentUtility=new WriteMessageFragmentUtility(getActivity());
		
	}catch(Exception e){
		e.printStackTrace();
	}
	}
	/**
	 * comment:-  It is used to find controls from layout file .
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {
		try{
					
			// These are the content panels; the tab buttons are looked up later, in onPostExecute.
			view_sent=view_parent.findViewById(R.id.layout_sent);
			view_write=view_parent.findViewById(R.id.layout_write);
			view_inbox=view_parent.findViewById(R.id.layout_inbox);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * comment:- Clears the write message data and loads the messages.
	 */
	private void eventGengeratOfControl() {
	
	try{
		clearStaticDataForWriteMessage();
		
			 // Started with no arguments; doInBackground ignores its params.
			 new GetInboxMessages().execute();
		
	}catch(Exception e){
		e.printStackTrace();
	}
	
	}
	/* function for clear the static data of the write message screen*/
	private void clearStaticDataForWriteMessage() {
	try{
		// These lists belong to WriteMessageFragmentUtility and stay across visits, so they are
		// emptied to give each visit a fresh friend search and selection.
		if (WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total != null) {
			WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total.clear();
		}
		if (WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched != null) {
			WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.clear();
		}
		if (WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch != null) {
			WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch.clear();
		}
		if (WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew != null) {
			WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.clear();
		}
		// This map has no null check; if this line throws, the catch prints the error, and the
		// lists cleared above stay empty.
		WriteMessageFragmentUtility.hashmap_already_resultsearhcfriendlist.clear();
	}catch(Exception e){
		e.printStackTrace();
	}
			
	}
	public class GetInboxMessages extends AsyncTask<String, String, String> {
		Dialog dialog ;
		LoadingDialog LoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The dialog is sized from the stored device width and height. If building it
				// throws, dialog stays null, which onPostExecute checks for.
				LoadingDialog = new  LoadingDialog(getActivity(), futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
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
                // The result is set before any fetch, so it is "true" even when a fetch throws.
                // For example, if getSentMessages throws, the inbox map holds new data while the
                // sent map and friend list keep their earlier values (the friend list is null on
                // the first load).
                login_responce = "true";
				hashMap_inbox_all = globleInterfaceImple.getInboxMessages(FutBolMaxCommonSessions.getloggedID(), start_value_inbox);
				hashMap_sent_all = globleInterfaceImple.getSentMessages(FutBolMaxCommonSessions.getloggedID(), start_value_inbox);
				arrayList_friendList = globleInterfaceImple.getFreindList(FutBolMaxCommonSessions.getloggedID(), start_value_inbox);
            } catch (Exception e) {
				e.printStackTrace();
			}
			return login_responce;
		}
		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// The dialog is dismissed only when it exists and is still showing.
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			
			// doInBackground always returns "true", so this block runs after every load.
			if(result!=null){
			try{
				// The buttons get their listeners only here, so taps made before the load finishes
				// do nothing.
				button_inbox=(Button)view_parent.findViewById(R.id.button_inbox);
				button_write=(Button)view_parent.findViewById(R.id.button_write);
				button_sent=(Button)view_parent.findViewById(R.id.button_sent);
				
				// Each tab listener turns its own button silver, turns the other two
				// profile_name_text_color, and makes only its own panel visible.
				button_inbox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View clickedView) {
						button_inbox.setTextColor(getActivity().getResources().
								getColor(R.color.silver));
						button_write.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						button_sent.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						
						view_sent.setVisibility(View.GONE);
						view_write.setVisibility(View.GONE);
						view_inbox.setVisibility(View.VISIBLE);
						
					}
				});
				button_write.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View clickedView) {
						button_inbox.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						button_write.setTextColor(getActivity().getResources().
								getColor(R.color.silver));
						button_sent.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						view_sent.setVisibility(View.GONE);
						view_write.setVisibility(View.VISIBLE);
						view_inbox.setVisibility(View.GONE);
					}

				});
				button_sent.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View clickedView) {
						button_inbox.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						button_write.setTextColor(getActivity().getResources().
								getColor(R.color.profile_name_text_color));
						button_sent.setTextColor(getActivity().getResources().
								getColor(R.color.silver));
						view_sent.setVisibility(View.VISIBLE);
						view_write.setVisibility(View.GONE);
						view_inbox.setVisibility(View.GONE);
					}

				});
				
				
				// Each helper first finds its views in the parent layout and then receives its
				// data; the write helper also gets the parent and all three panels.
				inboxMessageFragmentUtility.findViewByIDsForInboxMessage(view_parent);
				inboxMessageFragmentUtility.setUpEventForInboxMessage(hashMap_inbox_all);
				messageFragmentUtility.findViewByIDsForSentMessage(view_parent);
				messageFragmentUtility.setUpEventForSentMessage(hashMap_sent_all);
				writeMessageFragmentUtility.findViewByIDsForWriteMessage(view_parent);
				writeMessageFragmentUtility.setUpEventForWriteMessage(
						arrayList_friendList,view_parent,view_inbox,view_sent,view_write);
				
				// Sets the same starting state the inbox listener applies: inbox highlighted and
				// only its panel visible.
				button_inbox.setTextColor(getActivity().getResources().getColor(R.color.silver));
				button_write.setTextColor(getActivity().getResources().getColor(R.color.profile_name_text_color));
				button_sent.setTextColor(getActivity().getResources().getColor(R.color.profile_name_text_color));
				
				view_sent.setVisibility(View.GONE);
				view_write.setVisibility(View.GONE);
				view_inbox.setVisibility(View.VISIBLE);
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		
	}
	}
	
}
