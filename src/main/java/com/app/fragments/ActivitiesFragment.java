/*
 * Builds a paged feed of activities, fetched for the logged-in ID, by inflating one row per
 * activity into a LinearLayout inside a custom scroll view. onViewCreated starts GetActivitiesList
 * for the first page. Each time the scroll listener sees the bottom reached while the session's
 * loader flag is false, it advances start_value by the page limit and starts another
 * GetActivitiesList. Loaded beans are kept in the static hashMap_activitieslist by activity ID,
 * and row child indices in hashMap_layoutposition, so click handlers find the bean and row at
 * click time from the ID stored in a view tag. The loader flag is the only guard against
 * overlapping page loads: it is set true before a load and reset to false only after a page adds
 * rows.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.asyntask.PostCommentActivitiesAsyntaskForActivity;
import com.app.beans.ActivitiesBean;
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
 * ActivitiesFragment extending Fragment class
 */
public class ActivitiesFragment extends Fragment {
	/** The variables */
	GlobleInterfaceImple globleInterfaceImple = null;
	/**
	 * Session helper read here for the device size used by loading dialogs, the page length limit,
	 * and the loader flag that gates paging.
	 */
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	/**
	 * Root view inflated in onCreateView; findViewByIDs looks up the list, the scroll view and the
	 * empty-state text inside it.
	 */
	View view_parent = null;
	/** The imageloader */
	ImageLoader imageLoader = null;

	/**
	 * Beans of the page being fetched; doInBackground replaces it with the service result, and the
	 * scroll listener clears it before each later page.
	 */
	public ArrayList<ActivitiesBean> arrayList_ActivitiesBeans = new ArrayList<ActivitiesBean>();;
	/**
	 * IDs of the current page only, in service order. doInBackground appends to it,
	 * setUpRawActivities builds one row per entry, and the scroll listener clears it before the
	 * next fetch so earlier rows are not added again.
	 */
	public ArrayList<String> arraylistIDs = new ArrayList<String>();
	/**
	 * Every bean loaded so far, keyed by activity ID. It is static, so all instances of this
	 * fragment share it and it outlives them; nothing here clears it. Click handlers read beans
	 * from it, so a toggled like is seen on the next click, and a repeated ID replaces the earlier
	 * bean.
	 */
	@SuppressLint("UseSparseArrays")
	public static HashMap<String, ActivitiesBean> hashMap_activitieslist = new HashMap<String, ActivitiesBean>();
	/**
	 * Child index in linearLayout_dynamical_listing at which each activity's row was added, keyed
	 * by activity ID; the like and post-comment tasks use it to find the row again. The indices
	 * stay valid because rows are only appended at the end.
	 */
	@SuppressLint("UseSparseArrays")
	public HashMap<String, Integer> hashMap_layoutposition = new HashMap<String, Integer>();
	/**
	 * Row view per activity ID, filled as each row is added.
	 */
	public HashMap<String, View> hashMap_viewposition = new HashMap<String, View>();

	/**
	 * Offset of the next page sent to getActivities: 0 for the first page, then raised by the page
	 * limit on each bottom-reached load, e.g. a limit of 10 gives 0, 10, 20.
	 */
	int start_value = 0;

	/**
	 * Last comment-list and large-photo dialogs; each open replaces the reference with a new
	 * Dialog.
	 */
	Dialog listDialogCommentListing = null;
	Dialog dialog_large_image = null;
	LayoutInflater layoutInflater = null;
	/**
	 * Holds all activity rows in feed order; each row is added at the current end, so its child
	 * index equals the value stored for it in hashMap_layoutposition.
	 */
	LinearLayout linearLayout_dynamical_listing = null;
	SynchronizerScrollView scrollView_parent = null;
	/**
	 * Next insertion index, reset to the child count at the start of each page so a new page
	 * continues after the rows already shown.
	 */
	int view_index = 0;
	/**
	 * Shown, with the scroll view hidden, when the first page brings no activities.
	 */
	TextView textView_no_activity_found = null;

	/** ViewHolder for Activites */
	public static class ViewHolderActivities {
		/**
		 * Holds the header and footer views of one row. findViewByIDsForHeaderFooter fills it and
		 * setHeaderViewAndFooter reads it. A new holder is made for each row and is not kept after
		 * setup.
		 */
		public View view;
		public ImageView imageView_user_profile;
		public ProgressBar progressbar;
		public TextView textView_username;
		public TextView textView_created_date;
		public TextView textView_posted_text;
		/** Like */
		public TextView textView_like_count;
		public TextView textView_like_lable;

		/** Comment */
		public TextView textView_comment_count;
		public TextView textView_comment_lable;

		public ImageButton imageButton_listingcomments;
		int position;
	}

	/**
	 * @see android.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Kept so setUpRawActivities and setPhotoView can inflate rows later, outside this
			// callback.
			layoutInflater = inflater;
			// Inflated with attachToRoot false because the fragment framework attaches the
			// returned view itself.
			view_parent = inflater.inflate(R.layout.activities_list_parent,
					container, false);
			/** Instantiates the helpers used by this fragment */
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	/**
	 * @see android.app.Fragment#onViewCreated(android.view.View,
	 *      android.os.Bundle)
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// findViewByIDs must run before the first load starts, because the load's result handlers
		// write to the list, scroll view and empty-state text it looks up.
		try {
			/** Set the Name of title to upper side */
			if (BaseActivity.textView_open_popup != null) {
				// The shared title view is changed only when the hosting activity has set it; any
				// compound drawable is removed so only the section title text shows.
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_actividad));
			}
			/** To findViewByID for the View */
			findViewByIDs();
			/** Starts loading the first page of activities */
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Instantiates the helpers used by this fragment
	 */
	private void instatition() {
		// These helpers need the activity context, so they are made from onCreateView. Every later
		// step, the async tasks included, uses them.
		try {
			/** Instantiations of the Globle implementation */
			globleInterfaceImple = new GlobleInterfaceImple();
			/** Instantiations of the FutBolMaxCommonSessions */
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			/** Instantiations of the ImageLoader */
			imageLoader = new ImageLoader(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** To findViewByID for the View */
	private void findViewByIDs() {
		try {
			linearLayout_dynamical_listing = (LinearLayout) view_parent
					.findViewById(R.id.linerlayout_activity_listing_new);
			scrollView_parent = (SynchronizerScrollView) view_parent
					.findViewById(R.id.scrollview_parent_activities);
			// Registers the listener that starts loading the next page when the scroll reaches the
			// bottom.
			scrollView_parent.setScrollViewListener(scrollViewListener);
			textView_no_activity_found = (TextView) view_parent
					.findViewById(R.id.textView_no_activity_found);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Starts loading the first page of activities */
	private void eventGengeratOfControl() {
		try {
			// Setting the flag true first stops the scroll listener from starting a second load
			// while the first page is fetched; setUpRawActivities clears it once rows are added.
			futBolMaxCommonSessions.storeActivityLoaderFlag(true);
			// Passing 1 marks the first page: the loading dialog is shown, and an empty result
			// shows the no-activity view instead of a toast.
			new GetActivitiesList(1).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Loads a page of activities and adds their views to the list */
	public class GetActivitiesList extends AsyncTask<String, String, String> {
		/** The Dialog object */
		Dialog dialog;
		/** The LoadingDialog Here Loaading is dialog class */
		LoadingDialog LoadingDialog;
		/**
		 * 1 for the first page, 2 for a later page started by the scroll listener; it decides
		 * whether the dialog is shown and how an empty result is reported.
		 */
		int called_timer = 0;

		public GetActivitiesList(int mcalled_timer) {
			called_timer = mcalled_timer;
		}

		/**
		 * On pre Execute
		 * 
		 * @see android.os.AsyncTask#onPreExecute()
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				// The dialog is built for every load but shown only for the first page; later
				// pages get a toast from the scroll listener instead.
				if (called_timer == 1) {
					dialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * do In Background
		 * 
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 * */
		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				/** Checks for responce object is return */
				arrayList_ActivitiesBeans = globleInterfaceImple
						.getActivities(FutBolMaxCommonSessions.getloggedID(),
								start_value,
								futBolMaxCommonSessions
										.getActivityLeangthLimit());
				// Only the first bean's success flag is checked. When it is true, every bean of
				// the page is stored in the static map and its ID appended, and the result becomes
				// "true"; an empty list or a failed first bean leaves it null.
				if (arrayList_ActivitiesBeans.size() != 0) {
					ActivitiesBean activitiesBean = arrayList_ActivitiesBeans
							.get(0);
					if (activitiesBean.isServiceSuccess()) {
						login_responce = "true";
						for (int i = 0; i < arrayList_ActivitiesBeans.size(); i++) {
							ActivitiesBean activitiesBean2 = arrayList_ActivitiesBeans
									.get(i);
							hashMap_activitieslist.put(
									activitiesBean2.getActivity_ID(),
									activitiesBean2);
							arraylistIDs.add(activitiesBean2.getActivity_ID());
						}
					}
				}
			} catch (Exception e) {
				// Any failure here, including a null list from the service, leaves the result
				// null, which onPostExecute reports as no activities.
				e.printStackTrace();
			}
			return login_responce;
		}

		/**
		 * on Post Execute of the Response object
		 * 
		 * @see android.os.AsyncTask#onPostExecute(Result)
		 */
		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before the result is handled, so the dialog also closes when the handling
			// throws.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				// A null result leaves the loader flag true, so scrolling starts no further page
				// loads. The first page shows the empty-state view; later pages show a toast.
				if (result == null) {
					if (called_timer == 1) {
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
						textView_no_activity_found.setVisibility(View.VISIBLE);
						scrollView_parent.setVisibility(View.GONE);
					} else {
						Toast.makeText(
								getActivity(),
								getActivity().getResources().getString(
										R.string.no_more_activites_found),
								Toast.LENGTH_LONG).show();
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
					}
				} else {
					/** Sets the userActivity form once responce come */
					setUpRawActivities(called_timer);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/** Adds a view for each loaded activity, or shows the empty state */
		@SuppressLint("NewApi")
		private void setUpRawActivities(int called_time) {
			// Both empty cases repeat onPostExecute's null handling: the first page shows the
			// empty-state view, a later page shows a toast, and the loader flag stays true.
			if (arraylistIDs == null) {
				if (called_time == 1) {
					futBolMaxCommonSessions.storeActivityLoaderFlag(true);
					textView_no_activity_found.setVisibility(View.VISIBLE);
					scrollView_parent.setVisibility(View.GONE);

				} else {
					Toast.makeText(
							getActivity(),
							getActivity().getResources().getString(
									R.string.no_more_activites_found),
							Toast.LENGTH_LONG).show();
					futBolMaxCommonSessions.storeActivityLoaderFlag(true);
				}
			} else {
				if (arraylistIDs.size() != 0) {

					View view = null;
					// Starting at the current child count appends the page after the rows already
					// shown, e.g. with 10 rows shown the new rows get indices 10, 11 and so on.
					view_index = linearLayout_dynamical_listing.getChildCount();
					for (int i = 0; i < arraylistIDs.size(); i++) {
						// The bean comes from the static map, so a repeated ID in one page builds
						// two rows from the last bean stored for it, and the position maps end up
						// pointing at the later row.
						ActivitiesBean activitiesBean = hashMap_activitieslist
								.get(arraylistIDs.get(i));
						ViewHolderActivities holder = new ViewHolderActivities();

						// Post type picks the layout: "1" photo, "2" video, and "0", "4" or any
						// other value the status layout. A null type throws, which ends the loop,
						// skips the remaining rows and leaves the loader flag true.
						if (activitiesBean.getPostType().equals("0")) {
							view = layoutInflater.inflate(
									R.layout.post_status, null,
									false);
							setPostView(view, activitiesBean);
						} else if (activitiesBean.getPostType().equals("1")) {
							view = layoutInflater.inflate(
									R.layout.post_photos, null, false);
							setPhotoView(view, activitiesBean);

						} else if (activitiesBean.getPostType().equals("2")) {
							view = layoutInflater.inflate(
									R.layout.post_videos, null,
									false);
							setVideoView(view, activitiesBean);

						} else if (activitiesBean.getPostType().equals("4")) {
							view = layoutInflater.inflate(
									R.layout.post_status, null,
									false);
							setPostView(view, activitiesBean);
						} else {
							view = layoutInflater.inflate(
									R.layout.post_status, null,
									false);
							setPostView(view, activitiesBean);
						}

						/** To findViewByID for the View */
						findViewByIDsForHeaderFooter(holder, view);

						// Runs after findViewByIDsForHeaderFooter has filled the holder from this
						// row; both rely on the three layouts using the same IDs for their header
						// and footer views.
						setHeaderViewAndFooter(holder, activitiesBean);

						hashMap_viewposition.put(
								activitiesBean.getActivity_ID(), view);
						// Stores the index the row is about to get; the like and comment tasks
						// later pass it to getChildAt or hand it on.
						hashMap_layoutposition.put(
								activitiesBean.getActivity_ID(), view_index);

						linearLayout_dynamical_listing.addView(view, view_index);
						view_index++;
					}
					// Clearing the flag only after the rows are added re-enables the scroll
					// listener for the next page.
					futBolMaxCommonSessions.storeActivityLoaderFlag(false);
				} else {
					if (called_time == 1) {
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
						textView_no_activity_found.setVisibility(View.VISIBLE);
						scrollView_parent.setVisibility(View.GONE);

					} else {
						Toast.makeText(
								getActivity(),
								getActivity().getResources().getString(
										R.string.no_more_activites_found),
								Toast.LENGTH_LONG).show();
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
					}
				}
			}
		}

	}

	/** Fills a video post view */
	private void setVideoView(View view, ActivitiesBean activitiesBean) {
		try {
			ProgressBar progressbar = (ProgressBar) view
					.findViewById(R.id.progressbar);

			ImageView imageView_video_thumnail = (ImageView) view
					.findViewById(R.id.imageView_uploaded_video_avater);
			TextView textView_video_title = (TextView) view
					.findViewById(R.id.textview_video_title);
			TextView textView_video_description = (TextView) view
					.findViewById(R.id.textview_video_description);

			// Each text is shown only when it is not null, not empty and not the literal "null";
			// the description also rejects the "<#NoVideoDesc#>" marker. A missing text has its
			// view hidden with GONE.
			if (activitiesBean.getPostedContentText() != null
					&& !activitiesBean.getPostedContentText().equals("")
					&& !activitiesBean.getPostedContentText().equals("null")) {
				textView_video_title.setText(activitiesBean
						.getPostedContentText());
			} else {
				textView_video_title.setVisibility(View.GONE);
			}

			if (activitiesBean.getVideoDescription() != null
					&& !activitiesBean.getVideoDescription().equals("")
					&& !activitiesBean.getVideoDescription().equals("null")
					&& !activitiesBean.getVideoDescription().equals(
							"<#NoVideoDesc#>")) {
				textView_video_description.setText(activitiesBean
						.getVideoDescription());
			} else {
				textView_video_description.setVisibility(View.GONE);
			}

			if (activitiesBean.getVideoThumnail() != null
					&& !activitiesBean.getVideoThumnail().equals("")
					&& !activitiesBean.getVideoThumnail().equals("null")
					&& !activitiesBean.getVideoThumnail().equals("<#NoImage#>")) {

				// The thumbnail is loaded only when both checkUrlForImage tests pass. A failed
				// check, an empty value or a marker value hides the progress bar and shows the
				// default image instead.
				if (FutBolCommonBehaviour.checkUrlForImage(
						activitiesBean.getVideoThumnail(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							activitiesBean.getVideoThumnail(), 2)) {
						imageLoader.DisplayImage(activitiesBean.getVideoThumnail(),
								imageView_video_thumnail, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(getActivity(),
										imageView_video_thumnail);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
							getActivity(), imageView_video_thumnail);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
						getActivity(), imageView_video_thumnail);
			}

			// The video URL is kept in the tag so the click handler reads it from the tapped view
			// rather than from the bean.
			imageView_video_thumnail.setTag(activitiesBean.getVideoURL()
					.toString());
			imageView_video_thumnail.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// Only a URL that is not empty, "null" or the "<#NoVideo#>" marker opens
						// the player, passed in the "video_url_tag" extra; otherwise the tap does
						// nothing.
						if (v.getTag().toString() != null
								&& !v.getTag().toString().equals("")
								&& !v.getTag().toString().equals("null")
								&& !v.getTag().toString().equals("<#NoVideo#>")) {
							Intent intent = new Intent(getActivity(),
									VideoPlayActivityYoutubeProfile.class);
							Bundle bundle = new Bundle();
							bundle.putString("video_url_tag", v.getTag()
									.toString());
							intent.putExtras(bundle);
							getActivity().startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Fills a text post view */
	private void setPostView(View view, ActivitiesBean activitiesBean) {
		try {
			TextView textView_posted_text = (TextView) view
					.findViewById(R.id.textView_posted_text);
			// Same text rule as the video title: null, empty or "null" hides the text view.
			if (activitiesBean.getPostedContentText() != null
					&& !activitiesBean.getPostedContentText().equals("")
					&& !activitiesBean.getPostedContentText().equals("null")) {
				textView_posted_text.setText(activitiesBean
						.getPostedContentText());
			} else {
				textView_posted_text.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** To findViewByID for the View */
	private void findViewByIDsForHeaderFooter(ViewHolderActivities holder,
			View convertView) {
		// The same IDs are looked up in every post layout, so one method serves status, photo and
		// video rows.
		try {
			holder.textView_like_lable = (TextView) convertView
					.findViewById(R.id.textView_like);
			holder.textView_like_count = (TextView) convertView
					.findViewById(R.id.textView_like_count);
			holder.imageView_user_profile = (ImageView) convertView
					.findViewById(R.id.imageView_logged_user_profile_pic);
			holder.progressbar = (ProgressBar) convertView
					.findViewById(R.id.progressbar);
			holder.textView_username = (TextView) convertView
					.findViewById(R.id.textView_logged_username);
			holder.textView_created_date = (TextView) convertView
					.findViewById(R.id.textView_posted_time);
			holder.textView_like_count = (TextView) convertView
					.findViewById(R.id.textView_like_count);
			holder.textView_comment_count = (TextView) convertView
					.findViewById(R.id.textView_comment_count);
			holder.textView_like_lable = (TextView) convertView
					.findViewById(R.id.textView_like);
			holder.textView_comment_lable = (TextView) convertView
					.findViewById(R.id.textView_comment);
			holder.imageButton_listingcomments = (ImageButton) convertView
					.findViewById(R.id.imageButton_comment_count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Fills a photo post view */
	private void setPhotoView(View view, ActivitiesBean activitiesBean) {
		try {
			TextView textView_caption = (TextView) view
					.findViewById(R.id.textView_photo_caption);
			// Same caption rule as the other text fields.
			if (activitiesBean.getPostedContentText() != null
					&& !activitiesBean.getPostedContentText().equals("")
					&& !activitiesBean.getPostedContentText().equals("null")) {
				textView_caption.setText(activitiesBean.getPostedContentText());
			} else {
				textView_caption.setVisibility(View.GONE);
			}
			LinearLayout linearLayout_dynamical_imageview = (LinearLayout) view
					.findViewById(R.id.linerlayout_photos);
			// One child view, with its own image and progress bar, is inflated into the photo
			// container for each post; only the small thumbnail is loaded here.
			View onyl_image_view = layoutInflater.inflate(
					R.layout.only_imageview_photo_post, null);
			ImageView imageView_posted_photo = (ImageView) onyl_image_view
					.findViewById(R.id.imageView_posted_photos);
			ProgressBar progressbar = (ProgressBar) onyl_image_view
					.findViewById(R.id.progressbar);

			if (activitiesBean.getPostedImageThumbSmall() != null
					&& !activitiesBean.getPostedImageThumbSmall().equals("")
					&& !activitiesBean.getPostedImageThumbSmall()
							.equals("null")
					&& !activitiesBean.getPostedImageThumbSmall().equals(
							"<#NoImage#>")) {

				if (FutBolCommonBehaviour.checkUrlForImage(
						activitiesBean.getPostedImageThumbSmall(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							activitiesBean.getPostedImageThumbSmall(), 2)) {
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbSmall(),
								imageView_posted_photo, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(getActivity(),
										imageView_posted_photo);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
							getActivity(), imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				// With no usable thumbnail the caption is hidden as well, even when it has text.
				textView_caption.setVisibility(View.GONE);
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
						getActivity(), imageView_posted_photo);
			}
			// The tag holds the activity ID, and the click handler looks the bean up in the static
			// map at click time to open the large photo.
			imageView_posted_photo.setTag(String.valueOf(activitiesBean
					.getActivity_ID()));
			imageView_posted_photo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						ActivitiesBean activitiesBean = hashMap_activitieslist.get(v.getTag()
								.toString());
						showdialogLargePhoto(activitiesBean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});
			linearLayout_dynamical_imageview.addView(onyl_image_view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the user, date, like and comment parts of an activity view and
	 * sets their listeners
	 * 
	 * @param viewHolderActivities
	 *            ViewHolder class
	 * @param activitiesBean
	 *            Bean class
	 */
	public void setHeaderViewAndFooter(
			final ViewHolderActivities viewHolderActivities,
			final ActivitiesBean activitiesBean) {
		try {
			// Tags carry the activity ID so each listener finds the current bean through
			// hashMap_activitieslist instead of holding the bean passed in here.
			viewHolderActivities.textView_like_lable.setTag(activitiesBean
					.getActivity_ID());
			viewHolderActivities.imageButton_listingcomments
					.setTag(activitiesBean.getActivity_ID());

			viewHolderActivities.imageButton_listingcomments
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								ActivitiesBean activitiesBean = hashMap_activitieslist.get(v
										.getTag().toString());
								showdialogcommentList(activitiesBean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			/** Sets the values for like comment respectivley */
			if (activitiesBean.getIsliked() != null
					&& !activitiesBean.getIsliked().equals("")
					&& !activitiesBean.getIsliked().equals("null")) {
				// "1" means liked, so the label offers unlike; any other value, including a
				// missing one, offers like.
				if (activitiesBean.getIsliked().equals("1")) {
					viewHolderActivities.textView_like_lable
							.setText(getActivity().getResources().getString(
									R.string.activity_unlike));
				} else {
					viewHolderActivities.textView_like_lable
							.setText(getActivity().getResources().getString(
									R.string.activity_like));
				}
			} else {
				viewHolderActivities.textView_like_lable.setText(getActivity()
						.getResources().getString(R.string.activity_like));
			}
			viewHolderActivities.textView_comment_lable.setTag(activitiesBean
					.getActivity_ID());
			viewHolderActivities.textView_comment_lable
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								showdialogPostcomment(v.getTag().toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

			// Unlike the other image checks, the literal "null" is not rejected here; it goes on
			// to checkUrlForImage.
			if (activitiesBean.getLoggedUserAvtar() != null
					&& !activitiesBean.getLoggedUserAvtar().equals("")
					&& !activitiesBean.getLoggedUserAvtar().equals("<#NoImage#>")) {
				if (FutBolCommonBehaviour.checkUrlForImage(
						activitiesBean.getLoggedUserAvtar(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							activitiesBean.getLoggedUserAvtar(), 2)) {
						imageLoader.DisplayImage(activitiesBean.getLoggedUserAvtar(),
								viewHolderActivities.imageView_user_profile,
								viewHolderActivities.progressbar);
					} else {
						viewHolderActivities.progressbar
								.setVisibility(View.GONE);
						FutBolCommonBehaviour.setUserNoDefualtImageView(
								getActivity(),
								viewHolderActivities.imageView_user_profile);
					}
				} else {
					FutBolCommonBehaviour.setUserNoDefualtImageView(
							getActivity(),
							viewHolderActivities.imageView_user_profile);
					viewHolderActivities.progressbar.setVisibility(View.GONE);
				}
			} else {
				viewHolderActivities.progressbar.setVisibility(View.GONE);
				viewHolderActivities.imageView_user_profile
						.setBackgroundDrawable(null);
				FutBolCommonBehaviour.setUserNoDefualtImageView(getActivity(),
						viewHolderActivities.imageView_user_profile);

			}

			// Username, date and like count are set only when not null or empty; otherwise the
			// layout's own text stays.
			if (activitiesBean.getActivity_username() != null
					&& !activitiesBean.getActivity_username().equals("")) {
				viewHolderActivities.textView_username
						.setText(activitiesBean.getActivity_username());
			}

			if (activitiesBean.getPostCreated() != null
					&& !activitiesBean.getPostCreated().equals("")) {
				viewHolderActivities.textView_created_date
						.setText(activitiesBean.getPostCreated());
			}

			if (activitiesBean.getLike() != null
					&& !activitiesBean.getLike().equals("")) {
				viewHolderActivities.textView_like_count.setText(activitiesBean
						.getLike());
			}

			if (activitiesBean.getCommentCount() == 0) {
				viewHolderActivities.textView_comment_count.setText("0");
			} else {
				viewHolderActivities.textView_comment_count
						.setText(""
								+ activitiesBean
										.getCommentCount());
			}
			viewHolderActivities.textView_like_lable
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								// The like state is flipped on the bean before the request: "1"
								// becomes "0" and sends "0", and anything else, including null,
								// becomes "1" and sends "1". The label changes only when the task
								// succeeds. The row's child index comes from
								// hashMap_layoutposition by the tagged ID.
								ActivitiesBean activitiesBean = hashMap_activitieslist.get(v
										.getTag().toString());
								String mlike_or_dislike_flag = "";
								/** Checks flag for the like and dislike status */
								if ("1".equals(activitiesBean.getIsliked())) {
									activitiesBean.setIsliked("0");
									mlike_or_dislike_flag = "0";
								} else {
									activitiesBean.setIsliked("1");
									mlike_or_dislike_flag = "1";
								}
								/**
								 * Asynctask for the Like and Dislike with the
								 * responce
								 */
								new LikeorDislikeAsyntask(hashMap_layoutposition.get(v.getTag()
										.toString()), mlike_or_dislike_flag,
										activitiesBean).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sends a like or dislike and updates the activity's view */
	public class LikeorDislikeAsyntask extends AsyncTask<String, String, String> {
		/** The Dialog object */
		Dialog dialog;
		/** The LoadingDialog Here Loaading is dialog class */
		LoadingDialog LoadingDialog;
		/**
		 * Flag sent to the service, "1" to like and "0" to unlike; it matches the state already
		 * set on the bean.
		 */
		String like_or_dislike_flag = "";
		ActivitiesBean activitiesBean = null;
		/**
		 * Child index of the row in linearLayout_dynamical_listing, taken from
		 * hashMap_layoutposition.
		 */
		int child_position;

		/** Like or Dislike Initialization */
		public LikeorDislikeAsyntask(int mchild_position,
				String mlike_or_dislike_flag, ActivitiesBean mactivitiesBean) {
			try {
				like_or_dislike_flag = mlike_or_dislike_flag;
				child_position = mchild_position;
				activitiesBean = mactivitiesBean;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				// Unlike later page loads, this dialog is always shown while the request runs.
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * do In Background
		 * 
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 * */
		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				// The service reply is returned as is; any exception leaves it null, which
				// onPostExecute treats as failure.
				login_responce = globleInterfaceImple
						.updateLikeOrDislike(
								FutBolMaxCommonSessions.getloggedID(),
								activitiesBean.getActivity_ID(),
								like_or_dislike_flag);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return login_responce;
		}

		/**
		 * on Post Execute of the Response object
		 * 
		 * @see android.os.AsyncTask#onPostExecute(Result)
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				// A non-empty result is taken as the new like count and is shown as is. A null or
				// empty result restores the flag and shows the error dialog; the row is not redrawn.
				if (result != null && !result.equals("")) {
					// The row is found by its stored child index, which stays correct because rows
					// are only appended. The label follows the bean's already flipped flag, so
					// after a like it offers unlike.
					View v = linearLayout_dynamical_listing.getChildAt(child_position);

					TextView textView_like_count = (TextView) v
							.findViewById(R.id.textView_like_count);

					TextView textView_like_lable = (TextView) v
							.findViewById(R.id.textView_like);

					activitiesBean.setLike(result);
					if (activitiesBean.getIsliked().equals("1")) {
						textView_like_lable.setText(getActivity()
								.getResources().getString(
										R.string.activity_unlike));
					} else {
						textView_like_lable.setText(getActivity()
								.getResources().getString(
										R.string.activity_like));
					}
					textView_like_count.setText(result);

					// The row is removed and added back at the same index, which keeps the child
					// order and so the stored indices of the other rows.
					linearLayout_dynamical_listing.removeViewAt(child_position);
					linearLayout_dynamical_listing.addView(v, child_position);
					linearLayout_dynamical_listing.refreshDrawableState();
				} else {
					// the like was not made: the flag goes back to what the row shows
					activitiesBean.setIsliked("1".equals(like_or_dislike_flag) ? "0" : "1");
					globleInterfaceImple.customTostDialog(getActivity(),
							getActivity().getResources().getString(
									R.string.login_failed));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Shows a dialog to post a comment on an activity */
	private void showdialogPostcomment(final String activity_id) {

		try {
			final Dialog listDialog = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listDialog.setTitle(getActivity().getResources().getString(
					R.string.photo_details_post_comment));
			View v = li.inflate(R.layout.profile_photo_post_comment, null,
					false);
			listDialog.setContentView(v);

			// Back does not close the dialog; only the cancel button dismisses it here, and the
			// dialog itself is handed to the comment task.
			listDialog.setCancelable(false);

			final EditText edt_caption = (EditText) listDialog
					.findViewById(R.id.edittext_profile_photo_caption);
			Button btn_cancel = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_cancel);
			Button btn_save = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_save);

			// The save button carries the activity ID so the row's child index can be found from
			// its tag.
			btn_save.setTag(activity_id);

			btn_save.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						String comment = edt_caption.getText().toString()
								.trim();
						// A blank comment does nothing and leaves the dialog open. Otherwise the
						// trimmed text, the bean, the row's child index, the list layout and the
						// dialog are passed to the comment task.
						if (comment != null && !comment.equalsIgnoreCase("")) {
							ActivitiesBean activitiesBean = hashMap_activitieslist.get(activity_id);
							new PostCommentActivitiesAsyntaskForActivity(
									getActivity(),
									FutBolMaxCommonSessions.getloggedID(),
									comment, "4", listDialog, activitiesBean,
									hashMap_layoutposition.get(v.getTag().toString()),
									linearLayout_dynamical_listing, "Activity")
									.execute();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			btn_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					listDialog.dismiss();
				}
			});
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the comments of an activity in a dialog
	 * 
	 * @param activitiesBean
	 */
	private void showdialogcommentList(
			ActivitiesBean activitiesBean) {
		try {
			listDialogCommentListing = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listDialogCommentListing.setTitle(getActivity().getResources()
					.getString(R.string.activity_comment));
			View v = li.inflate(R.layout.popup_listview, null, false);
			listDialogCommentListing.setContentView(v);
			// Sized to fill the window so the comment list gets the full screen.
			listDialogCommentListing.getWindow().setLayout(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			listDialogCommentListing.setCancelable(true);

			ListView list = (ListView) listDialogCommentListing
					.findViewById(R.id.listview);

			// A null bean, a null comment list or an empty one all fall back to the empty view;
			// only a non-empty list gets an adapter.
			if (activitiesBean == null) {
				DefualtCommentEmptyView(list);
			} else {
				if (activitiesBean.getArrayListCommentList() == null) {
					DefualtCommentEmptyView(list);
				} else {
					if (activitiesBean.getArrayListCommentList().size() == 0) {
						DefualtCommentEmptyView(list);
					} else {
						final ActivityCommentsDisplayAdapter activityCommentsDisplayAdapter = new ActivityCommentsDisplayAdapter(
								getActivity(), activitiesBean.getArrayListCommentList());
						list.setAdapter(activityCommentsDisplayAdapter);
					}
				}
			}

			listDialogCommentListing.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the large photo of an activity in a dialog
	 */
	private void showdialogLargePhoto(ActivitiesBean activitiesBean) {
		try {
			dialog_large_image = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog_large_image.setTitle(getActivity().getResources().getString(
					R.string.large_image));
			View v = li.inflate(R.layout.large_image_screen, null, false);
			ImageView imageView_posted_photo = (ImageView) v
					.findViewById(R.id.imageView_large_image);
			ProgressBar progressbar = (ProgressBar) v.findViewById(R.id.pgb);
			dialog_large_image.setContentView(v);
			dialog_large_image.getWindow().setLayout(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			dialog_large_image.setCancelable(true);

			// Same image rule as the small thumbnail, applied to the big thumbnail. A null bean
			// throws here, before show, so no dialog opens.
			if (activitiesBean.getPostedImageThumbBig() != null
					&& !activitiesBean.getPostedImageThumbBig().equals("")
					&& !activitiesBean.getPostedImageThumbBig()
							.equals("null")
					&& !activitiesBean.getPostedImageThumbBig().equals(
							"<#NoImage#>")) {

				if (FutBolCommonBehaviour.checkUrlForImage(
						activitiesBean.getPostedImageThumbBig(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							activitiesBean.getPostedImageThumbBig(), 2)) {
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbBig(),
								imageView_posted_photo, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(getActivity(),
										imageView_posted_photo);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
							getActivity(), imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
						getActivity(), imageView_posted_photo);
			}

			dialog_large_image.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Defaults for the list Empty Views to the list
	 * 
	 * @param list
	 * 
	 */
	public void DefualtCommentEmptyView(ListView list) {
		// With an empty view set and no adapter, the ListView hides itself and shows that view
		// instead.
		try {
			// The empty view is looked up in the dialog's layout, which holds the list.
			list.setEmptyView(((View) list.getParent()).findViewById(R.id.textView1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drives paging: on every scroll change it checks whether the bottom of the content has been
	 * reached.
	 */
	ScrollViewListener scrollViewListener = new ScrollViewListener() {
		@Override
		public void onScrollChanged(SynchronizerScrollView scrollView, int x,
				int y, int oldx, int oldy) {

			try {
				/** We take the last son in the scrollview */
				View view = scrollView.getChildAt(scrollView
						.getChildCount() - 1);
				// Distance from the visible bottom to the last child's bottom edge; e.g. a child
				// bottom of 2400, height 800 and scrollY 1600 give 0. Only an exact 0 counts as
				// the bottom.
				int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
						.getScrollY()));
				System.out.println(diff);

				/** if diff is zero, then the bottom has been reached */
				if (diff == 0) {
					/** notify that we have reached the bottom */
					if (!futBolMaxCommonSessions.isActivityLoaderFlag()) {
						Toast.makeText(
								getActivity(),
								getActivity().getResources().getString(
										R.string.please_wait),
								Toast.LENGTH_LONG).show();
						// Set before the next request starts, so further scroll events at the
						// bottom start no duplicate load. setUpRawActivities clears it after rows
						// are added, and an empty or failed page leaves it set, which ends paging.
						futBolMaxCommonSessions.storeActivityLoaderFlag(true);
						// Advances the offset by one page, e.g. from 10 to 20 with a limit of
						// "10".
						start_value +=Integer.parseInt(futBolMaxCommonSessions.getActivityLeangthLimit());
						// Clearing both lists makes setUpRawActivities build rows only for the new
						// page; the static map keeps the earlier beans for the click handlers.
						arraylistIDs.clear();
						arrayList_ActivitiesBeans.clear();
						// 2 marks a later page: no loading dialog, and a toast instead of the
						// empty-state view when nothing comes back.
						new GetActivitiesList(2).execute();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
