/*
 * Binds a list of video beans to list rows. getView inflates a dynamic_video_display row for the
 * bean at a position, and setvideoView fills in the title, view count, poster and post time and
 * starts the thumbnail load. A tap on the row opens a VideoListDetailsFragment for that bean. The
 * list passed to the constructor is kept by reference and also handed to ArrayAdapter, so
 * getCount, getItem and getItemId read whatever the caller's list holds at call time.
 */
package com.apps.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.VideoListBean;
import com.app.customeviews.EndLessListviewAllVideo;
import com.app.fragments.VideoListDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndLessAdapterAllVideo extends ArrayAdapter<VideoListBean> {

	LayoutInflater inflater = null;
	ImageLoader imageLoader = null;
	EndLessListviewAllVideo endlessListView = null;
	Activity activity;
	private Context ctx;
	List<VideoListBean> arrayList_VideoBean;

	/**
	 * Any exception after the super call is only printed, so fields assigned after the failing
	 * step stay null.
	 */
	public EndLessAdapterAllVideo(Activity mactivity, Context ctx,
			ArrayList<VideoListBean> marrayList_videoBean, int layout,
			EndLessListviewAllVideo mendlessListView) {
		super(ctx, layout, marrayList_videoBean);
		try {
			activity = mactivity;
			arrayList_VideoBean = marrayList_videoBean;
			this.ctx = ctx;
			imageLoader = new ImageLoader(this.ctx);
			inflater = (LayoutInflater) this.ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			endlessListView = mendlessListView;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return arrayList_VideoBean.size();
	}

	@Override
	public VideoListBean getItem(int position) {
		return arrayList_VideoBean.get(position);
	}

	/**
	 * The id is the bean's hashCode, so ids are only as distinct and stable as
	 * VideoListBean.hashCode makes them.
	 */
	@Override
	public long getItemId(int position) {
		return arrayList_VideoBean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// vi keeps convertView only as a fallback, returned if the bean lookup or inflation
		// throws. Otherwise a fresh row is inflated on every call and convertView is not reused.
		View vi = convertView;
		try {
			// Final so the click listener below captures the bean for this exact position.
			final VideoListBean mvideoListBean = arrayList_VideoBean
					.get(position);
			vi = inflater.inflate(R.layout.dynamic_video_display, parent, false);
			setvideoView(vi, mvideoListBean);
			vi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// Each tap builds a new detail fragment for the captured bean and hands it
						// to the shared fragment loader.
						Fragment arFragment = new VideoListDetailsFragment(
								mvideoListBean);
						FutBolCommonBehaviour.loadFragmet(arFragment);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vi;

	}

	/**
	 * The inflated row must contain all six looked-up ids. Only Resources.NotFoundException is
	 * caught here, so any other exception escapes to getView's handler.
	 */
	private void setvideoView(View vi, VideoListBean mVideoListBean) {
		try {
			ProgressBar progressbar;
			progressbar = (ProgressBar) vi.findViewById(R.id.pgb);
			ImageView imageView_video_thumnail = (ImageView) vi
					.findViewById(R.id.imageview_video_pic);
			TextView textView_video_title = (TextView) vi
					.findViewById(R.id.textview_video_name);
			TextView textView_video_post_on = (TextView) vi
					.findViewById(R.id.textview_video_post_time);
			TextView textView_vodeo_caption = (TextView) vi
					.findViewById(R.id.textview_video_desc);
			TextView textView_vodeo_visit = (TextView) vi
					.findViewById(R.id.textview_video_visit);
			// Null, empty and the literal text "null" all count as missing, and a missing value
			// blanks the field.
			if (mVideoListBean.getVideo_name() == null
					|| mVideoListBean.getVideo_name().equals("")
					|| mVideoListBean.getVideo_name().equals("null")) {
				textView_video_title.setText("");
			} else {
				textView_video_title.setText(mVideoListBean.getVideo_name());
			}
			// The count always carries the video_seen_by prefix. A missing count shows the prefix
			// plus "0", and a count of "125" shows the prefix plus "125".
			if (mVideoListBean.getVideo_seen() == null
					|| mVideoListBean.getVideo_seen().equals("")
					|| mVideoListBean.getVideo_seen().equals("null")) {
				textView_vodeo_visit.setText(ctx.getResources().getString(R.string.video_seen_by) + "0");
			} else {
				textView_vodeo_visit.setText(ctx.getResources().getString(R.string.video_seen_by) + mVideoListBean.getVideo_seen());
			}
			if (mVideoListBean.getVideo_post_by() == null
					|| mVideoListBean.getVideo_post_by().equals("")
					|| mVideoListBean.getVideo_post_by().equals("null")) {
				textView_vodeo_caption.setText("");
			} else {
				textView_vodeo_caption.setText(mVideoListBean
						.getVideo_post_by());
			}
			// A present post time is prefixed with the photo_post_on string; a missing one leaves
			// the field blank.
			if (mVideoListBean.getVideo_post_on() == null
					|| mVideoListBean.getVideo_post_on().equals("")
					|| mVideoListBean.getVideo_post_on().equals("null")) {
				textView_video_post_on.setText("");
			} else {
				textView_video_post_on.setText(ctx.getResources().getString(R.string.photo_post_on) + mVideoListBean.getVideo_post_on());}

			// The thumbnail loads only when the URL is present, is not the "<#NoImage#>" marker,
			// and passes checkUrlForImage in mode 1 and then mode 2. Every other path hides the
			// progress bar and shows the no-image default.
			if (mVideoListBean.getVideo_image() != null
					&& !mVideoListBean.getVideo_image().equals("")
					&& !mVideoListBean.getVideo_image().equals("null")
					&& !mVideoListBean.getVideo_image().equals(
							"<#NoImage#>")) {
				if (FutBolCommonBehaviour.checkUrlForImage(
						mVideoListBean.getVideo_image(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							mVideoListBean.getVideo_image(), 2)) {
						// On this path the progress bar stays visible here and is passed to the
						// loader along with the image view.
						imageLoader.DisplayImage(
								mVideoListBean.getVideo_image(),
								imageView_video_thumnail, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(
										ctx, imageView_video_thumnail);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
							ctx, imageView_video_thumnail);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx,
						imageView_video_thumnail);
				progressbar.setVisibility(View.GONE);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

}
