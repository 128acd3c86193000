package com.app.beans;

import java.io.Serializable;

public class FriendsListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String friendName;
	private String friendID;
	private String friendthumb;
	private String friendAvtar;
	private boolean isfriendSelected = false;
	/**
	 * Defaults to the string "0" rather than null, unlike the other String fields here.
	 */
	private String friendReqeustFlag = "0";
	/**
	 * Public field, so it can be read or written directly as well as through isServiceSuccess and
	 * setServiceSuccess.
	 */
	public boolean isServiceSuccess = false;

	/**
	 * @return the friendReqeustFlag
	 */
	public String getFriendReqeustFlag() {
		return friendReqeustFlag;
	}

	/**
	 * @param friendReqeustFlag
	 *            the friendReqeustFlag to set
	 */
	public void setFriendReqeustFlag(String friendReqeustFlag) {
		this.friendReqeustFlag = friendReqeustFlag;
	}

	/**
	 * @return the friendName
	 */
	public String getFriendName() {
		return friendName;
	}

	/**
	 * @param friendName
	 *            the friendName to set
	 */
	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	/**
	 * @return the friendAvtar
	 */
	public String getFriendAvtar() {
		return friendAvtar;
	}

	/**
	 * @param friendAvtar
	 *            the friendAvtar to set
	 */
	public void setFriendAvtar(String friendAvtar) {
		this.friendAvtar = friendAvtar;
	}

	/**
	 * @return the friendthumb
	 */
	public String getFriendthumb() {
		return friendthumb;
	}

	/**
	 * @param friendthumb
	 *            the friendthumb to set
	 */
	public void setFriendthumb(String friendthumb) {
		this.friendthumb = friendthumb;
	}

	/**
	 * @return the isfriendSelected
	 */
	public boolean isIsfriendSelected() {
		return isfriendSelected;
	}

	/**
	 * @param isfriendSelected
	 *            the isfriendSelected to set
	 */
	public void setIsfriendSelected(boolean isfriendSelected) {
		this.isfriendSelected = isfriendSelected;
	}

	/**
	 * @return the friendID
	 */
	public String getFriendID() {
		return friendID;
	}

	/**
	 * @param friendID
	 *            the friendID to set
	 */
	public void setFriendID(String friendID) {
		this.friendID = friendID;
	}

	/**
	 * @return the isServiceSuccess
	 */
	public boolean isServiceSuccess() {
		return isServiceSuccess;
	}

	/**
	 * @param isServiceSuccess
	 *            the isServiceSuccess to set
	 */
	public void setServiceSuccess(boolean isServiceSuccess) {
		this.isServiceSuccess = isServiceSuccess;
	}

}
