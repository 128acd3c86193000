/*
 * Shows recent help topics from the list given at construction. getView inflates a new row for
 * each call and hands it to setView. setView fills the topic's title, poster, post date (prefixed
 * by a string resource) and image, using blank text or a default image when a value is missing.
 * Tapping a row opens AyudaRecentDetailsFragment, built directly from that row's bean.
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

import com.app.beans.AyudaTopicBean;
import com.app.customeviews.EndlessListviewAyudaRecent;
import com.app.fragments.AyudaRecentDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndlessAdapterAyudaRecent extends ArrayAdapter<AyudaTopicBean> {

	private Context ctx;
	List<AyudaTopicBean> arrayList_Bean;
	LayoutInflater inflater=null;
	ImageLoader imageLoader=null;
	Activity activity;
	EndlessListviewAyudaRecent endlessListView=null;
	
	public EndlessAdapterAyudaRecent(Activity mactivity,Context ctx,
			ArrayList<AyudaTopicBean> marrayList_Bean, int layoutId,EndlessListviewAyudaRecent mendlessListView) {
		super(ctx, layoutId, marrayList_Bean);

		try {
			activity=mactivity;
			this.arrayList_Bean = marrayList_Bean;

			this.ctx = ctx;
			imageLoader=new ImageLoader(ctx);
			// The inflater is fetched once here and reused by every getView call.
			inflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			endlessListView=mendlessListView;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getCount() {
		return arrayList_Bean.size();
	}

	public AyudaTopicBean getItem(int position) {
		return arrayList_Bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return arrayList_Bean.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		try {
			
			final AyudaTopicBean mListBean=arrayList_Bean.get(position);
			// A new row is inflated on every call and convertView is discarded, so no state
			// carries over from recycled rows. The layout is the fixed
			// ayuda_recent_listing_display, not the layoutId given to the constructor.
			view = inflater.inflate(R.layout.ayuda_recent_listing_display, parent,
					false);

			setView(view, mListBean);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					try {
						
						// The bean captured for this row is passed straight to the fragment's
						// constructor instead of through a Bundle.
						Fragment arFragment = new AyudaRecentDetailsFragment(mListBean);
						FutBolCommonBehaviour.loadFragmet(arFragment);

					} catch (final Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@SuppressWarnings("deprecation")
	private void setView(View view, final AyudaTopicBean mListBean) {
	try {
			final ImageView imgViewLogo = (ImageView) view
					.findViewById(R.id.ayuda_listing_image);
			TextView txtViewTitle = (TextView) view
					.findViewById(R.id.ayuda_listing_name);
			TextView txtViewpost_by = (TextView) view.findViewById(R.id.ayuda_listing_start_time);
			TextView txtViewpost_on=(TextView)view.findViewById(R.id.ayuda_listing_last_time);
		
			ProgressBar progressbar = (ProgressBar) view
					.findViewById(R.id.pgb);
			
			// Null, empty or the literal text "null" leave the title blank here, where the other
			// adapters show "N/A"; the two fields below follow the same rule.
			if ((mListBean.getTopic_name() != null)
					&& (!mListBean.getTopic_name().equals(""))
					&& (!mListBean.getTopic_name().equals("null"))) {
				txtViewTitle.setText(mListBean.getTopic_name());
			} else {
				txtViewTitle.setText("");
			}
			if ((mListBean.getTopic_postedBy() != null)
					&& (!mListBean.getTopic_postedBy().equals(""))
					&& (!mListBean.getTopic_postedBy().equals("null"))) {
				txtViewpost_by.setText(mListBean.getTopic_postedBy());
			} else {
				txtViewpost_by.setText("");
			}
			if ((mListBean.getTopic_postedOn() != null)
					&& (!mListBean.getTopic_postedOn().equals(""))
					&& (!mListBean.getTopic_postedOn().equals("null"))) {
				// The posted-on value is shown after the photo_post_on string resource,
				// concatenated directly.
				txtViewpost_on.setText(ctx.getResources().getString(R.string.photo_post_on)+mListBean.getTopic_postedOn());
			} else {
				txtViewpost_on.setText("");
			}
			
			// Besides null, empty and "null", the marker "<#NoImage#>" also counts as no image.
			// The loader runs only when checkUrlForImage passes with both 1 and 2; otherwise the
			// default image is set and the progress bar hidden.
			if ((mListBean.getTopic_bigimage() != null)
					&& (!mListBean.getTopic_bigimage().equals(""))
					&& (!mListBean.getTopic_bigimage().equals("null"))
					&& (!mListBean.getTopic_bigimage().equals("<#NoImage#>"))) {

				if (FutBolCommonBehaviour.checkUrlForImage(mListBean.getTopic_bigimage(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(mListBean.getTopic_bigimage(), 2)) { 
						imageLoader.DisplayImage(mListBean.getTopic_bigimage(), imgViewLogo,
								progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imgViewLogo);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imgViewLogo);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imgViewLogo);
				progressbar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// An exception here is printed and stops setView, so any widgets not yet filled keep
			// whatever the fresh layout holds.
			e.printStackTrace();
		}
	}
}
