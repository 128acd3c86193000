package com.app.beans;

import java.io.Serializable;

/**
 * Profile holder. All data fields are Strings that start as null and stay null for any value the
 * caller never sets.
 */
public class ProfileBean implements Serializable {

	/**
	 * Kept fixed at 1L. A stream written with a different value fails to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are package-private, so classes in com.app.beans can assign them directly and skip
	 * the setters.
	 */
	String profile_ID = null;;
	String profile_name = null;
	String profile_username = null;
	String profile_email = null;
	String profile_thumb = null;
	String profile_avatar = null;
	String profile_gender = null;
	String profile_about_me = null;
	String profile_state = null;
	String profile_country = null;
	/**
	 * profile_like and profile_likes are two separate fields with no link between them, so setting
	 * one leaves the other unchanged.
	 */
	String profile_like = null;
	String profile_likes = null;
	/**
	 * member_since and last_online are stored as plain Strings, so comparing or formatting them
	 * needs parsing by the caller.
	 */
	String profile_member_since = null;
	String profile_last_online =  null;
	/**
	 * profile_isfriend is a String, not a boolean, so callers must compare its text rather than
	 * test it directly.
	 */
	String profile_isfriend =  null;
	

	/**
	 * Primitive boolean, so it is never null. It reads false until setIsprofileerviceSuccess(true)
	 * is called.
	 */
	boolean isprofileerviceSuccess = false;

	/**
	 * @return the profile_isfriend
	 */
	public String getProfile_isfriend() {
		return profile_isfriend;
	}

	/**
	 * @param profile_isfriend the profile_isfriend to set
	 */
	public void setProfile_isfriend(String profile_isfriend) {
		this.profile_isfriend = profile_isfriend;
	}

	/**
	 * @return the profile_member_since
	 */
	public String getProfile_member_since() {
		return profile_member_since;
	}

	/**
	 * @param profile_member_since
	 *            the profile_member_since to set
	 */
	public void setProfile_member_since(String profile_member_since) {
		this.profile_member_since = profile_member_since;
	}

	/**
	 * @return the profile_last_online
	 */
	public String getProfile_last_online() {
		return profile_last_online;
	}

	/**
	 * @param profile_last_online
	 *            the profile_last_online to set
	 */
	public void setProfile_last_online(String profile_last_online) {
		this.profile_last_online = profile_last_online;
	}

	/**
	 * @return the profile_like
	 */
	public String getProfile_like() {
		return profile_like;
	}

	/**
	 * @param profile_like
	 *            the profile_like to set
	 */
	public void setProfile_like(String profile_like) {
		this.profile_like = profile_like;
	}

	/**
	 * @return the profile_likes
	 */
	public String getProfile_likes() {
		return profile_likes;
	}

	/**
	 * @param profile_likes
	 *            the profile_likes to set
	 */
	public void setProfile_likes(String profile_likes) {
		this.profile_likes = profile_likes;
	}

	/**
	 * @return the isprofileerviceSuccess
	 */
	public boolean isIsprofileerviceSuccess() {
		return isprofileerviceSuccess;
	}

	/**
	 * @param isprofileerviceSuccess
	 *            the isprofileerviceSuccess to set
	 */
	public void setIsprofileerviceSuccess(boolean isprofileerviceSuccess) {
		this.isprofileerviceSuccess = isprofileerviceSuccess;
	}

	/**
	 * @return the profile_ID
	 */
	public String getProfile_ID() {
		return profile_ID;
	}

	/**
	 * @param profile_ID
	 *            the profile_ID to set
	 */
	public void setProfile_ID(String profile_ID) {
		this.profile_ID = profile_ID;
	}

	/**
	 * @return the profile_name
	 */
	public String getProfile_name() {
		return profile_name;
	}

	/**
	 * @param profile_name
	 *            the profile_name to set
	 */
	public void setProfile_name(String profile_name) {
		this.profile_name = profile_name;
	}

	/**
	 * @return the profile_username
	 */
	public String getProfile_username() {
		return profile_username;
	}

	/**
	 * @param profile_username
	 *            the profile_username to set
	 */
	public void setProfile_username(String profile_username) {
		this.profile_username = profile_username;
	}

	/**
	 * @return the profile_email
	 */
	public String getProfile_email() {
		return profile_email;
	}

	/**
	 * @param profile_email
	 *            the profile_email to set
	 */
	public void setProfile_email(String profile_email) {
		this.profile_email = profile_email;
	}

	/**
	 * @return the profile_thumb
	 */
	public String getProfile_thumb() {
		return profile_thumb;
	}

	/**
	 * @param profile_thumb
	 *            the profile_thumb to set
	 */
	public void setProfile_thumb(String profile_thumb) {
		this.profile_thumb = profile_thumb;
	}

	/**
	 * @return the profile_avatar
	 */
	public String getProfile_avatar() {
		return profile_avatar;
	}

	/**
	 * @param profile_avatar
	 *            the profile_avatar to set
	 */
	public void setProfile_avatar(String profile_avatar) {
		this.profile_avatar = profile_avatar;
	}

	/**
	 * @return the profile_gender
	 */
	public String getProfile_gender() {
		return profile_gender;
	}

	/**
	 * @param profile_gender
	 *            the profile_gender to set
	 */
	public void setProfile_gender(String profile_gender) {
		this.profile_gender = profile_gender;
	}

	/**
	 * @return the profile_about_me
	 */
	public String getProfile_about_me() {
		return profile_about_me;
	}

	/**
	 * @param profile_about_me
	 *            the profile_about_me to set
	 */
	public void setProfile_about_me(String profile_about_me) {
		this.profile_about_me = profile_about_me;
	}

	/**
	 * @return the profile_state
	 */
	public String getProfile_state() {
		return profile_state;
	}

	/**
	 * @param profile_state
	 *            the profile_state to set
	 */
	public void setProfile_state(String profile_state) {
		this.profile_state = profile_state;
	}

	/**
	 * @return the profile_country
	 */
	public String getProfile_country() {
		return profile_country;
	}

	/**
	 * @param profile_country
	 *            the profile_country to set
	 */
	public void setProfile_country(String profile_country) {
		this.profile_country = profile_country;
	}

}
