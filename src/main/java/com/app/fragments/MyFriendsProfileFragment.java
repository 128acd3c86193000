/*
 * Shows another user's profile: header details and vote buttons from a ProfileBean, links to that
 * user's About, Photos and Videos screens, a friend-request dialog, and a paged feed of their
 * activities. The bean comes from the fragment arguments in onCreateView, which also creates the
 * service, session and image-loader helpers. onViewCreated then finds the views, fills the header
 * and starts the first feed page. Each page is fetched by GetFriendProfileActivitiesList, stored
 * by activity ID in a static map, and added as one inflated view per activity to a LinearLayout.
 * Click handlers find their bean again through the activity ID in the view's tag. A session loader
 * flag stops a new page from starting while one is loading or after the feed runs out; scrolling
 * to the bottom requests the next page.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.asyntask.LikeorDislikePhotoAsyntask;
import com.app.asyntask.PostCommentActivitiesAsyntaskForActivity;
import com.app.beans.ActivitiesBean;
import com.app.beans.ProfileBean;
import com.app.beans.ProfileLikeDislikeBean;
import com.app.customeviews.SynchronizerScrollView;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmx.VideoPlayActivityYoutubeProfile;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.app.utility.ScrollViewListener;
import com.apps.adapters.ActivityCommentsDisplayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * Shows a friend's profile.
 * 
 */
@SuppressLint("ValidFragment")
public class MyFriendsProfileFragment extends Fragment
{
	// Popup Utility Screen.
	Dialog listDialog;

	// Common Traction Object All the webservice calling from here
	GlobleInterfaceImple globleInterfaceImple = null;

	// Common Sessions
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;

	// Imageloader for Load Image Thread safe
	ImageLoader imageLoader = null;

	// Screen controls
	ImageView imageview_profile_pic = null;
	LinearLayout linear_profile_pic = null;
	EditText edt_profile_name = null;
	TextView txt_days_ago = null;
	/**
	 * Filled in setUI with the last-online label and value on two lines, or left empty when the
	 * bean has no usable value.
	 */
	TextView txt_desc = null; // last_online
	/**
	 * Only one of the two vote buttons is shown at a time; both show the same likes count.
	 */
	Button btn_upvote = null;
	Button btn_downvote = null;
	LinearLayout linear_profile_up_down = null;
	ProgressBar progressBar = null;
	View view_parent = null;
	ImageButton imagebutton_camera = null;

	Button btn_edit_name = null;
	Button btn_save_name = null;
	Button btn_profile_add_friend = null;
	Button btn_profile_message = null;
	Button btn_profile_user = null;
	Button btn_profile_about = null;
	Button btn_profile_photo = null;
	Button btn_profile_video = null;
	LinearLayout linear_post_main_ll = null;
	/**
	 * Not read or written by any code in this class.
	 */
	ProfileLikeDislikeBean mProfileLikeDislikeBean = null;
	ScrollView scrollView = null;
	ProgressBar progressBar_for_activity = null;

	/**
	 * Holds the beans returned for the latest page only; the scroll listener clears it before
	 * asking for the next page.
	 */
	ArrayList<ActivitiesBean> arrayList_ActivitiesBeans = new ArrayList<ActivitiesBean>();

	/**
	 * Offset of the next page sent to the service. It starts at 0 and grows by the session
	 * page-length limit each time the bottom of the feed is reached.
	 */
	int start_value = 0;

	/**
	 * Static, so its entries outlive this fragment instance and are shared by every instance. It
	 * maps activity ID to bean, and later pages add to it. Click handlers look beans up here by
	 * the activity ID stored in view tags, so they always see the bean's current state, such as a
	 * toggled isliked flag.
	 */
	public static HashMap<String, ActivitiesBean> hashMap_activitieslist_from_freind_profile = new HashMap<String, ActivitiesBean>();
	// for managing dynamically added view
	public HashMap<String, Integer> hashMap_layoutposition = new HashMap<String, Integer>();
	/**
	 * Filled together with hashMap_layoutposition, one entry per added row, keyed by activity ID.
	 */
	public HashMap<String, View> hashMap_viewposition = new HashMap<String, View>();

	/**
	 * IDs of the page just fetched, in service order. setUpRawActivities walks this list to add
	 * rows, and the scroll listener clears it before each new page so rows are not added twice.
	 */
	public ArrayList<String> arraylistIDs = new ArrayList<String>();

	/**
	 * Kept in a field so the comment-list dialog of the latest click stays reachable; each click
	 * builds a new one.
	 */
	Dialog listDialogCommentListing = null;
	Dialog dialog_large_image = null;
	LayoutInflater layoutInflater = null;
	LinearLayout linearLayout_dynamical_listing = null;
	SynchronizerScrollView scrollView_parent = null;
	/**
	 * Child index where the next activity row is inserted. It is reset to the current child count
	 * at the start of each page, so new rows go after the existing ones.
	 */
	int view_index = 0;
	TextView textView_no_activity_found = null;

	/**
	 * Profile being shown. It is read again from the arguments in onCreateView, so it is also set
	 * when the system re-creates the fragment with the no-argument constructor.
	 */
	ProfileBean mFriendBean = null;
	/** How About, Photos and Videos open: "MyFriend", or "profile" for the user's own. */
	String profile_type = "MyFriend";

	@SuppressLint("ValidFragment")
	public MyFriendsProfileFragment(ProfileBean mFriendBean)
	{
		try
		{
			this.mFriendBean = mFriendBean;
			// Kept in the arguments too: the system gives them back to the fragment it re-creates.
			Bundle arguments = new Bundle();
			arguments.putSerializable("profileBean", mFriendBean);
			setArguments(arguments);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public MyFriendsProfileFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			// Reading the bean from the arguments, not only from the field, makes both
			// constructors work. If the arguments are missing, the exception is caught and
			// printed, and a view without data is returned.
			mFriendBean = (ProfileBean) getArguments().getSerializable("profileBean");
			layoutInflater = inflater;
			view_parent = inflater.inflate(R.layout.profile_screen, container, false);
			// The helpers must exist before onViewCreated, because setUI and the loader code use
			// the session and image loader straight away.
			instatition();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return view_parent;
	}

	@Override
	@SuppressLint("NewApi")
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		try
		{
			// BaseActivity.textView_open_popup is a static title view shared by the host screens.
			// Here its icon is removed and its text is set to the profile title; each navigation
			// button below sets it again for its own screen.
			if (BaseActivity.textView_open_popup != null)
			{
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_perfil));
			}

			// Views must be looked up before eventGengeratOfControl runs, since setUI writes into
			// them and starts the feed task, which uses the progress bar and list layout.
			findViewByIDs();
			eventGengeratOfControl();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void instatition()
	{
		try
		{
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs()
	{
		try
		{

			scrollView = (ScrollView) view_parent.findViewById(R.id.scrollview);
			textView_no_activity_found = (TextView) view_parent.findViewById(R.id.textView_no_activity_found);
			linearLayout_dynamical_listing = (LinearLayout) view_parent.findViewById(R.id.linerlayout_activity_listing);
			scrollView_parent = (SynchronizerScrollView) view_parent.findViewById(R.id.scrollview_parent_activities);
			// Scrolling the outer view drives paging through scrollViewListener, declared at the
			// end of the class.
			scrollView_parent.setScrollViewListener(scrollViewListener);
			imageview_profile_pic = (ImageView) view_parent.findViewById(R.id.imageview_profile_pic);
			progressBar = (ProgressBar) view_parent.findViewById(R.id.pgb);
			progressBar_for_activity = (ProgressBar) view_parent.findViewById(R.id.progressBar1);
			linear_profile_pic = (LinearLayout) view_parent.findViewById(R.id.linearlayout_profile_pic);
			edt_profile_name = (EditText) view_parent.findViewById(R.id.textview_profile_name);
			txt_days_ago = (TextView) view_parent.findViewById(R.id.textview_profile_days_ago);
			txt_desc = (TextView) view_parent.findViewById(R.id.textview_profile_desc);

			btn_upvote = (Button) view_parent.findViewById(R.id.button_profile_up);
			btn_downvote = (Button) view_parent.findViewById(R.id.button_profile_down);

			linear_profile_up_down = (LinearLayout) view_parent.findViewById(R.id.linear_profile_up_down);

			imagebutton_camera = (ImageButton) view_parent.findViewById(R.id.imageButton_profile_camera);
			// On a friend's profile the photo camera, name edit/save, message button and post area
			// are hidden; the camera is also disabled so it cannot be clicked.
			imagebutton_camera.setVisibility(View.GONE);
			imagebutton_camera.setEnabled(false);

			btn_edit_name = (Button) view_parent.findViewById(R.id.button_profile_edit);
			btn_edit_name.setVisibility(View.GONE);
			btn_save_name = (Button) view_parent.findViewById(R.id.button_profile_save);
			btn_save_name.setVisibility(View.GONE);
			btn_profile_message = (Button) view_parent.findViewById(R.id.button_profile_message);
			btn_profile_message.setVisibility(View.GONE);

			btn_profile_add_friend = (Button) view_parent.findViewById(R.id.button_profile_add_friend);
			btn_profile_add_friend.setVisibility(View.VISIBLE);

			// Friend state is a string flag. Null, empty or "0" shows the add-friend button; "1"
			// hides it; any other non-zero value keeps the VISIBLE state set just above. For
			// example, "1" hides the button and "0" shows it.
			if (mFriendBean.getProfile_isfriend() != null && !mFriendBean.getProfile_isfriend().equalsIgnoreCase("") && !mFriendBean.getProfile_isfriend().equalsIgnoreCase("0"))
			{
				if (mFriendBean.getProfile_isfriend().equalsIgnoreCase("1"))
				{
					btn_profile_add_friend.setVisibility(View.GONE);
				}
			}
			else
			{
				btn_profile_add_friend.setVisibility(View.VISIBLE);
			}

			btn_profile_user = (Button) view_parent.findViewById(R.id.button_profile_menu_user);
			btn_profile_about = (Button) view_parent.findViewById(R.id.button_profile_menu_about);
			btn_profile_photo = (Button) view_parent.findViewById(R.id.button_profile_menu_photo);
			btn_profile_video = (Button) view_parent.findViewById(R.id.button_profile_menu_video);
			linear_post_main_ll = (LinearLayout) view_parent.findViewById(R.id.profile_post_main_ll);
			linear_post_main_ll.setVisibility(View.GONE);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl()
	{
		try
		{
			// Setting the loader flag to true first blocks the scroll listener from starting a
			// next page before the first page has arrived; setUpRawActivities clears it when rows
			// are added.
			futBolMaxCommonSessions.storeActivityLoaderFlag(true);
			setUI();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Initilize UI values.
	 */
	private void setUI()
	{
		try
		{

			// Member-since, last-online and avatar values are each skipped when null, empty or the
			// literal string "null", which the service data can contain.
			if (mFriendBean.getProfile_member_since() != null && !mFriendBean.getProfile_member_since().equalsIgnoreCase("")
					&& !mFriendBean.getProfile_member_since().equalsIgnoreCase("null"))
			{
				txt_days_ago.setText(getActivity().getResources().getString(R.string.profile_member_since) + "\n"
						+ mFriendBean.getProfile_member_since());
			}
			else
			{
				txt_days_ago.setText("");
			}

			if (mFriendBean.getProfile_last_online() != null && !mFriendBean.getProfile_last_online().equalsIgnoreCase("") && !mFriendBean.getProfile_last_online().equalsIgnoreCase("null"))
			{
				txt_desc.setText(getActivity().getResources().getString(R.string.profile_last_online) + "\n" + mFriendBean.getProfile_last_online());
			}
			else
			{
				txt_desc.setText("");
			}

			if (mFriendBean.getProfile_avatar() != null && !mFriendBean.getProfile_avatar().equalsIgnoreCase("") && !mFriendBean.getProfile_avatar().equalsIgnoreCase("null"))
			{
				// The image loader shows progressBar while it fetches the avatar into the profile
				// picture.
				imageLoader.DisplayImage(mFriendBean.getProfile_avatar(), imageview_profile_pic, progressBar);
			}

			// Chooses which vote button to show. If like is "1" (not null, empty, "null" or "0"),
			// only the down-vote button is shown; for null, empty, "null" or "0", only the up-vote
			// button is shown. The up/down container is made visible in every case.
			if (mFriendBean.getProfile_like() != null && !mFriendBean.getProfile_like().equalsIgnoreCase("") && !mFriendBean.getProfile_like().equalsIgnoreCase("null")
					&& !mFriendBean.getProfile_like().equalsIgnoreCase("0"))
			{
				if (mFriendBean.getProfile_like().equalsIgnoreCase("0"))
				{
					linear_profile_up_down.setVisibility(View.VISIBLE);
					btn_upvote.setVisibility(View.VISIBLE);
					btn_downvote.setVisibility(View.GONE);
				}
				else
				{
					linear_profile_up_down.setVisibility(View.VISIBLE);
					btn_upvote.setVisibility(View.GONE);
					btn_downvote.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				linear_profile_up_down.setVisibility(View.VISIBLE);
				btn_upvote.setVisibility(View.VISIBLE);
				btn_downvote.setVisibility(View.GONE);
			}

			// Both buttons get the same count text, so whichever one is visible shows it; a
			// missing value shows "0".
			if (mFriendBean.getProfile_likes() != null && !mFriendBean.getProfile_likes().equalsIgnoreCase("") && !mFriendBean.getProfile_likes().equalsIgnoreCase("null"))
			{
				btn_upvote.setText(mFriendBean.getProfile_likes());
				btn_downvote.setText(mFriendBean.getProfile_likes());
			}
			else
			{
				btn_upvote.setText("0");
				btn_downvote.setText("0");
			}

			if (mFriendBean.getProfile_name() != null && !mFriendBean.getProfile_name().equalsIgnoreCase(""))
			{
				edt_profile_name.setText(mFriendBean.getProfile_name());
			}

			btn_upvote.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Sends flag "1" for the shown profile's ID. The task also receives both vote
					// buttons and their container to update them when it finishes.
					new LikeorDislikePhotoAsyntask(getActivity(), mFriendBean.getProfile_ID(), "1", txt_days_ago,
							txt_days_ago, "3", linear_profile_up_down, btn_upvote, btn_downvote).execute();
				}
			});

			btn_downvote.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Same request as the up-vote button, with flag "0".
					new LikeorDislikePhotoAsyntask(getActivity(), mFriendBean.getProfile_ID(), "0", txt_days_ago,
							txt_days_ago, "3", linear_profile_up_down, btn_upvote, btn_downvote).execute();
				}
			});

			btn_profile_about.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						// Icon visible gone
						if (BaseActivity.textView_open_popup != null)
						{
							BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_about));
						}

						// profile_type is "MyFriend" here, so the target screen gets the friend's
						// bean and this mode together.
						Fragment arFragment = new ProfileAboutUsFragment(mFriendBean, profile_type);
						FutBolCommonBehaviour.loadFragmet(arFragment);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			});

			btn_profile_photo.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{

						// Icon visible gone
						if (BaseActivity.textView_open_popup != null)
						{
							BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_fotos));
						}

						// The photo and video lists get only the profile ID and the mode string,
						// not the whole bean.
						Fragment fragment = new PhotoListFragment(mFriendBean.getProfile_ID(), profile_type);
						FutBolCommonBehaviour.loadFragmet(fragment);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			});

			btn_profile_video.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Icon visible gone
					if (BaseActivity.textView_open_popup != null)
					{
						BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_videos));
					}

					// Unlike the About and Photos buttons, this handler has no try/catch around
					// the title update and fragment load.
					Fragment fragment = new VideoListFragment(mFriendBean.getProfile_ID(), profile_type);
					FutBolCommonBehaviour.loadFragmet(fragment);
				}
			});

			btn_profile_add_friend.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The request itself is sent from the dialog's save button, not here.
					showdialogSendRequest();
				}
			});

			// Get Profile Activites
			new GetFriendProfileActivitiesList(1).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Show Popup for sending a friend request with a message.
	 */
	private void showdialogSendRequest()
	{
		try
		{
			// prepare the dialog box
			listDialog = new Dialog(getActivity());
			// give the layout file
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// set the custom dialog components - text, image and button
			listDialog.setTitle(getActivity().getResources().getString(R.string.message_send_messsage));
			View v = li.inflate(R.layout.profile_photo_post_comment, null, false);
			listDialog.setContentView(v);
			// Not cancelable, so it closes only through the cancel button or after a request is
			// accepted by the reply check.
			listDialog.setCancelable(false);

			final EditText edt_caption = (EditText) listDialog.findViewById(R.id.edittext_profile_photo_caption);
			Button btn_cancel = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_cancel);
			Button btn_save = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_save);

			btn_save.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The message is trimmed but may be empty; an empty message is still sent as
					// the request text.
					String msg = edt_caption.getText().toString().trim();
					// Send Friend Request Asyntask.
					new SendFriendRequest().execute(msg);

				}
			});

			btn_cancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					listDialog.dismiss();
				}
			});

			listDialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Webservice response completed call this function to update UI.
	 * 
	 * @param called_time
	 */
	private void setUpRawActivities(int called_time)
	{

		// A null ID list and an empty one are handled the same way. On the first call (called_time
		// 1), the no-activity text replaces the feed; on later calls, a toast says there are no
		// more. In both cases the loader flag stays true, so scrolling to the bottom starts no
		// more requests.
		if (arraylistIDs == null)
		{
			if (called_time == 1)
			{
				futBolMaxCommonSessions.storeActivityLoaderFlag(true);
				textView_no_activity_found.setVisibility(View.VISIBLE);
				scrollView_parent.setVisibility(View.GONE);
			}
			else
			{
				Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_activites_found), Toast.LENGTH_LONG).show();
				futBolMaxCommonSessions.storeActivityLoaderFlag(true);
			}
		}
		else if (arraylistIDs.size() == 0)
		{
			if (called_time == 1)
			{
				futBolMaxCommonSessions.storeActivityLoaderFlag(true);
				textView_no_activity_found.setVisibility(View.VISIBLE);
				scrollView_parent.setVisibility(View.GONE);
			}
			else
			{
				Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_activites_found), Toast.LENGTH_LONG).show();
				futBolMaxCommonSessions.storeActivityLoaderFlag(true);
			}
		}
		else
		{
			// Appending from the current child count keeps earlier pages in place. For example,
			// with 10 rows already shown and a page of 5, the new rows get indexes 10 to 14 and
			// view_index ends at 15.
			view_index = linearLayout_dynamical_listing.getChildCount();
			for (int i = 0; i < arraylistIDs.size(); i++)
			{
				// The bean is taken from the static map, which doInBackground filled for every ID
				// in this list.
				ActivitiesBean activitiesBean = hashMap_activitieslist_from_freind_profile.get(arraylistIDs.get(i));
				ViewHolderActivities viewHolderActivities = new ViewHolderActivities();
				View convertView = null;

				// Post type picks the layout: "1" photo, "2" video, and "0", "4" or any other
				// value the status layout. Each branch then fills only the body of that layout.
				if (activitiesBean.getPostType().equals("0"))
				{
					convertView = layoutInflater.inflate(R.layout.post_status, null, false);
					setPostView(convertView, activitiesBean);

				}

				else if (activitiesBean.getPostType().equals("1"))
				{
					convertView = layoutInflater.inflate(R.layout.post_photos, null, false);
					setPhotoView(convertView, activitiesBean);

				}
				else if (activitiesBean.getPostType().equals("2"))
				{
					convertView = layoutInflater.inflate(R.layout.post_videos, null, false);
					setVideoView(convertView, activitiesBean);

				}
				else if (activitiesBean.getPostType().equals("4"))
				{
					convertView = layoutInflater.inflate(R.layout.post_status, null, false);
					setPostView(convertView, activitiesBean);
				}
				else
				{
					convertView = layoutInflater.inflate(R.layout.post_status, null, false);
					setPostView(convertView, activitiesBean);
				}

				// Header and footer controls share the same IDs in all three post layouts, so one
				// lookup and one binder serve every type.
				findViewByIDsForHeaderFooter(viewHolderActivities, convertView);

				setHeaderViewAndFooter(viewHolderActivities, activitiesBean);
				// set them to memory for remove
				hashMap_viewposition.put(activitiesBean.getActivity_ID(), convertView);
				// The stored index is the position used later by LikeorDislikeAsyntask and the
				// post-comment task to find this row again in the list layout.
				hashMap_layoutposition.put(activitiesBean.getActivity_ID(), view_index);

				linearLayout_dynamical_listing.addView(convertView, view_index);

				view_index++;

			}
			// Clearing the flag only after rows were added lets the scroll listener ask for the
			// next page.
			futBolMaxCommonSessions.storeActivityLoaderFlag(false);

		}

	}

	/**
	 * VIDEO Post View XML for Videos.
	 * 
	 * @param view
	 * @param activitiesBean
	 */
	private void setVideoView(View view, ActivitiesBean activitiesBean)
	{
		try
		{
			ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
			ImageView imageView_video_thumnail = (ImageView) view.findViewById(R.id.imageView_uploaded_video_avater);
			TextView textView_video_title = (TextView) view.findViewById(R.id.textview_video_title);
			TextView textView_video_description = (TextView) view.findViewById(R.id.textview_video_description);

			// Title and description are hidden, not left blank, when missing. The marker
			// "<#NoVideoDesc#>" counts as missing for the description.
			if (activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("")
					&& !activitiesBean.getPostedContentText().equals("null"))
			{
				textView_video_title.setText(activitiesBean.getPostedContentText());
			}
			else
			{
				textView_video_title.setVisibility(View.GONE);
			}

			// VideoDescription
			if (activitiesBean.getVideoDescription() != null && !activitiesBean.getVideoDescription().equals("") && !activitiesBean.getVideoDescription().equals("null")
					&& !activitiesBean.getVideoDescription().equals("<#NoVideoDesc#>"))
			{
				textView_video_description.setText(activitiesBean.getVideoDescription());
			}
			else
			{
				textView_video_description.setVisibility(View.GONE);
			}

			// The thumbnail loads only when the URL is present, is not a marker, and passes both
			// checkUrlForImage checks (mode 1, then mode 2). Every other case hides the progress
			// bar and shows the default no-image picture.
			if (activitiesBean.getVideoThumnail() != null && !activitiesBean.getVideoThumnail().equals("") && !activitiesBean.getVideoThumnail().equals("null")
					&& !activitiesBean.getVideoThumnail().equals("<#NoImage#>"))
			{
				if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getVideoThumnail(), 1))
				{

					if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getVideoThumnail(), 2))
					{
						imageLoader.DisplayImage(activitiesBean.getVideoThumnail(), imageView_video_thumnail, progressbar);
					}
					else
					{
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_video_thumnail);
					}

				}
				else
				{
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_video_thumnail);
					progressbar.setVisibility(View.GONE);
				}
			}
			else
			{
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_video_thumnail);
			}

			// The video URL is kept in the tag, and the click handler reads it back. A null URL
			// would throw here, and the exception is caught by the outer catch, leaving the view
			// without a click handler.
			imageView_video_thumnail.setTag(activitiesBean.getVideoURL().toString());

			imageView_video_thumnail.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{

						// Tag strings that are empty, "null" or "<#NoVideo#>" are ignored, so
						// clicking such a thumbnail does nothing.
						if (v.getTag().toString() != null && !v.getTag().toString().equals("") && !v.getTag().toString().equals("null") && !v.getTag().toString().equals("<#NoVideo#>"))
						{
							// The player screen receives the URL under the "video_url_tag" key.
							Intent intent = new Intent(getActivity(), VideoPlayActivityYoutubeProfile.class);
							Bundle bundle = new Bundle();
							bundle.putString("video_url_tag", v.getTag().toString());
							intent.putExtras(bundle);
							getActivity().startActivity(intent);
						}

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Post View XML for Post.
	 * 
	 * @param view
	 * @param activitiesBean
	 */
	private void setPostView(View view, ActivitiesBean activitiesBean)
	{
		try
		{
			TextView textView_posted_text = (TextView) view.findViewById(R.id.textView_posted_text);

			// Status posts with no text have the text view hidden, leaving only header and footer.
			if (activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("") && !activitiesBean.getPostedContentText().equals("null"))
			{
				textView_posted_text.setText(activitiesBean.getPostedContentText());
			}
			else
			{
				textView_posted_text.setVisibility(View.GONE);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Header And Footer control IDs setup.
	 * 
	 * @param holder
	 * @param convertView
	 */

	private void findViewByIDsForHeaderFooter(final ViewHolderActivities holder, View convertView)
	{
		try
		{
			// Fills the holder with the controls shared by all post layouts;
			// setHeaderViewAndFooter reads them afterwards.
			holder.textView_like_lable = (TextView) convertView.findViewById(R.id.textView_like);
			holder.textView_like_count = (TextView) convertView.findViewById(R.id.textView_like_count);
			holder.imageView_user_profile = (ImageView) convertView.findViewById(R.id.imageView_logged_user_profile_pic);
			holder.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
			holder.textView_username = (TextView) convertView.findViewById(R.id.textView_logged_username);
			holder.textView_created_date = (TextView) convertView.findViewById(R.id.textView_posted_time);

			holder.textView_like_count = (TextView) convertView.findViewById(R.id.textView_like_count);
			holder.textView_comment_count = (TextView) convertView.findViewById(R.id.textView_comment_count);
			holder.textView_like_lable = (TextView) convertView.findViewById(R.id.textView_like);
			holder.textView_comment_lable = (TextView) convertView.findViewById(R.id.textView_comment);
			holder.imageButton_listingcomments = (ImageButton) convertView.findViewById(R.id.imageButton_comment_count);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Photo View XML for Photo Post.
	 * 
	 * @param view
	 * @param activitiesBean
	 */
	private void setPhotoView(View view, ActivitiesBean activitiesBean)
	{
		try
		{
			TextView textView_caption = (TextView) view.findViewById(R.id.textView_photo_caption);

			if (activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("") && !activitiesBean.getPostedContentText().equals("null"))
			{
				textView_caption.setText(activitiesBean.getPostedContentText());
			}
			else
			{
				textView_caption.setVisibility(View.GONE);
			}

			// Each photo post gets one image view, inflated and added to the post's photo
			// container.
			LinearLayout linearLayout_dynamical_imageview = (LinearLayout) view.findViewById(R.id.linerlayout_photos);
			View onyl_image_view = layoutInflater.inflate(R.layout.only_imageview_photo_post, null);

			ImageView imageView_posted_photo = (ImageView) onyl_image_view.findViewById(R.id.imageView_posted_photos);
			ProgressBar progressbar = (ProgressBar) onyl_image_view.findViewById(R.id.progressbar);

			// Uses the same missing-value and two-step URL checks as the video thumbnail. A
			// missing small thumbnail also hides the caption.
			if (activitiesBean.getPostedImageThumbSmall() != null && !activitiesBean.getPostedImageThumbSmall().equals("")
					&& !activitiesBean.getPostedImageThumbSmall().equals("null") && !activitiesBean.getPostedImageThumbSmall().equals("<#NoImage#>"))
			{
				if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbSmall(), 1))
				{
					if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbSmall(), 2))
					{
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbSmall(), imageView_posted_photo, progressbar);
					}
					else
					{
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
					}

				}
				else
				{
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
			}
			else
			{
				textView_caption.setVisibility(View.GONE);
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
			}

			// The activity ID in the tag lets the click handler fetch the bean from the static map
			// and show its large image.
			imageView_posted_photo.setTag(String.valueOf(activitiesBean.getActivity_ID()));
			imageView_posted_photo.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						ActivitiesBean activitiesBean = hashMap_activitieslist_from_freind_profile.get(v.getTag().toString());
						showdialogLargePhoto(activitiesBean);

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			linearLayout_dynamical_imageview.addView(onyl_image_view);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Set Header And Footer information in this function
	 * 
	 * @param viewHolderActivities
	 * @param activitiesBean
	 */
	public void setHeaderViewAndFooter(ViewHolderActivities viewHolderActivities, ActivitiesBean activitiesBean)
	{
		try
		{
			// Both the like label and the comment-list button carry the activity ID, because their
			// click handlers look the bean up by it.
			viewHolderActivities.textView_like_lable.setTag(activitiesBean.getActivity_ID());
			viewHolderActivities.imageButton_listingcomments.setTag(activitiesBean.getActivity_ID());
			viewHolderActivities.imageButton_listingcomments.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						// The comment list is read from the bean at click time, so comments added
						// to the bean after binding are shown.
						ActivitiesBean activitiesBean = hashMap_activitieslist_from_freind_profile.get(v.getTag().toString());
						showdialogcommentList(activitiesBean);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			/**
			 * Set Like Update Name .
			 */
			if (activitiesBean.getIsliked() != null && !activitiesBean.getIsliked().equals("") && !activitiesBean.getIsliked().equals("null"))
			{
				if (activitiesBean.getIsliked().equals("1"))
				{
					viewHolderActivities.textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_unlike));
				}
				else
				{
					viewHolderActivities.textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_like));
				}
			}
			else
			{
				viewHolderActivities.textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_like));
			}

			/**
			 * Update Comment IDs .
			 */
			viewHolderActivities.textView_comment_lable.setTag(activitiesBean.getActivity_ID());

			viewHolderActivities.textView_comment_lable.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						showdialogPostcomment(v.getTag().toString());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			// The poster's avatar uses the same two URL checks, but falls back to the default user
			// picture, not the no-image picture. Unlike the other image checks, the string "null"
			// is not tested here, so it goes on to the URL checks.
			if (activitiesBean.getLoggedUserAvtar() != null && !activitiesBean.getLoggedUserAvtar().equals("") && !activitiesBean.getLoggedUserAvtar().equals("<#NoImage#>"))
			{
				if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getLoggedUserAvtar(), 1))
				{
					if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getLoggedUserAvtar(), 2))
					{
						imageLoader.DisplayImage(activitiesBean.getLoggedUserAvtar(), viewHolderActivities.imageView_user_profile, viewHolderActivities.progressbar);
					}
					else
					{
						viewHolderActivities.progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setUserNoDefualtImageView(getActivity(), viewHolderActivities.imageView_user_profile);
					}

				}
				else
				{
					FutBolCommonBehaviour.setUserNoDefualtImageView(getActivity(), viewHolderActivities.imageView_user_profile);
					viewHolderActivities.progressbar.setVisibility(View.GONE);
				}
			}
			else
			{
				viewHolderActivities.progressbar.setVisibility(View.GONE);
				// The background is cleared before the default user picture is set, in this branch
				// only.
				viewHolderActivities.imageView_user_profile.setBackgroundDrawable(null);
				FutBolCommonBehaviour.setUserNoDefualtImageView(getActivity(), viewHolderActivities.imageView_user_profile);

			}

			if (activitiesBean.getActivity_username() != null && !activitiesBean.getActivity_username().equals(""))
			{
				viewHolderActivities.textView_username.setText(activitiesBean.getActivity_username());
			}

			if (activitiesBean.getPostCreated() != null && !activitiesBean.getPostCreated().equals(""))
			{
				viewHolderActivities.textView_created_date.setText(activitiesBean.getPostCreated());
			}

			if (activitiesBean.getLike() != null && !activitiesBean.getLike().equals(""))
			{
				viewHolderActivities.textView_like_count.setText(activitiesBean.getLike());
			}

			// An int count, so no null check is needed; 0 and other values both end up as their
			// decimal text.
			if (activitiesBean.getCommentCount() == 0)
			{
				viewHolderActivities.textView_comment_count.setText("0");
			}
			else
			{
				viewHolderActivities.textView_comment_count.setText("" + activitiesBean.getCommentCount());
			}

			viewHolderActivities.textView_like_lable.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{

						String mlike_or_dislike_flag = "";
						ActivitiesBean activitiesBean = hashMap_activitieslist_from_freind_profile.get(v.getTag().toString());

						// The flag is flipped on the bean before the request is sent. The new
						// value is the one sent: for example, "1" becomes "0" and sends "0", and
						// null becomes "1" and sends "1". LikeorDislikeAsyntask sets it back when
						// the request fails.
						if ("1".equals(activitiesBean.getIsliked()))
						{
							activitiesBean.setIsliked("0");
							mlike_or_dislike_flag = "0";

						}
						else
						{
							activitiesBean.setIsliked("1");
							mlike_or_dislike_flag = "1";
						}

						// The row's child index is taken from hashMap_layoutposition, so the task
						// can find and update this row when it finishes.
						new LikeorDislikeAsyntask(hashMap_layoutposition.get(v.getTag().toString()), mlike_or_dislike_flag, activitiesBean).execute();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Utility Screen to Show post a comment
	 * 
	 * @param activity_id
	 */
	private void showdialogPostcomment(final String activity_id)
	{
		try
		{
			// prepare the dialog box
			final Dialog listDialog = new Dialog(getActivity());
			// give the layout file
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// set the custom dialog components - text, image and button
			listDialog.setTitle(getActivity().getResources().getString(R.string.photo_details_post_comment));

			View v = li.inflate(R.layout.profile_photo_post_comment, null, false);

			listDialog.setContentView(v);
			listDialog.setCancelable(false);

			final EditText edt_caption = (EditText) listDialog.findViewById(R.id.edittext_profile_photo_caption);
			Button btn_cancel = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_cancel);
			Button btn_save = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_save);

			// The save button's tag is read back in its click handler to look up the row index.
			btn_save.setTag(activity_id);
			btn_save.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{

						String comment = edt_caption.getText().toString().trim();

						// An empty or all-blank comment does nothing and the dialog stays open.
						if (comment != null && !comment.equalsIgnoreCase(""))
						{

							ActivitiesBean activitiesBean = hashMap_activitieslist_from_freind_profile.get(activity_id);
							// The dialog, bean, row index and list layout are all passed to the
							// task, which uses them when the post finishes; the last argument is
							// "profile".
							new PostCommentActivitiesAsyntaskForActivity(getActivity(), FutBolMaxCommonSessions.getloggedID(), comment, "4", listDialog, activitiesBean, hashMap_layoutposition.get(v.getTag()
									.toString()), linearLayout_dynamical_listing, "profile").execute();
						}
						else
						{
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			btn_cancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					listDialog.dismiss();
				}
			});

			listDialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Utility Screen To show commment Listing.
	 * 
	 * @param activitiesBean
	 */
	private void showdialogcommentList(ActivitiesBean activitiesBean)
	{
		try
		{
			// prepare the dialog box
			listDialogCommentListing = new Dialog(getActivity());
			// give the layout file
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listDialogCommentListing.setTitle(getActivity().getResources().getString(R.string.activity_comment));
			View v = li.inflate(R.layout.popup_listview, null, false);
			listDialogCommentListing.setContentView(v);
			// Full-screen window so the whole comment list has room.
			listDialogCommentListing.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			listDialogCommentListing.setCancelable(true);
			ListView list = (ListView) listDialogCommentListing.findViewById(R.id.listview);

			// A null bean, a null list or an empty list all show the empty view rather than an
			// adapter.
			if (activitiesBean == null)
			{
				DefualtCommentEmptyView(list);

			}
			else if (activitiesBean.getArrayListCommentList() == null)
			{
				DefualtCommentEmptyView(list);

			}
			else if (activitiesBean.getArrayListCommentList().size() == 0)
			{
				DefualtCommentEmptyView(list);

			}
			else
			{
				ActivityCommentsDisplayAdapter activityCommentsDisplayAdapter = new ActivityCommentsDisplayAdapter(getActivity(), activitiesBean.getArrayListCommentList());
				list.setAdapter(activityCommentsDisplayAdapter);
			}
			listDialogCommentListing.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Utility Screen To show Large Image.
	 * 
	 * @param activitiesBean
	 */
	private void showdialogLargePhoto(ActivitiesBean activitiesBean)
	{
		try
		{
			// prepare the dialog box
			dialog_large_image = new Dialog(getActivity());
			// give the layout file
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog_large_image.setTitle(getActivity().getResources().getString(R.string.large_image));

			View v = li.inflate(R.layout.large_image_screen, null, false);

			ImageView imageView_posted_photo = (ImageView) v.findViewById(R.id.imageView_large_image);
			ProgressBar progressbar = (ProgressBar) v.findViewById(R.id.pgb);
			dialog_large_image.setContentView(v);
			dialog_large_image.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			dialog_large_image.setCancelable(true);

			// Uses the big thumbnail with the same missing-value and two-step URL checks as the
			// feed thumbnails.
			if (activitiesBean.getPostedImageThumbBig() != null && !activitiesBean.getPostedImageThumbBig().equals("") && !activitiesBean.getPostedImageThumbBig().equals("null")
					&& !activitiesBean.getPostedImageThumbBig().equals("<#NoImage#>"))
			{
				if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbBig(), 1))
				{
					if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbBig(), 2))
					{
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbBig(), imageView_posted_photo, progressbar);
					}
					else
					{
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
					}

				}
				else
				{
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
			}
			else
			{
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_posted_photo);
			}

			dialog_large_image.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Set Empty View for commnet Listings
	 * 
	 * @param listView
	 */
	public void DefualtCommentEmptyView(ListView listView)
	{
		try
		{
			// The empty view is looked up in the dialog's layout, which holds the list.
			listView.setEmptyView(((View) listView.getParent()).findViewById(R.id.textView1));

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Call webservice and get all the activites of friend.
	 * 
	 * 
	 */
	public class GetFriendProfileActivitiesList extends AsyncTask<String, String, String>
	{
		/**
		 * 1 for the first page and 2 for a page asked for by scrolling. It changes only the
		 * progress bar and how an empty result is reported.
		 */
		int called_timer = 0;

		public GetFriendProfileActivitiesList(int mcalled_timer)
		{
			called_timer = mcalled_timer;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{

				// The progress bar is shown only for the first page; later pages show a "please
				// wait" toast from the scroll listener.
				if (called_timer == 1)
				{
					progressBar_for_activity.setVisibility(View.VISIBLE);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params)
		{
			String login_responce = null;
			try
			{
				// Requests one page starting at start_value, sized by the session page-length
				// limit.
				arrayList_ActivitiesBeans = globleInterfaceImple.getProfileActivities(mFriendBean.getProfile_ID(), start_value, futBolMaxCommonSessions.getActivityLeangthLimit());

				// The first bean carries the service success flag for the whole list. An empty
				// list makes get(0) throw; the exception is caught and the result stays null, so
				// it is handled as "no activities".
				ActivitiesBean activitiesBean = arrayList_ActivitiesBeans.get(0);

				if (activitiesBean.isServiceSuccess())
				{

					login_responce = "true";

					// Each bean is stored in the static map and its ID is added in order, which is
					// the order setUpRawActivities adds the rows in.
					for (int i = 0; i < arrayList_ActivitiesBeans.size(); i++)
					{
						ActivitiesBean activitiesBean2 = arrayList_ActivitiesBeans.get(i);
						hashMap_activitieslist_from_freind_profile.put(activitiesBean2.getActivity_ID(), activitiesBean2);
						arraylistIDs.add(activitiesBean2.getActivity_ID());
					}
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// "true" on success, otherwise null; onPostExecute tests only for null.
			return login_responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// If Progressbar Not Hide , It will Hide
			if (progressBar_for_activity != null && progressBar_for_activity.isShown())
			{
				progressBar_for_activity.setVisibility(View.GONE);
			}
			try
			{

				// A null result here goes through the same first-page and later-page handling as
				// an empty list in setUpRawActivities, and also leaves the loader flag true.
				if (result == null)
				{
					if (called_timer == 1)
					{
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
						textView_no_activity_found.setVisibility(View.VISIBLE);
						scrollView_parent.setVisibility(View.GONE);
					}
					else
					{
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more_activites_found), Toast.LENGTH_LONG).show();
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
					}
				}
				else
				{
					setUpRawActivities(called_timer);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * Call Webservice to make a like or dislike.
	 * 
	 */
	public class LikeorDislikeAsyntask extends AsyncTask<String, String, String>
	{
		LoadingDialog LoadingDialog;
		Dialog dialog;

		String like_or_dislike_flag = "";
		int child_position;
		ActivitiesBean activitiesBean = null;

		/**
		 * mchild_position is the row's child index from hashMap_layoutposition.
		 * mlike_or_dislike_flag is the value already written to the bean's isliked flag.
		 */
		public LikeorDislikeAsyntask(int mchild_position, String mlike_or_dislike_flag, ActivitiesBean mactivitiesBean)
		{
			try
			{
				like_or_dislike_flag = mlike_or_dislike_flag;
				child_position = mchild_position;
				activitiesBean = mactivitiesBean;

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				// A blocking loading dialog, sized to the device, covers the screen until the
				// reply arrives.
				LoadingDialog = new LoadingDialog(getActivity(), futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params)
		{
			String login_responce = null;
			try
			{
				// The reply is taken to be the new like count as text; onPostExecute shows it as
				// it is.
				login_responce = globleInterfaceImple.updateLikeOrDislike(FutBolMaxCommonSessions.getloggedID(), activitiesBean.getActivity_ID(), like_or_dislike_flag);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return login_responce;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}

			try
			{
				// A null or empty result is reported as a failure and leaves the row unchanged.
				// The bean's isliked flag, flipped by the click, is set back.
				if (result != null && !result.equals(""))
				{
					// The row is found by the index stored when it was added; rows are only
					// appended, so indexes recorded for earlier rows keep pointing at them.
					View v = linearLayout_dynamical_listing.getChildAt(child_position);
					TextView textView_like_count = (TextView) v.findViewById(R.id.textView_like_count);
					textView_like_count.setText(result);

					TextView textView_like_lable = (TextView) v.findViewById(R.id.textView_like);
					// The bean keeps the new count so later rebinding shows it.
					activitiesBean.setLike(result);
					if (activitiesBean.getIsliked().equals("1"))
					{
						textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_unlike));
					}
					else
					{
						textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_like));
					}

					// The row is removed and added back at the same index so the list layout
					// redraws it with the new texts.
					linearLayout_dynamical_listing.removeViewAt(child_position);
					linearLayout_dynamical_listing.addView(v, child_position);
					linearLayout_dynamical_listing.refreshDrawableState();

				}
				else
				{
					// the like was not made: the flag goes back to what the row shows
					activitiesBean.setIsliked("1".equals(like_or_dislike_flag) ? "0" : "1");
					// The failure message shown uses the login_failed string resource.
					globleInterfaceImple.customTostDialog(getActivity(), getActivity().getResources().getString(R.string.login_failed));
				}
			}
			catch (Exception e)
			{

				e.printStackTrace();
			}

		}
	}

	/**
	 * Call Webservice to Send Friend Request on my Profile
	 * 
	 */
	public class SendFriendRequest extends AsyncTask<String, String, String>
	{
		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				LoadingDialog = new LoadingDialog(getActivity(), futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params)
		{
			String login_responce = null;
			try
			{
				// params[0] is the message typed into the request dialog.
				login_responce = globleInterfaceImple.sendFriendRequest(FutBolMaxCommonSessions.getloggedID(), mFriendBean.getProfile_ID(), params[0]);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return login_responce;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}

			try
			{
				// A reply of "NO" does nothing, and the request dialog stays open so the user can
				// try again or cancel. Any other reply is shown to the user as it is, and the
				// dialog is closed.
				if ("NO".equalsIgnoreCase(result))
				{
				}
				else
				{
					globleInterfaceImple.customTostDialog(getActivity(), result);
					listDialog.dismiss();
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * Managing dynamically view.
	 * 
	 * 
	 */
	public static class ViewHolderActivities
	{
		/**
		 * A new holder is made for each row and used only while that row is bound.
		 */
		int position;
		public TextView textView_posted_text, textView_like_count, textView_comment_count, textView_like_lable,
				textView_comment_lable, textView_username, textView_created_date;
		public ProgressBar progressbar;
		public ImageView imageView_user_profile;
		public ImageButton imageButton_listingcomments;
		public View view;
	}

	/**
	 * ScrollViewListener Call when ScrollView is scrolled.
	 */
	ScrollViewListener scrollViewListener = new ScrollViewListener()
	{
		@Override
		public void onScrollChanged(SynchronizerScrollView scrollView, int x, int y, int oldx, int oldy)
		{
			try
			{

				// The last child of the scroll view is its content; its bottom edge is compared
				// with the visible bottom edge.
				View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

				// For example, with content bottom 2400, view height 800 and scroll offset 1600,
				// diff is 0 and the next page is requested; at offset 1590, diff is 10 and nothing
				// happens.
				int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
				// if diff is zero, then the bottom has been reached
				if (diff == 0)
				{
					// The flag is false only after a page has been added. Setting it true before
					// the request blocks repeat requests while scrolling stays at the bottom.
					if (futBolMaxCommonSessions.isActivityLoaderFlag() == false)
					{
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_wait), Toast.LENGTH_LONG).show();

						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
						// The limit is stored as a string and parsed here; a limit of "10" moves
						// start_value from 0 to 10, then 20. A value that is not a number throws,
						// and the exception is caught, so no page is requested.
						start_value += Integer.parseInt(futBolMaxCommonSessions.getActivityLeangthLimit());

						// Both per-page lists are cleared so only the coming page is added; beans
						// already in the static map stay there.
						arraylistIDs.clear();

						arrayList_ActivitiesBeans.clear();

						new GetFriendProfileActivitiesList(2).execute();

					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	};

}
