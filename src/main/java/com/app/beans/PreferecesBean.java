package com.app.beans;

import java.io.Serializable;

/**
 * Holds notification and privacy preferences as Strings. Every value is null until set, and no
 * setter validates it, so allowed values are not enforced in this class.
 */
public class PreferecesBean implements Serializable {

	/**
	 * Kept fixed at 1L. A stream written with a different value fails to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * activityLimit is a String, so a numeric limit has to be parsed by whoever reads it. A null
	 * here means it was never set.
	 */
	private String activityLimit;
	private String profileLikes;
	/**
	 * The four privacy values are separate fields with no shared default, so each must be set on
	 * its own.
	 */
	private String privacyProfileView;
	private String privacyFriendsView;
	private String privacyPhotoView;
	private String privacyVideoView;
	/**
	 * From here on the fields come in email_ and situ_ pairs for the same event. Each half is
	 * independent, so setting one never changes the other.
	 */
	private String email_profile_add_comment;
	private String situ_profile_add_comment;
	private String email_profile_reply_comment;
	private String situ_profile_reply_comment;
	private String email_profile_status_update;
	private String situ_profile_status_update;
	private String email_profile_like;
	private String situ_profile_like;
	private String email_profile_stream_like;
	private String situ_profile_stream_like;
	private String email_profile_request;
	private String situ_profile_request;
	private String email_profile_create_connection;
	private String situ_profile_create_connection;
	private String email_profile_inbox_message;
	/**
	 * This field name has a double underscore and its accessors keep it. Any code that matches
	 * preferences by name must spell it the same way.
	 */
	private String situ_profile_inbox__message;
	private String email_video_submit_wall;
	private String situ_video_submit_wall;
	private String email_video_reply_wall;
	private String situ_video_reply_wall;
	private String email_video_tagging;
	private String situ_video_tagging;
	private String email_video_like;
	private String situ_video_like;
	private String email_video_convert;
	private String situ_video_convert;
	private String email_photo_wall;
	private String situ_photo_wall;
	private String email_photo_reply_wall;
	private String situ_photo_reply_wall;
	private String email_photo_tagging;
	private String situ_photo_tagging;
	private String email_photo_like;
	private String situ_photo_like;
	/**
	 * The system_messaging and kunena pairs follow the same email_/situ_ pattern as the profile,
	 * video and photo groups above.
	 */
	private String email_system_messaging;
	private String situ_system_messaging;
	private String email_kunena_reply;
	private String situ_kunena_reply;
	private String email_kunena_thankyou;
	private String situ_kunena_thankyou;
	/**
	 * Primitive boolean starting at false, so it never reads null. It stays false until
	 * setPreferenceServiceSuccess(true) is called.
	 */
	private boolean isPreferenceServiceSuccess = false;

	/**
	 * @return the situ_system_messaging
	 */
	public String getSitu_system_messaging() {
		return situ_system_messaging;
	}

	/**
	 * @param situ_system_messaging
	 *            the situ_system_messaging to set
	 */
	public void setSitu_system_messaging(String situ_system_messaging) {
		this.situ_system_messaging = situ_system_messaging;
	}

	/**
	 * @return the situ_kunena_reply
	 */
	public String getSitu_kunena_reply() {
		return situ_kunena_reply;
	}

	/**
	 * @param situ_kunena_reply
	 *            the situ_kunena_reply to set
	 */
	public void setSitu_kunena_reply(String situ_kunena_reply) {
		this.situ_kunena_reply = situ_kunena_reply;
	}

	/**
	 * @return the isPreferenceServiceSuccess
	 */
	public boolean isPreferenceServiceSuccess() {
		return isPreferenceServiceSuccess;
	}

	/**
	 * @param isPreferenceServiceSuccess
	 *            the isPreferenceServiceSuccess to set
	 */
	public void setPreferenceServiceSuccess(boolean isPreferenceServiceSuccess) {
		this.isPreferenceServiceSuccess = isPreferenceServiceSuccess;
	}

	/**
	 * @return the activityLimit
	 */
	public String getActivityLimit() {
		return activityLimit;
	}

	/**
	 * @param activityLimit
	 *            the activityLimit to set
	 */
	public void setActivityLimit(String activityLimit) {
		this.activityLimit = activityLimit;
	}

	/**
	 * @return the profileLikes
	 */
	public String getProfileLikes() {
		return profileLikes;
	}

	/**
	 * @param profileLikes
	 *            the profileLikes to set
	 */
	public void setProfileLikes(String profileLikes) {
		this.profileLikes = profileLikes;
	}

	/**
	 * @return the privacyProfileView
	 */
	public String getPrivacyProfileView() {
		return privacyProfileView;
	}

	/**
	 * @param privacyProfileView
	 *            the privacyProfileView to set
	 */
	public void setPrivacyProfileView(String privacyProfileView) {
		this.privacyProfileView = privacyProfileView;
	}

	/**
	 * @return the privacyFriendsView
	 */
	public String getPrivacyFriendsView() {
		return privacyFriendsView;
	}

	/**
	 * @param privacyFriendsView
	 *            the privacyFriendsView to set
	 */
	public void setPrivacyFriendsView(String privacyFriendsView) {
		this.privacyFriendsView = privacyFriendsView;
	}

	/**
	 * @return the privacyPhotoView
	 */
	public String getPrivacyPhotoView() {
		return privacyPhotoView;
	}

	/**
	 * @param privacyPhotoView
	 *            the privacyPhotoView to set
	 */
	public void setPrivacyPhotoView(String privacyPhotoView) {
		this.privacyPhotoView = privacyPhotoView;
	}

	/**
	 * @return the privacyVideoView
	 */
	public String getPrivacyVideoView() {
		return privacyVideoView;
	}

	/**
	 * @param privacyVideoView
	 *            the privacyVideoView to set
	 */
	public void setPrivacyVideoView(String privacyVideoView) {
		this.privacyVideoView = privacyVideoView;
	}

	/**
	 * @return the email_profile_add_comment
	 */
	public String getEmail_profile_add_comment() {
		return email_profile_add_comment;
	}

	/**
	 * @param email_profile_add_comment
	 *            the email_profile_add_comment to set
	 */
	public void setEmail_profile_add_comment(String email_profile_add_comment) {
		this.email_profile_add_comment = email_profile_add_comment;
	}

	/**
	 * @return the situ_profile_add_comment
	 */
	public String getSitu_profile_add_comment() {
		return situ_profile_add_comment;
	}

	/**
	 * @param situ_profile_add_comment
	 *            the situ_profile_add_comment to set
	 */
	public void setSitu_profile_add_comment(String situ_profile_add_comment) {
		this.situ_profile_add_comment = situ_profile_add_comment;
	}

	/**
	 * @return the email_profile_reply_comment
	 */
	public String getEmail_profile_reply_comment() {
		return email_profile_reply_comment;
	}

	/**
	 * @param email_profile_reply_comment
	 *            the email_profile_reply_comment to set
	 */
	public void setEmail_profile_reply_comment(
			String email_profile_reply_comment) {
		this.email_profile_reply_comment = email_profile_reply_comment;
	}

	/**
	 * @return the situ_profile_reply_comment
	 */
	public String getSitu_profile_reply_comment() {
		return situ_profile_reply_comment;
	}

	/**
	 * @param situ_profile_reply_comment
	 *            the situ_profile_reply_comment to set
	 */
	public void setSitu_profile_reply_comment(String situ_profile_reply_comment) {
		this.situ_profile_reply_comment = situ_profile_reply_comment;
	}

	/**
	 * @return the email_profile_status_update
	 */
	public String getEmail_profile_status_update() {
		return email_profile_status_update;
	}

	/**
	 * @param email_profile_status_update
	 *            the email_profile_status_update to set
	 */
	public void setEmail_profile_status_update(
			String email_profile_status_update) {
		this.email_profile_status_update = email_profile_status_update;
	}

	/**
	 * @return the situ_profile_status_update
	 */
	public String getSitu_profile_status_update() {
		return situ_profile_status_update;
	}

	/**
	 * @param situ_profile_status_update
	 *            the situ_profile_status_update to set
	 */
	public void setSitu_profile_status_update(String situ_profile_status_update) {
		this.situ_profile_status_update = situ_profile_status_update;
	}

	/**
	 * @return the email_profile_like
	 */
	public String getEmail_profile_like() {
		return email_profile_like;
	}

	/**
	 * @param email_profile_like
	 *            the email_profile_like to set
	 */
	public void setEmail_profile_like(String email_profile_like) {
		this.email_profile_like = email_profile_like;
	}

	/**
	 * @return the situ_profile_like
	 */
	public String getSitu_profile_like() {
		return situ_profile_like;
	}

	/**
	 * @param situ_profile_like
	 *            the situ_profile_like to set
	 */
	public void setSitu_profile_like(String situ_profile_like) {
		this.situ_profile_like = situ_profile_like;
	}

	/**
	 * @return the email_profile_stream_like
	 */
	public String getEmail_profile_stream_like() {
		return email_profile_stream_like;
	}

	/**
	 * @param email_profile_stream_like
	 *            the email_profile_stream_like to set
	 */
	public void setEmail_profile_stream_like(String email_profile_stream_like) {
		this.email_profile_stream_like = email_profile_stream_like;
	}

	/**
	 * @return the situ_profile_stream_like
	 */
	public String getSitu_profile_stream_like() {
		return situ_profile_stream_like;
	}

	/**
	 * @param situ_profile_stream_like
	 *            the situ_profile_stream_like to set
	 */
	public void setSitu_profile_stream_like(String situ_profile_stream_like) {
		this.situ_profile_stream_like = situ_profile_stream_like;
	}

	/**
	 * @return the email_profile_request
	 */
	public String getEmail_profile_request() {
		return email_profile_request;
	}

	/**
	 * @param email_profile_request
	 *            the email_profile_request to set
	 */
	public void setEmail_profile_request(String email_profile_request) {
		this.email_profile_request = email_profile_request;
	}

	/**
	 * @return the situ_profile_request
	 */
	public String getSitu_profile_request() {
		return situ_profile_request;
	}

	/**
	 * @param situ_profile_request
	 *            the situ_profile_request to set
	 */
	public void setSitu_profile_request(String situ_profile_request) {
		this.situ_profile_request = situ_profile_request;
	}

	/**
	 * @return the email_profile_create_connection
	 */
	public String getEmail_profile_create_connection() {
		return email_profile_create_connection;
	}

	/**
	 * @param email_profile_create_connection
	 *            the email_profile_create_connection to set
	 */
	public void setEmail_profile_create_connection(
			String email_profile_create_connection) {
		this.email_profile_create_connection = email_profile_create_connection;
	}

	/**
	 * @return the situ_profile_create_connection
	 */
	public String getSitu_profile_create_connection() {
		return situ_profile_create_connection;
	}

	/**
	 * @param situ_profile_create_connection
	 *            the situ_profile_create_connection to set
	 */
	public void setSitu_profile_create_connection(
			String situ_profile_create_connection) {
		this.situ_profile_create_connection = situ_profile_create_connection;
	}

	/**
	 * @return the email_profile_inbox_message
	 */
	public String getEmail_profile_inbox_message() {
		return email_profile_inbox_message;
	}

	/**
	 * @param email_profile_inbox_message
	 *            the email_profile_inbox_message to set
	 */
	public void setEmail_profile_inbox_message(
			String email_profile_inbox_message) {
		this.email_profile_inbox_message = email_profile_inbox_message;
	}

	/**
	 * @return the situ_profile_inbox__message
	 */
	public String getSitu_profile_inbox__message() {
		return situ_profile_inbox__message;
	}

	/**
	 * @param situ_profile_inbox__message
	 *            the situ_profile_inbox__message to set
	 */
	public void setSitu_profile_inbox__message(
			String situ_profile_inbox__message) {
		this.situ_profile_inbox__message = situ_profile_inbox__message;
	}

	/**
	 * @return the email_video_submit_wall
	 */
	public String getEmail_video_submit_wall() {
		return email_video_submit_wall;
	}

	/**
	 * @param email_video_submit_wall
	 *            the email_video_submit_wall to set
	 */
	public void setEmail_video_submit_wall(String email_video_submit_wall) {
		this.email_video_submit_wall = email_video_submit_wall;
	}

	/**
	 * @return the situ_video_submit_wall
	 */
	public String getSitu_video_submit_wall() {
		return situ_video_submit_wall;
	}

	/**
	 * @param situ_video_submit_wall
	 *            the situ_video_submit_wall to set
	 */
	public void setSitu_video_submit_wall(String situ_video_submit_wall) {
		this.situ_video_submit_wall = situ_video_submit_wall;
	}

	/**
	 * @return the email_video_reply_wall
	 */
	public String getEmail_video_reply_wall() {
		return email_video_reply_wall;
	}

	/**
	 * @param email_video_reply_wall
	 *            the email_video_reply_wall to set
	 */
	public void setEmail_video_reply_wall(String email_video_reply_wall) {
		this.email_video_reply_wall = email_video_reply_wall;
	}

	/**
	 * @return the situ_video_reply_wall
	 */
	public String getSitu_video_reply_wall() {
		return situ_video_reply_wall;
	}

	/**
	 * @param situ_video_reply_wall
	 *            the situ_video_reply_wall to set
	 */
	public void setSitu_video_reply_wall(String situ_video_reply_wall) {
		this.situ_video_reply_wall = situ_video_reply_wall;
	}

	/**
	 * @return the email_video_tagging
	 */
	public String getEmail_video_tagging() {
		return email_video_tagging;
	}

	/**
	 * @param email_video_tagging
	 *            the email_video_tagging to set
	 */
	public void setEmail_video_tagging(String email_video_tagging) {
		this.email_video_tagging = email_video_tagging;
	}

	/**
	 * @return the situ_video_tagging
	 */
	public String getSitu_video_tagging() {
		return situ_video_tagging;
	}

	/**
	 * @param situ_video_tagging
	 *            the situ_video_tagging to set
	 */
	public void setSitu_video_tagging(String situ_video_tagging) {
		this.situ_video_tagging = situ_video_tagging;
	}

	/**
	 * @return the email_video_like
	 */
	public String getEmail_video_like() {
		return email_video_like;
	}

	/**
	 * @param email_video_like
	 *            the email_video_like to set
	 */
	public void setEmail_video_like(String email_video_like) {
		this.email_video_like = email_video_like;
	}

	/**
	 * @return the situ_video_like
	 */
	public String getSitu_video_like() {
		return situ_video_like;
	}

	/**
	 * @param situ_video_like
	 *            the situ_video_like to set
	 */
	public void setSitu_video_like(String situ_video_like) {
		this.situ_video_like = situ_video_like;
	}

	/**
	 * @return the email_video_convert
	 */
	public String getEmail_video_convert() {
		return email_video_convert;
	}

	/**
	 * @param email_video_convert
	 *            the email_video_convert to set
	 */
	public void setEmail_video_convert(String email_video_convert) {
		this.email_video_convert = email_video_convert;
	}

	/**
	 * @return the situ_video_convert
	 */
	public String getSitu_video_convert() {
		return situ_video_convert;
	}

	/**
	 * @param situ_video_convert
	 *            the situ_video_convert to set
	 */
	public void setSitu_video_convert(String situ_video_convert) {
		this.situ_video_convert = situ_video_convert;
	}

	/**
	 * @return the email_photo_wall
	 */
	public String getEmail_photo_wall() {
		return email_photo_wall;
	}

	/**
	 * @param email_photo_wall
	 *            the email_photo_wall to set
	 */
	public void setEmail_photo_wall(String email_photo_wall) {
		this.email_photo_wall = email_photo_wall;
	}

	/**
	 * @return the situ_photo_wall
	 */
	public String getSitu_photo_wall() {
		return situ_photo_wall;
	}

	/**
	 * @param situ_photo_wall
	 *            the situ_photo_wall to set
	 */
	public void setSitu_photo_wall(String situ_photo_wall) {
		this.situ_photo_wall = situ_photo_wall;
	}

	/**
	 * @return the email_photo_reply_wall
	 */
	public String getEmail_photo_reply_wall() {
		return email_photo_reply_wall;
	}

	/**
	 * @param email_photo_reply_wall
	 *            the email_photo_reply_wall to set
	 */
	public void setEmail_photo_reply_wall(String email_photo_reply_wall) {
		this.email_photo_reply_wall = email_photo_reply_wall;
	}

	/**
	 * @return the situ_photo_reply_wall
	 */
	public String getSitu_photo_reply_wall() {
		return situ_photo_reply_wall;
	}

	/**
	 * @param situ_photo_reply_wall
	 *            the situ_photo_reply_wall to set
	 */
	public void setSitu_photo_reply_wall(String situ_photo_reply_wall) {
		this.situ_photo_reply_wall = situ_photo_reply_wall;
	}

	/**
	 * @return the email_photo_tagging
	 */
	public String getEmail_photo_tagging() {
		return email_photo_tagging;
	}

	/**
	 * @param email_photo_tagging
	 *            the email_photo_tagging to set
	 */
	public void setEmail_photo_tagging(String email_photo_tagging) {
		this.email_photo_tagging = email_photo_tagging;
	}

	/**
	 * @return the situ_photo_tagging
	 */
	public String getSitu_photo_tagging() {
		return situ_photo_tagging;
	}

	/**
	 * @param situ_photo_tagging
	 *            the situ_photo_tagging to set
	 */
	public void setSitu_photo_tagging(String situ_photo_tagging) {
		this.situ_photo_tagging = situ_photo_tagging;
	}

	/**
	 * @return the email_photo_like
	 */
	public String getEmail_photo_like() {
		return email_photo_like;
	}

	/**
	 * @param email_photo_like
	 *            the email_photo_like to set
	 */
	public void setEmail_photo_like(String email_photo_like) {
		this.email_photo_like = email_photo_like;
	}

	/**
	 * @return the situ_photo_like
	 */
	public String getSitu_photo_like() {
		return situ_photo_like;
	}

	/**
	 * @param situ_photo_like
	 *            the situ_photo_like to set
	 */
	public void setSitu_photo_like(String situ_photo_like) {
		this.situ_photo_like = situ_photo_like;
	}

	/**
	 * @return the email_system_messaging
	 */
	public String getEmail_system_messaging() {
		return email_system_messaging;
	}

	/**
	 * @param email_system_messaging
	 *            the email_system_messaging to set
	 */
	public void setEmail_system_messaging(String email_system_messaging) {
		this.email_system_messaging = email_system_messaging;
	}

	/**
	 * @return the email_kunena_reply
	 */
	public String getEmail_kunena_reply() {
		return email_kunena_reply;
	}

	/**
	 * @param email_kunena_reply
	 *            the email_kunena_reply to set
	 */
	public void setEmail_kunena_reply(String email_kunena_reply) {
		this.email_kunena_reply = email_kunena_reply;
	}

	/**
	 * @return the email_kunena_thankyou
	 */
	public String getEmail_kunena_thankyou() {
		return email_kunena_thankyou;
	}

	/**
	 * @param email_kunena_thankyou
	 *            the email_kunena_thankyou to set
	 */
	public void setEmail_kunena_thankyou(String email_kunena_thankyou) {
		this.email_kunena_thankyou = email_kunena_thankyou;
	}

	/**
	 * @return the situ_kunena_thankyou
	 */
	public String getSitu_kunena_thankyou() {
		return situ_kunena_thankyou;
	}

	/**
	 * @param situ_kunena_thankyou
	 *            the situ_kunena_thankyou to set
	 */
	public void setSitu_kunena_thankyou(String situ_kunena_thankyou) {
		this.situ_kunena_thankyou = situ_kunena_thankyou;
	}
}
