/*
 * Shows photo albums from a PhotoListBean list in an endless list view, one row per album with its
 * title, poster, image count, posting time and thumbnail. getView builds each row, passes it to
 * setphotoView to fill, and then attaches a click handler. The handler opens
 * PhotoListDetailsFragment for that album, with the source tag AllPhoto, through
 * FutBolCommonBehaviour.loadFragmet. Text fields treat null, empty and the literal text null
 * alike, and the thumbnail loads only when its URL passes the marker test and two URL checks.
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
import com.app.customeviews.EndLessListviewAllPhoto;
import com.app.fragments.PhotoListDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndLessAdapterAllPhoto extends ArrayAdapter<PhotoListBean>
{
	LayoutInflater inflater=null;
	List<PhotoListBean> arrayList_PhotoBean;
	ImageLoader imageLoader=null;
	EndLessListviewAllPhoto endlessListView=null;
	private Context ctx=null;
	Activity activity;
	
	/**
	 * The list is shared with ArrayAdapter by reference, so getCount and getItem see whatever the
	 * list holds at the time.
	 */
	public EndLessAdapterAllPhoto(Activity mactivity,Context context, ArrayList<PhotoListBean> marrayList_photoBean, int layoutId,
			EndLessListviewAllPhoto mendlessListView)
	{
		super(context, layoutId, marrayList_photoBean);
		try
		{
			activity=mactivity;
			this.arrayList_PhotoBean=marrayList_photoBean;
			ctx=context;
			imageLoader=new ImageLoader(context);
			inflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			endlessListView=mendlessListView;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public int getCount() 
	{
			return arrayList_PhotoBean.size();
	}
	
	@Override
	public PhotoListBean getItem(int position) 
	{
		return arrayList_PhotoBean.get(position);
	}
	@Override
	public long getItemId(int position) 
	{
		return arrayList_PhotoBean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view=convertView;
		try
		{
			// The bean is final so the click handler can capture it; each row opens the album it
			// was built for.
			final PhotoListBean mPhotoListBean = arrayList_PhotoBean.get(position);
			
			
				// Each call inflates a new row instead of reusing convertView, so setphotoView
				// always fills fresh views.
				view=inflater.inflate(R.layout.dynamic_photo_display, parent, false);
				setphotoView(view,mPhotoListBean);

			view.setOnClickListener(new View.OnClickListener() 
			{
				
					@Override
					public void onClick(View v) 
					{
						
						try
						{
							Fragment arFragment = new PhotoListDetailsFragment(mPhotoListBean,"AllPhoto");
							FutBolCommonBehaviour.loadFragmet(arFragment);
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					}
			});
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return view;
	}
	
	
	
	
	
	
	/**
	 * Fills one row from one bean. Every text field is set on both branches, so each row shows
	 * either the bean's value or a fixed fallback.
	 */
	private void setphotoView(View view,PhotoListBean mPhotoListBean)
	{
		try
		{
			ProgressBar progressbar=(ProgressBar) view.findViewById(R.id.pgb);
			ImageView imageView_photo_thumnail =(ImageView)view.findViewById(R.id.imageview_photo_pic);
			TextView textView_photo_title=(TextView)view.findViewById(R.id.textview_photo_name);
			TextView textView_photo_post_on=(TextView)view.findViewById(R.id.textview_photo_post_time);
			TextView textView_photo_caption=(TextView)view.findViewById(R.id.textview_photo_desc);
			TextView textView_photo_count=(TextView)view.findViewById(R.id.textview_photo_count);
			
			if(mPhotoListBean.getPhoto_album_name()!=null && !mPhotoListBean.getPhoto_album_name().equals("") && !mPhotoListBean.getPhoto_album_name().equals("null"))
	    	{
				textView_photo_title.setText(mPhotoListBean.getPhoto_album_name());
	    	}else
	    	{
	    		textView_photo_title.setText("");
	    	}
			
			if(mPhotoListBean.getPhoto_album_post_by()!=null && !mPhotoListBean.getPhoto_album_post_by().equals("") && !mPhotoListBean.getPhoto_album_post_by().equals("null"))
	    	{
				// The poster name is put into the caption view, which is looked up from
				// textview_photo_desc.
				textView_photo_caption.setText(mPhotoListBean.getPhoto_album_post_by());
	    	}else
	    	{
	    		textView_photo_caption.setText("");
	    	}
			
			if(mPhotoListBean.getPhoto_album_image_count()!=null && !mPhotoListBean.getPhoto_album_image_count().equals("") && !mPhotoListBean.getPhoto_album_image_count().equals("null"))
	    	{
				textView_photo_count.setText(mPhotoListBean.getPhoto_album_image_count());
	    	}else
	    	{
	    		// A missing count shows 0 rather than being left blank.
	    		textView_photo_count.setText("0");
	    	}
			
			if(mPhotoListBean.getPhoto_album_post_on()!=null && !mPhotoListBean.getPhoto_album_post_on().equals("") && !mPhotoListBean.getPhoto_album_post_on().equals("null"))
	    	 {
						// The posting time follows the photo_post_on string resource, with no
						// separator added here.
						textView_photo_post_on.setText(ctx.getResources().getString(R.string.photo_post_on) + mPhotoListBean.getPhoto_album_post_on());						
			}else
			{
				textView_photo_post_on.setText("");
			}

			// A failed null, empty or null-text test, the <#NoImage#> marker, or a failed
			// checkUrlForImage check in mode 1 or 2 ends with the no-image placeholder and a
			// hidden progress bar. Only a URL that passes all of them goes to the image loader
			// together with the progress bar.
			if(mPhotoListBean.getPhoto_album_image()!=null && !mPhotoListBean.getPhoto_album_image().equals("") && !mPhotoListBean.getPhoto_album_image().equals("null") && !mPhotoListBean.getPhoto_album_image().equals("<#NoImage#>"))
			{
			
				if(FutBolCommonBehaviour.checkUrlForImage(mPhotoListBean.getPhoto_album_image(), 1))
				{
					if (FutBolCommonBehaviour.checkUrlForImage(mPhotoListBean.getPhoto_album_image(), 2))
					{	
						imageLoader.DisplayImage(mPhotoListBean.getPhoto_album_image(),imageView_photo_thumnail,progressbar);
					}
					else
					{
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_photo_thumnail);
					}
			     }else
			     {
			    	 	FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_photo_thumnail);
			    	 	progressbar.setVisibility(View.GONE);
			     }
			}
			else
			{
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_photo_thumnail);
				progressbar.setVisibility(View.GONE);
			}
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
