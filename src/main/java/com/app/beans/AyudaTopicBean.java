package com.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Topic holder. This class and each AyudaReplyBean in its list are Serializable, so a topic with
 * its replies can be serialized together.
 */
public class AyudaTopicBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String topic_ID = null;
	private String topic_name = null;
	private String topic_category = null;
	private String topic_postedBy = null;
	private String topic_postedOn = null;
	private String topic_smallimage = null;
	private String topic_bigimage = null;
	private String topic_catid = null;
	/**
	 * Boxed Boolean starting at false. The setter accepts null, so callers that unbox the getter
	 * result in a condition must guard against null.
	 */
	Boolean topicServiceSuccess = false;
	private String topic_desc = null;
	/**
	 * Hits are kept as a String, as are topic_postedOn and the IDs, so any numeric or date use
	 * needs parsing by the caller.
	 */
	private String topic_hits = null;
	/**
	 * Package-private and null until set. A topic with no replies can hold either null or an empty
	 * list, so readers should check for both.
	 */
	ArrayList<AyudaReplyBean> arrayList_AyudaReplyBeans;

	/**
	 * @return the topic_catid
	 */
	public String getTopic_catid() {
		return topic_catid;
	}

	/**
	 * @param topic_catid
	 *            the topic_catid to set
	 */
	public void setTopic_catid(String topic_catid) {
		this.topic_catid = topic_catid;
	}

	/**
	 * @return the arrayList_AyudaReplyBeans
	 */
	public ArrayList<AyudaReplyBean> getArrayList_AyudaReplyBeans() {
		// Returns the stored list itself, so changes the caller makes to it show up in this bean.
		return arrayList_AyudaReplyBeans;
	}

	/**
	 * @param arrayList_AyudaReplyBeans
	 *            the arrayList_AyudaReplyBeans to set
	 */
	public void setArrayList_AyudaReplyBeans(
			ArrayList<AyudaReplyBean> arrayList_AyudaReplyBeans) {
		// Stores the given reference without copying it, so later edits to the caller's list
		// change this topic.
		this.arrayList_AyudaReplyBeans = arrayList_AyudaReplyBeans;
	}

	/**
	 * @return the topic_desc
	 */
	public String getTopic_desc() {
		return topic_desc;
	}

	/**
	 * @param topic_desc
	 *            the topic_desc to set
	 */
	public void setTopic_desc(String topic_desc) {
		this.topic_desc = topic_desc;
	}

	/**
	 * @return the topic_hits
	 */
	public String getTopic_hits() {
		return topic_hits;
	}

	/**
	 * @param topic_hits
	 *            the topic_hits to set
	 */
	public void setTopic_hits(String topic_hits) {
		this.topic_hits = topic_hits;
	}

	/**
	 * @return the topic_smallimage
	 */
	public String getTopic_smallimage() {
		return topic_smallimage;
	}

	/**
	 * @param topic_smallimage
	 *            the topic_smallimage to set
	 */
	public void setTopic_smallimage(String topic_smallimage) {
		this.topic_smallimage = topic_smallimage;
	}

	/**
	 * @return the topic_bigimage
	 */
	public String getTopic_bigimage() {
		return topic_bigimage;
	}

	/**
	 * @param topic_bigimage
	 *            the topic_bigimage to set
	 */
	public void setTopic_bigimage(String topic_bigimage) {
		this.topic_bigimage = topic_bigimage;
	}

	/**
	 * @return the topic_ID
	 */
	public String getTopic_ID() {
		return topic_ID;
	}

	/**
	 * @param topic_ID
	 *            the topic_ID to set
	 */
	public void setTopic_ID(String topic_ID) {
		this.topic_ID = topic_ID;
	}

	/**
	 * @return the topic_name
	 */
	public String getTopic_name() {
		return topic_name;
	}

	/**
	 * @param topic_name
	 *            the topic_name to set
	 */
	public void setTopic_name(String topic_name) {
		this.topic_name = topic_name;
	}

	/**
	 * @return the topic_category
	 */
	public String getTopic_category() {
		return topic_category;
	}

	/**
	 * @param topic_category
	 *            the topic_category to set
	 */
	public void setTopic_category(String topic_category) {
		this.topic_category = topic_category;
	}

	/**
	 * @return the topic_postedBy
	 */
	public String getTopic_postedBy() {
		return topic_postedBy;
	}

	/**
	 * @param topic_postedBy
	 *            the topic_postedBy to set
	 */
	public void setTopic_postedBy(String topic_postedBy) {
		this.topic_postedBy = topic_postedBy;
	}

	/**
	 * @return the topic_postedOn
	 */
	public String getTopic_postedOn() {
		return topic_postedOn;
	}

	/**
	 * @param topic_postedOn
	 *            the topic_postedOn to set
	 */
	public void setTopic_postedOn(String topic_postedOn) {
		this.topic_postedOn = topic_postedOn;
	}

	/**
	 * @return the topicServiceSuccess
	 */
	public Boolean getTopicServiceSuccess() {
		return topicServiceSuccess;
	}

	/**
	 * @param topicServiceSuccess
	 *            the topicServiceSuccess to set
	 */
	public void setTopicServiceSuccess(Boolean topicServiceSuccess) {
		this.topicServiceSuccess = topicServiceSuccess;
	}

}
