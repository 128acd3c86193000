/*
 * Loads a user's notification settings from a PreferecesBean into the check boxes of an inflated
 * layout, then records each change the user makes. The caller first passes the view to
 * findViewByIDsNotificaiton, which stores one CheckBox field per setting plus one group box per
 * section. It then calls setUpUIEmailNotification with the bean. That call clears the public
 * static result strings and sets each setting box from its bean value. Only after that does it
 * attach listeners: a group box copies its state onto the boxes of its section, and each setting
 * box writes "1" or "0" into its own static string. The strings are public static, so any code can
 * read them without a reference to the instance.
 */
package com.app.utility;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.app.beans.PreferecesBean;
import com.app.futbolmxnew.R;

/*
 * find all the check box related to email notification
 * each string value is "1" when its check box is checked and "0" when it is unchecked
 */
public class PreferenceEmailNotificaitonUtility {
	//profile email notification
	public static String string_new_email_profile_new_comment_in_activity=null;
	/**
	 * These strings are static, so every instance of this class shares them until the next
	 * setUpUIEmailNotification. Each one is "1", "0", or null when its box has not changed since
	 * listeners were attached. The last writer wins, whichever instance it belongs to.
	 */
	public static String string_new_email_profile_new_answers_to_comment_on_activity =null;
	/**
	 * These strings follow the same pattern as the first two. Each one only ever receives a change
	 * seen on its own checkBox_new_email_profile_* box. The bean value loaded into that box is
	 * never copied here.
	 */
	public static String string_new_email_profile_new_wall_post=null;
	public static String string_new_email_profile_i_like_new_profile=null;
	public static String string_new_email_profile_like_new_activities=null;
	public static String string_new_email_profile_request_for_new_friends=null;
	public static String string_new_email_profile_approved_friend_request=null;
	public static String string_new_email_profile_new_private_messages=null;
	
	//profile in situ notification
	public static String string_new_insitu_profile_new_comment_in_activity=null;
	/**
	 * The in-situ profile strings are written only by the listeners on the
	 * checkBox_new_insitu_profile_* boxes. Each of those boxes is loaded from its own Situ getter,
	 * so the email and in-situ strings for the same event are set independently.
	 */
	public static String string_new_insitu_profile_new_answers_to_comment_on_activity =null;
	public static String string_new_insitu_profile_new_wall_post=null;
	public static String string_new_insitu_profile_i_like_new_profile=null;
	public static String string_new_insitu_profile_request_for_new_friends=null;
	public static String string_new_insitu_profile_like_new_activities=null;
	public static String string_new_insitu_profile_approved_friend_request=null;
	public static String string_new_insitu_profile_new_private_messages=null;
	
	//video email profile notification
	public static String string_new_email_video_responce_to_comment_video=null;
	/**
	 * The video email boxes are loaded from getters whose names differ from these strings. The
	 * response-to-comment box reads getEmail_video_reply_wall and the new-comment box reads
	 * getEmail_video_submit_wall. A "1" here therefore reports a change against those bean values.
	 */
	public static String string_new_email_video_new_comment=null;
	public static String string_new_email_video_tagging_vidoe=null;
	public static String string_new_email_video_i_like_videos=null;
	public static String string_new_email_video_new_vidoe_converted=null;
	
	//video in situ profile notification
	public static String string_new_insitu_videos_new_comment=null;
	/**
	 * The in-situ video strings mirror the five email video strings. They are written only by the
	 * checkBox_new_insitu_videos_* listeners attached in setUpEmailNotificationForVideo.
	 */
	public static String string_new_insitu_videos_responce_to_comment_video=null;
	public static String string_new_insitu_videos_tagging_vidoe=null;
	public static String string_new_insitu_videos_i_like_videos=null;
	public static String string_new_insitu_videos_new_vidoe_converted=null;
	
	//photo email profile notification
	public static String string_new_email_photo_new_comment=null;
	/**
	 * The photo section has four settings per channel, not five; there is no photo counterpart to
	 * the video convert setting. The new-comment photo box is loaded from getEmail_photo_wall.
	 */
	public static String string_new_email_photo_responce_to_comment_photo=null;
	public static String string_new_email_photo_tagging_vidoe=null;
	public static String string_new_email_photo_i_like_photos=null;
	//photo in situ profile notification
	public static String string_new_insitu_photos_new_comment=null;
	public static String string_new_insitu_photos_responce_to_comment_photo=null;
	public static String string_new_insitu_photos_tagging_vidoe=null;
	public static String string_new_insitu_photos_i_like_photos=null;
	
	//others notification
	public static String string_new_email_others_message_system=null;
	/**
	 * Each others channel has exactly one setting, so each of these two strings has one box
	 * writing it. That box is also switched by its group box.
	 */
	public static String string_new_insitu_others_message_system=null;
	
	//kunena forum
	public static String string_kunena_forum_email_thread_reply=null;
	/**
	 * The kunena strings are written by the four kunena setting boxes. The two kunena group boxes
	 * have no string of their own and only copy their state onto these boxes.
	 */
	public static String string_kunena_forum_email_thank_you=null;
	public static String string_kunena_forum_insitu_thread_reply=null;
	public static String string_kunena_forum_insitu_thank_you=null;
	
	
	
	 /**
	  * Holds the bean from the latest setUpUIEmailNotification call, even when that bean is null.
	  * The setUpDefualtValueFor* methods read it directly and are only called after that method's
	  * null check.
	  */
	 PreferecesBean preferecesBean=null;
	//initialize check box
	//profile email notification
	 CheckBox checkBox_new_email_profile=null;
	 /**
	  * These eight boxes hold the profile email settings. Each is loaded from one bean getter and,
	  * once listeners are attached, writes one static string. The group box just above them holds
	  * no setting.
	  */
	 CheckBox checkBox_new_email_profile_new_comment_in_activity=null;
	 CheckBox checkBox_new_email_profile_new_answers_to_comment_on_activity=null;
	 CheckBox checkBox_new_email_profile_new_wall_post=null;
	 CheckBox checkBox_new_email_profile_i_like_new_profile=null;
	 CheckBox checkBox_new_email_profile_like_new_activities=null;
	 CheckBox checkBox_new_email_profile_request_for_new_friends=null;
	 CheckBox checkBox_new_email_profile_approved_friend_request=null;
	 CheckBox checkBox_new_email_profile_new_private_messages=null;
	 
	//profile in situ notification
	 CheckBox checkBox_new_insitu_profile=null;
	 CheckBox checkBox_new_insitu_profile_new_comment_in_activity=null;
	 CheckBox checkBox_new_insitu_profile_new_answers_to_comment_on_activity=null;
	 CheckBox checkBox_new_insitu_profile_new_wall_post=null;
	 CheckBox checkBox_new_insitu_profile_i_like_new_profile=null;
	 CheckBox checkBox_new_insitu_profile_request_for_new_friends=null;
	 CheckBox checkBox_new_insitu_profile_like_new_activities=null;
	 CheckBox checkBox_new_insitu_profile_approved_friend_request=null;
	 CheckBox checkBox_new_insitu_profile_new_private_messages=null;
	 
	//video email profile notification
	 CheckBox checkBox_new_email_videos=null;
	 CheckBox checkBox_new_email_video_responce_to_comment_video=null;
	 CheckBox checkBox_new_email_video_new_comment=null;
	 CheckBox checkBox_new_email_video_tagging_vidoe=null;
	 CheckBox checkBox_new_email_video_i_like_videos=null;
	 CheckBox checkBox_new_email_video_new_vidoe_converted=null;
	
	//video in situ profile notification
	 CheckBox checkBox_new_insitu_videos=null;
	 CheckBox checkBox_new_insitu_videos_new_comment=null;
	 CheckBox checkBox_new_insitu_videos_responce_to_comment_video=null;
	 CheckBox checkBox_new_insitu_videos_tagging_vidoe=null;
	 CheckBox checkBox_new_insitu_videos_i_like_videos=null;
	 CheckBox checkBox_new_insitu_videos_new_vidoe_converted=null;
	
	//photo email profile notification
	 CheckBox checkBox_new_email_photos=null;
	 CheckBox checkBox_new_email_photo_new_comment=null;
	 CheckBox checkBox_new_email_photo_responce_to_comment_photo=null;
	 CheckBox checkBox_new_email_photo_tagging_vidoe=null;
	 CheckBox checkBox_new_email_photo_i_like_photos=null;
	//photo in situ profile notification
	 CheckBox checkBox_new_insitu_photos=null;
	 CheckBox checkBox_new_insitu_photos_new_comment=null;
	 CheckBox checkBox_new_insitu_photos_responce_to_comment_photo=null;
	 CheckBox checkBox_new_insitu_photos_tagging_vidoe=null;
	 CheckBox checkBox_new_insitu_photos_i_like_photos=null;
	
	//others notification
	 CheckBox checkBox_new_email_others=null;
	 CheckBox checkBox_new_email_others_message_system=null;
	
	 /**
	  * The in-situ others group box mirrors onto its one setting box in the same way as the email
	  * pair above.
	  */
	 CheckBox checkBox_new_insitu_others=null;
	 CheckBox checkBox_new_insitu_others_message_system=null;
	 
	//kunena forum
	 CheckBox checkBox_kunena_forum_email=null;
	 CheckBox checkBox_kunena_forum_email_thread_reply=null;
	 CheckBox checkBox_kunena_forum_email_thank_you=null;
	 CheckBox checkBox_kunena_forum_insitu=null;
	 CheckBox checkBox_kunena_forum_insitu_thread_reply=null;
	 CheckBox checkBox_kunena_forum_insitu_thank_you=null;
	
	/*
	 * fill all check box by view
	 */
	public void findViewByIDsNotificaiton(View view)
	{
		// One try covers every lookup. If view is null, the first findViewById throws, the stack
		// trace is printed, and all fields keep their earlier values. An id missing from the
		// layout gives null without an exception, so that field just becomes null.
		try {
			//profile email notification
			checkBox_new_email_profile=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile);
			// Each setting box is looked up under an id with exactly its field name. The group box
			// above was looked up the same way.
			checkBox_new_email_profile_new_comment_in_activity=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_new_comment_in_activity);
			checkBox_new_email_profile_new_answers_to_comment_on_activity=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_new_answers_to_comment_on_activity);
			checkBox_new_email_profile_new_wall_post=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_new_wall_post);
			checkBox_new_email_profile_i_like_new_profile=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_i_like_new_profile);
			checkBox_new_email_profile_like_new_activities=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_like_new_activities);
			checkBox_new_email_profile_request_for_new_friends=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_request_for_new_friends);
			checkBox_new_email_profile_approved_friend_request=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_approved_friend_request);
			checkBox_new_email_profile_new_private_messages=(CheckBox)view.findViewById(R.id.checkBox_new_email_profile_new_private_messages);
			
			//profile in situ notification
			checkBox_new_insitu_profile=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile);
			// The in-situ profile lookups follow the same one-id-per-field pattern as the email
			// profile block.
			checkBox_new_insitu_profile_new_comment_in_activity=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_new_comment_in_activity);
			checkBox_new_insitu_profile_new_answers_to_comment_on_activity=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_new_answers_to_comment_on_activity);
			checkBox_new_insitu_profile_new_wall_post=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_new_wall_post);
			checkBox_new_insitu_profile_i_like_new_profile=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_i_like_new_profile);
			checkBox_new_insitu_profile_like_new_activities=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_like_new_activities);
			checkBox_new_insitu_profile_request_for_new_friends=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_request_for_new_friends);
			checkBox_new_insitu_profile_approved_friend_request=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_approved_friend_request);
			checkBox_new_insitu_profile_new_private_messages=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_profile_new_private_messages);
			
			//video email profile notification
			checkBox_new_email_videos=(CheckBox)view.findViewById(R.id.checkBox_new_email_videos);
			// The video lookups store into the same fields that setUpEmailNotificationForVideo
			// later reads when it attaches listeners.
			checkBox_new_email_video_responce_to_comment_video=(CheckBox)view.findViewById(R.id.checkBox_new_email_video_responce_to_comment_video);
			checkBox_new_email_video_new_comment=(CheckBox)view.findViewById(R.id.checkBox_new_email_video_new_comment);
			checkBox_new_email_video_tagging_vidoe=(CheckBox)view.findViewById(R.id.checkBox_new_email_video_tagging_vidoe);
			checkBox_new_email_video_i_like_videos=(CheckBox)view.findViewById(R.id.checkBox_new_email_video_i_like_videos);
			checkBox_new_email_video_new_vidoe_converted=(CheckBox)view.findViewById(R.id.checkBox_new_email_video_new_vidoe_converted);
			
			//video in situ profile notification
			checkBox_new_insitu_videos=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos);
			checkBox_new_insitu_videos_new_comment=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos_new_comment);
			checkBox_new_insitu_videos_responce_to_comment_video=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos_responce_to_comment_video);
			checkBox_new_insitu_videos_tagging_vidoe=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos_tagging_vidoe);
			checkBox_new_insitu_videos_i_like_videos=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos_i_like_videos);
			checkBox_new_insitu_videos_new_vidoe_converted=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_videos_new_vidoe_converted);
			
			//photo email profile notification
			checkBox_new_email_photos=(CheckBox)view.findViewById(R.id.checkBox_new_email_photos);
			// The photo lookups fill the fields used by setUpDefualtValueForPhoto and
			// setUpEmailNotificationForPhoto.
			checkBox_new_email_photo_new_comment=(CheckBox)view.findViewById(R.id.checkBox_new_email_photo_new_comment);
			checkBox_new_email_photo_responce_to_comment_photo=(CheckBox)view.findViewById(R.id.checkBox_new_email_photo_responce_to_comment_photo);
			checkBox_new_email_photo_tagging_vidoe=(CheckBox)view.findViewById(R.id.checkBox_new_email_photo_tagging_vidoe);
			checkBox_new_email_photo_i_like_photos=(CheckBox)view.findViewById(R.id.checkBox_new_email_photo_i_like_photos);
			//photo in situ profile notification
			checkBox_new_insitu_photos=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_photos);
			checkBox_new_insitu_photos_new_comment=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_photos_new_comment);
			checkBox_new_insitu_photos_responce_to_comment_photo=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_photos_responce_to_comment_photo);
			checkBox_new_insitu_photos_tagging_vidoe=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_photos_tagging_vidoe);
			checkBox_new_insitu_photos_i_like_photos=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_photos_i_like_photos);
			
			//others notification
			checkBox_new_email_others=(CheckBox)view.findViewById(R.id.checkBox_new_email_others);
			// The others section has two boxes per channel: the group box and the single
			// message-system box.
			checkBox_new_email_others_message_system=(CheckBox)view.findViewById(R.id.checkBox_new_email_others_message_system);
			
			checkBox_new_insitu_others=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_others);
			checkBox_new_insitu_others_message_system=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_others_message_system);
			
			//kunena forum
			checkBox_kunena_forum_email=(CheckBox)view.findViewById(R.id.checkBox_kunena_forum_email);
			// The kunena setting boxes use layout ids named checkBox_new_email_thread_reply,
			// checkBox_new_email_preference_thank_you and their insitu counterparts, not ids
			// matching the field names. Layout edits must keep these ids.
			checkBox_kunena_forum_email_thread_reply=(CheckBox)view.findViewById(R.id.checkBox_new_email_thread_reply);
			checkBox_kunena_forum_email_thank_you=(CheckBox)view.findViewById(R.id.checkBox_new_email_preference_thank_you);
			checkBox_kunena_forum_insitu=(CheckBox)view.findViewById(R.id.checkBox_kunena_forum_insitu);
			checkBox_kunena_forum_insitu_thread_reply=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_thread_reply);
			checkBox_kunena_forum_insitu_thank_you=(CheckBox)view.findViewById(R.id.checkBox_new_insitu_preference_thank_you);
			
		} catch (Exception e) {
			// Exceptions are only printed. The caller is not told, and the next call proceeds with
			// whatever fields were set before the failure.
			e.printStackTrace();
		}
	}
	/**
	 * This must run after findViewByIDsNotificaiton on the same instance. Otherwise every box
	 * field is null. The per-box helpers then catch the null pointer errors, so no box is loaded
	 * and no listener is attached, and nothing reports it.
	 */
	public void setUpUIEmailNotification(PreferecesBean mpreferecesBean)
	{
		try {
			// A load starts from "nothing changed": values kept from an earlier visit, or user, are dropped.
			string_new_email_profile_new_comment_in_activity = string_new_email_profile_new_answers_to_comment_on_activity =
				string_new_email_profile_new_wall_post = string_new_email_profile_i_like_new_profile =
				string_new_email_profile_like_new_activities = string_new_email_profile_request_for_new_friends =
				string_new_email_profile_approved_friend_request = string_new_email_profile_new_private_messages =
				string_new_insitu_profile_new_comment_in_activity = string_new_insitu_profile_new_answers_to_comment_on_activity =
				string_new_insitu_profile_new_wall_post = string_new_insitu_profile_i_like_new_profile =
				string_new_insitu_profile_request_for_new_friends = string_new_insitu_profile_like_new_activities =
				string_new_insitu_profile_approved_friend_request = string_new_insitu_profile_new_private_messages =
				string_new_email_video_responce_to_comment_video = string_new_email_video_new_comment =
				string_new_email_video_tagging_vidoe = string_new_email_video_i_like_videos =
				string_new_email_video_new_vidoe_converted = string_new_insitu_videos_new_comment =
				string_new_insitu_videos_responce_to_comment_video = string_new_insitu_videos_tagging_vidoe =
				string_new_insitu_videos_i_like_videos = string_new_insitu_videos_new_vidoe_converted =
				string_new_email_photo_new_comment = string_new_email_photo_responce_to_comment_photo =
				string_new_email_photo_tagging_vidoe = string_new_email_photo_i_like_photos =
				string_new_insitu_photos_new_comment = string_new_insitu_photos_responce_to_comment_photo =
				string_new_insitu_photos_tagging_vidoe = string_new_insitu_photos_i_like_photos =
				string_new_email_others_message_system = string_new_insitu_others_message_system =
				string_kunena_forum_email_thread_reply = string_kunena_forum_email_thank_you =
				string_kunena_forum_insitu_thread_reply = string_kunena_forum_insitu_thank_you = null;
			// The field is assigned before the null check. A null argument therefore also drops
			// the bean from an earlier call, and then only the reset above takes effect.
			preferecesBean=mpreferecesBean;
			// With a null bean, no box is touched and no listener is attached. The static strings
			// remain null from the reset.
			if(preferecesBean!=null)
			{
				
				//defualt set value for check box
				setUpDefualtValueForProfile();
				// The section loaders are independent. Each catches its own exceptions, so a
				// failure in one section does not stop the others from loading.
				setUpDefualtValueForVideo();
				setUpDefualtValueForPhoto();
				setUpDefualtValueForOther();
				setUpDefualtValueForKunena();
				
				//set up lisner for check box
				setUpEmailNotificationForProfile();
				setUpEmailNotificationForVideo();
				setUpEmailNotificationForPhoto();
				setUpEmailNotificationForOther();
				setUpEmailNotificationForKunena();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*
	 * set up defualt value for check box
	 */
	private void setUpDefualtValueForProfile()
	{
		// A getter that throws ends this try. The remaining boxes in this method keep their
		// current state. A null box does not end it, because setValueForCheckBox catches its own
		// exceptions.
		try {
		
			//profile email
			setValueForCheckBox(checkBox_new_email_profile_new_comment_in_activity,preferecesBean.getEmail_profile_add_comment());
			// Boxes are paired with getters by call, not by name. For example, the answers box
			// reads getEmail_profile_reply_comment, and the approved-friend box reads
			// getEmail_profile_create_connection.
			setValueForCheckBox(checkBox_new_email_profile_new_answers_to_comment_on_activity,preferecesBean.getEmail_profile_reply_comment());
			setValueForCheckBox(checkBox_new_email_profile_new_wall_post,preferecesBean.getEmail_profile_status_update());
			setValueForCheckBox(checkBox_new_email_profile_i_like_new_profile,preferecesBean.getEmail_profile_like());
			setValueForCheckBox(checkBox_new_email_profile_like_new_activities,preferecesBean.getEmail_profile_stream_like());
			setValueForCheckBox(checkBox_new_email_profile_request_for_new_friends,preferecesBean.getEmail_profile_request());
			setValueForCheckBox(checkBox_new_email_profile_approved_friend_request,preferecesBean.getEmail_profile_create_connection());
			setValueForCheckBox(checkBox_new_email_profile_new_private_messages,preferecesBean.getEmail_profile_inbox_message());
			
			//profile in situ
			setValueForCheckBox(checkBox_new_insitu_profile_new_comment_in_activity,preferecesBean.getSitu_profile_add_comment());
			setValueForCheckBox(checkBox_new_insitu_profile_new_answers_to_comment_on_activity,preferecesBean.getSitu_profile_reply_comment());
			setValueForCheckBox(checkBox_new_insitu_profile_new_wall_post,preferecesBean.getSitu_profile_status_update());
			setValueForCheckBox(checkBox_new_insitu_profile_i_like_new_profile,preferecesBean.getSitu_profile_like());
			// Request and stream-like are loaded in a different order than in the email block.
			// This has no effect, because no listener depends on the loading order.
			setValueForCheckBox(checkBox_new_insitu_profile_request_for_new_friends,preferecesBean.getSitu_profile_request());
			setValueForCheckBox(checkBox_new_insitu_profile_like_new_activities,preferecesBean.getSitu_profile_stream_like());
			setValueForCheckBox(checkBox_new_insitu_profile_approved_friend_request,preferecesBean.getSitu_profile_create_connection());
			setValueForCheckBox(checkBox_new_insitu_profile_new_private_messages,preferecesBean.getSitu_profile_inbox__message());
			
		} catch (Exception e) {
		}
	}
	private void setUpDefualtValueForVideo()
	{
		try {
			//video email
			setValueForCheckBox(checkBox_new_email_video_responce_to_comment_video,preferecesBean.getEmail_video_reply_wall());
			setValueForCheckBox(checkBox_new_email_video_new_comment,preferecesBean.getEmail_video_submit_wall());
			setValueForCheckBox(checkBox_new_email_video_tagging_vidoe,preferecesBean.getEmail_video_tagging());
			setValueForCheckBox(checkBox_new_email_video_i_like_videos,preferecesBean.getEmail_video_like());
			setValueForCheckBox(checkBox_new_email_video_new_vidoe_converted,preferecesBean.getEmail_video_convert());
			
			//video in situ
			setValueForCheckBox(checkBox_new_insitu_videos_new_comment,preferecesBean.getSitu_video_submit_wall());
			setValueForCheckBox(checkBox_new_insitu_videos_responce_to_comment_video,preferecesBean.getSitu_video_reply_wall());
			setValueForCheckBox(checkBox_new_insitu_videos_tagging_vidoe,preferecesBean.getSitu_video_tagging());
			setValueForCheckBox(checkBox_new_insitu_videos_i_like_videos,preferecesBean.getSitu_video_like());
			setValueForCheckBox(checkBox_new_insitu_videos_new_vidoe_converted,preferecesBean.getSitu_video_convert());
			
		} catch (Exception e) {
		}
	}
	private void setUpDefualtValueForPhoto()
	{
		try {
			//photo email
			setValueForCheckBox(checkBox_new_email_photo_new_comment,preferecesBean.getEmail_photo_wall());
			setValueForCheckBox(checkBox_new_email_photo_responce_to_comment_photo,preferecesBean.getEmail_photo_reply_wall());
			setValueForCheckBox(checkBox_new_email_photo_tagging_vidoe,preferecesBean.getEmail_photo_tagging());
			setValueForCheckBox(checkBox_new_email_photo_i_like_photos,preferecesBean.getEmail_photo_like());
			
			//photo in situ
			setValueForCheckBox(checkBox_new_insitu_photos_new_comment,preferecesBean.getSitu_photo_wall());
			setValueForCheckBox(checkBox_new_insitu_photos_responce_to_comment_photo,preferecesBean.getSitu_photo_reply_wall());
			setValueForCheckBox(checkBox_new_insitu_photos_tagging_vidoe,preferecesBean.getSitu_photo_tagging());
			setValueForCheckBox(checkBox_new_insitu_photos_i_like_photos,preferecesBean.getSitu_photo_like());
		} catch (Exception e) {
		}
	}
	private void setUpDefualtValueForOther()
	{
		try {
			
			//other email
			setValueForCheckBox(checkBox_new_email_others_message_system,preferecesBean.getEmail_system_messaging());
			
			//othre in situ
			setValueForCheckBox(checkBox_new_insitu_others_message_system,preferecesBean.getSitu_system_messaging());
		} catch (Exception e) {
		}
	}
	private void setUpDefualtValueForKunena()
	{
		try {
			//Kunena emial
			setValueForCheckBox(checkBox_kunena_forum_email_thread_reply,preferecesBean.getEmail_kunena_reply());
			setValueForCheckBox(checkBox_kunena_forum_email_thank_you,preferecesBean.getEmail_kunena_thankyou());
			
			//Kunena in situ
			setValueForCheckBox(checkBox_kunena_forum_insitu_thread_reply,preferecesBean.getSitu_kunena_reply());
			setValueForCheckBox(checkBox_kunena_forum_insitu_thank_you,preferecesBean.getSitu_kunena_thankyou());
		} catch (Exception e) {
		}
	}
	/**
	 * Applies one bean value to one box. Only the exact string "1" checks it. Any other non-empty
	 * value, such as "0", "2" or "true", unchecks it. A null, "" or the text "null" leaves the box
	 * unchanged.
	 */
	private void setValueForCheckBox(CheckBox checkBox_update,String update_value)
	{
		// A null checkBox_update throws inside this try. Only that box is skipped, and the caller
		// continues with the next call.
		try {
			// The literal text "null" is treated the same as a missing value, alongside null and
			// the empty string.
			if(update_value!=null &&!update_value.equals("") && !update_value.equals("null") )
			{
				// The comparison is exact and case-sensitive. For example, " 1" with a space goes
				// to the else branch and unchecks the box.
				if(update_value.equals("1"))
				{
					// setChecked is only called when the state differs. For example, value "1" on
					// an already checked box makes no call, and value "0" on a checked box calls
					// setChecked(false).
					if(!checkBox_update.isChecked())
						checkBox_update.setChecked(true);
				}
				else
				{
					if(checkBox_update.isChecked())
						checkBox_update.setChecked(false);
				}
			}
			else
			{
				// defualtValueSetForCheckBox has an empty body. A box with no usable value
				// therefore keeps the state it had from the layout or from an earlier load.
				defualtValueSetForCheckBox(checkBox_update);
			}
		} catch (Exception e) {
		}
	}
	private void defualtValueSetForCheckBox(CheckBox checkBox_update)
	{
		
	}
	/*
	 * set up event lisner for check box
	 */
	private void setUpEmailNotificationForVideo()
	{
		//video 
		try {
			// Copies the video email group box state onto its five boxes. setChecked only notifies
			// when a box's state actually changes. So if three of the five boxes are already
			// checked and the group box is checked, only the other two boxes fire and their
			// strings become "1". The three unchanged strings stay as they were, possibly null.
			checkBox_new_email_videos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						// The order of these calls only decides the order in which the child
						// listeners fire. Each listener writes a separate string, so the result is
						// the same.
						checkBox_new_email_video_responce_to_comment_video.setChecked(true);	
						checkBox_new_email_video_new_comment.setChecked(true);
						checkBox_new_email_video_tagging_vidoe.setChecked(true);
						checkBox_new_email_video_i_like_videos.setChecked(true);
						checkBox_new_email_video_new_vidoe_converted.setChecked(true);
					}
					else
					{
						checkBox_new_email_video_responce_to_comment_video.setChecked(false);	
						checkBox_new_email_video_new_comment.setChecked(false);
						checkBox_new_email_video_tagging_vidoe.setChecked(false);
						checkBox_new_email_video_i_like_videos.setChecked(false);
						checkBox_new_email_video_new_vidoe_converted.setChecked(false);
					}
						
				}
			});
			// Writes this box's current state to its static string on every real state change.
			// This includes changes made by user clicks and by the group box listener.
			checkBox_new_email_video_new_comment.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_video_new_comment="1";
					else
						string_new_email_video_new_comment="0";	
				}
			});
			// Same pattern for the response-to-comment box. The string holds the latest state, not
			// a count of changes, so checking then unchecking leaves "0".
			checkBox_new_email_video_responce_to_comment_video.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_video_responce_to_comment_video="1";
					else
						string_new_email_video_responce_to_comment_video="0";	
				}
			});
			checkBox_new_email_video_tagging_vidoe.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_video_tagging_vidoe="1";
					else
						string_new_email_video_tagging_vidoe="0";	
				}
			});
			checkBox_new_email_video_i_like_videos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_video_i_like_videos="1";
					else
						string_new_email_video_i_like_videos="0";	
				}
			});
			checkBox_new_email_video_new_vidoe_converted.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_video_new_vidoe_converted="1";
					else
						string_new_email_video_new_vidoe_converted="0";	
				}
			});
			// The in-situ video group box listener has the same effect as the email one, on the
			// five checkBox_new_insitu_videos_* boxes.
			checkBox_new_insitu_videos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_new_insitu_videos_new_comment.setChecked(true);
						checkBox_new_insitu_videos_responce_to_comment_video.setChecked(true);
						checkBox_new_insitu_videos_tagging_vidoe.setChecked(true);
						checkBox_new_insitu_videos_i_like_videos.setChecked(true);
						checkBox_new_insitu_videos_new_vidoe_converted.setChecked(true);
						
					}
					else
					{
						checkBox_new_insitu_videos_new_comment.setChecked(false);
						checkBox_new_insitu_videos_responce_to_comment_video.setChecked(false);
						checkBox_new_insitu_videos_tagging_vidoe.setChecked(false);
						checkBox_new_insitu_videos_i_like_videos.setChecked(false);
						checkBox_new_insitu_videos_new_vidoe_converted.setChecked(false);
					}
					
				}
			});
		
			
				
			// These listeners read the instance fields when they fire, not when they are attached.
			// If findViewByIDsNotificaiton runs again later, they act on the new boxes.
			checkBox_new_insitu_videos_new_comment.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_videos_new_comment="1";
					else
						string_new_insitu_videos_new_comment="0";	
				}
			});
			checkBox_new_insitu_videos_responce_to_comment_video.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_videos_responce_to_comment_video="1";
					else
						string_new_insitu_videos_responce_to_comment_video="0";	
				}
			});
			checkBox_new_insitu_videos_tagging_vidoe.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_videos_tagging_vidoe="1";
					else
						string_new_insitu_videos_tagging_vidoe="0";	
				}
			});
			checkBox_new_insitu_videos_i_like_videos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_videos_i_like_videos="1";
					else
						string_new_insitu_videos_i_like_videos="0";	
				}
			});
			// The last in-situ video listener. If any box earlier in this method was null, the try
			// ends before this line, and the remaining boxes never write their strings.
			checkBox_new_insitu_videos_new_vidoe_converted.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_videos_new_vidoe_converted="1";
					else
						string_new_insitu_videos_new_vidoe_converted="0";	
				}
			});
		} catch (Exception e) {
		}
	}
	private void setUpEmailNotificationForPhoto()
	{
		//photo 
		try {
			// The photo email group box listener copies its state to the four photo email boxes.
			// The call on checkBox_new_email_photos itself targets the state it already has, so it
			// does not notify again.
			checkBox_new_email_photos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_new_email_photos.setChecked(true);	
						checkBox_new_email_photo_new_comment.setChecked(true);
						checkBox_new_email_photo_responce_to_comment_photo.setChecked(true);
						checkBox_new_email_photo_tagging_vidoe.setChecked(true);
						checkBox_new_email_photo_i_like_photos.setChecked(true);
					}
					else
					{
						checkBox_new_email_photos.setChecked(false);	
						checkBox_new_email_photo_new_comment.setChecked(false);
						checkBox_new_email_photo_responce_to_comment_photo.setChecked(false);
						checkBox_new_email_photo_tagging_vidoe.setChecked(false);
						checkBox_new_email_photo_i_like_photos.setChecked(false);
					}
					
						
				}
			});
			// Records the photo email new-comment box state as "1" or "0". This box was loaded
			// from getEmail_photo_wall.
			checkBox_new_email_photo_new_comment.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_photo_new_comment="1";
					else
						string_new_email_photo_new_comment="0";	
				}
			});
			checkBox_new_email_photo_responce_to_comment_photo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_photo_responce_to_comment_photo="1";
					else
						string_new_email_photo_responce_to_comment_photo="0";	
				}
			});
			checkBox_new_email_photo_tagging_vidoe.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_photo_tagging_vidoe="1";
					else
						string_new_email_photo_tagging_vidoe="0";	
				}
			});
			checkBox_new_email_photo_i_like_photos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_photo_i_like_photos="1";
					else
						string_new_email_photo_i_like_photos="0";	
				}
			});			
			// The in-situ photo group box copies its state onto its four boxes only. It does not
			// call setChecked on itself.
			checkBox_new_insitu_photos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_new_insitu_photos_new_comment.setChecked(true);
						checkBox_new_insitu_photos_responce_to_comment_photo.setChecked(true);
						checkBox_new_insitu_photos_tagging_vidoe.setChecked(true);
						checkBox_new_insitu_photos_i_like_photos.setChecked(true);
					}
					else
					{
						checkBox_new_insitu_photos_new_comment.setChecked(false);
						checkBox_new_insitu_photos_responce_to_comment_photo.setChecked(false);
						checkBox_new_insitu_photos_tagging_vidoe.setChecked(false);
						checkBox_new_insitu_photos_i_like_photos.setChecked(false);
					}
					
					
						
				}
			});
			// This is the first of four in-situ photo listeners. Each writes only its own static
			// string, so the four strings change independently.
			checkBox_new_insitu_photos_new_comment.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_photos_new_comment="1";
					else
						string_new_insitu_photos_new_comment="0";	
				}
			});
			checkBox_new_insitu_photos_responce_to_comment_photo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_photos_responce_to_comment_photo="1";
					else
						string_new_insitu_photos_responce_to_comment_photo="0";	
				}
			});
			checkBox_new_insitu_photos_tagging_vidoe.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_photos_tagging_vidoe="1";
					else
						string_new_insitu_photos_tagging_vidoe="0";	
				}
			});
			checkBox_new_insitu_photos_i_like_photos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_photos_i_like_photos="1";
					else
						string_new_insitu_photos_i_like_photos="0";	
				}
			});
		} catch (Exception e) {
		}
	}
	private void setUpEmailNotificationForOther()
	{
		//other 
		try {
			// The others email group box has one target. Toggling it only changes
			// checkBox_new_email_others_message_system, which then fires the listener below if its
			// state changed.
			checkBox_new_email_others.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						checkBox_new_email_others_message_system.setChecked(true);
					else
						checkBox_new_email_others_message_system.setChecked(false);
						
				}
			});
			// This is the only writer of string_new_email_others_message_system. A direct click
			// and a change through the group box both land here.
			checkBox_new_email_others_message_system.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_others_message_system="1";
					else
						string_new_email_others_message_system="0";	
				}
			});
			// The in-situ others group box pairs with its single message-system box in the same
			// way as the email pair.
			checkBox_new_insitu_others.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						checkBox_new_insitu_others_message_system.setChecked(true);
					else
						checkBox_new_insitu_others_message_system.setChecked(false);
						
				}
			});
			// This is the only writer of string_new_insitu_others_message_system.
			checkBox_new_insitu_others_message_system.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_others_message_system="1";
					else
						string_new_insitu_others_message_system="0";	
				}
			});		
		} catch (Exception e) {
		}
	}
	private void setUpEmailNotificationForProfile()
	{
		//profile
		try {
			// The profile email group box listener copies its state to all eight profile email
			// boxes. Only the boxes whose state changes fire their listeners and update their
			// strings.
			checkBox_new_email_profile.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_new_email_profile_new_comment_in_activity.setChecked(true);	
						checkBox_new_email_profile_new_answers_to_comment_on_activity.setChecked(true);
						checkBox_new_email_profile_new_wall_post.setChecked(true);
						checkBox_new_email_profile_i_like_new_profile.setChecked(true);
						checkBox_new_email_profile_like_new_activities.setChecked(true);
						checkBox_new_email_profile_request_for_new_friends.setChecked(true);
						checkBox_new_email_profile_approved_friend_request.setChecked(true);
						checkBox_new_email_profile_new_private_messages.setChecked(true);
					}
					else
					{
						checkBox_new_email_profile_new_comment_in_activity.setChecked(false);	
						checkBox_new_email_profile_new_answers_to_comment_on_activity.setChecked(false);
						checkBox_new_email_profile_new_wall_post.setChecked(false);
						checkBox_new_email_profile_i_like_new_profile.setChecked(false);
						checkBox_new_email_profile_like_new_activities.setChecked(false);
						checkBox_new_email_profile_request_for_new_friends.setChecked(false);
						checkBox_new_email_profile_approved_friend_request.setChecked(false);
						checkBox_new_email_profile_new_private_messages.setChecked(false);
					}
						
				}
			});
			// This first profile email listener sets the pattern for the seven that follow:
			// checked gives "1" and unchecked gives "0", with one string per box.
			checkBox_new_email_profile_new_comment_in_activity.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_new_comment_in_activity="1";
					else
						string_new_email_profile_new_comment_in_activity="0";	
				}
			});
			checkBox_new_email_profile_new_answers_to_comment_on_activity.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_new_answers_to_comment_on_activity="1";
					else
						string_new_email_profile_new_answers_to_comment_on_activity="0";	
				}
			});
			checkBox_new_email_profile_new_wall_post.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_new_wall_post="1";
					else
						string_new_email_profile_new_wall_post="0";	
				}
			});
			checkBox_new_email_profile_i_like_new_profile.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_i_like_new_profile="1";
					else
						string_new_email_profile_i_like_new_profile="0";	
				}
			});
			checkBox_new_email_profile_like_new_activities.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_like_new_activities="1";
					else
						string_new_email_profile_like_new_activities="0";	
				}
			});
			checkBox_new_email_profile_request_for_new_friends.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_request_for_new_friends="1";
					else
						string_new_email_profile_request_for_new_friends="0";	
				}
			});
			checkBox_new_email_profile_approved_friend_request.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_approved_friend_request="1";
					else
						string_new_email_profile_approved_friend_request="0";	
				}
			});
			checkBox_new_email_profile_new_private_messages.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_email_profile_new_private_messages="1";
					else
						string_new_email_profile_new_private_messages="0";	
				}
			});
		
			// The in-situ profile group box listener acts on its eight boxes. Request and
			// stream-like are called in a different order than in the email listener; since each
			// listener writes a separate string, the order does not matter.
			checkBox_new_insitu_profile.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_new_insitu_profile_new_comment_in_activity.setChecked(true);	
						checkBox_new_insitu_profile_new_answers_to_comment_on_activity.setChecked(true);
						checkBox_new_insitu_profile_new_wall_post.setChecked(true);
						checkBox_new_insitu_profile_i_like_new_profile.setChecked(true);
						checkBox_new_insitu_profile_request_for_new_friends.setChecked(true);
						checkBox_new_insitu_profile_like_new_activities.setChecked(true);
						checkBox_new_insitu_profile_approved_friend_request.setChecked(true);
						checkBox_new_insitu_profile_new_private_messages.setChecked(true);
					}
					else
					{
						checkBox_new_insitu_profile_new_comment_in_activity.setChecked(false);	
						checkBox_new_insitu_profile_new_answers_to_comment_on_activity.setChecked(false);
						checkBox_new_insitu_profile_new_wall_post.setChecked(false);
						checkBox_new_insitu_profile_i_like_new_profile.setChecked(false);
						checkBox_new_insitu_profile_request_for_new_friends.setChecked(false);
						checkBox_new_insitu_profile_like_new_activities.setChecked(false);
						checkBox_new_insitu_profile_approved_friend_request.setChecked(false);
						checkBox_new_insitu_profile_new_private_messages.setChecked(false);
					}
					
						
				}
			});
				
			// These in-situ profile listeners are attached after the group box listener, but
			// nothing fires between the two attachments. The order therefore has no effect on the
			// strings.
			checkBox_new_insitu_profile_new_comment_in_activity.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_new_comment_in_activity="1";
					else
						string_new_insitu_profile_new_comment_in_activity="0";	
				}
			});
			checkBox_new_insitu_profile_new_answers_to_comment_on_activity.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_new_answers_to_comment_on_activity="1";
					else
						string_new_insitu_profile_new_answers_to_comment_on_activity="0";	
				}
			});
			checkBox_new_insitu_profile_new_wall_post.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_new_wall_post="1";
					else
						string_new_insitu_profile_new_wall_post="0";	
				}
			});
			checkBox_new_insitu_profile_i_like_new_profile.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_i_like_new_profile="1";
					else
						string_new_insitu_profile_i_like_new_profile="0";	
				}
			});
			checkBox_new_insitu_profile_request_for_new_friends.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_request_for_new_friends="1";
					else
						string_new_insitu_profile_request_for_new_friends="0";	
				}
			});
			checkBox_new_insitu_profile_like_new_activities.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_like_new_activities="1";
					else
						string_new_insitu_profile_like_new_activities="0";	
				}
			});
			checkBox_new_insitu_profile_approved_friend_request.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_approved_friend_request="1";
					else
						string_new_insitu_profile_approved_friend_request="0";	
				}
			});
			// This is the last profile listener. An exception from a null box anywhere earlier in
			// this method skips it and any listeners after the failing box.
			checkBox_new_insitu_profile_new_private_messages.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_new_insitu_profile_new_private_messages="1";
					else	
						string_new_insitu_profile_new_private_messages="0";	
				}
			});
		} catch (Exception e) {
		}
	}
	private void setUpEmailNotificationForKunena()
	{
		//kuena 
		try {
			// The kunena email group box sets both the reply and thank-you email boxes. Each one
			// fires its own listener only if its state changes.
			checkBox_kunena_forum_email.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_kunena_forum_email_thread_reply.setChecked(true);	
						checkBox_kunena_forum_email_thank_you.setChecked(true);
					}
					else
					{
						checkBox_kunena_forum_email_thread_reply.setChecked(false);	
						checkBox_kunena_forum_email_thank_you.setChecked(false);
					}
						
				}
			});
			// Writes the kunena email reply state. This box was found by the layout id
			// checkBox_new_email_thread_reply.
			checkBox_kunena_forum_email_thread_reply.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_kunena_forum_email_thread_reply="1";
					else
						string_kunena_forum_email_thread_reply="0";	
				}
			});
			// Writes the kunena email thank-you state. This box was found by the layout id
			// checkBox_new_email_preference_thank_you.
			checkBox_kunena_forum_email_thank_you.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_kunena_forum_email_thank_you="1";
					else
						string_kunena_forum_email_thank_you="0";	
				}
			});
			// The kunena in-situ group box acts on the two in-situ kunena boxes in the same way as
			// the email group box.
			checkBox_kunena_forum_insitu.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
					{
						checkBox_kunena_forum_insitu_thread_reply.setChecked(true);	
						checkBox_kunena_forum_insitu_thank_you.setChecked(true);
					}
					else
					{
						checkBox_kunena_forum_insitu_thread_reply.setChecked(false);	
						checkBox_kunena_forum_insitu_thank_you.setChecked(false);
					}
						
				}
			});
			// Writes the kunena in-situ reply state. This box was found by the layout id
			// checkBox_new_insitu_thread_reply.
			checkBox_kunena_forum_insitu_thread_reply.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_kunena_forum_insitu_thread_reply="1";
					else
						string_kunena_forum_insitu_thread_reply="0";	
				}
			});
			// Writes the kunena in-situ thank-you state. This is the last listener attached by
			// setUpUIEmailNotification.
			checkBox_kunena_forum_insitu_thank_you.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked)
						string_kunena_forum_insitu_thank_you="1";
					else
						string_kunena_forum_insitu_thank_you="0";	
				}
			});
		} catch (Exception e) {
		}
	}

}
