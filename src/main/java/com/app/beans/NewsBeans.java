package com.app.beans;

import java.io.Serializable;

/**
 * One news item; passed to NewsDetailsFragment in a Bundle.
 */
public class NewsBeans implements Serializable {

	private static final long serialVersionUID = 1L;
	private String news_title = null;
	private String news_description = null;
	private boolean isNewServiceSuccess = false;

	/**
	 * @return the news_title
	 */
	public String getNews_title() {
		return news_title;
	}

	/**
	 * @param news_title
	 *            the news_title to set
	 */
	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	/**
	 * @return the news_description
	 */
	public String getNews_description() {
		return news_description;
	}

	/**
	 * @param news_description
	 *            the news_description to set
	 */
	public void setNews_description(String news_description) {
		this.news_description = news_description;
	}

	/**
	 * @return the isNewServiceSuccess
	 */
	public boolean isNewServiceSuccess() {
		return isNewServiceSuccess;
	}

	/**
	 * @param isNewServiceSuccess
	 *            the isNewServiceSuccess to set
	 */
	public void setNewServiceSuccess(boolean isNewServiceSuccess) {
		this.isNewServiceSuccess = isNewServiceSuccess;
	}
}
