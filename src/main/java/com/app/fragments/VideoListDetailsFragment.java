/*
 * Shows one video's details (title, views, visibility, category, poster, posting time,
 * description, thumbnail, like and comment counts) and wires taps to liking, posting a comment,
 * listing comments and playing the video. onCreateView reads the bean back from the arguments,
 * inflates the layout and builds the helpers. onViewCreated clears the static pending-comment
 * fields, retitles the activity's header, looks up the views and then fills them and attaches
 * listeners through setUI. The lookup and the helpers must exist before setUI runs, because it
 * writes to those views and calls imageLoader. The like and post tasks are handed views, and the
 * dialog in the post case, so they work on this screen's widgets directly.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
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

import com.app.asyntask.LikeorDislikePhotoAsyntask;
import com.app.asyntask.PostCommentPhotoAsyntask;
import com.app.beans.VideoListBean;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmx.VideoPlayActivityYoutube;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.CommentAdapterVideo;

import java.util.List;

/**
 * Screen showing one video's details. The bean comes through the constructor and its arguments,
 * and every step in setUI reads it, so it must not be null.
 */
@SuppressLint("ValidFragment")
public class VideoListDetailsFragment extends Fragment {

	/**
	 * Root of the inflated layout; every lookup in findViewByIDs searches inside it, so it must be
	 * set in onCreateView first.
	 */
	View view_parent = null;
	/**
	 * Built in instatition and used only in setUI, which loads the thumbnail into
	 * imageView_photo_thumnail while progressbar is shown.
	 */
	ImageLoader imageLoader = null;
	Button btn_edit = null;
	Button btn_remove = null;
	Button btn_upload_video = null;

	ProgressBar progressbar = null;
	ImageView imageView_photo_thumnail = null;
	TextView textView_photo_title = null;
	TextView textView_photo_post_on = null;
	TextView textView_photo_by = null;
	TextView textView_photo_visit = null;
	TextView textView_photo_category = null;
	TextView textView_photo_public = null;
	TextView textView_like_count = null;
	TextView textView_comment_count = null;
	TextView textView_like_lable = null;
	TextView textView_comment_lable = null;
	TextView textView_details_desc = null;
	ImageButton img_comment_count = null;
	LinearLayout linear_ll_comment = null;
	ProgressBar pgb_load_photoes = null;

	LinearLayout linear_photoes_ll = null;

	GlobleInterfaceImple globleInterfaceImple = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	CommentAdapterVideo adapter;

	/**
	 * These public static fields outlive any one instance of the fragment. This class only reads
	 * and clears them, and showdialogcommentList turns a waiting comment into a list entry.
	 */
	public static String new_comment = null;
	public static String new_comment_post_by = null;
	public static String new_comment_post_on = null;
	public static String new_comment_count = null;

	/**
	 * Set by the constructor and set again from the arguments in onCreateView, so both paths end
	 * with the same bean.
	 */
	VideoListBean mvideoListBean;

	public VideoListDetailsFragment(VideoListBean myvideolistbean) {
		mvideoListBean = myvideolistbean;
		// Kept in the arguments too: the system gives them back to the fragment it re-creates.
		Bundle arguments = new Bundle();
		arguments.putSerializable("VideoBean", myvideolistbean);
		setArguments(arguments);
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public VideoListDetailsFragment() {
	}

	@SuppressLint("ValidFragment")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			// The key must match the one the constructor stores under. If no arguments were set,
			// getArguments() returns null, the exception is caught, view_parent stays null and no
			// view is returned.
			mvideoListBean = (VideoListBean) getArguments().getSerializable("VideoBean");
			view_parent = inflater.inflate(
					R.layout.profile_video_details_screen, container, false);
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		try {
			// Clearing here keeps a comment left over from an earlier detail screen from being
			// appended to this video's list.
			new_comment = null;
			new_comment_post_by = null;
			new_comment_post_on = null;
			new_comment_count = null;

			// The header label is a static field of BaseActivity; passing 0 for all four drawables
			// removes any icon before the title is set.
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources()
						.getString(R.string.home_videos));
			}

			// Order matters: setUI, reached through eventGengeratOfControl, writes to the fields
			// this lookup fills.
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// instantiating helpers that need the activity context
	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// find components
	private void findViewByIDs() {
		// A missing id gives null rather than an exception here; the failure shows up later in
		// setUI, whose single try stops at the first null view and skips every later field and
		// listener.
		try {
			btn_edit = (Button) view_parent
					.findViewById(R.id.profile_video_details_edit);
			btn_remove = (Button) view_parent
					.findViewById(R.id.profile_video_details_remove);
			btn_upload_video = (Button) view_parent
					.findViewById(R.id.profile_video_details_upload_video);

			progressbar = (ProgressBar) view_parent.findViewById(R.id.pgb);
			imageView_photo_thumnail = (ImageView) view_parent
					.findViewById(R.id.imageview_video_pic);
			textView_photo_title = (TextView) view_parent
					.findViewById(R.id.textview_video_name);
			textView_photo_post_on = (TextView) view_parent
					.findViewById(R.id.textview_video_post_time);
			textView_photo_by = (TextView) view_parent
					.findViewById(R.id.textview_video_post_by);
			textView_photo_visit = (TextView) view_parent
					.findViewById(R.id.textview_video_visit);
			textView_photo_public = (TextView) view_parent
					.findViewById(R.id.textview_video_public);
			textView_photo_category = (TextView) view_parent
					.findViewById(R.id.textview_video_category);
			textView_like_count = (TextView) view_parent
					.findViewById(R.id.textView_like_count);
			textView_comment_count = (TextView) view_parent
					.findViewById(R.id.textView_comment_count);
			textView_like_lable = (TextView) view_parent
					.findViewById(R.id.textView_like);
			textView_comment_lable = (TextView) view_parent
					.findViewById(R.id.textView_comment);
			pgb_load_photoes = (ProgressBar) view_parent
					.findViewById(R.id.pgb_video_desc);

			linear_photoes_ll = (LinearLayout) view_parent
					.findViewById(R.id.photoes_main_ll);

			textView_details_desc = (TextView) view_parent
					.findViewById(R.id.textView_video_desc);
			linear_ll_comment = (LinearLayout) view_parent
					.findViewById(R.id.linear_comments);
			img_comment_count = (ImageButton) view_parent
					.findViewById(R.id.imageButton_comment_count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// generating all events over controls
	private void eventGengeratOfControl() {
		try {
			setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// set all value in the xml
	private void setUI() {
		// Each text field follows one rule: null, the empty string or the literal text "null"
		// counts as missing. For example, a name of "null" leaves the title blank instead of
		// printing the word.
		try {
			if (mvideoListBean.getVideo_name() != null
					&& !mvideoListBean.getVideo_name().equals("")
					&& !mvideoListBean.getVideo_name().equals("null")) {
				textView_photo_title.setText(mvideoListBean.getVideo_name());
			} else {
				textView_photo_title.setText("");
			}

			if (mvideoListBean.getVideo_seen() != null
					&& !mvideoListBean.getVideo_seen().equals("")
					&& !mvideoListBean.getVideo_seen().equals("null")) {
				// The seen count is appended to a localized prefix, and a missing count still
				// shows the prefix followed by "0". A missing post time, in contrast, leaves its
				// view fully blank.
				textView_photo_visit.setText(getActivity().getResources()
						.getString(R.string.video_seen_by)
						+ mvideoListBean.getVideo_seen());
			} else {
				textView_photo_visit.setText(getActivity().getResources()
						.getString(R.string.video_seen_by) + "0");
			}

			if (mvideoListBean.getVideo_visible() != null
					&& !mvideoListBean.getVideo_visible().equals("")
					&& !mvideoListBean.getVideo_visible().equals("null")) {
				textView_photo_public
						.setText(mvideoListBean.getVideo_visible());
			} else {
				textView_photo_public.setText("");
			}

			if (mvideoListBean.getVideo_category() != null
					&& !mvideoListBean.getVideo_category().equals("")
					&& !mvideoListBean.getVideo_category().equals("null")) {
				textView_photo_category.setText(mvideoListBean
						.getVideo_category());
			} else {
				textView_photo_category.setText("");
			}

			if (mvideoListBean.getVideo_post_by() != null
					&& !mvideoListBean.getVideo_post_by().equals("")
					&& !mvideoListBean.getVideo_post_by().equals("null")) {
				textView_photo_by.setText(mvideoListBean.getVideo_post_by());
			} else {
				textView_photo_by.setText("");
			}

			if (mvideoListBean.getVideo_post_on() != null
					&& !mvideoListBean.getVideo_post_on().equals("")
					&& !mvideoListBean.getVideo_post_on().equals("null")) {
				textView_photo_post_on.setText(getActivity().getResources()
						.getString(R.string.photo_post_on)
						+ mvideoListBean.getVideo_post_on());
			} else {
				textView_photo_post_on.setText("");
			}

			if (mvideoListBean.getVideo_desc() != null
					&& !mvideoListBean.getVideo_desc().equals("")
					&& !mvideoListBean.getVideo_desc().equals("null")) {
				textView_details_desc.setText(mvideoListBean.getVideo_desc());
			} else {
				textView_details_desc.setText("");
			}

			// set image to imageview

			if (mvideoListBean.getVideo_image() != null
					&& !mvideoListBean.getVideo_image().equals("")
					&& !mvideoListBean.getVideo_image().equals("null")
					&& !mvideoListBean.getVideo_image().equals("<#NoImage#>")) {
				imageLoader.DisplayImage(mvideoListBean.getVideo_image(),
						imageView_photo_thumnail, progressbar);
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
						getActivity(), imageView_photo_thumnail);
			}

			// Missing like and comment counts show "0" so the counters are never empty.
			if (mvideoListBean.getVideo_like_count() != null
					&& !mvideoListBean.getVideo_like_count().equals("")
					&& !mvideoListBean.getVideo_like_count().equals("null")) {
				textView_like_count
						.setText(mvideoListBean.getVideo_like_count());
			} else {
				textView_like_count.setText("0");
			}

			if (mvideoListBean.getVideo_comment_count() != null
					&& !mvideoListBean.getVideo_comment_count().equals("")
					&& !mvideoListBean.getVideo_comment_count().equals("null")) {
				textView_comment_count.setText(mvideoListBean
						.getVideo_comment_count());
			} else {
				textView_comment_count.setText("0");
			}

			// Only "1" means already liked and shows the unlike label; any other value, or a
			// missing one, shows the like label.
			if (mvideoListBean.getVideo_is_liked() != null
					&& !mvideoListBean.getVideo_is_liked().equals("")
					&& !mvideoListBean.getVideo_is_liked().equals("null")) {
				if (mvideoListBean.getVideo_is_liked().equals("1")) {
					textView_like_lable.setText(getActivity().getResources()
							.getString(R.string.activity_unlike));
				} else {
					textView_like_lable.setText(getActivity().getResources()
							.getString(R.string.activity_like));
				}
			} else {
				textView_like_lable.setText(getActivity().getResources()
						.getString(R.string.activity_like));
			}

			// like click event
			textView_like_lable.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						String mlike_or_dislike_flag;
						// The flag comes from the label text at click time, not from the bean.
						// With is_liked "1" the label reads unlike, so the flag is "0"; with a
						// missing value it reads like, so the flag is "1".
						if (textView_like_lable
								.getText()
								.toString()
								.equals(getActivity().getResources().getString(
										R.string.activity_like))) {
							mlike_or_dislike_flag = "1";
						} else {
							mlike_or_dislike_flag = "0";
						}
						// The task receives the label and count views, so whatever it does with
						// the result reaches this screen directly.
						new LikeorDislikePhotoAsyntask(getActivity(),
								mvideoListBean.getVideo_id(),
								mlike_or_dislike_flag, textView_like_lable,
								textView_like_count, "2", linear_ll_comment,
								btn_edit, btn_edit).execute();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Tapping the comment label opens the post dialog; the count, the comment row and the
			// comment icon all open the list instead.
			textView_comment_lable.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					try {
						showdialogPostcomment();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			textView_comment_count.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					showdialogcommentList();

				}
			});

			linear_ll_comment.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					showdialogcommentList();

				}
			});

			imageView_photo_thumnail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// The bean goes to the player under the same "VideoBean" key used for the
					// arguments.
					Intent it = new Intent(getActivity(),
							VideoPlayActivityYoutube.class);
					it.putExtra("VideoBean", mvideoListBean);
					startActivity(it);
				}
			});

			img_comment_count.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					showdialogcommentList();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// this method will show the comments
	Dialog listDialog;

	/**
	 * Builds a new dialog and a new CommentAdapterVideo over the bean on every call, so the list
	 * reflects the bean's lists as they are at that moment.
	 */
	private void showdialogcommentList() {

		try {
			if (new_comment != null) {
				System.out.println("new comment ==========>>" + new_comment);
				// The three lists are parallel: each append goes to the end of one list, so index
				// i names the same comment in all three. Clearing afterwards keeps a second open
				// from adding the comment twice.
				mvideoListBean.getComment_title().add(new_comment);
				mvideoListBean.getComment_post_by().add(new_comment_post_by);
				mvideoListBean.getComment_post_on().add(new_comment_post_on);
				new_comment = null;
				new_comment_post_by = null;
				new_comment_post_on = null;
			}

			listDialog = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listDialog.setTitle(getResources().getString(
					R.string.activity_comment));
			View v = li.inflate(R.layout.popup_listview, null, false);
			listDialog.setContentView(v);
			listDialog.setCancelable(true);
			// Looked up through the dialog, which finds the id only after setContentView has
			// inflated popup_listview into it.
			ListView list = (ListView) listDialog.findViewById(R.id.listview);
			adapter = new CommentAdapterVideo(getActivity(), mvideoListBean);
			list.setAdapter(adapter);
			listDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// this method will post comment
	private void showdialogPostcomment() {

		try {
			// The dialog is not cancelable, so back or an outside tap does not close it; only the
			// cancel button, or the task it is handed, can.
			listDialog = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listDialog.setTitle(getActivity().getResources().getString(
					R.string.photo_details_post_comment));
			View v = li.inflate(R.layout.profile_photo_post_comment, null,
					false);
			listDialog.setContentView(v);
			listDialog.setCancelable(false);
			final EditText edt_caption = (EditText) listDialog
					.findViewById(R.id.edittext_profile_photo_caption);
			Button btn_cancel = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_cancel);
			Button btn_save = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_save);

			btn_save.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Input is trimmed first, so a caption of only spaces becomes "" and the save
					// tap does nothing, leaving the dialog open.
					String comment = edt_caption.getText().toString().trim();
					if (comment != null && !comment.equalsIgnoreCase("")) {
						// The logged-in ID comes from a static on the sessions class, not from the
						// instance built in instatition.
						new PostCommentPhotoAsyntask(getActivity(),
								FutBolMaxCommonSessions.getloggedID(),
								mvideoListBean.getVideo_id(), comment, "2",
								textView_comment_count, listDialog).execute();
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

	// checks whether a task of this package is among the running tasks
	public boolean isRunning(Context ctx) {
		// Integer.MAX_VALUE asks for every running task; the loop returns true at the first task
		// whose base activity has this context's package name, compared without case.
		try {
			ActivityManager activityManager = null;
			try {
				activityManager = (ActivityManager) ctx
						.getSystemService(Context.ACTIVITY_SERVICE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			List<RunningTaskInfo> tasks = activityManager
					.getRunningTasks(Integer.MAX_VALUE);

			for (RunningTaskInfo task : tasks) {
				if (ctx.getPackageName().equalsIgnoreCase(
						task.baseActivity.getPackageName()))
					return true;
			}

		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Inner, non-static task, so it reaches the fragment's fields directly. onPreExecute, on the
	 * UI thread, shows the description progress bar; doInBackground returns null and onPostExecute
	 * adds nothing beyond the superclass.
	 */
	public class GetMyVideoDetails extends AsyncTask<String, String, String> {

		Dialog dialog;
		LoadingDialog LoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				pgb_load_photoes.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

}
