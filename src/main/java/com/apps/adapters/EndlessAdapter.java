/*
 * Lists news titles from the list given at construction. Tapping a row opens NewsDetailsFragment
 * with that item's bean passed in as an argument.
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

public class EndlessAdapter extends ArrayAdapter<NewsBeans> {

	private Context ctx;
	private int layoutId;
	List<NewsBeans> arrayList_NewsBeans;

	public EndlessAdapter(Context ctx,
			ArrayList<NewsBeans> marrayList_NewsBeans, int layoutId) {
		super(ctx, layoutId, marrayList_NewsBeans);
		try {
			this.arrayList_NewsBeans = marrayList_NewsBeans;
			this.ctx = ctx;
			this.layoutId = layoutId;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getCount() {
		return arrayList_NewsBeans.size();
	}

	public NewsBeans getItem(int position) {
		return arrayList_NewsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the bean's hashCode, not its position.
		return arrayList_NewsBeans.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		try {
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(layoutId, parent, false);
				// The tag is set only when the row is first inflated, so a recycled row keeps the
				// position it was created for. The click handler does not read this tag.
				view.setTag(position);
			}
			TextView tv_test = (TextView) view.findViewById(R.id.txt1);
			tv_test.setText(arrayList_NewsBeans.get(position).getNews_title());
			// A new listener is attached on every bind and captures this call's final position, so
			// a tap on a recycled row opens the item it currently shows.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					final NewsBeans newsBeans = arrayList_NewsBeans
							.get(position);

					Bundle bundle = new Bundle();

					bundle.putSerializable("newsbean", newsBeans);
					Fragment arFragment = new NewsDetailsFragment();
					arFragment.setArguments(bundle);
					FutBolCommonBehaviour.loadFragmet(arFragment);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

}
