package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.beans.FutBolMessageBean;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;

/**
 * Shows one message: sender, date, subject and body. It gets the message as the argument
 * "futBolMessageBean"; the inbox also passes "from_inbox" true, and an unread inbox message is then
 * marked read on the server.
 */
public class MessageDetailsFragment extends Fragment {

	GlobleInterfaceImple globleInterfaceImple = null;
	View view_parent = null;
	FutBolMessageBean futBolMessageBean = null;
	boolean from_inbox = false;

	TextView textView_from_name = null;
	TextView textView_post_date = null;
	TextView textView_subject = null;
	TextView textView_message_body = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			view_parent = inflater.inflate(R.layout.message_details_screen,
					container, false);
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup
						.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources()
						.getString(R.string.home_inbox));
			}
			findViewByIDs();
			setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			if (getArguments() != null) {
				futBolMessageBean = (FutBolMessageBean) getArguments()
						.getSerializable("futBolMessageBean");
				from_inbox = getArguments().getBoolean("from_inbox", false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViewByIDs() {
		try {
			textView_from_name = (TextView) view_parent
					.findViewById(R.id.textView_fromname);
			textView_post_date = (TextView) view_parent
					.findViewById(R.id.textView_postdate);
			textView_subject = (TextView) view_parent
					.findViewById(R.id.textView_subject);
			textView_message_body = (TextView) view_parent
					.findViewById(R.id.textView_message_body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setUI() {
		try {
			// Null, empty and the literal text "null" all count as missing, as in the lists.
			textView_from_name.setText(valueOrNA(futBolMessageBean.getSenderName()));
			textView_post_date.setText(valueOrNA(futBolMessageBean.getPostDate()));
			textView_subject.setText(valueOrNA(futBolMessageBean.getSubject()));
			textView_message_body.setText(valueOrNA(futBolMessageBean.getMessage()));

			// Only a message of the inbox that is not read yet ("0") is marked read.
			if (from_inbox && "0".equals(futBolMessageBean.getIsRead())) {
				new MarkMessageAsRead().execute(futBolMessageBean.getOnlyMessageID());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String valueOrNA(String value) {
		if (value != null && !value.equals("") && !value.equals("null")) {
			return value;
		}
		return "N/A";
	}

	/**
	 * Marks the message read on the server. The inbox reloads when it is shown again, so nothing
	 * here changes with the result.
	 */
	public class MarkMessageAsRead extends AsyncTask<String, String, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			boolean responce = false;
			try {
				responce = globleInterfaceImple.markMessageAsRead(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}
	}
}
