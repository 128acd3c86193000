/*
 * Binds sent messages to list rows. The messages live in the shared map
 * SentMessageFragmentUtility.hashMap_sent_messagelist, and rows reach them by position through the
 * static key array mKeys. Each row shows the sender, date, subject and thumbnail, falling back to
 * "N/A" or a default image. Each row also wires three actions: a remove button, a selection
 * checkbox and a row tap. The remove button drops the message from the map, rebuilds mKeys,
 * refreshes the list and starts a background delete of that message's ID. The checkbox records the
 * selection on the bean and keeps the screen's select-all checkbox in step with it. The row tap
 * opens the message details. mKeys must hold one key per map entry before the list is drawn,
 * because getCount reads the map size while items are fetched through mKeys.
 */
package com.apps.adapters;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FutBolMessageBean;
import com.app.fragments.MessageDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.SentMessageFragmentUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EndLessAdapterSentMessage extends BaseAdapter {

	private Context ctx;
	private int layoutId;
	ImageLoader imageLoader;
	/**
	 * Filled outside this class, and by the per-row remove. getItem, getItemId and getView index it by list position.
	 */
	public static String mKeys[];
/**
 * These four controls belong to the surrounding screen, not to any row. The remove handler shows
 * or hides the delete button, delete-all checkbox and empty label, and the selection handler ticks
 * or unticks the select-all checkbox.
 */
CheckBox checkBox_all_for_selected=null;
	Button delete_message=null;
	CheckBox checkBox_delete_all_message=null;
	TextView textView_no_message=null;

	public EndLessAdapterSentMessage(Context ctx, int layoutId,
			CheckBox mcheckBox_all_for_selected,Button mdelete_message,
			CheckBox mcheckBox_delete_all_message,TextView mtextView_no_message) {
		this.ctx = ctx;
		this.layoutId = layoutId;
		checkBox_all_for_selected = mcheckBox_all_for_selected;
		delete_message=mdelete_message;
		checkBox_delete_all_message = mcheckBox_delete_all_message;
		textView_no_message = mtextView_no_message;
		imageLoader = new ImageLoader(ctx);
	}

	public void addAll(HashMap<String, FutBolMessageBean> data) {
	}

	@Override
	public int getCount() {
		// The count comes from the map, but getItem and getView index mKeys. A position past the
		// end of mKeys therefore fails, even when the map holds that many entries.
		return SentMessageFragmentUtility.hashMap_sent_messagelist.size();
	}

	@Override
	public FutBolMessageBean getItem(int position) {
		return SentMessageFragmentUtility.hashMap_sent_messagelist
				.get(mKeys[position]);
	}

	@Override
	public long getItemId(int position) {
		// The id is the bean's hashCode, not its position or key. Two beans with equal hash codes
		// report the same id.
		return SentMessageFragmentUtility.hashMap_sent_messagelist
				.get(mKeys[position]).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		try {
			// The key, not the position, is used as the tag on every widget below. Each handler
			// therefore finds its message by key at event time, after removals have shifted
			// positions.
			final String key = mKeys[position];
			final FutBolMessageBean futBolMessageBean = getItem(position);
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(layoutId, parent, false);
			}
			// recycled rows must point at the current message
			view.setTag(key);

			CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.checkBox_dynamical_message);
			ProgressBar progressbar = (ProgressBar) view
					.findViewById(R.id.pgb);

			TextView textView_from_name = (TextView) view
					.findViewById(R.id.textView_fromname);

			TextView textView_post_date = (TextView) view
					.findViewById(R.id.textView_postdate);

			TextView textView_subject = (TextView) view
					.findViewById(R.id.textView_subject);
			ImageView imageView_user_profile = (ImageView) view
					.findViewById(R.id.imageView_user_profile);

			Button button_remover_mail = (Button) view
					.findViewById(R.id.button_remover_mail);
			button_remover_mail.setTag(key);
			// The same three-way test guards each text field: null, the empty string and the
			// literal text "null" all show "N/A".
			if ((futBolMessageBean.getSenderName() != null)
					&& (!futBolMessageBean.getSenderName().equals(""))
					&& (!futBolMessageBean.getSenderName().equals("null"))) {
				textView_from_name.setText(futBolMessageBean.getSenderName());
			} else {
				textView_from_name.setText("N/A");
			}

			if ((futBolMessageBean.getPostDate() != null)
					&& (!futBolMessageBean.getPostDate().equals(""))
					&& (!futBolMessageBean.getPostDate().equals("null"))) {
				textView_post_date.setText(futBolMessageBean.getPostDate());
			} else {
				textView_post_date.setText("N/A");
			}

			if ((futBolMessageBean.getSubject() != null)
					&& (!futBolMessageBean.getSubject().equals(""))
					&& (!futBolMessageBean.getSubject().equals("null"))) {
				textView_subject.setText(futBolMessageBean.getSubject());
			} else {
				textView_subject.setText("N/A");
			}

			// The thumbnail is fetched only when checkUrlForImage passes with both 1 and 2. Every
			// other branch sets the default image and hides the progress bar itself, since no
			// loader call will do it.
			if ((futBolMessageBean.getSmallPhoto() != null)
					&& (!futBolMessageBean.getSmallPhoto().equals(""))
					&& (!futBolMessageBean.getSmallPhoto().equals("null"))) {

				if (FutBolCommonBehaviour.checkUrlForImage(
						futBolMessageBean.getSmallPhoto(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							futBolMessageBean.getSmallPhoto(), 2)) {
						imageLoader.DisplayImage(
								futBolMessageBean.getSmallPhoto(),
								imageView_user_profile, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(ctx,
										imageView_user_profile);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx,
							imageView_user_profile);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx,
						imageView_user_profile);
				progressbar.setVisibility(View.GONE);
			}
			button_remover_mail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// The size is checked before any removal. So the empty-state controls
						// change only when the map was already empty at the time of the tap.
						if (SentMessageFragmentUtility.hashMap_sent_messagelist
								.size() == 0) {
							delete_message.setVisibility(View.GONE);
							checkBox_delete_all_message.setVisibility(View.GONE);
							textView_no_message.setVisibility(View.VISIBLE);
						} else {
							// The bean is read before its entry is removed, because its message ID
							// is still needed for the delete call below.
							final FutBolMessageBean futBolMessageBean = SentMessageFragmentUtility.hashMap_sent_messagelist
									.get(v.getTag().toString());
							// Remove that element from hashmap
							SentMessageFragmentUtility.hashMap_sent_messagelist
									.remove(v.getTag().toString());
							// mKeys is rebuilt from the map's remaining keys before
							// notifyDataSetChanged. This keeps the key array the same length as
							// getCount when the list redraws.
							mKeys = SentMessageFragmentUtility.hashMap_sent_messagelist.keySet().toArray(new String[0]);
							EndLessAdapterSentMessage.this
									.notifyDataSetChanged();
							// The shared ID list is cleared and given only this message's ID.
							// DeleteSentMessageByID, run with an empty argument array, then has
							// exactly one ID in that list.
							SentMessageFragmentUtility.arrayList_deleted_from_sent_screen_messageID
									.clear();

							SentMessageFragmentUtility.arrayList_deleted_from_sent_screen_messageID
									.add(futBolMessageBean.getOnlyMessageID());
							new SentMessageFragmentUtility.DeleteSentMessageByID().execute(new String[0]);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// a recycled row's listener still holds its former key
			checkBox.setOnCheckedChangeListener(null);
			// The listener was detached just above, so restoring the bean's stored state here does
			// not run the selection handler.
			if (futBolMessageBean.isMailCheckedStatus()) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			checkBox.setTag(key);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					try {
						// While flag_after_deleting_call is true, checkbox changes are ignored
						// entirely and the bean is not updated.
						if (!SentMessageFragmentUtility.flag_after_deleting_call) {
							SentMessageFragmentUtility.flag_after_deleting_call = false;
							String selected_key = buttonView.getTag()
									.toString();

							FutBolMessageBean futBolMessageBean = SentMessageFragmentUtility.hashMap_sent_messagelist
									.get(selected_key);
							if (isChecked) {
								futBolMessageBean.setMailCheckedStatus(true);
							} else {
								futBolMessageBean.setMailCheckedStatus(false);
							}
							// refresh the value of hashmap
							SentMessageFragmentUtility.hashMap_sent_messagelist
									.put(selected_key, futBolMessageBean);

							// Each checked bean increments count; once count equals the map size,
							// every entry is checked, so select-all is ticked. Any unchecked entry
							// unticks select-all. For example, with 3 messages all checked, count
							// reaches 3 on the third entry. With the second one unchecked,
							// select-all is cleared there and count stops at 2.
							if (SentMessageFragmentUtility.hashMap_sent_messagelist != null
									&& SentMessageFragmentUtility.hashMap_sent_messagelist
											.size() != 0) {
								int count = 0;
								Iterator<Map.Entry<String, FutBolMessageBean>> entries = SentMessageFragmentUtility.hashMap_sent_messagelist
										.entrySet().iterator();

								while (entries.hasNext()) {
									Map.Entry<String, FutBolMessageBean> entry = entries
											.next();
									FutBolMessageBean futBolMessageBean_local = entry
											.getValue();
									if (futBolMessageBean_local
											.isMailCheckedStatus()) {
										count++;
										if (count == SentMessageFragmentUtility.hashMap_sent_messagelist
												.size()) {
											// means all selected
											if (!checkBox_all_for_selected
													.isChecked()) {
												SentMessageFragmentUtility.flag_checkbox_update_from_list = true;
												checkBox_all_for_selected
														.setChecked(true);
											}
										}
									} else {
										// means not all selected
										if (checkBox_all_for_selected
												.isChecked()) {
											SentMessageFragmentUtility.flag_checkbox_update_from_list = true;
											checkBox_all_for_selected
													.setChecked(false);
										}
									}
								}

							}
						}
					}

					catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			// The row's tag is the key set above, so a tap opens the message the row currently
			// shows, passed as a serializable argument to MessageDetailsFragment.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						FutBolMessageBean futBolMessageBean = SentMessageFragmentUtility.hashMap_sent_messagelist
								.get(v.getTag().toString());
						Bundle bundle = new Bundle();
						bundle.putSerializable("futBolMessageBean",
								futBolMessageBean);
						Fragment arFragment = new MessageDetailsFragment();
						if (bundle != null) {
							arFragment.setArguments(bundle);
						}
						FutBolCommonBehaviour.loadFragmet(arFragment);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e) {
			// Any exception while binding is printed, and the view is returned as it stands,
			// possibly partly filled.
			e.printStackTrace();
		}
		return view;
	}

}
