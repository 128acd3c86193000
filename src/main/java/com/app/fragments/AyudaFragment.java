/*
 * Shows the main help menu as a plain ListView with four labelled, iconed entries supplied by
 * ListViewAyudaAdapter. onCreateView inflates the layout and creates the session and image-loader
 * helpers. onViewCreated sets the shared header, finds the list and calls setUI through
 * eventGengeratOfControl to build and attach the adapter. No network loading happens here.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolMaxCommonSessions;
import com.apps.adapters.ListViewAyudaAdapter;

/**
 * Main help menu listing the help sections.
 */

public class AyudaFragment extends Fragment{
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	ListView lview;
	ListViewAyudaAdapter adapter;
	View view_parent=null;
	ImageLoader imageLoader=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		try {
			view_parent = inflater.inflate(R.layout.ayuda_mainlisting, container, false);
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@SuppressLint("NewApi") @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			if(BaseActivity.textView_open_popup!= null){
				// The right-hand drawable slot gets a down arrow beside the help title, which the
				// topic-list fragments clear.
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.down_arrow,0);
				BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
			}
			findViewByIDs();
			eventGengeratOfControl();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void instatition() {
		try{
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressLint("SetJavaScriptEnabled") private void findViewByIDs() {
		try{
			// Runs after onCreateView, because view_parent must already be inflated for this
			// lookup to find the list.
			lview=(ListView) view_parent.findViewById(R.id.listView_ayuda);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void eventGengeratOfControl() {
		try{
			setUI();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Paired by position with labels in setUI: recent, subscribed, favourites, my topics. Both
	 * arrays must keep the same order and a length of four.
	 */
	int[] icons={R.drawable.recent,R.drawable.subcribed,R.drawable.my_favourits,R.drawable.my_topics};
	private void setUI() {
		try{
			// Built here and not as a field, because getResources needs the fragment attached to
			// its activity, which holds by onViewCreated.
			String[] labels = {getResources().getString(R.string.ayuda_recent),getResources().getString(R.string.ayuda_subcribed),getResources().getString(R.string.ayuda_my_favourites),getResources().getString(R.string.ayuda_my_topics)};
			adapter=new ListViewAyudaAdapter(getActivity(), labels,icons);
			lview.setAdapter(adapter);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
