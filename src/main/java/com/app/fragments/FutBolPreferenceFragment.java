/*
 * Shows and saves the signed-in user's preference settings: onCreateView inflates the layout and
 * builds the helpers, and onViewCreated binds the widgets, then starts GetPreferences to load a
 * PreferecesBean off the UI thread. When the load finishes, its onPostExecute clears the public
 * static selection strings, passes the root view and bean to the email-notification helper, and
 * calls eventGengeratOfControl to fill the spinners, edit text and checkbox and attach their
 * listeners. Those listeners turn each choice into a numeric code ("0", "20", "30", "40") or a
 * "1"/"0" flag and store it in the static strings. Save stores the activity limit in the session
 * and runs UpdatePreferences, which sends only the logged-in ID and shows a success or failure
 * message.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.app.beans.PreferecesBean;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmx.FutBolMaxHomeActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.app.utility.PreferenceEmailNotificaitonUtility;

import java.util.ArrayList;

public class FutBolPreferenceFragment extends Fragment{
	
	/**
	 * Root of the inflated layout; every widget lookup and the notification helper go through it,
	 * so it must be set before findViewByIDs runs.
	 */
	View view_parent = null;
	/**
	 * This helper and the session helper below are created in instatition; a failure there leaves
	 * them null.
	 */
	GlobleInterfaceImple globleInterfaceImple = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	
	/**
	 * Labels in spinner order; the list index matches the positions that
	 * setInitialSpinnerPositionForPrivacy chooses.
	 */
	ArrayList<String> arrayList_privacy_items = new ArrayList<String>();
	/**
	 * Has one label fewer than the privacy list, so the side-view spinner offers only three
	 * positions.
	 */
	ArrayList<String> arrayList_general_items = new ArrayList<String>();
	
	Spinner spinner_people_privacy = null;
	Spinner spinner_photo_privacy = null;
	Spinner spinner_video_privacy = null;
	Spinner spinner_side_view_general = null;
	
	ImageButton imageButton_people_privacy = null;
	ImageButton imageButton_photo_privacy  =  null;
	ImageButton imageButton_video_privacy  =  null;
	ImageButton imageButton_side_view_general = null;
	
	Button cancel = null;
	Button save = null;
	
	PreferenceEmailNotificaitonUtility emailNotificaitonUtility = null;
	
	EditText editText_number_of_activites_general = null;
	CheckBox checkBox_allow_other_like_my_profile_general = null;
	CheckBox checkBox_apply_all_photo_privacy = null;
	CheckBox checkBox_apply_all_videos_privacy = null;
	/**
	 * Null until GetPreferences.doInBackground assigns it, and read only after that task has
	 * finished.
	 */
	PreferecesBean preferecesBean = null;
	RelativeLayout relativeLayout_side_view_general_spinner = null;
	RelativeLayout relativeLayout_people_privacy = null;
	RelativeLayout relativeLayout_photo_privacy = null;                                                                
	RelativeLayout relativeLayout_video_privacy = null;
	
	//Selected Item String
	public static String string_side_view_item_selected = null;
	/**
	 * Holds the selected codes and flags; null means the user has not changed that setting since
	 * the last load, which onPostExecute resets.
	 */
	public static String string_people_view_item_selected = null;
	public static String string_photo_view_item_selected = null;
	public static String string_video_view_item_selected = null;
	public static String string_checkbox_all_other_likes_flag = null;
	public static String string_apply_to_all_photos = null;
	public static String string_apply_to_all_videos = null;
	/**
	 * Set only by the save button, from the edit text's raw text, which may be empty.
	 */
	public static String string_number_of_activities = null;
	
	/*********************************************************/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		// attachToRoot is false because the returned view is added to the container by the
		// fragment framework, not here.
		view_parent  = inflater.inflate(R.layout.preference_parent, container,false);
		// Runs here so the session helper exists before onViewCreated starts the load, whose
		// dialog reads device sizes from it.
		instatition();
		return view_parent;
	}
	
	/************************************************************************************/
	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The shared title view on BaseActivity may not be set, so it is only changed when
		// present.
		if(BaseActivity.textView_open_popup !=null){
			BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_adjustes));
		}
		// Widgets must be bound before the load task's onPostExecute fills them.
		findViewByIDs();
		new GetPreferences().execute();
	}

	/*************************************************************************************/
	private void eventGengeratOfControl(){
		try{
			// Index and saved code pair up: 0 is "0", 1 is "20", 2 is "30", 3 is "40".
			arrayList_privacy_items.add(getActivity().getResources().getString(R.string.preference_privacy_public));
			arrayList_privacy_items.add(getActivity().getResources().getString(R.string.preference_privacy_members_site));
			arrayList_privacy_items.add(getActivity().getResources().getString(R.string.preference_privacy_people));
			arrayList_privacy_items.add(getActivity().getResources().getString(R.string.preference_privacy_just_me));
			
			// Same first three labels as the privacy list, without the just-me choice.
			arrayList_general_items.add(getActivity().getResources().getString(R.string.preference_privacy_public));
			arrayList_general_items.add(getActivity().getResources().getString(R.string.preference_privacy_members_site));
			arrayList_general_items.add(getActivity().getResources().getString(R.string.preference_privacy_people));
			
			// One adapter is shared by three spinners; they show the same items, but each spinner
			// keeps its own selection.
			ArrayAdapter<String> adapter_privacy = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayList_privacy_items);
			adapter_privacy.setDropDownViewResource(R.layout.spinner_item);
			ArrayAdapter<String> adapter_general = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayList_general_items);
			adapter_general.setDropDownViewResource(R.layout.spinner_item);
			
			spinner_people_privacy.setAdapter(adapter_privacy);
			spinner_photo_privacy.setAdapter(adapter_privacy);
			spinner_video_privacy.setAdapter(adapter_privacy);
			spinner_side_view_general.setAdapter(adapter_general);
			
			// The bean may carry the literal text "null", so that value, null and empty all leave
			// the field at its layout default.
			if(preferecesBean.getActivityLimit()!=null && !preferecesBean.getActivityLimit().equals("") && !preferecesBean.getActivityLimit().equals("null")){
				editText_number_of_activites_general.setText(preferecesBean.getActivityLimit());
			}
			// The box shows the saved setting before its listener is set, so its flag stays null
			// (unchanged) until the user changes it.
			checkBox_allow_other_like_my_profile_general.setChecked("1".equals(preferecesBean.getProfileLikes()));
			// The spinners get their saved positions before their listeners are attached, and the
			// listeners are attached before the row and button taps are.
			setAllSpinnerEvents();
			setImageButtonEvents();
			setCheckBoxEvents();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**************************************************************************************/
	private void setCheckBoxEvents(){
		try{
			
			// Each checkbox listener writes "1" when checked and "0" when unchecked, replacing the
			// null "unchanged" state.
			checkBox_allow_other_like_my_profile_general.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						string_checkbox_all_other_likes_flag = "1";
					}else{
						string_checkbox_all_other_likes_flag = "0";
					}
				}
			});
			
			// The apply-to-all boxes are not set from the bean here, so their flags stay null
			// until the user toggles them.
			checkBox_apply_all_photo_privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						string_apply_to_all_photos = "1";
					}else{
						string_apply_to_all_photos = "0";
					}
				}
			});
			
			checkBox_apply_all_videos_privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						string_apply_to_all_videos = "1";
					}else{
						string_apply_to_all_videos = "0";
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/***************************************************************************************/
	private void setImageButtonEvents(){
		try{
			// Each arrow button calls performClick on its spinner, which opens the spinner's
			// drop-down list.
			imageButton_people_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_people_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}
			});
			
			imageButton_photo_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_photo_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

			});
			
			imageButton_video_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_video_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}
			});
			
			imageButton_side_view_general.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_side_view_general.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			// The surrounding rows forward taps the same way, so touching anywhere on a row opens
			// that row's spinner.
			relativeLayout_people_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_people_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			relativeLayout_photo_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_photo_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			

			relativeLayout_video_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_video_privacy.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			relativeLayout_side_view_general_spinner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						spinner_side_view_general.performClick();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*****************************************************************************************/
	private void setAllSpinnerEvents(){
		try{
			
			/*****************set current selected values ***************/
			if(preferecesBean.getPrivacyProfileView()!=null  && !preferecesBean.getPrivacyProfileView().equals("") && !preferecesBean.getPrivacyProfileView().equals("null")){
				// The side view uses the three-position mapping because its adapter has only three
				// items.
				setInitialSpinnerPositionForGeneral(spinner_side_view_general, preferecesBean.getPrivacyProfileView());
			}
			
			if(preferecesBean.getPrivacyFriendsView()!=null  && !preferecesBean.getPrivacyFriendsView().equals("") && !preferecesBean.getPrivacyFriendsView().equals("null")){
				setInitialSpinnerPositionForPrivacy(spinner_people_privacy, preferecesBean.getPrivacyFriendsView());
			}
			
			if(preferecesBean.getPrivacyPhotoView()!=null  && !preferecesBean.getPrivacyPhotoView().equals("") && !preferecesBean.getPrivacyPhotoView().equals("null")){
				setInitialSpinnerPositionForPrivacy(spinner_photo_privacy, preferecesBean.getPrivacyPhotoView());
			}
			
			if(preferecesBean.getPrivacyVideoView()!=null  && !preferecesBean.getPrivacyVideoView().equals("") && !preferecesBean.getPrivacyVideoView().equals("null")){
				setInitialSpinnerPositionForPrivacy(spinner_video_privacy, preferecesBean.getPrivacyVideoView());
			}
			/***********************************************************************/
			
			spinner_side_view_general.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView adapter, View v, int i,long lng) {
					try{
						// The handler matches the label text against the resource strings rather
						// than the index; for example, position 1 gives the members-site label and
						// stores "20".
						final String selecteditem = adapter.getItemAtPosition(i).toString();
						if(selecteditem!=null){
							// getActivity() is called when the event fires; if the fragment has
							// been detached, the exception is caught below and the field is left
							// unchanged.
							if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_public))){
								string_side_view_item_selected = "0";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_members_site))){
								string_side_view_item_selected = "20";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_people))){
								string_side_view_item_selected = "30";
							}else{
								// A label that matches none of the three is stored as "0", the
								// same code as public.
								string_side_view_item_selected = "0";
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

				// Stores "0", not null, so an empty selection counts as a change to public.
				public void onNothingSelected(AdapterView<?> parentView) {
					string_side_view_item_selected = "0";
				}
			});
			
			spinner_people_privacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView adapter, View v, int i,long lng) {
					try{
						final String selecteditem = adapter.getItemAtPosition(i).toString();
						if(selecteditem!=null){
							// Privacy spinners also accept the just-me label, which maps to "40".
							if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_public))){
								string_people_view_item_selected = "0";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_members_site))){
								string_people_view_item_selected = "20";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_people))){
								string_people_view_item_selected = "30";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_just_me))){
								string_people_view_item_selected = "40";
							}else{
								string_people_view_item_selected = "0";
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

				public void onNothingSelected(AdapterView<?> parentView) {
					string_people_view_item_selected = "0";
				}
			});
			
			spinner_photo_privacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView adapter, View v, int i,long lng) {
					try{
						final String selecteditem = adapter.getItemAtPosition(i).toString();
						if(selecteditem!=null){
							if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_public))){
								string_photo_view_item_selected = "0";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_members_site))){
								string_photo_view_item_selected = "20";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_people))){
								string_photo_view_item_selected = "30";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_just_me))){
								string_photo_view_item_selected = "40";
							}else{
								string_photo_view_item_selected = "0";
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

				public void onNothingSelected(AdapterView<?> parentView) {
					string_photo_view_item_selected = "0";
				}
			});
			
			spinner_video_privacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView adapter, View v, int i,long lng) {
					try{
						final String selecteditem = adapter.getItemAtPosition(i).toString();
						if(selecteditem!=null){
							if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_public))){
								string_video_view_item_selected = "0";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_members_site))){
								string_video_view_item_selected = "20";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_people))){
								string_video_view_item_selected = "30";
							}else if(selecteditem.equalsIgnoreCase(getActivity().getResources().getString(R.string.preference_privacy_just_me))){
								string_video_view_item_selected = "40";
							}else{
								string_video_view_item_selected = "0";
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

				public void onNothingSelected(AdapterView<?> parentView) {
					string_video_view_item_selected = "0";
				}
			});
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**************************************************************************************/
	private void setInitialSpinnerPositionForPrivacy(Spinner spinner,String status_value){
		try{
			// Callers check for null first; any other exception is swallowed, and the spinner
			// keeps its current position.
			if(status_value.equals("0")){
				spinner.setSelection(0);
			}
			else if(status_value.equals("20")){
				spinner.setSelection(1);
			}
			else if(status_value.equals("30")){
				spinner.setSelection(2);
			}else if(status_value.equals("40")){
				spinner.setSelection(3);
			}else{
				spinner.setSelection(0);
			}
		}catch(Exception e){}
	}
	
	/**************************************************************************************/
	private void setInitialSpinnerPositionForGeneral(Spinner spinner,String status_value){
		try{
			if(status_value.equals("0")){
				spinner.setSelection(0);
			}
			else if(status_value.equals("20")){
				spinner.setSelection(1);
			}
			else if(status_value.equals("30")){
				spinner.setSelection(2);
			}else{
				spinner.setSelection(0);
			}
		}catch(Exception e){}
	}
	
	/******************************************************************************************/
	private void findViewByIDs(){
		try{
			
			// The lookups depend on view_parent from onCreateView; a missing id leaves a null
			// field, and the exception when it is used is caught below.
			editText_number_of_activites_general = (EditText)view_parent.findViewById(R.id.editText_number_of_activities);
			checkBox_allow_other_like_my_profile_general = (CheckBox)view_parent.findViewById(R.id.checkBox_allow_others_like_my_profile);
			checkBox_apply_all_photo_privacy = (CheckBox)view_parent.findViewById(R.id.checkBox_apply_all_photos);
			checkBox_apply_all_videos_privacy = (CheckBox)view_parent.findViewById(R.id.checkBox_apply_all_vidoes);
			spinner_side_view_general  = (Spinner)view_parent.findViewById(R.id.spinner_general_side_view);
			imageButton_side_view_general = (ImageButton)view_parent.findViewById(R.id.imageButton_general_side_view);
			spinner_people_privacy = (Spinner)view_parent.findViewById(R.id.spinner_privacy_people);
			spinner_photo_privacy = (Spinner)view_parent.findViewById(R.id.spinner_privacy_photo);
			spinner_video_privacy = (Spinner)view_parent.findViewById(R.id.spinner_privacy_video);
			relativeLayout_side_view_general_spinner = (RelativeLayout)view_parent.findViewById(R.id.relativelayout_general_side_view);
			relativeLayout_people_privacy = (RelativeLayout)view_parent.findViewById(R.id.relativelayout_privacy_people);
			relativeLayout_photo_privacy = (RelativeLayout)view_parent.findViewById(R.id.relativelayout_privacy_photo);
			relativeLayout_video_privacy = (RelativeLayout)view_parent.findViewById(R.id.relativelayout_privacy_video);
			
			imageButton_people_privacy = (ImageButton)view_parent.findViewById(R.id.imageButton_privacy_people);
			imageButton_photo_privacy = (ImageButton)view_parent.findViewById(R.id.imageButton_privacy_photo);
			imageButton_video_privacy = (ImageButton)view_parent.findViewById(R.id.imageButton_privacy_video);
			checkBox_apply_all_photo_privacy = (CheckBox)view_parent.findViewById(R.id.checkBox_apply_all_photos);
			checkBox_apply_all_videos_privacy = (CheckBox)view_parent.findViewById(R.id.checkBox_apply_all_vidoes);
			cancel = (Button)view_parent.findViewById(R.id.setting_cancel);
			save = (Button)view_parent.findViewById(R.id.setting_save);
			
			// finish() only asks for the activity to close, so getActivity() still returns it
			// while the home activity is started.
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						 getActivity().finish();
						 Intent intent = new Intent(getActivity(),FutBolMaxHomeActivity.class);
						 startActivity(intent);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read at tap time, so the value saved is whatever the edit text holds now,
					// not what was loaded.
					string_number_of_activities = editText_number_of_activites_general.getText().toString();
					if(string_number_of_activities!=null && !string_number_of_activities.equals("")){
						// The session limit gets the typed text when it is not empty; for example,
						// "15" is stored as "15". An empty field stores "20" in the session, while
						// the static string keeps the empty text.
						futBolMaxCommonSessions.storeActivityLeangthLimit(string_number_of_activities);
					}else{
						futBolMaxCommonSessions.storeActivityLeangthLimit("20");
					}
					// Started after the session write, so the stored limit is already updated when
					// the request runs.
					new UpdatePreferences().execute();
				}
			});
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/********************************************************************************************/
	private void instatition(){
		// The helpers are built once per view creation; an exception is only printed, and later
		// calls then fail on a null field.
		try{
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			emailNotificaitonUtility  = new PreferenceEmailNotificaitonUtility();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*********************************************************************************************/
	public class GetPreferences extends AsyncTask<String, String, String>{
		LoadingDialog  LoadingDialog = null;
		Dialog dialog = null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog is sized from device dimensions kept in the session and shown on
			// the UI thread before the background work starts.
			LoadingDialog  = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = "false";
			// Runs on a worker thread; AsyncTask makes this assignment visible to onPostExecute on
			// the UI thread.
			preferecesBean= globleInterfaceImple.getPreferences(FutBolMaxCommonSessions.getloggedID());
			if(preferecesBean.isPreferenceServiceSuccess()){
				login_responce = "true";
			}
			return login_responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				// Dismissed only while showing, so a dialog that is already closed is left alone.
				if(dialog!=null && dialog.isShowing()){
					dialog.dismiss();
				}
				// A load starts from "nothing changed": values kept from an earlier visit, or user, are dropped.
				string_side_view_item_selected = string_people_view_item_selected = string_photo_view_item_selected = null;
				string_video_view_item_selected = string_checkbox_all_other_likes_flag = string_apply_to_all_photos = null;
				string_apply_to_all_videos = string_number_of_activities = null;
				// The helper gets the root view before the bean, because setting up its UI needs
				// the widgets it looks up there.
				emailNotificaitonUtility.findViewByIDsNotificaiton(view_parent);
				emailNotificaitonUtility.setUpUIEmailNotification(preferecesBean);
				// Runs last, after the bean is loaded and the static strings are cleared.
				eventGengeratOfControl();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/*********************************************************************************************/
	public class UpdatePreferences extends AsyncTask<String, String, Boolean>{
		LoadingDialog  LoadingDialog = null;
		Dialog dialog = null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoadingDialog  = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Runs on a worker thread; the returned value decides which message onPostExecute
			// shows.
			return globleInterfaceImple.updatePreferences(FutBolMaxCommonSessions.getloggedID());
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			try{
				if(dialog!=null && dialog.isShowing()){
					dialog.dismiss();
				}
				// true shows the success message and false shows the failure message, both through
				// the custom toast dialog.
				if(result){
					globleInterfaceImple.customTostDialog(getActivity(), getActivity().getResources().getString(R.string.preference_change_success));
				}else{
					globleInterfaceImple.customTostDialog(getActivity(), getActivity().getResources().getString(R.string.preference_change_failed));
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

}
