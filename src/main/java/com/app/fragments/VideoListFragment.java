/*
 * Shows a videos screen with three tabs: all videos, the user's own videos, and a form to add a
 * video, where tapping a tab shows its panel and hides the other two. Once the view exists, one
 * background task loads the first page of both lists behind a loading dialog. Lists that load
 * successfully get an endless adapter and listener, and those listeners fetch further pages at
 * offsets stepping by 20. The list fields and the two offsets are shared between these tasks,
 * since each task replaces a list in the background and reads it again in onPostExecute. The add
 * form checks the link, turns spinner positions into ids, and sends them through createNewvideo;
 * on success it stores the videos screen index and starts the home activity.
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

import com.app.beans.VideoListBean;
import com.app.customeviews.EndLessListviewAllVideo;
import com.app.customeviews.EndLessListviewMyVideo;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmx.FutBolMaxHomeActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.CommonConstantsFulBol;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndLessAdapterAllVideo;
import com.apps.adapters.EndLessAdapterMyVideo;

import java.util.ArrayList;

/**
 * This class is responsible to display Video List and upload new video
 * 
 * 
 */
@SuppressLint({ "NewApi", "ValidFragment" })
public class VideoListFragment extends Fragment {

	// This fragment's own user id and caller tag: a videos screen opened later for another user
	// leaves them as they are.
	public String userID = null;
	// Compared case-insensitively with "MyFriend" when the views are bound; on a match the
	// add-video tab button is hidden, so only the two lists can be opened.
	public String activity = null;

	// Every service call and toast dialog in this fragment goes through this object; instatition
	// creates it before any task or listener can use it.
	GlobleInterfaceImple globleInterfaceImple = null;

	// Supplies the device width and height for the loading dialogs and stores the selected screen
	// index after an upload succeeds.
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;

	View view_parent = null;
	Button btn_all_videos = null;
	Button btn_my_videos = null;
	Button btn_add_video = null;
	LinearLayout linear_all_videos = null;
	LinearLayout linear_my_videos = null;
	LinearLayout linear_add_video = null;
	EditText edt_add_video_url = null;
	EditText edt_add_video_address = null;
	Spinner spnr_add_video_who_can_see = null;
	Spinner spnr_add_video_category = null;
	RelativeLayout relative_open_spinner_who_can_see = null;
	RelativeLayout relative_open_spinner_category = null;
	Button btn_add_video_upload = null;
	Button btn_add_video_cancel = null;
	// Label lists and id lists are parallel: the label at index i belongs to the id at index i.
	// For example, "people" at position 2 is sent as "30".
	ArrayList<String> arrayList_spinner_who_can_see = new ArrayList<String>();
	ArrayList<String> arrayList_spinner_who_can_see_id = new ArrayList<String>();
	ArrayList<String> arrayList_spinner_category = new ArrayList<String>();
	ArrayList<String> arrayList_spinner_category_id = new ArrayList<String>();
	EndLessListviewAllVideo endlessListView_all_video = null;
	EndLessListviewMyVideo endlessListView_my_video = null;
	EndLessAdapterMyVideo endLessAdapter = null;
	EndLessAdapterAllVideo endLessAdapter_allvideo = null;
	LayoutInflater layoutInflater = null;
	// Holds only the latest page from the service, because each load replaces it rather than
	// appending to it. Element 0 carries the success flag that every reader checks.
	ArrayList<VideoListBean> arrayList_My_VideoListBean = new ArrayList<VideoListBean>();
	// Paging offset for the My videos list. The first load uses 0 and each endless load asks 20
	// further on, so the requests go 0, 20, 40 and so on.
	int start_value = 0;
	ArrayList<VideoListBean> arrayList_All_VideoListBean = new ArrayList<VideoListBean>();
	// Paging offset for the All videos list, stepped by 20 in the same way as start_value.
	int start_value_all_video = 0;

	// Sets the fields directly and also stores the same values as arguments, so onCreateView reads
	// one source no matter which constructor built the fragment.
	public VideoListFragment(String muserID, String mActivity) {
		userID = muserID;
		activity = mActivity;
		// Kept in the arguments too: the system gives them back to the fragment it re-creates.
		Bundle arguments = new Bundle();
		arguments.putString("userID", muserID);
		arguments.putString("activity", mActivity);
		setArguments(arguments);
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public VideoListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Reads the values back from the arguments, which overwrites the fields, so a
			// re-created fragment gets the same user and caller tag.
			userID = getArguments().getString("userID");
			activity = getArguments().getString("activity");
			layoutInflater = inflater;
			view_parent = inflater.inflate(R.layout.profile_video_screen,
					container, false);
			// Runs before onViewCreated, so the helper and the session exist by the time the first
			// load task starts.
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {

			// A static header view shared through BaseActivity; here its drawables are removed and
			// its text is set to the videos title.
			if (BaseActivity.textView_open_popup != null) {

				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_videos));
			}
			// Views must be bound before eventGengeratOfControl, because setUI attaches adapters
			// and listeners to these fields.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViewByIDs() {
		try {

			btn_all_videos = (Button) view_parent
					.findViewById(R.id.profile_video_all_video);
			btn_my_videos = (Button) view_parent
					.findViewById(R.id.profile_video_my_video);
			btn_add_video = (Button) view_parent
					.findViewById(R.id.profile_video_add_video);
			// This is the only place the caller tag changes the layout.
			if (activity.equalsIgnoreCase("MyFriend")) {
				btn_add_video.setVisibility(Button.GONE);
			}
			linear_all_videos = (LinearLayout) view_parent
					.findViewById(R.id.profile_video_all_video_layout);
			linear_my_videos = (LinearLayout) view_parent
					.findViewById(R.id.profile_video_my_video_layout);
			linear_add_video = (LinearLayout) view_parent
					.findViewById(R.id.profile_video_add_video_layout);
			endlessListView_all_video = (EndLessListviewAllVideo) view_parent
					.findViewById(R.id.profile_video_all_video_listview);
			endlessListView_my_video = (EndLessListviewMyVideo) view_parent
					.findViewById(R.id.profile_video_my_video_listview);
			edt_add_video_url = (EditText) view_parent
					.findViewById(R.id.profile_video_add_album_name);
			edt_add_video_address = (EditText) view_parent
					.findViewById(R.id.profile_video_add_album_address);
			spnr_add_video_who_can_see = (Spinner) view_parent
					.findViewById(R.id.spinner_profile_add_album_who_can_see);
			relative_open_spinner_who_can_see = (RelativeLayout) view_parent
					.findViewById(R.id.relative_open_spinner_profile_add_album_who_can_see);
			spnr_add_video_category = (Spinner) view_parent
					.findViewById(R.id.spinner_profile_add_video_category);
			relative_open_spinner_category = (RelativeLayout) view_parent
					.findViewById(R.id.relative_open_spinner_profile_add_video_category);
			btn_add_video_upload = (Button) view_parent
					.findViewById(R.id.profile_video_add_album_create);
			btn_add_video_cancel = (Button) view_parent
					.findViewById(R.id.profile_video_add_album_cancel);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl() {
		try {
			setUI();
			// Starts the first load only after every click listener is wired.
			new GetMyPhotoList().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// The lists are cleared before they are filled, so a second call, such as on a re-created
	// view, does not add duplicate entries to the spinners.
	private void setUI() {
		try {
			arrayList_spinner_who_can_see.clear();
			arrayList_spinner_who_can_see_id.clear();

			// The order of these labels must match the ids added below, because upload looks up
			// ids by spinner position.
			arrayList_spinner_who_can_see.add("default");
			arrayList_spinner_who_can_see.add("member site");
			arrayList_spinner_who_can_see.add("people");
			arrayList_spinner_who_can_see.add("just me");

			arrayList_spinner_who_can_see_id.add("10");
			arrayList_spinner_who_can_see_id.add("20");
			arrayList_spinner_who_can_see_id.add("30");
			arrayList_spinner_who_can_see_id.add("40");

			arrayList_spinner_category.clear();
			arrayList_spinner_category_id.clear();

			// The category spinner has a single entry, so position 0 always sends id "1".
			arrayList_spinner_category.add("General");
			arrayList_spinner_category_id.add("1");

			ArrayAdapter<String> adapter_state_catgory;
			adapter_state_catgory = new ArrayAdapter<String>(getActivity(),
					R.layout.spinner_item, arrayList_spinner_category);
			adapter_state_catgory
					.setDropDownViewResource(R.layout.spinner_item);
			spnr_add_video_category.setAdapter(adapter_state_catgory);
			// The surrounding layout is the tap target; performClick on the spinner opens its
			// drop-down.
			relative_open_spinner_category
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								spnr_add_video_category.performClick();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			ArrayAdapter<String> adapter_state_who_can_see;
			adapter_state_who_can_see = new ArrayAdapter<String>(getActivity(),
					R.layout.spinner_item, arrayList_spinner_who_can_see);
			adapter_state_who_can_see
					.setDropDownViewResource(R.layout.spinner_item);
			spnr_add_video_who_can_see.setAdapter(adapter_state_who_can_see);
			relative_open_spinner_who_can_see
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {

								spnr_add_video_who_can_see.performClick();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			// Each tab button colours itself as active and the other two as inactive, so after any
			// tab click only the chosen panel is visible.
			btn_all_videos.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					displayActivitButton(btn_all_videos, linear_all_videos);
					displayDeAciteButtons(btn_my_videos, linear_my_videos);
					displayDeAciteButtons(btn_add_video, linear_add_video);
				}
			});
			btn_my_videos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					displayDeAciteButtons(btn_all_videos, linear_all_videos);
					displayActivitButton(btn_my_videos, linear_my_videos);
					displayDeAciteButtons(btn_add_video, linear_add_video);
				}
			});
			btn_add_video.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					displayDeAciteButtons(btn_all_videos, linear_all_videos);
					displayDeAciteButtons(btn_my_videos, linear_my_videos);
					displayActivitButton(btn_add_video, linear_add_video);
				}
			});

			// Clears both text fields and returns to the My videos tab without sending anything.
			btn_add_video_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					edt_add_video_url.setText(null);
					edt_add_video_address.setText(null);

					displayDeAciteButtons(btn_all_videos, linear_all_videos);
					displayActivitButton(btn_my_videos, linear_my_videos);
					displayDeAciteButtons(btn_add_video, linear_add_video);

				}
			});

			// Only the trimmed URL text and the two spinner ids are sent; the address field is not
			// part of the request.
			btn_add_video_upload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String url = edt_add_video_url.getText().toString().trim();
					// An empty field shows "Enter Video URL". Any other length except exactly 11
					// characters shows the profile_video_add_video_link_url message; for example,
					// "abc" (3 characters) is rejected and 11 characters pass.
					if (url.equalsIgnoreCase("") || url == null) {
						globleInterfaceImple.customTostDialog(getActivity(),
								"Enter Video URL");
					} else if (url.length() != 11) {
						globleInterfaceImple
								.customTostDialog(
										getActivity(),
										getActivity()
												.getResources()
												.getString(
														R.string.profile_video_add_video_link_url));
					} else {
						// The selected position indexes the parallel id list, so the spinner and
						// the list must hold the same number of entries.
						int position = spnr_add_video_who_can_see
								.getSelectedItemPosition();
						System.out
								.println("position of selected item ==========>>> "
										+ position
										+ "/n value : "
										+ arrayList_spinner_who_can_see_id
												.get(position));

						int position_category = spnr_add_video_category
								.getSelectedItemPosition();
						System.out
								.println("position of selected item category ==========>>> "
										+ position_category
										+ "/n value : "
										+ arrayList_spinner_category_id
												.get(position_category));
						// Calling Web Service here
						new createNewvideo().execute(getActivity()
								.getResources().getString(
										R.string.youtube_prifix)
								+ url,
								arrayList_spinner_who_can_see_id.get(position),
								arrayList_spinner_category_id
										.get(position_category));
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Grey text and a GONE panel mark a tab as inactive. Only a missing resource is caught here.
	private void displayDeAciteButtons(Button btn_deactivie,
			LinearLayout linear_deactive_ll) {
		try {
			btn_deactivie.setTextColor(getActivity().getResources().getColor(
					R.color.silver));
			linear_deactive_ll.setVisibility(LinearLayout.GONE);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	// The profile name colour and a VISIBLE panel mark a tab as active.
	private void displayActivitButton(Button btn_active_button,
			LinearLayout linear_active_ll) {

		try {
			btn_active_button.setTextColor(getActivity().getResources()
					.getColor(R.color.profile_name_text_color));
			linear_active_ll.setVisibility(LinearLayout.VISIBLE);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	// Set on the all-videos list only after its first page succeeds. Each loadData call starts a
	// new FakeNetLoaderAll task.
	EndLessListviewAllVideo.EndlessListener endlessListener_all = new EndLessListviewAllVideo.EndlessListener() {

		@SuppressLint("NewApi")
		@Override
		public void loadData() {
			try {
				new FakeNetLoaderAll().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Set on the my-videos list only after its first page succeeds. Each loadData call starts a
	// new FakeNetLoader task.
	EndLessListviewMyVideo.EndlessListener endlessListener = new EndLessListviewMyVideo.EndlessListener() {

		@SuppressLint("NewApi")
		@Override
		public void loadData() {
			try {
				new FakeNetLoader().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * This async used to get new data when the my videos list reaches the end
	 * of page.
	 */
	private class FakeNetLoader extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String responce = null;
			// The next page starts 20 on; the offset moves there only once that page has come, so
			// a failed page is asked for again.
			try {
				arrayList_My_VideoListBean = globleInterfaceImple
						.getvideoList(userID, start_value + 20);

				// If the service returns an empty list, get(0) throws; the exception is caught,
				// responce stays null, and the footer is hidden.
				VideoListBean my_VideoListBean = arrayList_My_VideoListBean
						.get(0);
				if (my_VideoListBean.getVideolistserviceSuccess()) {
					start_value = start_value + 20;
					responce = "true";
				} else
					responce = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A null result ends paging by hiding the footer; otherwise the new page is passed
				// to the list's addNewData.
				if (result == null) {
					endlessListView_my_video.hideFooter();
				} else {
					endlessListView_my_video
							.addNewData(arrayList_My_VideoListBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Loads the next page of all videos when that list reaches its end, using
	// start_value_all_video in the same way FakeNetLoader uses start_value.
	private class FakeNetLoaderAll extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String responce = null;
			try {
				// Asks for the page 20 past the current offset and moves the offset only when
				// element 0 reports success, so a failed page is requested again next time.
				arrayList_All_VideoListBean = globleInterfaceImple
						.getAllVideoList(userID, start_value_all_video + 20);

				VideoListBean all_VideoListBean = arrayList_All_VideoListBean
						.get(0);
				if (all_VideoListBean.getVideolistserviceSuccess()) {
					start_value_all_video = start_value_all_video + 20;
					responce = "true";
				} else
					responce = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (result == null) {
					endlessListView_all_video.hideFooter();
				} else {
					endlessListView_all_video
							.addNewData(arrayList_All_VideoListBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// First load of both lists, using the offsets as they stand (0 on a new fragment), with a
	// loading dialog shown meanwhile.
	public class GetMyPhotoList extends AsyncTask<String, String, String> {

		LoadingDialog LoadingDialog = null;
		Dialog dialog = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The dialog is sized from the device width and height stored in the session.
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
			String responce = null;
			try {
				// Both requests run one after the other on the same background thread, and the
				// second replaces its own field only.
				arrayList_My_VideoListBean = globleInterfaceImple
						.getvideoList(userID, start_value);
				arrayList_All_VideoListBean = globleInterfaceImple
						.getAllVideoList(userID, start_value_all_video);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;

		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is closed before the lists are processed, so it closes even if that
			// processing throws.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				VideoListBean my_VideoListBean = arrayList_My_VideoListBean
						.get(0);
				if (my_VideoListBean.getVideolistserviceSuccess()) {
					// The loading view is set before the adapter and the listener, so endless
					// paging begins only after a successful first page.
					endLessAdapter = new EndLessAdapterMyVideo(
							getActivity(), getActivity(),
							arrayList_My_VideoListBean,
							R.layout.dynamic_video_display,
							endlessListView_my_video);
					endlessListView_my_video.setLoadingView(R.layout.loading_layout);
					endlessListView_my_video.setAdapter(endLessAdapter);
					endlessListView_my_video.setListener(endlessListener);
				} else {
					// When the service reports failure, the list shows the "no video" text view
					// instead of rows.
					endlessListView_my_video.setEmptyView(view_parent
							.findViewById(R.id.textview_no_video_my));
				}

				VideoListBean all_VideoListBean = arrayList_All_VideoListBean
						.get(0);
				if (all_VideoListBean.getVideolistserviceSuccess()) {
					endLessAdapter_allvideo = new EndLessAdapterAllVideo(
							getActivity(), getActivity(),
							arrayList_All_VideoListBean,
							R.layout.dynamic_video_display,
							endlessListView_all_video);
					endlessListView_all_video.setLoadingView(R.layout.loading_layout);
					endlessListView_all_video
							.setAdapter(endLessAdapter_allvideo);
					endlessListView_all_video.setListener(endlessListener_all);
				} else {
					endlessListView_all_video.setEmptyView(view_parent
							.findViewById(R.id.textview_no_video_found_allpost));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Expects three parameters in this order: the full link, the visibility id, and the category
	// id.
	public class createNewvideo extends AsyncTask<String, String, String> {

		LoadingDialog LoadingDialog = null;
		Dialog dialog = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Shows the same loading dialog as the first load while the video is created.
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
			String responce = null;
			try {
				// Sends the fragment's userID with the three values passed to execute().
				responce = globleInterfaceImple.createNewvideo(userID,
						params[0], params[1], params[2]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {

				// No result or "NO" (in any case) counts as failure. Any other string is treated as
				// success.
				if (result == null || result.equalsIgnoreCase("NO")) {
					globleInterfaceImple.customTostDialog(getActivity(),
							"Try again!!!");
				} else {
					globleInterfaceImple.customTostDialog(getActivity(),
							"Success");
					// On success the form is cleared and the My videos tab is selected before the
					// home activity starts.
					edt_add_video_url.setText(null);
					edt_add_video_address.setText(null);

					displayDeAciteButtons(btn_all_videos, linear_all_videos);
					displayActivitButton(btn_my_videos, linear_my_videos);
					displayDeAciteButtons(btn_add_video, linear_add_video);

					Intent intent = new Intent(getActivity(),
							FutBolMaxHomeActivity.class);
					// Remember the videos screen as the one to show
					futBolMaxCommonSessions
							.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.VIDEOS
									.getScreenIndex());
					getActivity().startActivity(intent);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
