/*
 * Shows the Ayuda menu rows from two parallel arrays, one of labels and one of icon resource ids,
 * and on a tap pushes that row's fragment through FutBolCommonBehaviour.loadFragmet.
 */
package com.apps.adapters;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fragments.AyudaFavouriteFragment;
import com.app.fragments.AyudaMyTopicsFragment;
import com.app.fragments.AyudaRecentFragment;
import com.app.fragments.AyudaSubcribedFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolCommonBehaviour;

/**
 * Rows of the Ayuda menu (AyudaFragment): a label and its icon, paired by index. The rows are, in
 * order, recent, subscribed, favourites and my topics, and a tap opens that list.
 */
public class ListViewAyudaAdapter extends ArrayAdapter<String> {

	LayoutInflater inflater = null;
	String[] labels;
	/**
	 * The same position indexes both arrays, so icons needs at least as many entries as labels; a
	 * shorter array makes the bind throw, which is caught below and leaves the row partly filled.
	 */
	int[] icons;

	public ListViewAyudaAdapter(Context context, String[] mlabels, int[] micons) {
		super(context, R.layout.drawer_list_item, mlabels);
		try {
			labels = mlabels;
			icons = micons;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			// A recycled row from the ListView is reused and only inflated when none is given.
			if (view == null) {
				view = inflater.inflate(R.layout.drawer_list_item, parent, false);
			}
			TextView textView_name = (TextView) view.findViewById(R.id.title);
			ImageView imageView = (ImageView) view.findViewById(R.id.icon);

			textView_name.setText(labels[position]);
			imageView.setImageResource(icons[position]);

			// The listener is set again on every bind, so a recycled row opens the fragment for
			// its current position and not the one it showed before.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Fragment fragment = null;
						if (position == 0) {
							fragment = new AyudaRecentFragment();
						} else if (position == 1) {
							fragment = new AyudaSubcribedFragment();
						} else if (position == 2) {
							fragment = new AyudaFavouriteFragment();
						} else if (position == 3) {
							// AyudaTopicsFragment repeats this screen; the menu opens this one.
							fragment = new AyudaMyTopicsFragment();
						}
						// Any position past 3 leaves fragment null, so such a tap does nothing.
						if (fragment != null) {
							FutBolCommonBehaviour.loadFragmet(fragment);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
