/*
 * Shows one help topic's details and replies and lets the user post a reply. The view is built
 * from the topic bean in the arguments. GetRecentTopicDetailsAyudaList then fetches the full topic
 * behind a loading dialog and, on success, setUI fills the header, description, image and reply
 * list. Two tab buttons switch between the description scroll view and the reply listing. The
 * reply button opens a dialog whose send button stores the typed texts in fields and runs
 * SendReplyOnAyudaTopic, which needs the fetched topic for its category ID and adds the returned
 * reply to the list in message-ID order.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.beans.AyudaReplyBean;
import com.app.beans.AyudaTopicBean;
import com.app.customeviews.AyudaReplyListview;
import com.app.customeviews.EndlessListviewAyudaRecent;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.AyudaReplyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lint's ValidFragment check is silenced because of the constructor that takes a bean; the empty
 * constructor is still there for re-creation.
 */
@SuppressLint("ValidFragment")
public class AyudaRecentDetailsFragment extends Fragment {

	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	GlobleInterfaceImple globleInterfaceImple = null;
	View view_parent = null;
	ImageLoader imageLoader = null;
	int start_value = 0;
	TextView txt_name = null, txt_post_on = null, txt_post_by = null,
			txt_category = null, txt_desc = null;
	ImageView img_logo = null;
	ProgressBar pgb = null;
	AyudaReplyListview ayudaReplyListview = null;
	AyudaReplyAdapter ayudaReplyAdapter = null;
	/**
	 * Reply list handed to the adapter; setUI replaces it with the fetched topic's list, and
	 * SendReplyOnAyudaTopic appends to it and sorts it before notifying the adapter.
	 */
	ArrayList<AyudaReplyBean> arrayListAyudaReplyBeans = new ArrayList<AyudaReplyBean>();

	Button button_description = null, button_replies_listing = null;
	public Button button_reply;
	ScrollView scrollView_description = null;
	LinearLayout linearLayout_parent_listing = null;
	/**
	 * Full topic from the details fetch, unset until GetRecentTopicDetailsAyudaList finishes its
	 * background step; setUI reads its description and replies, and SendReplyOnAyudaTopic reads
	 * its category ID.
	 */
	public AyudaTopicBean mAyudaTopicBean;
	/**
	 * Topic handed in from the listing; it gives the topic ID for both requests and the name,
	 * poster, date, category and image shown in the header.
	 */
	AyudaTopicBean myListBean;
	/**
	 * Latest reply dialog, kept so SendReplyOnAyudaTopic can close it when the post returns.
	 */
	Dialog dialog_send_reply = null;
	/**
	 * Texts captured from the dialog on the UI thread when send is tapped, then read by
	 * SendReplyOnAyudaTopic on its background thread.
	 */
	String message_issue = null, message_content = null;

	/**
	 * myListBean is set here, and again from the arguments when the view is made. setUI, setUpDialogView and both tasks read it without null
	 * checks, so it must not be null.
	 */
	@SuppressLint("ValidFragment")
	public AyudaRecentDetailsFragment(AyudaTopicBean mBean) {
		this.myListBean = mBean;
		// Kept in the arguments too: the system gives them back to the fragment it re-creates.
		Bundle arguments = new Bundle();
		arguments.putSerializable("topicBean", mBean);
		setArguments(arguments);
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public AyudaRecentDetailsFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Read from the arguments rather than the constructor's field so a re-created fragment
			// still has its topic. With no arguments this throws before inflation, the exception
			// is caught and no view is returned.
			myListBean = (AyudaTopicBean) getArguments().getSerializable("topicBean");
			view_parent = inflater.inflate(R.layout.ayuda_recent_details,
					container, false);
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	@SuppressLint("NewApi")
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			 // The activity's shared title view may be null; when present, its icons are cleared
			 // and the help title is shown.
			 if(BaseActivity.textView_open_popup != null){
					BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
				}
			// Views must be bound before eventGengeratOfControl runs, because its listeners and
			// its fetch use them.
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
			imageLoader = new ImageLoader(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {
		try {
			// Resets the static loading flag held on the recent-topics list view class.
			EndlessListviewAyudaRecent.isLoading = false;
			txt_name = (TextView) view_parent.findViewById(R.id.textview_name);
			txt_post_on = (TextView) view_parent
					.findViewById(R.id.textview_post_time);
			txt_post_by = (TextView) view_parent.findViewById(R.id.textview_post_by);
			txt_category = (TextView) view_parent
					.findViewById(R.id.textview_category);
			txt_desc = (TextView) view_parent.findViewById(R.id.textView_desc);
			img_logo = (ImageView) view_parent.findViewById(R.id.imageview_pic);
			pgb = (ProgressBar) view_parent.findViewById(R.id.pgb);
			ayudaReplyListview = (AyudaReplyListview) view_parent
					.findViewById(R.id.ayuda_reply_listview);
			button_description = (Button) view_parent
					.findViewById(R.id.button_description);
			button_replies_listing = (Button) view_parent
					.findViewById(R.id.button_replies);
			scrollView_description = (ScrollView) view_parent
					.findViewById(R.id.scrollview_description);
			button_reply = (Button) view_parent
					.findViewById(R.id.button_reply_ayuda);
			linearLayout_parent_listing = (LinearLayout) view_parent
					.findViewById(R.id.linerlayout_listing_parent);

			button_reply.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDialogSendReply();
				}
			});
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDialogSendReply() {
		try {
			// A new dialog is built on each tap; only the latest one is kept in dialog_send_reply.
			dialog_send_reply = new Dialog(getActivity());
			dialog_send_reply.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_send_reply.setContentView(R.layout.ayuda_reply_dialog);
			setUpDialogView(dialog_send_reply);
			// The size is set after the content view so the dialog fills the screen.
			dialog_send_reply.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			dialog_send_reply.setTitle(getActivity().getResources().getString(
					R.string.ayuda_reply_topic));
			dialog_send_reply.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setUpDialogView(final Dialog dialog) {
		try {
			TextView textView_reply_title = (TextView) dialog
					.findViewById(R.id.textview_reply_title);
			final EditText editText_issue = (EditText) dialog
					.findViewById(R.id.editText_ayuda_reply_issue);
			final EditText editText_message_content = (EditText) dialog
					.findViewById(R.id.edittext_ayuda_reply_content);
			Button button_send = (Button) dialog
					.findViewById(R.id.ayuda_reply_send);
			Button button_cancel = (Button) dialog
					.findViewById(R.id.ayuda_reply_cancel);

			// The header is the string resource followed directly by the topic name, with nothing
			// between them.
			textView_reply_title.setText(getActivity().getResources().getString(
					R.string.ayuda_reply_topic)
					+ myListBean.getTopic_name());

			button_send.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The texts are copied to fields before the task starts because the task
						// reads the fields, not the views, on its background thread.
						message_issue = editText_issue.getText().toString();
						message_content = editText_message_content.getText()
								.toString();
						new SendReplyOnAyudaTopic().execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			button_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl() {
		try {
			// The description tab starts selected, with orange text on it and the name colour on
			// the replies tab. Each click below shows one panel, hides the other and swaps the two
			// colours.
			button_description.setTextColor(getActivity().getResources()
					.getColor(R.color.profile_orange_color));
			button_replies_listing.setTextColor(getActivity().getResources()
					.getColor(R.color.profile_name_text_color));
			button_description.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						scrollView_description.setVisibility(View.VISIBLE);
						linearLayout_parent_listing
								.setVisibility(View.GONE);
						button_description
								.setTextColor(getActivity().getResources()
										.getColor(R.color.profile_orange_color));
						button_replies_listing.setTextColor(getActivity()
								.getResources().getColor(
										R.color.profile_name_text_color));
					} catch (Exception e) {
					}
				}
			});

			button_replies_listing.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						scrollView_description.setVisibility(View.GONE);
						linearLayout_parent_listing
								.setVisibility(View.VISIBLE);
						button_replies_listing
								.setTextColor(getActivity().getResources()
										.getColor(R.color.profile_orange_color));
						button_description.setTextColor(getActivity()
								.getResources().getColor(
										R.color.profile_name_text_color));
					} catch (Exception e) {}
				}
			});
				// Started once the listeners are in place; setUI runs only after this fetch
				// succeeds.
				new GetRecentTopicDetailsAyudaList().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setUI() {
		try {
		// Each header field falls back to an empty string when its value is null or empty.
		if (myListBean.getTopic_name() != null
					&& !myListBean.getTopic_name().equalsIgnoreCase(""))
				txt_name.setText(myListBean.getTopic_name());
			else
				txt_name.setText("");

			if (myListBean.getTopic_postedBy() != null
					&& !myListBean.getTopic_postedBy().equalsIgnoreCase(""))
				txt_post_by.setText(myListBean.getTopic_postedBy());
			else
				txt_post_by.setText("");

			if (myListBean.getTopic_postedOn() != null
					&& !myListBean.getTopic_postedOn().equalsIgnoreCase(""))
				txt_post_on.setText(getActivity().getResources().getString(
						R.string.photo_post_on)
						+ myListBean.getTopic_postedOn());
			else
				txt_post_on.setText("");

			if (myListBean.getTopic_category() != null
					&& !myListBean.getTopic_category().equalsIgnoreCase(""))
				txt_category.setText(myListBean.getTopic_category());
			else
				txt_category.setText("");
			
			// The description comes from the fetched topic, not from the bean handed in.
			if (mAyudaTopicBean.getTopic_desc() != null
					&& !mAyudaTopicBean.getTopic_desc().equalsIgnoreCase(""))
				txt_desc.setText(mAyudaTopicBean.getTopic_desc());
			else
				txt_desc.setText("");
			
			// The image is loaded only when the URL is not empty, not the literal text null and
			// not the no-image marker; otherwise the default image is set.
			if (myListBean.getTopic_bigimage() != null
					&& !myListBean.getTopic_bigimage().equals("")
					&& !myListBean.getTopic_bigimage().equals("null")
					&& !myListBean.getTopic_bigimage().equals("<#NoImage#>")) {
				imageLoader.DisplayImage(myListBean.getTopic_bigimage(),
						img_logo, pgb);
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
						getActivity(), img_logo);
			}
			arrayListAyudaReplyBeans = mAyudaTopicBean
					.getArrayList_AyudaReplyBeans();
					// A missing or empty reply list shows the no-replies view and hides the reply
					// button; otherwise the list gets an adapter, a loading footer and the endless
					// listener.
					if (mAyudaTopicBean == null)
					setRepliesEmpteyView();
					else if (mAyudaTopicBean.getArrayList_AyudaReplyBeans() == null) 
					setRepliesEmpteyView();
					else if (mAyudaTopicBean.getArrayList_AyudaReplyBeans().size() == 0)
					setRepliesEmpteyView();
					else {
					arrayListAyudaReplyBeans = mAyudaTopicBean.getArrayList_AyudaReplyBeans();
					ayudaReplyAdapter = new AyudaReplyAdapter(getActivity(), getActivity(),
					arrayListAyudaReplyBeans,R.layout.dynamic_photo_display, myListBean);
					ayudaReplyListview.setLoadingView(R.layout.loading_layout);
					ayudaReplyListview.setAdapter(ayudaReplyAdapter);
					ayudaReplyListview.setListener(endlessListener);
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setRepliesEmpteyView() {
		try {
			// The reply button is hidden along with showing the empty view, so replies can be
			// posted only on a topic that already has some.
			ayudaReplyListview.setEmptyView(view_parent.findViewById(R.id.no_replies_found));
			button_reply.setVisibility(View.GONE);
		}catch (Exception e) {}
	}

	/**
	 * Called by the reply list when it asks for more rows.
	 */
	AyudaReplyListview.EndlessListener endlessListener = new AyudaReplyListview.EndlessListener() {

		@Override
		public void loadData() {
			try {
				FakeNetLoader fl = new FakeNetLoader();
				fl.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private class FakeNetLoader extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// With the null that doInBackground returns, this takes the branch that hides the
				// list's loading footer.
				if (result == null) {
					ayudaReplyListview.hideFooter();
				} else {

					ayudaReplyListview.addNewData(arrayListAyudaReplyBeans);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class GetRecentTopicDetailsAyudaList extends
			AsyncTask<String, String, String> {

		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The loading dialog is sized from the device width and height stored in the
				// session.
				LoadingDialog = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {
				// The result is "true" only when the service reports success; a false flag or any
				// exception leaves it null, which onPostExecute treats as failure.
				mAyudaTopicBean = globleInterfaceImple.getRecentTopicDetailsAyuda(myListBean.getTopic_ID());
				if (mAyudaTopicBean.getTopicServiceSuccess()) {
					login_responce = "true";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return login_responce;
		}

		@SuppressLint("NewApi")
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The loading dialog is closed before either outcome is handled.
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			if (result != null) {
				try {
					setUI();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// without the topic's details its replies are not shown, so none can be sent
				button_reply.setVisibility(View.GONE);
			}
		}
	}

	public class SendReplyOnAyudaTopic extends
			AsyncTask<String, String, AyudaReplyBean> {

		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected AyudaReplyBean doInBackground(String... params) {
			AyudaReplyBean ayudaReplyBean_new = null;
			try {
				// Sends the topic ID, the captured issue and content, the logged-in user's ID and
				// the fetched topic's category ID, so mAyudaTopicBean must already be set.
				ayudaReplyBean_new = globleInterfaceImple.replyOnAyudaTopic(
						myListBean.getTopic_ID(), message_issue,message_content,	FutBolMaxCommonSessions.getloggedID(),
						mAyudaTopicBean.getTopic_catid());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return ayudaReplyBean_new;
		}

		@SuppressLint("NewApi")
		protected void onPostExecute(AyudaReplyBean ayudaReplyBean_new) {
			super.onPostExecute(ayudaReplyBean_new);
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			try {
				// The reply dialog is closed whether or not a reply came back; on null the list is
				// left as it was.
				if (dialog_send_reply != null && dialog_send_reply.isShowing())
					dialog_send_reply.dismiss();
				if (ayudaReplyBean_new != null) {
					arrayListAyudaReplyBeans.add(ayudaReplyBean_new);
					// Sorting puts the new reply in numeric message-ID order: with IDs 9 and 12
					// and a new 15, the order is 9, 12, 15, whereas comparing them as text would
					// put 12 and 15 before 9.
					Collections.sort(arrayListAyudaReplyBeans,new ReplyBeanSorter());
				ayudaReplyAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Orders by the message ID as a number, the order the replies were made in. A null ID throws.
	 */
	public class ReplyBeanSorter implements Comparator<AyudaReplyBean> {
		@Override
		public int compare(AyudaReplyBean one, AyudaReplyBean another) {
			return Long.valueOf(one.getAyudaReplyMessageID()).compareTo(
					Long.valueOf(another.getAyudaReplyMessageID()));
		}
	}
}
