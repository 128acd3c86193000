/*
 * Fills a list with activity-feed rows built from ActivitiesBean objects. For each bean it picks a
 * status, photo or video layout from the post type, then binds the header and footer that every
 * row shares: avatar, name, time, and like and comment counts. Click handlers find their bean
 * again through a position stored as a view tag. They open dialogs to read comments, post a
 * comment or view a larger photo, or they start LikeorDislikeAsyntask. That task flips the like
 * state before sending it, then writes the returned like count back into the bean, or undoes the
 * flip on an empty reply. The adapter, its click handlers and the task all share the one bean list
 * given to the constructor.
 */
package com.apps.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.asyntask.PostCommentPhotoAsyntaskForActivity;
import com.app.beans.ActivitiesBean;
import com.app.customeviews.EndlessActivityListView;
import com.app.futbolmx.VideoPlayActivityYoutubeProfile;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.ArrayList;

public class EndLessAdapterActivities extends ArrayAdapter<ActivitiesBean> {
	Activity activity;
	public static String new_comment = null;
	public static String new_comment_post_by = null;
	public static String new_comment_post_on = null;
	public static String new_comment_count = null;

	/**
	 * The same list object is given to the constructor and to ArrayAdapter. getCount, getItem and
	 * every click handler read it directly, so edits made to it, such as the like task's replace,
	 * show once notifyDataSetChanged runs.
	 */
	ArrayList<ActivitiesBean> myarrayList_ActivitiesBean;
	LayoutInflater inflater = null;
	ImageLoader imageLoader = null;
	EndlessActivityListView endlessListView = null;
	private Context ctx;
	TextView textView_comment = null;
	/**
	 * Set by showdialogcommentList before DefualtCommentEmptyView reads it. It holds only the most
	 * recently opened comment dialog.
	 */
	Dialog listDialogCommentListing = null;
	Dialog dialog_large_image = null;

	/* Views for activity rows */
	public static class ViewHolderActivities {

		/**
		 * Recorded when the row is inflated and never updated on reuse. Click handlers take the
		 * row position from view tags instead, which setHeaderViewAndFooter rewrites on every
		 * bind.
		 */
		int position;
		/** common views for header and footer */
		public TextView textView_username;
		public TextView textView_created_date;
		public TextView textView_like_lable;
		public TextView textView_like_count;
		public TextView textView_comment_count;
		public TextView textView_comment_lable;
		public ImageView imageView_user_profile;
		public ImageButton imageButton_listingcomments;
		public View view;
		public ProgressBar progressbar;

		/**
		 * Looked up only in rows inflated for post type 0. getView uses a null value here to tell
		 * that a recycled row is not a status row.
		 */
		public TextView textView_posted_text;
	
	}

	/**
	 * Keeps the hosting activity for dialogs, started screens and tasks, and the context for
	 * inflation, strings and default images. One ImageLoader is created per adapter and shared by
	 * all rows and by the large-photo dialog.
	 */
	public EndLessAdapterActivities(Activity mactivity, Context ctx, ArrayList<ActivitiesBean> marrayList_ActivitiesBean, int layoutResourceId, EndlessActivityListView mendlessListView) {
		super(ctx, layoutResourceId, marrayList_ActivitiesBean);
		activity = mactivity;
		myarrayList_ActivitiesBean = marrayList_ActivitiesBean;
		this.ctx = ctx;
		imageLoader = new ImageLoader(ctx);
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		endlessListView = mendlessListView;
	}

	@Override
	public int getCount() {
		return myarrayList_ActivitiesBean.size();
	}

	@Override
	public ActivitiesBean getItem(int position) {
		return myarrayList_ActivitiesBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the bean's hashCode widened to long, so rows whose beans hash alike share an
		// id.
		return myarrayList_ActivitiesBean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivitiesBean activitiesBean = myarrayList_ActivitiesBean.get(position);
		// A blank holder is ready so the bind stage has an object even if the block below throws
		// before assigning one.
		ViewHolderActivities holder = new ViewHolderActivities();
		try {
			// Photo and video content is filled in only when a new row is inflated here, and only
			// a status row has the posted text view, so a recycled row is reused for a status post
			// alone.
			if (convertView == null || !activitiesBean.getPostType().equals("0")
					|| ((ViewHolderActivities) convertView.getTag()).textView_posted_text == null) {
				holder = new ViewHolderActivities();
				// Types 4 and any unknown type use the status layout without looking up the
				// posted-text view, so a later status post will not reuse their rows.
				if (activitiesBean.getPostType().equals("0")) {
					convertView = inflater.inflate(R.layout.post_status, parent, false);
					holder.textView_posted_text = (TextView) convertView.findViewById(R.id.textView_posted_text);
				} else if (activitiesBean.getPostType().equals("1")) {
					convertView = inflater.inflate(R.layout.post_photos, parent, false);
					setPhotoView(convertView,activitiesBean,position);
					
				} else if (activitiesBean.getPostType().equals("2")) {
					convertView = inflater.inflate(R.layout.post_videos, parent, false);
					setVideoView(convertView, activitiesBean);
				}else if (activitiesBean.getPostType().equals("4")) {
					convertView = inflater.inflate(R.layout.post_status, parent, false);
					
				} else {
					convertView = inflater.inflate(R.layout.post_status, parent, false);
				}
				holder.position = position;
				findViewByIDsForHeaderFooter(holder, convertView);
				holder.view = convertView;
				// The tag links the holder to the view, so the reuse test above and the else
				// branch can read it back.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderActivities) convertView.getTag();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only status rows are rebound here. Photo and video content was set at inflation and
		// those rows are never reused, so their branches have nothing to do.
		if (activitiesBean.getPostType().equals("0")) {
			setPostView(holder, activitiesBean);
		} else if (activitiesBean.getPostType().equals("1")) {
			
		} else if (activitiesBean.getPostType().equals("2")) {
		
		}else if (activitiesBean.getPostType().equals("4")) {

		}
		// Header and footer are bound for every type on every call, which refreshes the position
		// tags the click handlers depend on.
		setHeaderViewAndFooter(holder, activitiesBean, position);
		return holder.view;
	}
	
	

	/* Looks up the common header and footer views of a row */
	private void findViewByIDsForHeaderFooter(ViewHolderActivities holder, View convertView) {
		// Every row layout is expected to carry these ids, since all post types share this lookup.
		// A missing id leaves its holder field null.
		try {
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

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setVideoView(View v, ActivitiesBean activitiesBean) {
		// Fills a freshly inflated video row: title from the posted text, an optional description,
		// the thumbnail, and a click that opens the player.
		try {
			ProgressBar  progressbar = (ProgressBar) v.findViewById(R.id.progressbar);
			final ImageView imageView_video_thumnail = (ImageView) v.findViewById(R.id.imageView_uploaded_video_avater);
			TextView textView_video_title = (TextView) v.findViewById(R.id.textview_video_title);
			TextView textView_video_description = (TextView) v.findViewById(R.id.textview_video_description);
			
			// A field counts as absent when it is null, empty or the literal text "null". Absent
			// title and description views are hidden rather than left blank.
			if(activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("") && !activitiesBean.getPostedContentText().equals("null")) {
				textView_video_title.setText(activitiesBean.getPostedContentText());
			}else {
				textView_video_title.setVisibility(View.GONE);
			}
			
			
			if(activitiesBean.getVideoDescription() != null && !activitiesBean.getVideoDescription().equals("") && !activitiesBean.getVideoDescription().equals("null") && !activitiesBean.getVideoDescription().equals("<#NoVideoDesc#>")) {
				textView_video_description.setText(activitiesBean.getVideoDescription());
				
				
			}else {
				textView_video_description.setVisibility(View.GONE);
			}
			
			// The thumbnail is loaded only when it is present, is not the <#NoImage#> marker and
			// passes both checkUrlForImage calls, with arguments 1 and 2. Every other path hides
			// the progress bar and shows the default no-image picture.
			if(activitiesBean.getVideoThumnail() != null && !activitiesBean.getVideoThumnail().equals("") && !activitiesBean.getVideoThumnail().equals("null") && !activitiesBean.getVideoThumnail().equals("<#NoImage#>")) {
				if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getVideoThumnail(), 1)) {
					if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getVideoThumnail(), 2)) {
						
						imageLoader.DisplayImage(activitiesBean.getVideoThumnail(), imageView_video_thumnail,progressbar);
					}else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_video_thumnail);
					}
				}else {
					
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_video_thumnail);
					progressbar.setVisibility(View.GONE);
				}
				
			}else {
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_video_thumnail);
			}
			
			// The video URL travels in the view tag, so the listener reads it from the clicked
			// view. A null URL throws here, and the outer catch leaves the thumbnail without a
			// click handler.
			imageView_video_thumnail.setTag(activitiesBean.getVideoURL().toString());
			imageView_video_thumnail.setOnClickListener(new OnClickListener() {
				

				@Override
				public void onClick(View v) {
					try {
						// Blank, "null" and the <#NoVideo#> marker are ignored. Any other URL is
						// passed to VideoPlayActivityYoutubeProfile under the key video_url_tag.
						if(v.getTag().toString() != null && !v.getTag().toString().equals("") && !v.getTag().toString().equals("null") && !v.getTag().toString().equals("<#NoVideo#>")) {
							Intent intent = new Intent(activity, VideoPlayActivityYoutubeProfile.class);
							Bundle bundle = new Bundle();
							bundle.putString("video_url_tag", v.getTag().toString());
							intent.putExtras(bundle);
							activity.startActivity(intent);
							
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

	private void setPostView(ViewHolderActivities viewHolderActivities, ActivitiesBean activitiesBean) {
		// Setting VISIBLE as well as the text is needed because status rows are reused, and an
		// earlier bind may have hidden the view.
		try {
			if(activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("") && !activitiesBean.getPostedContentText().equals("null")) {
				viewHolderActivities.textView_posted_text.setText(activitiesBean.getPostedContentText());
				viewHolderActivities.textView_posted_text.setVisibility(View.VISIBLE);
			}else {
				viewHolderActivities.textView_posted_text.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	
	}
	
	private void setPhotoView(View v, ActivitiesBean activitiesBean,int position) {
		// Adds one photo view into the row's photo container. It runs only when a photo row is
		// freshly inflated, so each call adds exactly one image.
		try {
			
			TextView textView_caption = (TextView) v.findViewById(R.id.textView_photo_caption);
			if(activitiesBean.getPostedContentText() != null && !activitiesBean.getPostedContentText().equals("") && !activitiesBean.getPostedContentText().equals("null")) {
				textView_caption.setText(activitiesBean.getPostedContentText());
			}else {
				textView_caption.setVisibility(View.GONE);
			}
			
			LinearLayout linearLayout_dynamical_imageview = (LinearLayout) v.findViewById(R.id.linerlayout_photos);
			// Inflated without a parent, so the root's layout_ attributes in
			// only_imageview_photo_post are not applied. addView at the end gives it the
			// container's default layout params.
			View onyl_image_view = inflater.inflate(R.layout.only_imageview_photo_post, null);
			ImageView imageView_posted_photo = (ImageView) onyl_image_view.findViewById(R.id.imageView_posted_photos);
			ProgressBar  progressbar = (ProgressBar) onyl_image_view.findViewById(R.id.progressbar);
			if(activitiesBean.getPostedImageThumbSmall() != null && !activitiesBean.getPostedImageThumbSmall().equals("") && !activitiesBean.getPostedImageThumbSmall().equals("null") && !activitiesBean.getPostedImageThumbSmall().equals("<#NoImage#>")) {
				if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbSmall(), 1)) {
					if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbSmall(), 2)) {
						
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbSmall(), imageView_posted_photo,progressbar);
					}else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
					}
				}else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
				
			}else {
				// With no image the caption is hidden too, even if text was set on it above.
				textView_caption.setVisibility(View.GONE);
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
			}
			
			
			// The tag holds the position as text and the click parses it back. For example, row 5
			// stores "5" and opens the large photo for myarrayList_ActivitiesBean.get(5).
			imageView_posted_photo.setTag(String.valueOf(position) );
			imageView_posted_photo.setOnClickListener(new OnClickListener() {
				

				@Override
				public void onClick(View v) {
					
					try {
						
						ActivitiesBean activitiesBean = myarrayList_ActivitiesBean.get(Integer.valueOf(v.getTag().toString()));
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

	public void setHeaderViewAndFooter(ViewHolderActivities viewHolderActivities, ActivitiesBean activitiesBean, int position) {
		// Binds the parts every row type shares and attaches fresh listeners on each call. Because
		// the listeners look up the bean by the tags written here, a reused row acts on its
		// current position.
		try {
			
			viewHolderActivities.textView_like_lable.setTag(String.valueOf(position));
			viewHolderActivities.imageButton_listingcomments.setTag(String.valueOf(position));
			viewHolderActivities.imageButton_listingcomments.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						
						ActivitiesBean activitiesBean = myarrayList_ActivitiesBean.get(Integer.parseInt(v.getTag().toString()));
						showdialogcommentList(activitiesBean);
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});

			// Only the exact value "1" shows the unlike text. Null, empty, "null" and every other
			// value show the like text.
			if (activitiesBean.getIsliked() != null && !activitiesBean.getIsliked().equals("") && !activitiesBean.getIsliked().equals("null")) {
				if (activitiesBean.getIsliked().equals("1")) {
					viewHolderActivities.textView_like_lable.setText(ctx.getResources().getString(R.string.activity_unlike));
				} else {
					viewHolderActivities.textView_like_lable.setText(ctx.getResources().getString(R.string.activity_like));
				}
			} else {
				viewHolderActivities.textView_like_lable.setText(ctx.getResources().getString(R.string.activity_like));
			}
			viewHolderActivities.textView_comment_lable.setTag(String.valueOf(position));
			viewHolderActivities.textView_comment_lable.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					ActivitiesBean activitiesBean = myarrayList_ActivitiesBean.get(Integer.parseInt(v.getTag().toString()));
					// The position string is passed on with the activity id, so the posting task
					// can find the row in the shared list.
					showdialogPostcomment(activitiesBean.getActivity_ID(),v.getTag().toString());
				
				}
			});

			// Unlike the other image checks, this one does not treat the text "null" as missing,
			// so such a value goes on to checkUrlForImage. Failures show the default user picture
			// rather than the no-image picture.
			if (activitiesBean.getLoggedUserAvtar() != null && !activitiesBean.getLoggedUserAvtar().equals("") && !activitiesBean.getLoggedUserAvtar().equals("<#NoImage#>")) {
				if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getLoggedUserAvtar(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getLoggedUserAvtar(), 2)) {

						imageLoader.DisplayImage(activitiesBean.getLoggedUserAvtar(), viewHolderActivities.imageView_user_profile, viewHolderActivities.progressbar);
					} else {
						viewHolderActivities.progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderActivities.imageView_user_profile);
					}
				} else {
					FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderActivities.imageView_user_profile);
					viewHolderActivities.progressbar.setVisibility(View.GONE);
				}

			} else {
				viewHolderActivities.progressbar.setVisibility(View.GONE);
				viewHolderActivities.imageView_user_profile.setBackgroundDrawable(null);
				FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderActivities.imageView_user_profile);
			}

			// A null or empty name, date or like count leaves the view's current text unchanged.
			if (activitiesBean.getActivity_username() != null && !activitiesBean.getActivity_username().equals("")) {
				viewHolderActivities.textView_username.setText(activitiesBean.getActivity_username());
			}
			if (activitiesBean.getPostCreated() != null && !activitiesBean.getPostCreated().equals("")) {
				viewHolderActivities.textView_created_date.setText(activitiesBean.getPostCreated());
			}

			if (activitiesBean.getLike() != null && !activitiesBean.getLike().equals("")) {
				viewHolderActivities.textView_like_count.setText(activitiesBean.getLike());

			}

			// The count is an int written as decimal text, so 12 becomes "12".
			if (activitiesBean.getCommentCount() == 0) {
				viewHolderActivities.textView_comment_count.setText("0");

			} else {
				viewHolderActivities.textView_comment_count.setText("" + activitiesBean.getCommentCount());
			}

			// Flips the bean's isliked value before the request, so the new state is what gets
			// sent. "1" becomes "0" with flag "0"; anything else becomes "1" with flag "1". A null
			// isliked throws and is caught, so no request starts.
			viewHolderActivities.textView_like_lable.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						int postiion_local = Integer.parseInt(v.getTag().toString());
						ActivitiesBean activitiesBean = myarrayList_ActivitiesBean.get(postiion_local);
						String mlike_or_dislike_flag = "";
						if (activitiesBean.getIsliked().equals("1")) {
							 activitiesBean.setIsliked("0");
							 mlike_or_dislike_flag = "0";
						} else {
							activitiesBean.setIsliked("1");
							mlike_or_dislike_flag = "1";

						}
						// The task receives the bean and its index so it can write the server's
						// like count back into the same slot.
						new LikeorDislikeAsyntask(postiion_local,mlike_or_dislike_flag,activitiesBean).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Runs one like or unlike request. onPreExecute shows a loading dialog, doInBackground makes
	 * the network call, and onPostExecute, on the UI thread, applies the result or undoes the
	 * flip.
	 */
	public class LikeorDislikeAsyntask extends AsyncTask<String , String, String>{
		FutBolMaxCommonSessions futBolMaxCommonSessions = null; 
		GlobleInterfaceImple globleInterfaceImple = null;
		LoadingDialog LoadingDialog;
		Dialog dialog;
		String like_or_dislike_flag = "";
		ActivitiesBean activitiesBean = null;
		/**
		 * Index of the bean in the shared list at the time of the click.
		 */
		int child_position  ;
		public LikeorDislikeAsyntask(int mchild_position,String mlike_or_dislike_flag, ActivitiesBean mactivitiesBean) {
			try {
				futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
				globleInterfaceImple = new GlobleInterfaceImple();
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
				 // The loading dialog is sized from the stored device width and height. A failure
				 // here leaves dialog null, which onPostExecute checks before dismissing.
				 LoadingDialog = new LoadingDialog(activity, futBolMaxCommonSessions.getDeviceWidth(),
				 futBolMaxCommonSessions.getDeviceHeight());
				 dialog = LoadingDialog.getDialog();
				 dialog.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				// Sends the logged-in user id, the activity id and the flag. Any exception leaves
				// the reply null, which onPostExecute treats as failure.
				login_responce = globleInterfaceImple.updateLikeOrDislike(FutBolMaxCommonSessions.getloggedID(), activitiesBean.getActivity_ID(), like_or_dislike_flag);
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			return login_responce;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// Dismissed first so it closes on both success and failure.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
			try {
				if(result != null && !result.equals("")) {
					// A non-empty reply is taken as the new like-count text. The bean is removed
					// and reinserted at the same index, which keeps the list size.
					// notifyDataSetChanged then redraws the rows with the new label and count.
					activitiesBean.setLike(result);
					myarrayList_ActivitiesBean.remove(child_position);
					myarrayList_ActivitiesBean.add(child_position, activitiesBean);
					notifyDataSetChanged();
					
				}else {
					// A null or empty reply shows the login_failed text and undoes the isliked flip
					// made in the click handler.
					activitiesBean.setIsliked(like_or_dislike_flag.equals("1") ? "0" : "1");
					globleInterfaceImple.customTostDialog(activity, activity.getResources().getString(R.string.login_failed));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	
	private void showdialogPostcomment(final  String activity_id,final String postion) {
		// Opens a comment editor that cannot be cancelled by the back key, so it closes only
		// through Cancel or through whatever the posting task does with the dialog it is given.
		try {
			 
				final Dialog listDialog=new Dialog(ctx); 
				
				LayoutInflater li = (LayoutInflater)ctx.
						getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
				listDialog.setTitle(ctx.getResources().getString(R.string.photo_details_post_comment)); 
		       
				View v = li.inflate(R.layout.profile_photo_post_comment, null,false);
				listDialog.setContentView(v); 
				listDialog.setCancelable(false);

				final EditText edt_caption = (EditText) listDialog.findViewById(R.id.edittext_profile_photo_caption);
				Button btn_cancel = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_cancel);
				Button btn_save = (Button) listDialog.findViewById(R.id.profile_photo_add_photo_save);

				btn_save.setOnClickListener(new OnClickListener() {

					
					@Override
					public void onClick(View v) {
						// Whitespace is trimmed, so an all-space comment sends nothing and leaves
						// the dialog open.
						String comment = edt_caption.getText().toString().trim();
						
						if(comment != null && !comment.equalsIgnoreCase("")) {
							
							// Besides the ids and the text, the task gets the dialog, the shared
							// list and the row's position string.
							new PostCommentPhotoAsyntaskForActivity(activity , FutBolMaxCommonSessions.getloggedID(), activity_id,comment,"4", listDialog,myarrayList_ActivitiesBean,postion).execute();
							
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
	
	private void showdialogcommentList(ActivitiesBean  activitiesBean) {
		// Opens a full-screen, cancelable dialog that lists the bean's comments, or shows an empty
		// view when there are none.
		try {
			 	// Stored in the field first, because DefualtCommentEmptyView finds its empty view
			 	// through this field.
			 	listDialogCommentListing=new Dialog(activity); 
				LayoutInflater li = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
				listDialogCommentListing.setTitle(activity.getResources().getString(R.string.activity_comment)); 
				View v = li.inflate(R.layout.popup_listview, null,false);
				listDialogCommentListing.setContentView(v); 
				// Calling setLayout after setContentView makes the dialog window fill the screen.
				listDialogCommentListing.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				listDialogCommentListing.setCancelable(true);
				ListView list = (ListView) listDialogCommentListing.findViewById(R.id.listview);
				// A null bean, a null comment list and an empty list all take the empty-view path.
				if(activitiesBean == null) {
					DefualtCommentEmptyView(list);
				}else {
					if(activitiesBean.getArrayListCommentList() == null) {
						DefualtCommentEmptyView(list);
					}else if(activitiesBean.getArrayListCommentList().size() == 0) {
						DefualtCommentEmptyView(list);
					}else {
						ActivityCommentsDisplayAdapter activityCommentsDisplayAdapter = new ActivityCommentsDisplayAdapter(activity, activitiesBean.getArrayListCommentList());
						list.setAdapter(activityCommentsDisplayAdapter);
					}
				}
				listDialogCommentListing.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	private void showdialogLargePhoto(ActivitiesBean activitiesBean) {
		// Shows the bean's big thumbnail in a full-screen, cancelable dialog, using the same
		// presence and checkUrlForImage tests as the row thumbnails.
		try {
			dialog_large_image=new Dialog(activity); 
			LayoutInflater li = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
			dialog_large_image.setTitle(activity.getResources().getString(R.string.large_image)); 
	       
			View v = li.inflate(R.layout.large_image_screen, null,false);
			 ImageView imageView_posted_photo = (ImageView) v.findViewById(R.id.imageView_large_image);
			 ProgressBar  progressbar = (ProgressBar) v.findViewById(R.id.pgb);
			dialog_large_image.setContentView(v); 
			dialog_large_image.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			dialog_large_image.setCancelable(true);
			if(activitiesBean.getPostedImageThumbBig() != null && !activitiesBean.getPostedImageThumbBig().equals("") && !activitiesBean.getPostedImageThumbBig().equals("null") && !activitiesBean.getPostedImageThumbBig().equals("<#NoImage#>")) {
				if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbBig(), 1)) {
					if(FutBolCommonBehaviour.checkUrlForImage(activitiesBean.getPostedImageThumbBig(), 2)) {
					
						imageLoader.DisplayImage(activitiesBean.getPostedImageThumbBig(), imageView_posted_photo,progressbar);
					}else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
					}
				}else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
					progressbar.setVisibility(View.GONE);
				}
				
			}else {
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_posted_photo);
			}
			dialog_large_image.show();
	} catch (Exception e) {
		e.printStackTrace();
	}

}
	
	/**
	 * Must run after showdialogcommentList has set listDialogCommentListing and its content. If
	 * the field is null, the exception is caught and the list gets no empty view.
	 */
	public void DefualtCommentEmptyView(ListView listView) {
		try {
			// The empty view is looked up in the comment dialog's own content.
			listView.setEmptyView(listDialogCommentListing.findViewById(R.id.textView1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
