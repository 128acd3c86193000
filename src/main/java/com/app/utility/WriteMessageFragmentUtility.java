/*
 * Drives a message-writing screen: it binds the subject, body and recipient widgets, opens a
 * dialog for choosing friends, shows the chosen friends as rows with checkboxes, and sends the
 * message in the background. Almost all state lives in static fields, so the friend-selection
 * dialog, the recipient rows and the two nested AsyncTasks share one selected-friend list, one
 * activity and one set of helpers. The constructor must run first, then
 * findViewByIDsForWriteMessage, then setUpEventForWriteMessage, because the click handlers and
 * tasks read the fields those calls fill. A successful WriteMessage chains into
 * GetNewSentMessages, which rebuilds the sent list held in SentMessageFragmentUtility and switches
 * the visible pane to it.
 */
package com.app.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FriendsListBean;
import com.app.beans.FutBolMessageBean;
import com.app.customeviews.CustomAutoCompleteView;
import com.app.customeviews.EndlessDialogSelectedFreindListview;
import com.app.customeviews.EndlessDialogSelectedResultSearchListview;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.apps.adapters.AutoCompleteTextviewFriendListAdapter;
import com.apps.adapters.EndLessAdapterSentMessage;
import com.apps.adapters.EndlessAdapterDialogResultSearch;
import com.apps.adapters.EndlessAdapterDialogSelectedFreindList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method catches and prints its own exceptions, so a failed step leaves later fields null
 * instead of stopping the caller.
 */
public class WriteMessageFragmentUtility extends com.app.interfacesDef.WriteMessage{
	/**
	 * Shared by every instance and by the static nested tasks; each constructor call replaces it
	 * for all of them.
	 */
	static	Activity activity = null;

    static	SentMessageFragmentUtility sentMessageFragmentUtility = null;
    
    /**
     * Holds the same list object passed to setUpEventForWriteMessage, not a copy.
     */
    public static ArrayList<FriendsListBean> arrayList_FriendsListBeansListing_total = null;
        
    
    public static  EndlessDialogSelectedFreindListview endlessDialogSelectedFreindListview = null;
    
    public static EndlessDialogSelectedResultSearchListview endlessDialogSelectedResultSearchListviewnew = null;
    
    public static  EditText editText_subject  = null;
    
    public static  EditText editText_message  = null;
    
    public static ArrayList<FriendsListBean> arrayList_FriendsListBeansListingResultSearch = new ArrayList<FriendsListBean>();
    
    public static ArrayList<FriendsListBean> arrayList_FriendsListBeansListing_total_only_searched= new ArrayList<FriendsListBean>();
    
    public static HashMap<String,FriendsListBean> hashmap_already_resultsearhcfriendlist = new HashMap<String,FriendsListBean> ();
	
    public static  CustomAutoCompleteView customAutoCompleteView = null;
    
    /**
     * Candidate recipients, each with a selected flag; recipient rows refer to beans here by
     * index, and only beans whose flag is set become recipients on send.
     */
    public static ArrayList<FriendsListBean> arrayList_FriendsListBeansSelectednew = new ArrayList<FriendsListBean>();
	
    public static EndlessAdapterDialogSelectedFreindList endlessAdapterDialogSelectedFreindList = null;
    
    public static EndlessAdapterDialogResultSearch endlessAdapterDialogResultSearch = null;
    
    public static AutoCompleteTextviewFriendListAdapter autoCompleteTextviewFriendListAdapter = null;
		 
    static FutBolMaxCommonMethods futBolMaxCommonMethods = null;
    static FutBolMaxCommonSessions futBolMaxCommonSessions = null;
    static GlobleInterfaceImple globleInterfaceImple = null;   
    
    /**
     * Rebuilt on each send from the selected beans, then joined by getFriendsIDWithComma inside
     * WriteMessage.
     */
    static ArrayList<String> arrayList_final_receipt_freinds_id = new ArrayList<String>();
    
    TextView textView_no_message = null;
	    
	Button button_add_recipient = null;
	
	Button button_send_message = null;
	
	LinearLayout linearLayout_dynamical_friendlist = null;
	
	ImageLoader imageLoader = null;
		
	/**
	 * The pane views are stored by setUpEventForWriteMessage and read by GetNewSentMessages to
	 * switch to the sent pane after a send.
	 */
	static View view_sent = null;
	
	static View view_write = null;
	
	static View view_inbox = null;
	
	static View view_parent = null;
	
	static ArrayList<FutBolMessageBean> arrayList_futbolMessageBean_sent ;
	
	/**
	 * The helpers land in static fields, so a new instance replaces the ones that running tasks
	 * and dialogs will use.
	 */
	public WriteMessageFragmentUtility (Activity mactivity) {
		try {
			
			activity = mactivity;
			futBolMaxCommonMethods = new FutBolMaxCommonMethods(activity);
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			sentMessageFragmentUtility = new SentMessageFragmentUtility(activity);
			imageLoader = new ImageLoader(activity);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public  void showDialogForDeleteMessage(final int deleted_postion, final boolean flag_single_remove_or_all) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// setCancelable(false) keeps the back key from closing the prompt, so only the two
			// buttons dismiss it.
			builder.setMessage(activity.getResources().getString(R.string.delete_message_confirm))
			       .setCancelable(false)
			       .setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			           }
			       })
			       .setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    
	/**
	 * When the selected-friends list asks for more rows, nothing is loaded; only its loading
	 * footer is hidden.
	 */
	public static EndlessDialogSelectedFreindListview.EndlessListener endlessListener_non_final_selected_freind = new EndlessDialogSelectedFreindListview.EndlessListener() {
        public void loadData() {
        	try {
        		endlessDialogSelectedFreindListview.hideFooter();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    };
    
    
	/**
	 * Same for the search-result list: a request for more rows just hides the footer.
	 */
	public static EndlessDialogSelectedResultSearchListview.EndlessListener endlessListener_seartch_result = new EndlessDialogSelectedResultSearchListview.EndlessListener() {
        public void loadData() {
        	try {
        		endlessDialogSelectedResultSearchListviewnew.hideFooter();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    };
    
    
    
    
    /**
     * setUpSelectFriend runs after setContentView because it looks up views inside that layout;
     * the window is then stretched to fill the screen.
     */
    public void showDialogFriendSelection() {
		 try {
			    final Dialog dialog = new Dialog(activity);
			    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    dialog.setContentView(R.layout.message_select_freind);
			    setUpSelectFriend(dialog);
			    dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			    dialog.setTitle(activity.getResources().getString(R.string.select_friends));
			    dialog.show();			 
		} catch (Exception e) {
			e.printStackTrace();
		}    	
    }
	     
    
    /**
     * Wires the dialog's two lists, the search box and four buttons. Search and Selected toggle
     * which list is visible and swap the highlight colour, the all-select button closes the dialog
     * and rebuilds the recipient rows, and Cancel only closes.
     */
    private void setUpSelectFriend(final Dialog dialog) {
    	try {
    		
    		final Button button_selected = (Button) dialog.findViewById(R.id.button_selected);
    		
    		final Button button_all_selected = (Button) dialog.findViewById(R.id.button_all_select);
    		
    		final Button button_search	= (Button) dialog.findViewById(R.id.button_search);		
    		    		
    		endlessDialogSelectedResultSearchListviewnew = (EndlessDialogSelectedResultSearchListview) dialog.findViewById(R.id.listview_dialog_result_search);
    		
    		endlessDialogSelectedFreindListview = (EndlessDialogSelectedFreindListview) dialog.findViewById(R.id.listview_dialog_selected_friend);
    		
    		final Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
    		
    		customAutoCompleteView =	(CustomAutoCompleteView) dialog.findViewById(R.id.autoCompleteTextView_freindlist);   
    		
    		// Typed text goes to CustomAutoCompleteTextChangedListener, while suggestions come
    		// from the adapter set just below.
    		customAutoCompleteView.addTextChangedListener(new CustomAutoCompleteTextChangedListener(activity));
    		
    		autoCompleteTextviewFriendListAdapter = new AutoCompleteTextviewFriendListAdapter(activity, R.layout.message_dynamical_preview_screen);
            
    		customAutoCompleteView.setAdapter(autoCompleteTextviewFriendListAdapter);
            
    		// A list size is never below zero, so this runs on every setup and the dialog opens on
    		// the search-result list with Search highlighted.
    		if(arrayList_FriendsListBeansListingResultSearch.size() >=0){
    			button_search.setBackgroundColor(activity.getResources().getColor(R.color.login_button_orange_clor));
    			button_selected.setBackgroundColor(activity.getResources().getColor(R.color.facebook_back));
    			setResultSearchListview();
    		}
    		
    		button_search.setOnClickListener(new View.OnClickListener() {
				 @Override
				public void onClick(View v) {
					 button_search.setBackgroundColor(activity.getResources().getColor(R.color.login_button_orange_clor));
	 	    		 button_selected.setBackgroundColor(activity.getResources().getColor(R.color.facebook_back));
	 	    		 setResultSearchListview();
				}
        	});
            
            button_selected.setOnClickListener(new View.OnClickListener() {
				 @Override
				public void onClick(View v) {
					 endlessDialogSelectedFreindListview.setVisibility(View.VISIBLE);
					 endlessDialogSelectedResultSearchListviewnew.setVisibility(View.GONE);
	 	    		 button_search.setBackgroundColor(activity.getResources().getColor(R.color.facebook_back));
	 	    		 button_selected.setBackgroundColor(activity.getResources().getColor(R.color.login_button_orange_clor));
	 	    		 // Drops unselected beans before showing the list. Removing shifts later items
	 	    		 // left, so i steps back: with [A on, B off, C on], B is removed at i=1, i
	 	    		 // returns to 0, then i=1 checks C.
	 	    		 for(int i=0 ; i  < arrayList_FriendsListBeansSelectednew.size() ; i++){
	 		            FriendsListBean friendsListBean = arrayList_FriendsListBeansSelectednew.get(i);
	 		            if(friendsListBean.isIsfriendSelected() != true){
	 		            	arrayList_FriendsListBeansSelectednew.remove(i);
	 		            	i--;
	 		            }
	 	    		 }
	 	    		// A new adapter is attached on every tap, after the pruning above.
	 	    		endlessAdapterDialogSelectedFreindList = new EndlessAdapterDialogSelectedFreindList(activity, R.layout.message_dynamical_friend_screen);
                    endlessDialogSelectedFreindListview.setLoadingView(R.layout.loading_layout);
                    endlessDialogSelectedFreindListview.setListener(WriteMessageFragmentUtility.endlessListener_non_final_selected_freind);
                    endlessDialogSelectedFreindListview.setAdapter(endlessAdapterDialogSelectedFreindList);
				}
        	});
      
    		
            button_all_selected.setOnClickListener(new View.OnClickListener() {
				 @Override
				public void onClick(View v) {
					 try {
	 		            // Closes the dialog, then clears the recipient strip so rows are rebuilt
	 		            // from scratch and never repeat across openings.
	 		            dialog.dismiss();
	 		            if(linearLayout_dynamical_friendlist.getChildCount() >0){
	 		            	linearLayout_dynamical_friendlist.removeAllViews();
		 		            
	 		            }
	 		           for(int i=0 ; i  < arrayList_FriendsListBeansSelectednew.size() ; i++){
	 		            FriendsListBean friendsListBean = arrayList_FriendsListBeansSelectednew.get(i);
	 								 
	 				     View view = activity.getLayoutInflater().inflate(R.layout.message_dynamical_friend_screen, null);
	 				     
	 				    // The index i becomes the checkbox tag and the row's slot in the layout,
	 				    // so it must match the bean's position in
	 				    // arrayList_FriendsListBeansSelectednew.
	 				    setFinalFriendlistview(view, friendsListBean, i);
	 		           
	 				    linearLayout_dynamical_friendlist.addView(view, i);
	 		          }
					 }catch (Exception e) {
						 e.printStackTrace();
					}
				}
        	});

 		     
            button_cancel.setOnClickListener(new View.OnClickListener() {
 				 @Override
 				public void onClick(View v) {
 					 dialog.dismiss();
 				}
         	});

    		
		} catch (Exception e) {
			e.printStackTrace();
		}
    } 
       
    
    /**
     * Shows the search-result list and hides the selected list; each call makes a new adapter and
     * attaches the listener that only hides the footer.
     */
    public void  setResultSearchListview (){
    	try {
			
    		endlessDialogSelectedResultSearchListviewnew.setVisibility(View.VISIBLE);
    		endlessDialogSelectedFreindListview.setVisibility(View.GONE);    		
    		endlessAdapterDialogResultSearch = new EndlessAdapterDialogResultSearch(activity, R.layout.message_dynamical_friend_screen);
    		endlessDialogSelectedResultSearchListviewnew.setLoadingView(R.layout.loading_layout);
    		endlessDialogSelectedResultSearchListviewnew.setListener(endlessListener_seartch_result);
    		endlessDialogSelectedResultSearchListviewnew.setAdapter(endlessAdapterDialogResultSearch);
    		endlessDialogSelectedResultSearchListviewnew.refreshDrawableState();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
    /**
     * method to find view by Ids
     */
    public void findViewByIDsForWriteMessage(View view) {
    	 try { 
    		    // These views must be found before setUpEventForWriteMessage attaches listeners;
    		    // the two EditTexts are static so WriteMessage can read their text.
    		    linearLayout_dynamical_friendlist = (LinearLayout) view.findViewById(R.id.linerlayout_dynamical_final_friendlist_new);
    		 	button_add_recipient = (Button) view.findViewById(R.id.button_add_receipt);
    		 	button_send_message = (Button) view.findViewById(R.id.button_send_message);
    		    editText_subject = (EditText) view.findViewById(R.id.editText_message_subject);
    		    editText_message = (EditText) view.findViewById(R.id.editText_message_message);
    		    
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    /**
     * method to set up events which are used for write message
     */
    public void setUpEventForWriteMessage(ArrayList<FriendsListBean> arrayList_FriendsListBean,
    		final View mview_parent,final View mview_inbox,final View mview_sent ,final View mview_write) {
    	 try { 	   
    		 
    		 // Stored statically so GetNewSentMessages can show the sent pane once a send
    		 // succeeds.
    		 view_parent = mview_parent;
    		 view_inbox = mview_inbox;
    		 view_sent  = mview_sent;
    		 view_write = mview_write;    		 
    		 
    		 button_send_message.setOnClickListener(new View.OnClickListener() {
    				 @Override
    				public void onClick(View v) {
    					 try {
    		    				// Checks run in order: an empty subject stops the send first, then
    		    				// an empty body; recipients are gathered only when both are
    		    				// filled.
    		    				if(editText_subject.getText().toString().equals("")){	    					
    		    				    futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.enter_message_subject_name));	    				    
    		    				}else if(!editText_message.getText().toString().equals("")){
    		    					// Cleared first so IDs from an earlier send don't carry over;
    		    					// only beans still flagged selected are added, so unchecked
    		    					// rows are left out.
    		    					arrayList_final_receipt_freinds_id.clear();
    		    					for(int i=0 ; i  < arrayList_FriendsListBeansSelectednew.size() ; i++){
    		    						FriendsListBean friendsListBean = arrayList_FriendsListBeansSelectednew.get(i);
    		    						if(friendsListBean.isIsfriendSelected())
    		    						arrayList_final_receipt_freinds_id.add(friendsListBean.getFriendID());
            		    			 }
    		    				    // The task reads the ID list and both text fields itself, so
    		    				    // all must be ready before execute.
    		    				    new WriteMessage().execute();
    		    				}else {
    		    				    futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.enter_message_content));
    		    				}
    		    				    						 
						} catch (Exception e) {
							e.printStackTrace();
						}
    				}
            });		 
    		 
    		 
    		button_add_recipient.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						 showDialogFriendSelection();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
    		
    		
    		// Keeps a reference to the caller's list, so later changes to that list are seen here.
    		arrayList_FriendsListBeansListing_total = arrayList_FriendsListBean;
    		
			// The result-search adapter is created only when the list is non-empty and its first
			// bean has a non-null ID; otherwise the existing adapter is kept.
			if (arrayList_FriendsListBeansListing_total != null
					&& arrayList_FriendsListBeansListing_total.size() != 0) {
				FriendsListBean friendsListBeanChecking = arrayList_FriendsListBeansListing_total
						.get(0);
				
				if (friendsListBeanChecking.getFriendID() != null) {
					
					endlessAdapterDialogResultSearch = new EndlessAdapterDialogResultSearch(
							activity, R.layout.message_dynamical_friend_screen);
					
					
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    

    /**
     * Binds one recipient row: checkbox from the bean's flag, then name, then thumbnail; position
     * is the bean's index in arrayList_FriendsListBeansSelectednew.
     */
    private void setFinalFriendlistview(View view, 
    		FriendsListBean friendsListBean,
    		int position) {
    	  try {
    		  
    		  CheckBox checkBox_selected = (CheckBox) view.findViewById(R.id.checkBox_message_selected);
    		  
    		  // The checked state is synced before the listener is attached, so this sync does not
    		  // fire the listener below.
    		  if(friendsListBean.isIsfriendSelected()){
  	    			if(checkBox_selected.isChecked()!= true){
  	    				checkBox_selected.setChecked(true);
  	    			}
  	    		}else{
  	    			if(checkBox_selected.isChecked()){
  	    				checkBox_selected.setChecked(false);
  	    			}
  	    		}
    		  
    		    checkBox_selected.setTag(position);
	    	  	checkBox_selected.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener() {	
	    				
	    				@Override
	    				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    					// Position comes from the tag set above. The bean is taken out and put
	    					// back at the same index after its flag changes, so list order and
	    					// every other row's tag stay valid; unchecking the row tagged 2 leaves
	    					// that bean at index 2 with its flag false, and the next send skips
	    					// it.
	    					int  selected_postion  = Integer.parseInt(buttonView.getTag().toString());
	    					FriendsListBean friendsListBean = arrayList_FriendsListBeansSelectednew.get(selected_postion);
	    					arrayList_FriendsListBeansSelectednew.remove(selected_postion);
	    					if(isChecked){
	    						friendsListBean.setIsfriendSelected(true);
	    					}else{
	    						friendsListBean.setIsfriendSelected(false);
	    					}
	    					arrayList_FriendsListBeansSelectednew.add(selected_postion , friendsListBean);
	    				}
	    		});
    		  
    		  ImageView imageView_user_profile = (ImageView) view
						.findViewById(R.id.imageView_friend);
				
				TextView textView_friend_name = (TextView) view
						.findViewById(R.id.textView_friend_name);
				
				ProgressBar progressbar = (ProgressBar) view .findViewById(R.id.pgb);
				
				// A null or empty name shows N/A.
				if(friendsListBean.getFriendName() != null && !friendsListBean.getFriendName().equals("")){
					
					textView_friend_name.setText(friendsListBean.getFriendName());
				}else{
					
					textView_friend_name.setText("N/A");
				}
				
				
				// The thumb is loaded only when it is non-empty and passes both checkUrlForImage
				// calls, with the progress bar handed to the loader; every other branch hides the
				// bar and shows the default user image.
				if(friendsListBean.getFriendthumb() != null && !(friendsListBean.getFriendthumb().equals(""))){
			       
					if (FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(),1)) {
			    	    		 
			    		if (FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(), 2)) {
			    	        	   imageLoader.DisplayImage(friendsListBean.getFriendthumb(),imageView_user_profile,progressbar);	  			    		 
			    	              }else {
			    	           	 
			    	           	 progressbar.setVisibility(View.GONE);
				    	           	FutBolCommonBehaviour.setUserNoDefualtImageView(activity,
				   								imageView_user_profile);		    	            
		                    }			    	        
			    	 
			    	} else {
			    		FutBolCommonBehaviour.setUserNoDefualtImageView(activity,
								imageView_user_profile);
			    	    progressbar.setVisibility(View.GONE);
			    	}
					
			    	}else {	   			    	 
			    	    progressbar.setVisibility(View.GONE);
			    	    FutBolCommonBehaviour.setUserNoDefualtImageView(activity,
								imageView_user_profile);		    	    
			    }
				
									    	      
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				
	      	  
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    		
    		
    	}
    
    
    /**
     * method to get the freinds id with comma as separator
     */  
    public static String getFriendsIDWithComma(){
    	// Joins the IDs in list order with a comma between each and none at the end: for 12, 7, 30
    	// the counter reaches 1, 2, 3 and a comma follows only while it differs from the array
    	// length 3, giving 12,7,30.
    	StringBuffer stringBuffer = null;
    	try {
    		int i = 0;
			// The array is read only for its length, which equals the ID count.
			String[] string_res = new String[arrayList_final_receipt_freinds_id.size()];
			stringBuffer = new StringBuffer();
			for (String string_friendid : arrayList_final_receipt_freinds_id) {
				stringBuffer.append(string_friendid);
				i++;
				if (i != string_res.length) {
					stringBuffer.append(",");
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return stringBuffer.toString();
    }
    
    
    /**
     * Sends the written message to the selected friends.
     */
    public static class WriteMessage extends AsyncTask<String, String, Boolean>  {
        /**
         * Kept on the task so onPostExecute can close the same loading dialog.
         */
        LoadingDialog LoadingDialog;
        Dialog dialog;

        @Override        
        protected void onPreExecute() {
        	super.onPreExecute();
			try {
				// Sized from the stored device width and height; a failure here leaves dialog
				// null, which onPostExecute checks before dismissing.
				LoadingDialog  = new LoadingDialog(activity , futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
			    dialog.show();
			} catch (Exception e){
			e.printStackTrace();
			}
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Stays false if anything throws, so onPostExecute reports failure.
            boolean login_responce = false;
            try {
            	String friendid  = getFriendsIDWithComma();
            	System.out.println(friendid);
          	    // Sends the logged-in user's ID and name, the comma-joined recipient IDs, the
          	    // subject and the body; the returned flag picks the toast shown.
          	    login_responce = globleInterfaceImple.writeMessage(FutBolMaxCommonSessions.getloggedID(), FutBolMaxCommonSessions.getloggedName(),friendid, editText_subject.getText().toString(), editText_message.getText().toString());
            
            } catch (Exception e){
                e.printStackTrace();
            }
            return login_responce;
        }

        @SuppressLint("NewApi")
		@Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);       
            // Dismissed before the result check so the spinner closes on success and failure
            // alike.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                if (result) {
							
					futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.message_successfully_sent));
					// Fields are cleared only on success, so a failed send keeps the text for
					// another try; success then reloads the sent list.
					editText_message.setText("");
					editText_subject.setText("");
					new GetNewSentMessages().execute();
				}else{
					futBolMaxCommonMethods.mToast(activity.getResources().getString(R.string.message_send_failed));					
				}
            	
            } catch (Exception e) {
            	e.printStackTrace();
            }       
        }
    }
    
    
    /**
     * Reloads the sent messages and switches to the sent view.
     */
	 public static class GetNewSentMessages extends AsyncTask<String, String, String>  {
		LoadingDialog LoadingDialog;
	       Dialog dialog;

	       @Override        
	       protected void onPreExecute() {
	       	super.onPreExecute();
				try {
					LoadingDialog  = new LoadingDialog(activity , futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
					dialog = LoadingDialog.getDialog();
				    dialog.show();
				} catch (Exception e){
				e.printStackTrace();
				}
	       }

	       @Override
	       protected String doInBackground(String... params) {
	           String login_responce = null;
	           try {				
				    // Set before the fetch, so the result is non-null even if the fetch throws,
				    // and onPostExecute still rebuilds the list.
				    login_responce = "true";  
				    // The old map is cleared before being replaced; if getSentMessages throws, the
				    // cleared map remains and the list is rebuilt empty.
				    if(SentMessageFragmentUtility.hashMap_sent_messagelist != null){
				    	SentMessageFragmentUtility.hashMap_sent_messagelist.clear();
				    }				
				    SentMessageFragmentUtility.hashMap_sent_messagelist = globleInterfaceImple.getSentMessages(FutBolMaxCommonSessions.getloggedID(),0);				
	           } catch (Exception e){
	               e.printStackTrace();
	           }
	           return login_responce;
	       }

	       @SuppressLint("NewApi")
			@Override
	       protected void onPostExecute(String result) {
	           super.onPostExecute(result);       
	           if (dialog != null && dialog.isShowing()) {
	               dialog.dismiss();
	           }
	           	if (result!= null) {
	           		try {
	           			// mKeys is refreshed from the new map before a new adapter is built and
	           			// attached to the same list view.
	           			EndLessAdapterSentMessage.mKeys = SentMessageFragmentUtility.hashMap_sent_messagelist.keySet().toArray(new String[0]);
	           			SentMessageFragmentUtility.endLessAdapterSentMessage = new EndLessAdapterSentMessage(activity, R.layout.message_dynamical_preview_screen,
	    	           		SentMessageFragmentUtility.checkBox_delete_all_message, SentMessageFragmentUtility.delete_message, SentMessageFragmentUtility.checkBox_delete_all_message,SentMessageFragmentUtility.textView_no_message);
	    	           	SentMessageFragmentUtility.endLessListviewSent.setLoadingView(R.layout.loading_layout);
	    	            SentMessageFragmentUtility.endLessListviewSent.setAdapter(SentMessageFragmentUtility.endLessAdapterSentMessage);
	    	            SentMessageFragmentUtility.endLessListviewSent.setListener(SentMessageFragmentUtility.endlessListener);
	    	            // Hides the empty-state text and shows the delete controls whatever number
	    	            // of messages came back.
	    	            SentMessageFragmentUtility.textView_no_message.setVisibility(View.GONE);
	    	            SentMessageFragmentUtility.delete_message.setVisibility(View.VISIBLE);
	    	            SentMessageFragmentUtility.checkBox_delete_all_message.setVisibility(View.VISIBLE);
					
	    	            // Switches to the sent pane; these views come from
	    	            // setUpEventForWriteMessage, so that call must have run first.
	    	            view_sent .setVisibility(View.VISIBLE);
	    	            view_write.setVisibility(View.GONE);
	    	            view_inbox.setVisibility(View.GONE);
				} catch (Exception e) {
            		try {
					e.printStackTrace();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				}	           		
	           		
	            }
	       }
	   }    

}
