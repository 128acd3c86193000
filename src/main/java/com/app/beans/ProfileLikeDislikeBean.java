package com.app.beans;

import java.io.Serializable;

/**
 * Carries only the like fields and a success flag. It uses the same profile_like and profile_likes
 * names as ProfileBean, but nothing here copies values between the two.
 */
public class ProfileLikeDislikeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	boolean isProfileServiceSuccess = false;
	String profile_like = null;
	String profile_likes = null;

	/**
	 * @return the isProfileServiceSuccess
	 */
	public boolean isProfileServiceSuccess() {
		return isProfileServiceSuccess;
	}

	/**
	 * @param isProfileServiceSuccess
	 *            the isProfileServiceSuccess to set
	 */
	public void setProfileServiceSuccess(boolean isProfileServiceSuccess) {
		this.isProfileServiceSuccess = isProfileServiceSuccess;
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
}
