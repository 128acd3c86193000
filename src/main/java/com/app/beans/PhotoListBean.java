package com.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo album: its data, and for the album details its photos and comments.
 */
public class PhotoListBean implements Serializable {

	private String photo_album_id = null;
	private String photo_user_id = null;
	private String photo_album_name = null;
	private String photo_album_post_visibility = null;
	private String photo_album_post_by = null;
	private String photo_album_post_on = null;
	private String photo_album_image = null;
	private String photo_album_image_count = null;
	private String photo_album_like_count = null;
	private String photo_album_is_liked = null;
	private String photo_album_comment_count = null;
	private ArrayList<String> photoes_small = new ArrayList<String>();
	private ArrayList<String> photoes_original = new ArrayList<String>();
	private ArrayList<String> comment_title = new ArrayList<String>();
	private ArrayList<String> comment_post_by = new ArrayList<String>();
	private ArrayList<String> comment_post_on = new ArrayList<String>();
	private boolean photolistserviceSuccess = false;

	/**
	 * @return the photo_album_id
	 */
	public String getPhoto_album_id() {
		return photo_album_id;
	}

	/**
	 * @param photo_album_id
	 *            the photo_album_id to set
	 */
	public void setPhoto_album_id(String photo_album_id) {
		this.photo_album_id = photo_album_id;
	}

	/**
	 * @return the photo_user_id
	 */
	public String getPhoto_user_id() {
		return photo_user_id;
	}

	/**
	 * @param photo_user_id
	 *            the photo_user_id to set
	 */
	public void setPhoto_user_id(String photo_user_id) {
		this.photo_user_id = photo_user_id;
	}

	/**
	 * @return the photo_album_name
	 */
	public String getPhoto_album_name() {
		return photo_album_name;
	}

	/**
	 * @param photo_album_name
	 *            the photo_album_name to set
	 */
	public void setPhoto_album_name(String photo_album_name) {
		this.photo_album_name = photo_album_name;
	}

	/**
	 * @return the photo_album_post_visibility
	 */
	public String getPhoto_album_post_visibility() {
		return photo_album_post_visibility;
	}

	/**
	 * @param photo_album_post_visibility
	 *            the photo_album_post_visibility to set
	 */
	public void setPhoto_album_post_visibility(String photo_album_post_visibility) {
		this.photo_album_post_visibility = photo_album_post_visibility;
	}

	/**
	 * @return the photo_album_post_by
	 */
	public String getPhoto_album_post_by() {
		return photo_album_post_by;
	}

	/**
	 * @param photo_album_post_by
	 *            the photo_album_post_by to set
	 */
	public void setPhoto_album_post_by(String photo_album_post_by) {
		this.photo_album_post_by = photo_album_post_by;
	}

	/**
	 * @return the photo_album_post_on
	 */
	public String getPhoto_album_post_on() {
		return photo_album_post_on;
	}

	/**
	 * @param photo_album_post_on
	 *            the photo_album_post_on to set
	 */
	public void setPhoto_album_post_on(String photo_album_post_on) {
		this.photo_album_post_on = photo_album_post_on;
	}

	/**
	 * @return the photo_album_image
	 */
	public String getPhoto_album_image() {
		return photo_album_image;
	}

	/**
	 * @param photo_album_image
	 *            the photo_album_image to set
	 */
	public void setPhoto_album_image(String photo_album_image) {
		this.photo_album_image = photo_album_image;
	}

	/**
	 * @return the photo_album_image_count
	 */
	public String getPhoto_album_image_count() {
		return photo_album_image_count;
	}

	/**
	 * @param photo_album_image_count
	 *            the photo_album_image_count to set
	 */
	public void setPhoto_album_image_count(String photo_album_image_count) {
		this.photo_album_image_count = photo_album_image_count;
	}

	/**
	 * @return the photo_album_like_count
	 */
	public String getPhoto_album_like_count() {
		return photo_album_like_count;
	}

	/**
	 * @param photo_album_like_count
	 *            the photo_album_like_count to set
	 */
	public void setPhoto_album_like_count(String photo_album_like_count) {
		this.photo_album_like_count = photo_album_like_count;
	}

	/**
	 * @return the photo_album_is_liked
	 */
	public String getPhoto_album_is_liked() {
		return photo_album_is_liked;
	}

	/**
	 * @param photo_album_is_liked
	 *            the photo_album_is_liked to set
	 */
	public void setPhoto_album_is_liked(String photo_album_is_liked) {
		this.photo_album_is_liked = photo_album_is_liked;
	}

	/**
	 * @return the photo_album_comment_count
	 */
	public String getPhoto_album_comment_count() {
		return photo_album_comment_count;
	}

	/**
	 * @param photo_album_comment_count
	 *            the photo_album_comment_count to set
	 */
	public void setPhoto_album_comment_count(String photo_album_comment_count) {
		this.photo_album_comment_count = photo_album_comment_count;
	}

	/**
	 * @return the photoes_small
	 */
	public ArrayList<String> getPhotoes_small() {
		return photoes_small;
	}

	/**
	 * @param photoes_small
	 *            the photoes_small to set
	 */
	public void setPhotoes_small(ArrayList<String> photoes_small) {
		this.photoes_small = photoes_small;
	}

	/**
	 * @return the photoes_original
	 */
	public ArrayList<String> getPhotoes_original() {
		return photoes_original;
	}

	/**
	 * @param photoes_original
	 *            the photoes_original to set
	 */
	public void setPhotoes_original(ArrayList<String> photoes_original) {
		this.photoes_original = photoes_original;
	}

	/**
	 * @return the comment_title
	 */
	public ArrayList<String> getComment_title() {
		return comment_title;
	}

	/**
	 * @param comment_title
	 *            the comment_title to set
	 */
	public void setComment_title(ArrayList<String> comment_title) {
		this.comment_title = comment_title;
	}

	/**
	 * @return the comment_post_by
	 */
	public ArrayList<String> getComment_post_by() {
		return comment_post_by;
	}

	/**
	 * @param comment_post_by
	 *            the comment_post_by to set
	 */
	public void setComment_post_by(ArrayList<String> comment_post_by) {
		this.comment_post_by = comment_post_by;
	}

	/**
	 * @return the comment_post_on
	 */
	public ArrayList<String> getComment_post_on() {
		return comment_post_on;
	}

	/**
	 * @param comment_post_on
	 *            the comment_post_on to set
	 */
	public void setComment_post_on(ArrayList<String> comment_post_on) {
		this.comment_post_on = comment_post_on;
	}

	/**
	 * @return the photolistserviceSuccess
	 */
	public boolean getPhotolistserviceSuccess() {
		return photolistserviceSuccess;
	}

	/**
	 * @param photolistserviceSuccess
	 *            the photolistserviceSuccess to set
	 */
	public void setPhotolistserviceSuccess(boolean photolistserviceSuccess) {
		this.photolistserviceSuccess = photolistserviceSuccess;
	}
}
