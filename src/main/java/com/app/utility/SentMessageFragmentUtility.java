/*
 * Drives the sent-messages screen. It binds the views, fills the endless list from a map of
 * message beans, and handles the select-all checkbox and the delete button. On confirmation it
 * removes the checked entries, or all entries, from the map, collects their IDs, and sends them
 * comma-joined to the server in a background task behind a LoadingDialog. All state lives in
 * static fields shared with the adapter and that task. Calls must therefore run in order: the
 * constructor (which sets activity), then findViewByIDsForSentMessage, then
 * setUpEventForSentMessage.
 */
package com.app.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.beans.FutBolMessageBean;
import com.app.customeviews.EndLessListviewSent;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.interfacesDef.SentMessage;
import com.apps.adapters.EndLessAdapterSentMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SentMessageFragmentUtility extends SentMessage{

	/**
	 * These views are static, so the static task below can reach them. A later call to
	 * findViewByIDsForSentMessage replaces them for every user of the class.
	 */
	static CheckBox checkBox_delete_all_message = null;
	static Button delete_message = null;
	static Activity activity = null;
	/**
	 * Becomes true only when every bean reports service success. When the map is null or empty,
	 * the loop does not run and the field keeps its prior value, which is false on a fresh
	 * instance.
	 */
	boolean responce_status = false;
	/**
	 * Mirrors the select-all checkbox. When true, the delete button takes the delete-everything
	 * path.
	 */
	boolean flag_all_check_selected_or_not = false;
	static TextView textView_no_message = null;

	/**
	 * When this flag is set before the select-all box changes, the next change only resets it and
	 * leaves every bean's checked state untouched.
	 */
	public static boolean flag_checkbox_update_from_list = false;



	static EndLessAdapterSentMessage endLessAdapterSentMessage = null;
	/**
	 * Collects the IDs removed from the map. getMessageIDWithComma joins them, and the list is
	 * cleared only after the server reports success.
	 */
	public static ArrayList<String> arrayList_deleted_from_sent_screen_messageID = new ArrayList<String>();
	/**
	 * Removal and re-put use getOnlyMessageID as the key, so each key is expected to equal its
	 * bean's message ID.
	 */
	public static HashMap<String,FutBolMessageBean> hashMap_sent_messagelist = new HashMap<String, FutBolMessageBean>();

	static EndLessListviewSent endLessListviewSent = null;

	static FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	static String delete_message_ID = null;
	
	static GlobleInterfaceImple globleInterfaceImple = null;

	static FutBolMaxCommonMethods futBolMaxCommonMethods = null;

	/**
	 * Only stores the activity and the interface object. The views are bound later in
	 * findViewByIDsForSentMessage.
	 */
	public SentMessageFragmentUtility(Activity  mactivity ) {

		try 
		{
			globleInterfaceImple = new GlobleInterfaceImple();
			activity=mactivity;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void findViewByIDsForSentMessage(View view) 
	{
	
		try 
		{

			checkBox_delete_all_message = (CheckBox) view.findViewById(R.id.checkBox1_delete_all_message);
			delete_message = (Button) view.findViewById(R.id.button_delete_message);
			endLessListviewSent = (EndLessListviewSent) view.findViewById(R.id.listview_sent);
			// Both helpers need activity, which is why the constructor must run first.
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			textView_no_message = (TextView) view.findViewById(R.id.textView_no_message);
			futBolMaxCommonMethods = new FutBolMaxCommonMethods(activity);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	@Override
	public void setUpEventForSentMessage(HashMap<String,FutBolMessageBean> mhashMap_sent_messagelist) 
	{
	
		try 
		{   

			// Replaces the shared static map. The adapter, the listeners and the delete task all
			// read this same reference.
			hashMap_sent_messagelist = mhashMap_sent_messagelist;

			if(hashMap_sent_messagelist!= null)
			{
				if(hashMap_sent_messagelist.size() != 0)
				{
					// A single failed bean stops the loop. For example, with three beans where the
					// second fails, responce_status ends false and the empty view is shown instead
					// of the list.
					for (Map.Entry<String, FutBolMessageBean> futBolMessage: hashMap_sent_messagelist.entrySet()) 
					{
						FutBolMessageBean futBolMessageBean = futBolMessage.getValue();
						if(futBolMessageBean.isServiceSuccess())
						{
							responce_status = true;
						}
						else 
						{
							responce_status = false;
							break;
						}
					}
				}
			}

			if(responce_status)
			{
				EndLessAdapterSentMessage.mKeys = new String[0];
				// Key order follows HashMap iteration, not any sort.
				EndLessAdapterSentMessage.mKeys = hashMap_sent_messagelist.keySet().toArray(new String[hashMap_sent_messagelist.size()]);
				endLessAdapterSentMessage = new EndLessAdapterSentMessage(activity,R.layout.message_dynamical_preview_screen,checkBox_delete_all_message,delete_message,checkBox_delete_all_message,textView_no_message);
				endLessListviewSent.setLoadingView(R.layout.loading_layout);
				endLessListviewSent.setAdapter(endLessAdapterSentMessage);
				endLessListviewSent.setListener(endlessListener);
			}
			else 
			{  

				// Hides the delete controls and shows the no-message text when any bean failed or
				// no list was set up.
				delete_message.setVisibility(View.GONE);
				checkBox_delete_all_message.setVisibility(View.GONE);
				textView_no_message.setVisibility(View.VISIBLE);

			}

			// If select-all is on, the button deletes everything. Otherwise it looks for the first
			// checked bean: finding one leads to the delete-checked dialog, and finding none leads
			// to the select-a-message prompt.
			delete_message.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if(flag_all_check_selected_or_not)
					{
						showDialogForDeleteMessage(true);
					}
					else 
					{  
						Iterator<Map.Entry<String, FutBolMessageBean>> iterator = hashMap_sent_messagelist.entrySet().iterator();
						// An empty map opens no dialog at all.
						if(iterator.hasNext())
						{
							// Delete as soon as any message is checked
							boolean any_checked = false;
							while(iterator.hasNext())
							{
								Map.Entry<String, FutBolMessageBean> futBolMessageBean_local = iterator.next();
								FutBolMessageBean futBolMessageBean = hashMap_sent_messagelist.get(futBolMessageBean_local.getKey());
								if(futBolMessageBean.isMailCheckedStatus())
								{
									any_checked = true;
									break;
								}
							}
							if(any_checked)
							{
								showDialogForDeleteMessage(false);
							}
							else 
							{  
								//ShowDailog
								showDialogForSelectMessage();
							}

						}
					}
				}
			});

			// Pushes the box's new state to every bean and refreshes the adapter. The push is
			// skipped when no list rows are attached or when the change came from the list.
			checkBox_delete_all_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
					// getChildCount counts only attached row views. With zero rows, the flag still
					// changes but no bean is touched.
					int child_count = endLessListviewSent.getChildCount();
					if(isChecked)
					{
						flag_all_check_selected_or_not = true;
						if(child_count != 0)
						{
							if(flag_checkbox_update_from_list)
							{
								flag_checkbox_update_from_list = false;
							}
							else 
							{  
								//Checked
								if(hashMap_sent_messagelist.size() != 0)
								{
									for (Map.Entry<String, FutBolMessageBean> futBolMessage: hashMap_sent_messagelist.entrySet()) 
									{
										FutBolMessageBean futBolMessageBean = futBolMessage.getValue();
										futBolMessageBean.setMailCheckedStatus(true);
										// Re-putting an existing key only replaces its value, so
										// the entry-set iteration is not disturbed.
										hashMap_sent_messagelist.put(futBolMessageBean.getOnlyMessageID(), futBolMessageBean);
									}

									endLessAdapterSentMessage.notifyDataSetChanged();

								}
							}
						}
					}
					else
					{
						flag_all_check_selected_or_not = false;
						if(child_count != 0)
						{
							if(flag_checkbox_update_from_list)
							{
								flag_checkbox_update_from_list = false;
							}
							else 
							{
								//UnChecked
								if(hashMap_sent_messagelist.size() != 0)
								{
									for (Map.Entry<String, FutBolMessageBean> futBolMessage: hashMap_sent_messagelist.entrySet()) 
									{
										FutBolMessageBean futBolMessageBean = futBolMessage.getValue();
										futBolMessageBean.setMailCheckedStatus(false);
										hashMap_sent_messagelist.put(futBolMessageBean.getOnlyMessageID(), futBolMessageBean);
									}

									endLessAdapterSentMessage.notifyDataSetChanged();

								}

							}


						}


					}
				}
			});



		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	
	}


	/**
	 * The flag chooses between deleting every entry (true) and deleting checked entries only
	 * (false). The map and the list change as soon as Yes is tapped, before the server answers.
	 */
	public void showDialogForDeleteMessage(final boolean flag_single_remove_or_all)
	{
		
		try 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(activity.getResources().getString(R.string.delete_message_confirm))
			.setCancelable(false)
			.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					
					//DeleteAsyncCall
					if(!flag_single_remove_or_all)
					{
						//ListRemove
						for (Map.Entry<String, FutBolMessageBean> futBolMessage: hashMap_sent_messagelist.entrySet()) 
						{
							FutBolMessageBean futBolMessageBean_local = futBolMessage.getValue();
							if(futBolMessageBean_local.isMailCheckedStatus())
							{
								// The list may still hold IDs from an earlier failed delete, so
								// those IDs are sent again with the new ones.
								arrayList_deleted_from_sent_screen_messageID.add(futBolMessageBean_local.getOnlyMessageID());
							}

						}
						
						// Removal runs after the scan, from the separate ID list, so the map is
						// not modified while its entry set is being iterated. Keys that are
						// already gone are simply ignored.
						for (int i = 0; i < arrayList_deleted_from_sent_screen_messageID.size(); i++) 
						{
						   hashMap_sent_messagelist.remove(arrayList_deleted_from_sent_screen_messageID.get(i));
						}
						
						
						//DeleteCall
						new DeleteSentMessageByID().execute();
						
					}
					else
					{   
						//AllDeleteCall
						delete_message.setVisibility(View.GONE);
						// In delete-all mode, the controls are hidden immediately rather than
						// after the server replies.
						checkBox_delete_all_message.setVisibility(View.GONE);
						textView_no_message.setVisibility(View.VISIBLE);
						
						//HashMapClear
						if(hashMap_sent_messagelist != null)
						{
							if(hashMap_sent_messagelist.size() != 0)
							{
								for (Map.Entry<String, FutBolMessageBean> futBolMessage: hashMap_sent_messagelist.entrySet()) 
								{
									FutBolMessageBean futBolMessageBean_local = futBolMessage.getValue();
									// Every ID is gathered before clear() empties the map.
									arrayList_deleted_from_sent_screen_messageID.add(futBolMessageBean_local.getOnlyMessageID());
								}
							

							}
							
							hashMap_sent_messagelist.clear();
						}
						
						//DeleteCall
						new DeleteSentMessageByID().execute();
					}
					// The rows are gone from the map: the list's keys follow at once, whatever the
					// server answers.
					EndLessAdapterSentMessage.mKeys = hashMap_sent_messagelist.keySet().toArray(new String[0]);
					endLessAdapterSentMessage.notifyDataSetChanged();
					
					//RemoveData
						if(hashMap_sent_messagelist.size() == 0)
						{
							delete_message.setVisibility(View.GONE);
							checkBox_delete_all_message.setVisibility(View.GONE);
							textView_no_message.setVisibility(View.VISIBLE);  
						}
				}
			})
			.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					// No closes the dialog and leaves the map and the ID list unchanged.
					dialog.cancel();
				}
			});
			final AlertDialog alert = builder.create();
			alert.show();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	
	}

	/**
	 * Shown when Delete is tapped with entries present but none checked. It only informs the user
	 * and changes nothing.
	 */
	public void showDialogForSelectMessage()
	{
		try 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getResources().getString(R.string.message_sent));
			builder.setMessage(activity.getResources().getString(R.string.select_message_first))
			.setCancelable(false)
			.setNegativeButton(activity.getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					dialog.cancel();
				}
			});
			final AlertDialog alert = builder.create();
			alert.show();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}


	/**
	 * loadData only hides the footer, so the list never requests more pages and shows just what is
	 * in the map.
	 */
	public static EndLessListviewSent.EndlessListener endlessListener = new EndLessListviewSent.EndlessListener() {

		@Override
		public void loadData() {
		
			try 
			{
				endLessListviewSent.hideFooter();	
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		
		}
	};

	/**
	 * Joins the pending IDs with commas and no trailing comma. For example, ["12","15","20"] gives
	 * "12,15,20", and an empty list gives an empty string.
	 */
	public static String getMessageIDWithComma()
	{
		StringBuffer sb = null;
		try 
		{
			String[] TestStrings = new String[arrayList_deleted_from_sent_screen_messageID.size()];
			int i=0;
			sb = new StringBuffer();
			for ( String anElement : arrayList_deleted_from_sent_screen_messageID) 
			{
			    sb.append(anElement);
			    i++;
			    // TestStrings.length equals the list size, so i reaches it only after the last
			    // element, which is the one place the comma is skipped.
			    if (i != TestStrings.length) 
			    {
			        sb.append(",");
			    }
			}
		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	
	/**
	 * A static task that reads the shared static fields. onPreExecute shows the spinner on the UI
	 * thread, doInBackground sends the IDs, and onPostExecute hides the spinner and shows a toast.
	 */
	public static class DeleteSentMessageByID extends AsyncTask<String,String,Boolean>
	{

		LoadingDialog LoadingDialog;
		Dialog dialog;
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			try 
			{
				// If LoadingDialog setup failed, getDialog() returns null, and dialog.show()
				// throws into the catch below.
				LoadingDialog = new LoadingDialog(activity, futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		// Delete the collected message IDs on the server
		@Override
		protected Boolean doInBackground(String... params) 
		{	
			// Stays false when the server call throws, so a crash is reported to the user as a
			// failed delete.
			boolean login_responce = false;
			try 
			{
				// The joined IDs are read from the shared list at this moment, so IDs added before
				// this point are included.
				delete_message_ID = SentMessageFragmentUtility.getMessageIDWithComma();
				login_responce = globleInterfaceImple.deleteSentEmailByID(delete_message_ID);

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}

			return login_responce;
		}

		
		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(Boolean result) 
		{
			super.onPostExecute(result);
			// The null check covers a LoadingDialog that failed to build in onPreExecute.
			if(dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
	
			try 
			{
				// Unboxing is safe here because doInBackground always returns a boxed primitive.
				if(result)
				{
					if(hashMap_sent_messagelist!= null)
					{
						// mKeys and the list already follow the map since the rows left it (an
						// empty map included), so nothing is rebuilt here.
						// Clears only after success, so a failed delete keeps its IDs for the next
						// call.
						arrayList_deleted_from_sent_screen_messageID.clear();
						futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.register_message_deleted));
					}
					
					//RemoveData
						if(hashMap_sent_messagelist.size() == 0)
						{
							// Hides the delete controls once nothing remains in the map.
							delete_message.setVisibility(View.GONE);
							checkBox_delete_all_message.setVisibility(View.GONE);
							textView_no_message.setVisibility(View.VISIBLE);  
						}
				}
				else
				{  
				 // Toast message
					futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.register_message_not_deleted));
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			
		}
	}
	
	public static boolean flag_after_deleting_call = false;

}
