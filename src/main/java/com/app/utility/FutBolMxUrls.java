/*
 * Full request addresses for the web service: each constant is HOST_NAME followed by one task
 * name. All of them are computed once, in declaration order, when the class initializes. HOST_NAME
 * is declared first so that every later concatenation can use it. Reassigning HOST_NAME afterwards
 * does not change the addresses that were already built.
 */
package com.app.utility;

/**
 * Every member is a public static String read through the class name; there are no methods.
 */
public class FutBolMxUrls {

	/**
	 * The prefix ends in "task=", so each suffix below becomes the value of the task query
	 * parameter. For example, LOGIN is this prefix followed by "login". Any further parameter must
	 * start with "&". The whole prefix can be given in the system property futbolmx.host (read once,
	 * when the class initializes); without it the address below is used.
	 */
	public static String HOST_NAME = System.getProperty("futbolmx.host", "https://api.example/index.php?option=com_webservice&task=");

	/**
	 * With the default prefix, LOGIN ends in "task=login".
	 */
	public static String LOGIN = HOST_NAME + "login";
	public static String REGISTER = HOST_NAME + "register";
	public static String GET_ARTICLE = HOST_NAME + "articlelist";
	public static String GET_COUNTIES = HOST_NAME + "country";
	public static String GET_NEWS_LIST = HOST_NAME + "newslist";
	public static String GET_ACTIVITIES_LIST = HOST_NAME + "activities";
	/**
	 * The concatenation is split over two lines; the task name is "profileactivity".
	 */
	public static String GET_PROFILE_ACTIVITIES_LIST = HOST_NAME
			+ "profileactivity";
	public static String GET_LIKE_OR_DISLIKE = HOST_NAME + "likedislike";
	public static String GET_PROFILE_DATA = HOST_NAME + "profile";
	public static String SAVE_PROFILE_DATA = HOST_NAME + "editprofile";
	public static String PLAY_LIKE_DILIKE = HOST_NAME + "updatelikedislike";
	public static String UPDATENAMEIMAGE = HOST_NAME + "updateimage";
	public static String POST_STATUS = HOST_NAME + "postactivity";
	public static String MYALBUM_LIST = HOST_NAME + "photoalbum";

	public static String MYALBUM_DETAILS = HOST_NAME + "photolist";

	/**
	 * The name begins with a lower-case "ll" as written.
	 */
	public static String AllALBUM_LIST = HOST_NAME + "totalphotoalbum";
	public static String CREATE_NEW_ALBUM = HOST_NAME + "createalbum";
	public static String GET_LIKE_OR_DISLIKE_ALBUM = HOST_NAME + "likedisalbum";
	public static String COMMENT_ALBUM = HOST_NAME + "writecomment";
	public static String MYVIDEO_LIST = HOST_NAME + "myvideo";
	public static String ALLVIDEO_LIST = HOST_NAME + "totalvideo";
	public static String CREATE_NEW_VIDEO = HOST_NAME + "addvideo";
	public static String ADD_PHOTO = HOST_NAME + "addphoto";
	public static String DELETE_ALBUM = HOST_NAME + "deletealbum";
	public static String UPDATE_ALBUM = HOST_NAME + "updatealbum";
	/**
	 * Task names mix underscores, like "friend_req", with run-together words, and are appended
	 * exactly.
	 */
	public static String SEND_FRIEND_REQUEST = HOST_NAME + "friend_req";

	public static String FRIEND_LIST = HOST_NAME + "contactlist";
	public static String MESSAGE_INBOX = HOST_NAME + "inbox";
	public static String MESSAGE_SENT_LIST = HOST_NAME + "sentmessage";
	public static String MESSAGE_SENT_DELETE = HOST_NAME + "deletemessage";
	public static String MESSAGE_WRITE_MESSAGE = HOST_NAME + "sendmessage";
	public static String MESSAGE_MESSAGE_READ_UNREAD = HOST_NAME + "markasread";

	public static String GET_FRIEND_LIST = HOST_NAME + "friendlist";
	public static String GET_REQUST_CONNECTION_FRIEND_LIST = HOST_NAME
			+ "requestedFreindList";
	public static String GET_REQUST_ACCEPT_REQUEST = HOST_NAME
			+ "acceptrequest";

	public static String AYUDA_RECENT_TOPIC = HOST_NAME + "recent_topic";
	public static String AYUDA_FAVOURITE = HOST_NAME + "user_favorite";
	public static String AYUDA_TOPICS = HOST_NAME + "my_topic";
	public static String AYUDA_SUBCRIBED = HOST_NAME + "user_subscribed";
	public static String AYUDA_SEND_REPLY = HOST_NAME + "message_reply";
	public static String AYUDA_TOPIC_DETAILS = HOST_NAME + "recent_topic_detail";
	public static String GET_PREFERENCES = HOST_NAME + "setting_display";

	public static String UPDATE_PREFERENCES = HOST_NAME + "setting_update";
	public static String UNREAD_MESSAGES = HOST_NAME + "unread_message";
	
	/**
	 * The last constant follows the same pattern: the prefix plus "add_devicetoken".
	 */
	public static String ADD_DEVICETOKEN = HOST_NAME + "add_devicetoken";
}
