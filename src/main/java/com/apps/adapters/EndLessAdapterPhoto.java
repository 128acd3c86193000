/*
 * Binds photo album beans to list rows. getView inflates a dynamic_photo_display row, and
 * setphotoView fills the album name, poster, image count and post time and starts the cover
 * thumbnail load. A tap on the row opens PhotoListDetailsFragment for that album. The
 * constructor's list is kept by reference and shared with ArrayAdapter, so count and item lookups
 * follow the caller's list.
 */
package com.apps.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.PhotoListBean;
import com.app.customeviews.EndLessListviewPhoto;
import com.app.fragments.PhotoListDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndLessAdapterPhoto extends ArrayAdapter<PhotoListBean> {

	LayoutInflater inflater = null;
	ImageLoader imageLoader = null;
	EndLessListviewPhoto endlessListView = null;
	Activity activity;
	private Context ctx;
	List<PhotoListBean> arrayList_PhotoBean;

	/**
	 * Exceptions after the super call are only printed, leaving any later fields null.
	 */
	public EndLessAdapterPhoto(Activity mactivity, Context ctx,
			ArrayList<PhotoListBean> marrayList_PhotoBean, int layout,
			EndLessListviewPhoto mendlessListView) {
		super(ctx, layout, marrayList_PhotoBean);
		try {
			activity = mactivity;
			arrayList_PhotoBean = marrayList_PhotoBean;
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
		return arrayList_PhotoBean.size();
	}

	@Override
	public PhotoListBean getItem(int position) {
		return arrayList_PhotoBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the album bean's hashCode, so albums with equal hashes get the same id.
		return arrayList_PhotoBean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is returned only if the lookup or inflation throws; otherwise every call
		// inflates a new row.
		View vi = convertView;
		try {
			// Final so the click listener captures this position's album.
			final PhotoListBean mPhotoListBean = arrayList_PhotoBean
					.get(position);
			vi = inflater.inflate(R.layout.dynamic_photo_display, parent, false);
			setphotoView(vi, mPhotoListBean);
			vi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// Every tap from this adapter passes the fixed string "MyPhoto" as the
						// fragment's second argument.
						Fragment arFragment = new PhotoListDetailsFragment(
								mPhotoListBean,"MyPhoto");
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
	 * The row must contain the pgb id plus the five photo view ids. The outer try covers the
	 * lookups and the inner try covers field filling, so a failure midway leaves the remaining
	 * fields as inflated.
	 */
	private void setphotoView(View vi, PhotoListBean mPhotoListBean) {
		try {
			ProgressBar progressbar;
			progressbar = (ProgressBar) vi.findViewById(R.id.pgb);
			ImageView imageView_photo_thumnail = (ImageView) vi
					.findViewById(R.id.imageview_photo_pic);
			TextView textView_photo_title = (TextView) vi
					.findViewById(R.id.textview_photo_name);
			TextView textView_photo_post_on = (TextView) vi
					.findViewById(R.id.textview_photo_post_time);
			TextView textView_photo_caption = (TextView) vi
					.findViewById(R.id.textview_photo_desc);
			TextView textView_photo_count = (TextView) vi
					.findViewById(R.id.textview_photo_count);

			try {
				// Null, empty and the literal "null" count as missing and blank the field.
				if (mPhotoListBean.getPhoto_album_name() == null
						|| mPhotoListBean.getPhoto_album_name().equals("")
						|| mPhotoListBean.getPhoto_album_name().equals("null")) {
					textView_photo_title.setText("");
				} else {
					textView_photo_title.setText(mPhotoListBean
							.getPhoto_album_name());
				}
				if (mPhotoListBean.getPhoto_album_post_by() == null
						|| mPhotoListBean.getPhoto_album_post_by().equals("")
						|| mPhotoListBean.getPhoto_album_post_by().equals(
								"null")) {
					textView_photo_caption.setText("");
				} else {
					textView_photo_caption.setText(mPhotoListBean
							.getPhoto_album_post_by());
				}
				// A missing image count shows "0"; any other value, such as "12", is shown as is.
				if (mPhotoListBean.getPhoto_album_image_count() == null
						|| mPhotoListBean.getPhoto_album_image_count().equals(
								"")
						|| mPhotoListBean.getPhoto_album_image_count().equals(
								"null")) {
					textView_photo_count.setText("0");
				} else {
					textView_photo_count.setText(mPhotoListBean
							.getPhoto_album_image_count());
				}
				// A present post time is prefixed with the photo_post_on string; a missing one
				// blanks the field.
				if (mPhotoListBean.getPhoto_album_post_on() == null
						|| mPhotoListBean.getPhoto_album_post_on().equals("")
						|| mPhotoListBean.getPhoto_album_post_on().equals(
								"null")) {
					textView_photo_post_on.setText("");
				} else {
					textView_photo_post_on.setText(ctx.getResources()
							.getString(R.string.photo_post_on)
							+ mPhotoListBean.getPhoto_album_post_on());
				}

				// The cover loads only when the URL is present, is not the "<#NoImage#>" marker,
				// and passes checkUrlForImage in mode 1 and then mode 2. Every other path hides
				// the progress bar and shows the no-image default.
				if (mPhotoListBean.getPhoto_album_image() != null
						&& !mPhotoListBean.getPhoto_album_image().equals("")
						&& !mPhotoListBean.getPhoto_album_image().equals(
								"null")
						&& !mPhotoListBean.getPhoto_album_image().equals(
								"<#NoImage#>")) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							mPhotoListBean.getPhoto_album_image(), 1)) {
						if (FutBolCommonBehaviour.checkUrlForImage(
								mPhotoListBean.getPhoto_album_image(), 2)) {
							// The progress bar is left visible here and is passed to the loader
							// along with the image view.
							imageLoader.DisplayImage(
									mPhotoListBean.getPhoto_album_image(),
									imageView_photo_thumnail, progressbar);
						} else {
							progressbar.setVisibility(View.GONE);
							FutBolCommonBehaviour
									.setNoImageFoundDefualtImageView(
											ctx, imageView_photo_thumnail);
						}
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
								ctx, imageView_photo_thumnail);
					}
				} else {
					progressbar.setVisibility(View.GONE);
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx,
							imageView_photo_thumnail);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
