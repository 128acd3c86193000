package com.app.utility;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FutBolMessageBean;
import com.app.fragments.MessageDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The inbox part of MessageFragment: the messages MessageFragment fetched, one row each with
 * sender, date and subject, or the data-not-found text when there are none. A tap opens the
 * message in MessageDetailsFragment. Like the sent list it shows one page and has no delete.
 */
public class InboxMessageFragmentUtility {

	Activity activity = null;
	ListView listView_inbox = null;
	TextView textView_no_message = null;

	public InboxMessageFragmentUtility(Activity mactivity) {
		try {
			activity = mactivity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds the inbox list and its empty-state text in the given view.
	 */
	public void findViewByIDsForInboxMessage(View view) {
		try {
			listView_inbox = (ListView) view.findViewById(R.id.listview_inbox);
			textView_no_message = (TextView) view.findViewById(R.id.textView_no_inbox_message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * As for the sent list, the messages are shown only if every bean reports service success;
	 * otherwise, and for no messages, the empty state shows.
	 */
	public void setUpEventForInboxMessage(HashMap<String, FutBolMessageBean> hashMap_inbox_messagelist) {
		try {
			ArrayList<FutBolMessageBean> arrayList_inbox = new ArrayList<FutBolMessageBean>();
			if (hashMap_inbox_messagelist != null) {
				for (Map.Entry<String, FutBolMessageBean> futBolMessage : hashMap_inbox_messagelist.entrySet()) {
					FutBolMessageBean futBolMessageBean = futBolMessage.getValue();
					if (!futBolMessageBean.isServiceSuccess()) {
						arrayList_inbox.clear();
						break;
					}
					arrayList_inbox.add(futBolMessageBean);
				}
			}

			if (arrayList_inbox.size() != 0) {
				textView_no_message.setVisibility(View.GONE);
				listView_inbox.setVisibility(View.VISIBLE);
				listView_inbox.setAdapter(new InboxAdapter(activity, arrayList_inbox));
			} else {
				listView_inbox.setVisibility(View.GONE);
				textView_no_message.setText(activity.getResources().getString(R.string.data_not_found));
				textView_no_message.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rows of the inbox, in the sent list's row layout without its check box and remove button.
	 */
	static class InboxAdapter extends ArrayAdapter<FutBolMessageBean> {

		ImageLoader imageLoader = null;
		LayoutInflater inflater = null;

		public InboxAdapter(Context ctx, ArrayList<FutBolMessageBean> arrayList_inbox) {
			super(ctx, R.layout.message_dynamical_preview_screen, arrayList_inbox);
			imageLoader = new ImageLoader(ctx);
			inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try {
				final FutBolMessageBean futBolMessageBean = getItem(position);
				if (view == null) {
					view = inflater.inflate(R.layout.message_dynamical_preview_screen, parent, false);
				}
				view.findViewById(R.id.checkBox_dynamical_message).setVisibility(View.GONE);
				view.findViewById(R.id.button_remover_mail).setVisibility(View.GONE);

				((TextView) view.findViewById(R.id.textView_fromname)).setText(valueOrNA(futBolMessageBean.getSenderName()));
				((TextView) view.findViewById(R.id.textView_postdate)).setText(valueOrNA(futBolMessageBean.getPostDate()));
				((TextView) view.findViewById(R.id.textView_subject)).setText(valueOrNA(futBolMessageBean.getSubject()));

				ImageView imageView_user_profile = (ImageView) view.findViewById(R.id.imageView_user_profile);
				ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.pgb);
				String photo = futBolMessageBean.getSmallPhoto();
				// The photo loads only when both URL checks pass, as in the sent list.
				if (!valueOrNA(photo).equals("N/A")
						&& FutBolCommonBehaviour.checkUrlForImage(photo, 1)
						&& FutBolCommonBehaviour.checkUrlForImage(photo, 2)) {
					imageLoader.DisplayImage(photo, imageView_user_profile, progressbar);
				} else {
					progressbar.setVisibility(View.GONE);
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getContext(), imageView_user_profile);
				}

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Bundle bundle = new Bundle();
							bundle.putSerializable("futBolMessageBean", futBolMessageBean);
							bundle.putBoolean("from_inbox", true);
							Fragment arFragment = new MessageDetailsFragment();
							arFragment.setArguments(bundle);
							FutBolCommonBehaviour.loadFragmet(arFragment);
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

		private String valueOrNA(String value) {
			if (value != null && !value.equals("") && !value.equals("null")) {
				return value;
			}
			return "N/A";
		}
	}
}
