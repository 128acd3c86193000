/*
 * Lists news items by title and opens a detail screen when a row is tapped. The adapter keeps the
 * caller's list and reads count, items and ids from it. A tap wraps the row's NewsBeans in a
 * Bundle under the key "newsbean", attaches it to a new NewsDetailsFragment, and hands that
 * fragment to FutBolCommonBehaviour.loadFragmet.
 */
package com.apps.adapters;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.beans.NewsBeans;
import com.app.fragments.NewsDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndlessAdapterNews extends ArrayAdapter<NewsBeans> {
	
	private Context ctx;
	private int layoutId;
	
	List<NewsBeans>arrayList_NewsBeans;
	
	public EndlessAdapterNews(Context ctx, ArrayList<NewsBeans> marrayList_NewsBeans, int layoutId)
	{
		super(ctx, layoutId, marrayList_NewsBeans);
		// The same list is also given to the superclass. Changes the caller makes to it show on
		// the next refresh.
		this.arrayList_NewsBeans=marrayList_NewsBeans;
		this.ctx = ctx;
		this.layoutId = layoutId;
		
	}

	@Override
	public int getCount() {
		return arrayList_NewsBeans.size();
	}

	@Override
	public NewsBeans getItem(int position){
		return arrayList_NewsBeans.get(position);
	}

	@Override
	public long getItemId(int position){
		// Ids come from the bean's hashCode, so they are not guaranteed to be distinct.
		return arrayList_NewsBeans.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		View view = convertView;
		try 
		{
			if(view==null)
			{
				LayoutInflater infalceInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = infalceInflater.inflate(layoutId, parent, false);
				// The tag is set only when the row is first inflated, so a recycled row keeps the
				// position it was created for.
				view.setTag(position);
			}
			TextView tv = (TextView) view.findViewById(R.id.txt1);

			tv.setText(arrayList_NewsBeans.get(position).getNews_title());

			// The listener is replaced on each bind. The position it captures is therefore the one
			// this row now shows.
			view.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					try
					{
						// A failure while building or loading the fragment is caught here. It is
						// printed, and the tap does nothing more.
						NewsBeans newsBeans=arrayList_NewsBeans.get(position);

						Bundle bundle =new Bundle();
						bundle.putSerializable("newsbean",newsBeans);

						Fragment arFragment;
						arFragment=new NewsDetailsFragment();
						arFragment.setArguments(bundle);
						FutBolCommonBehaviour.loadFragmet(arFragment);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return view;
	}//End of getView

}
