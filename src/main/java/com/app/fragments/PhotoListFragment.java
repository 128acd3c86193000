/*
 * Shows a user's photos on three tabs (all photos, my photos, add album) and creates new albums.
 * onCreateView reads the user id and caller tag from the arguments, inflates the layout and builds
 * the helpers. onViewCreated then binds the views, sets up the tab handlers and album form, and
 * starts GetMyPhotoList, which fetches the first page of both lists behind a loading dialog. When
 * a first page succeeds, that list gets its adapter and an endless listener. Scrolling then runs
 * FakeNetLoader or FakeNetLoaderAll, each moving its own offset by 20. createNewAlbum posts the
 * form and, on success, restarts the home activity on the photos screen.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.app.beans.PhotoListBean;
import com.app.customeviews.EndLessListviewAllPhoto;
import com.app.customeviews.EndLessListviewPhoto;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmx.FutBolMaxHomeActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.CommonConstantsFulBol;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndLessAdapterAllPhoto;
import com.apps.adapters.EndLessAdapterPhoto;

import java.util.ArrayList;

/**
 * Both fields belong to this fragment, so an albums screen opened later for another user leaves
 * them as they are.
 */
@SuppressLint({ "NewApi", "ValidFragment" })
public class PhotoListFragment extends Fragment{
	
	// Passed to every service call for loading photos and creating an album; onCreateView
	// overwrites it from the arguments.
	public String userID=null;
	// Compared case-insensitively with "MyFriend" in findViewByIDs to hide the add album tab.
	public String activity = null;
	
	// Created in instatition; makes the photo list and album service calls and shows the toast
	// dialogs.
	GlobleInterfaceImple globleInterfaceImple=null;
	// Supplies the device width and height for the loading dialogs and stores the selected screen
	// index before the home activity is restarted.
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	
	View view_parent=null;
	
	Button btn_all_photoes=null;
	Button btn_my_photoes=null;
	Button btn_add_album=null;
	
	// One panel per tab; each tab handler shows one panel and hides the other two.
	LinearLayout linear_all_photoes=null;
	LinearLayout linear_my_photoes=null;
	LinearLayout linear_add_album=null;
	
	EditText edt_add_album_name=null;
	EditText edt_add_album_address=null;
	EditText edt_add_album_desc=null;
	
	Spinner spnr_add_album_who_can_see=null;
	RelativeLayout relative_open_spinner_who_can_see=null;
	
	Button btn_add_album_create=null;
	Button btn_add_album_cancel=null;
	
	// Parallel lists: the label at index i is shown in the spinner and the id at the same index is
	// sent to the service, so both must keep the same length and order.
	ArrayList<String> arrayList_spinner_who_can_see=new ArrayList<String>();
	ArrayList<String> arrayList_spinner_who_can_see_id=new ArrayList<String>();
	// Holds only the latest page of my photos; each load replaces it rather than appending.
	ArrayList<PhotoListBean> arrayList_My_PhotoListBean=new ArrayList<PhotoListBean>();
	
	// Offset of the last my photos page that loaded successfully; starts at 0 and grows by 20 per
	// page.
	int start_value=0;
	
	EndLessListviewAllPhoto endlessListView_all_phoes=null;
	EndLessListviewPhoto endlessListView_my_phoes=null;
	
	EndLessAdapterPhoto endLessAdapter=null;
	EndLessAdapterAllPhoto endLessAdapter_allPhoto=null;
	LayoutInflater layoutInflater=null;
	
	ArrayList<PhotoListBean> arrayList_All_PhotoListBean=new ArrayList<PhotoListBean>();
	
	
	// Offset for the all photos list, kept apart from start_value so the two lists page
	// independently.
	int start_value_all_photo=0;
	
	@SuppressLint("ValidFragment")
	public PhotoListFragment(String muserID, String mActivity) {
		userID=muserID;
		activity = mActivity;
		// Kept in the arguments too: the system gives them back to the fragment it re-creates.
		Bundle arguments=new Bundle();
		arguments.putString("userID", muserID);
		arguments.putString("activity", mActivity);
		setArguments(arguments);
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public PhotoListFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Must run before findViewByIDs, which reads activity to decide whether the add album
			// tab is shown.
			userID=getArguments().getString("userID");
			activity=getArguments().getString("activity");
			layoutInflater=inflater;
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			view_parent=inflater.inflate(R.layout.profile_photo_screen, container, false);
			// Helpers are built here so they exist before setUI and the background tasks use them.
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			// The header view is a static shared by screens; while this fragment is shown it loses
			// its drawables and shows the photos title.
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_fotos));
			}
			// Views must be bound before setUI attaches adapters and listeners, and before the
			// first load's onPostExecute touches the list views.
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Create Instance
	 */
	private void instatition(){
		try {
			globleInterfaceImple=new GlobleInterfaceImple();
			futBolMaxCommonSessions=new FutBolMaxCommonSessions(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Find view by Ids...
	 */
	private void findViewByIDs(){
		try {
			btn_all_photoes=(Button) view_parent.findViewById(R.id.profile_photo_all_photo);
			btn_my_photoes=(Button) view_parent.findViewById(R.id.profile_photo_my_photo);
			btn_add_album=(Button) view_parent.findViewById(R.id.profile_photo_add_album);
			// activity must already be set from the arguments; for "MyFriend" the album creation
			// tab is hidden.
			if (activity.equalsIgnoreCase("MyFriend")) {
				btn_add_album.setVisibility(View.GONE);
			}
			linear_all_photoes=(LinearLayout) view_parent.findViewById(R.id.profile_photo_all_photo_layout);
			linear_my_photoes=(LinearLayout) view_parent.findViewById(R.id.profile_photo_my_photo_layout);
			linear_add_album=(LinearLayout) view_parent.findViewById(R.id.profile_photo_add_album_layout);
			endlessListView_all_phoes=(EndLessListviewAllPhoto) view_parent.findViewById(R.id.profile_photo_all_photo_listview);
			endlessListView_my_phoes=(EndLessListviewPhoto) view_parent.findViewById(R.id.profile_photo_my_photo_listview);
			edt_add_album_name=(EditText) view_parent.findViewById(R.id.profile_photo_add_album_name);
			edt_add_album_address=(EditText) view_parent.findViewById(R.id.profile_photo_add_album_address);
			edt_add_album_desc=(EditText) view_parent.findViewById(R.id.profile_photo_add_album_desc);
			spnr_add_album_who_can_see=(Spinner) view_parent.findViewById(R.id.spinner_profile_add_album_who_can_see);
			relative_open_spinner_who_can_see=(RelativeLayout) view_parent.findViewById(R.id.relative_open_spinner_profile_add_album_who_can_see);
			btn_add_album_create=(Button) view_parent.findViewById(R.id.profile_photo_add_album_create);
			btn_add_album_cancel=(Button) view_parent.findViewById(R.id.profile_photo_add_album_cancel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * controls functionality event generation.
	 */
	private void eventGengeratOfControl(){
		try {
			setUI();
			// Starts the first load at the current offsets, which are 0 for both lists on a new
			// fragment.
			new GetMyPhotoList().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Set UI
	 */
	private void setUI(){
		try {
			// Clearing first stops the lists from collecting duplicate entries when setUI runs
			// again for a re-created view.
			arrayList_spinner_who_can_see.clear();
			arrayList_spinner_who_can_see_id.clear();
			arrayList_spinner_who_can_see.add("default");
			arrayList_spinner_who_can_see.add("member site");
			arrayList_spinner_who_can_see.add("people");
			arrayList_spinner_who_can_see.add("just me");
			
			arrayList_spinner_who_can_see_id.add("0");
			arrayList_spinner_who_can_see_id.add("20");
			arrayList_spinner_who_can_see_id.add("30");
			arrayList_spinner_who_can_see_id.add("40");
			
			// The same spinner_item layout is used for the closed spinner and for its drop-down
			// rows.
			ArrayAdapter<String> adapter_state_who_can_see=new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayList_spinner_who_can_see);
			adapter_state_who_can_see.setDropDownViewResource(R.layout.spinner_item);
			spnr_add_album_who_can_see.setAdapter(adapter_state_who_can_see);
			// Taps on the surrounding row are forwarded to the spinner, so the whole row opens the
			// choices.
			relative_open_spinner_who_can_see.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						spnr_add_album_who_can_see.performClick();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// The three tab handlers each activate one button and panel and deactivate the other
			// two.
			btn_all_photoes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					displayActivitButton(btn_all_photoes, linear_all_photoes);
					displayDeAciteButtons(btn_my_photoes, linear_my_photoes);
					displayDeAciteButtons(btn_add_album, linear_add_album);
				}
			});
			btn_my_photoes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
					displayActivitButton(btn_my_photoes, linear_my_photoes);
					displayDeAciteButtons(btn_add_album, linear_add_album);
				}
			});
			btn_add_album.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
					displayDeAciteButtons(btn_my_photoes, linear_my_photoes);
					displayActivitButton(btn_add_album, linear_add_album);
				}
			});
			// Cancel empties the form and returns to the my photos tab.
			btn_add_album_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					edt_add_album_name.setText(null);
					edt_add_album_address.setText(null);
					edt_add_album_desc.setText(null);
					displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
					displayActivitButton(btn_my_photoes, linear_my_photoes);
					displayDeAciteButtons(btn_add_album, linear_add_album);
				}
			});
			btn_add_album_create.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Trimming means a name made only of spaces counts as empty and is rejected.
					String name=edt_add_album_name.getText().toString().trim();
					String address=edt_add_album_address.getText().toString().trim();
					String desc=edt_add_album_desc.getText().toString().trim();
					if (name.equalsIgnoreCase("") || name==null) {
						globleInterfaceImple.customTostDialog(getActivity(), "Enter Name");
					}else{
						// The selected position indexes the id list: choosing position 2
						// ("people") sends "30".
						int position=spnr_add_album_who_can_see.getSelectedItemPosition();
						System.out.println("position of selected item ==========>>> "+position+"/n value : "+arrayList_spinner_who_can_see_id.get(position));
						// Argument order is name, address, description, visibility id, matching
						// params[0] to params[3] in createNewAlbum.doInBackground.
						new createNewAlbum().execute(name,address,desc,arrayList_spinner_who_can_see_id.get(position));
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Create Layout setting for deactive button.
	 * @param btn_deactivie
	 * @param linear_deactive_ll
	 */
	private void displayDeAciteButtons(Button btn_deactivie,LinearLayout linear_deactive_ll) {
		try {
			// Only Resources.NotFoundException is caught here; other exceptions go back to the
			// calling handler.
			btn_deactivie.setTextColor(getActivity().getResources().getColor(R.color.silver));
			linear_deactive_ll.setVisibility(View.GONE);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Create Layout setting for active button.
	 * @param btn_active_button
	 * @param linear_active_ll
	 */
	private void displayActivitButton(Button btn_active_button,
			LinearLayout linear_active_ll) {
		try {
			btn_active_button.setTextColor(getActivity().getResources().getColor(R.color.profile_name_text_color));
			linear_active_ll.setVisibility(View.VISIBLE);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
	// Fetches the next my photos page when endlessListener asks for more; runs off the main
	// thread.
	private class FakeNetLoader extends
	AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String responce = null;
			try {
				
				// The initial load used the starting offset, so later pages ask for 20, 40 and so
				// on; the offset moves on only once that page has come, so a failed page is asked
				// for again.
				// The field is replaced by this page only; addNewData receives just the new rows.
				arrayList_My_PhotoListBean=globleInterfaceImple.getphotoList(userID,start_value + 20);
				// The first bean's flag decides the whole page's outcome; an empty list throws
				// here, and the catch leaves responce null.
				PhotoListBean mPhotoListBean=arrayList_My_PhotoListBean.get(0);
				if (mPhotoListBean.getPhotolistserviceSuccess()) {
					start_value = start_value + 20;
					responce="true";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A null result means the request threw or the service reported no success, so the
				// footer is hidden and no rows are added.
				if (result==null) {
					endlessListView_my_phoes.hideFooter();
				}else{
					// onPostExecute runs on the main thread, where the list view may be changed.
					endlessListView_my_phoes.addNewData(arrayList_My_PhotoListBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Same paging as FakeNetLoader, for the all photos list with its own offset and list field.
	private class FakeNetLoaderAll extends
	AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String responce = null;
			try {
				// Example: the first load used offset 0, so the first scroll asks for 20; if that
				// page succeeds the offset becomes 20 and the next scroll asks for 40.
				arrayList_All_PhotoListBean=globleInterfaceImple.getAllphotoList(userID,start_value_all_photo + 20);
				PhotoListBean mPhotoListBean=arrayList_All_PhotoListBean.get(0);
				if (mPhotoListBean.getPhotolistserviceSuccess()) {
					start_value_all_photo = start_value_all_photo + 20;
					responce="true";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (result==null) {
					endlessListView_all_phoes.hideFooter();
				}else{
					endlessListView_all_phoes.addNewData(arrayList_All_PhotoListBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Registered with a list only after that list's first page succeeds, so no further pages are
	// requested for a list whose first load failed.
	EndLessListviewAllPhoto.EndlessListener endlessListener_all=new EndLessListviewAllPhoto.EndlessListener() {
		@Override
		public void loadData() {
			try {
				FakeNetLoaderAll fl = new FakeNetLoaderAll();
				fl.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	// Listener for the my photos list; each call starts a new FakeNetLoader.
	EndLessListviewPhoto.EndlessListener endlessListener=new EndLessListviewPhoto.EndlessListener() {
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

	// Loads the first page of both lists in one background pass while a loading dialog is shown.
	public class GetMyPhotoList extends AsyncTask<String, String, String>{
		LoadingDialog LoadingDialog;
		Dialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Built in onPreExecute on the main thread, sized from the stored device
				// dimensions.
				LoadingDialog=new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
				dialog=LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		protected String doInBackground(String... params) {
			String responce=null;
			try {
				// Both requests run in turn on the same background thread and replace the list
				// fields that onPostExecute reads.
				arrayList_My_PhotoListBean=globleInterfaceImple.getphotoList(userID,start_value);
				arrayList_All_PhotoListBean=globleInterfaceImple.getAllphotoList(userID,start_value_all_photo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The result stays null; onPostExecute reads the two list fields instead of the
			// result.
			return responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the try, so it closes even if setting up the lists
			// throws.
			if (dialog!=null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				// For each list, the first element's flag decides between attaching an adapter and
				// endless listener or showing the no photos text.
				PhotoListBean my_PhotoListBean=arrayList_My_PhotoListBean.get(0);
				if (my_PhotoListBean.getPhotolistserviceSuccess()) {
					endLessAdapter=new EndLessAdapterPhoto(getActivity(), getActivity(),arrayList_My_PhotoListBean, R.layout.dynamic_photo_display, endlessListView_my_phoes);
					endlessListView_my_phoes.setLoadingView(R.layout.loading_layout);
					endlessListView_my_phoes.setAdapter(endLessAdapter);
					endlessListView_my_phoes.setListener(endlessListener);
				}else{
					view_parent.findViewById(R.id.textview_no_photo_my).setVisibility(View.VISIBLE);
					endlessListView_my_phoes.setEmptyView(view_parent.findViewById(R.id.textview_no_photo_my));
				}
				
				PhotoListBean myall_PhotoListBean=arrayList_All_PhotoListBean.get(0);
				if (myall_PhotoListBean.getPhotolistserviceSuccess()) {
					endLessAdapter_allPhoto=new EndLessAdapterAllPhoto(getActivity(), getActivity(),arrayList_All_PhotoListBean, R.layout.dynamic_photo_display, endlessListView_all_phoes);
					endlessListView_all_phoes.setLoadingView(R.layout.loading_layout);
					endlessListView_all_phoes.setAdapter(endLessAdapter_allPhoto);
					endlessListView_all_phoes.setListener(endlessListener_all);
				}else{
					endlessListView_all_phoes.setEmptyView(view_parent.findViewById(R.id.textview_no_photo_found_allpost));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	// Sends the album form to the service, showing a loading dialog while it runs.
	public class createNewAlbum extends AsyncTask<String, String, String>{
		LoadingDialog LoadingDialog;
		Dialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog=new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
				dialog=LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		protected String doInBackground(String... params) {
			String responce=null;
			try {
				// The service's reply string decides success or failure in onPostExecute.
				responce=globleInterfaceImple.createNewAlbum(userID,params[0],params[1],params[2],params[3]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog!=null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				// Failure is a null reply (an exception or no response) or "NO" in any case; any
				// other string counts as success.
				if (result==null || result.equalsIgnoreCase("NO")) {
					globleInterfaceImple.customTostDialog(getActivity(), "Try again!!!");
				}else{
					globleInterfaceImple.customTostDialog(getActivity(), "Success");
					// On success the form is cleared and the tabs are reset to my photos, as
					// Cancel does.
					edt_add_album_name.setText(null);
					edt_add_album_address.setText(null);
					edt_add_album_desc.setText(null);
					displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
					displayActivitButton(btn_my_photoes, linear_my_photoes);
					displayDeAciteButtons(btn_add_album, linear_add_album);
					// The photos screen index is stored before the home activity is started and
					// the current activity finished, so that activity replaces this one.
					futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.PHOTOS.getScreenIndex());
					Intent intent=new Intent(getActivity(),FutBolMaxHomeActivity.class);
					getActivity().startActivity(intent);
					getActivity().finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
