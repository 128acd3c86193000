/*
 * String names for the JSON fields and request parameters that the app's web-service calls send
 * and read, grouped by feature: login, register, articles, news, activity wall, likes, profile,
 * albums, videos, friends, messages, help topics, settings and the numeric ids for table and
 * calendar requests. Every member is a public static String and there are no methods, so there is
 * no call order; other classes read the values through the class name. Keys are matched exactly,
 * with case and spelling, so a changed value changes what is sent or looked up. Several constants
 * share one value, so one server field can be reached by more than one name.
 */
package com.app.utility;

/**
 * Has no declared constructor and no instance fields; all state is the static strings below, which
 * every user of the class shares.
 */
public class FutBolMaxJSONConstants {

	/**
	 * Holds the key "success"; the handling of its value is left to each caller.
	 */
	public static String SUCCESS = "success";
	public static String EMAIL = "email";
	public static String USERNAME = "username";
	public static String PASSWORD = "password";
	public static String NAME = "name";
	/**
	 * Despite the name, the key is "start_limit".
	 */
	public static String START_VALUE = "start_limit";
	/**
	 * The same "user_id" key is also held by LIKE_OR_DISLIKE_JSON_POST_USER_ID,
	 * PROFILE_profile_id, PROFILE_SAVE_USERID and FRIENDLIST_REQUEST_POST_USER_ID, while USER_ID
	 * further down is the different key "userid", without the underscore.
	 */
	public static String MESSAGE_USER_ID = "user_id";

	// For Login
	public static String LOGIN_JSON_POST_ISSOCIAL = "isSocial";
	/**
	 * The login constants mix key styles ("isSocial", "userId" in camel case, "userdata" in lower
	 * case), and each must be kept exactly as written.
	 */
	public static String LOGIN_JSON_GET_PROFILE_MAIN = "profile";
	public static String LOGIN_JSON_GET_USERID = "userId";
	public static String LOGIN_JSON_GET_USERDATA_MAIN = "userdata";

	// For Register
	public static String REGISTER_JSON_POST_GENDER = "gender";
	public static String REGISTER_JSON_POST_FTEAM = "fteam";
	public static String REGISTER_JSON_POST_STATE = "state";
	public static String REGISTER_JSON_POST_COUNTRY = "country";
	public static String REGISTER_JSON_POST_PROFILE_PIC = "itempic";

	// For Get Articles
	public static String ARTICLE_ID = "id";
	public static String ARTICLE_MAIN_PROCEDURE = "procedure";
	public static String ARTICLE_DATA = "introtext";

	// For Get Countries
	public static String COUNTRY_MAIN = "country";
	/**
	 * COUNTRY_MAIN above holds "country", the same string as REGISTER_JSON_POST_COUNTRY and
	 * PROFILE_profile_country.
	 */
	public static String COUNTRY_ID = "country_id";
	public static String COUNTRY_NAME = "country_name";

	// For News Fragment
	public static String NEWS_LIST_ID = "id";
	public static String NEWS_LIST_TITLE = "title";
	public static String NEWS_LIST_MAIN = "newslist";
	/**
	 * The key is spelled "news_descrption", and lookups use that exact spelling.
	 */
	public static String NEWS_LIST_NEWS_DESCRIPTION = "news_descrption";

	// For activity Fragment
	public static String ACTIVITY_COUNT = "count";
	/**
	 * Upper and lower case matter here: "User_Array", "VideoPath", "Dislikes" and
	 * "userAvatar_Original" differ from their lower-case forms as JSON keys.
	 */
	public static String ACTIVITY_MAIN = "User_Array";
	public static String ACTIVITY_USER_AVTAR_ORIGINAL = "userAvatar_Original";
	/**
	 * The value is "craeated", spelled as it stands, which differs from the "created" used by
	 * ALBUM_POST_ON and VIDEO_CREATE_ON.
	 */
	public static String ACTIVITY_CRAEATED = "craeated";
	public static String ACTIVITY_APP = "app";
	public static String ACTIVITY_VIDEOPATH = "VideoPath";
	public static String ACTIVITY_VOTESTATUS = "voteStatus";
	public static String ACTIVITY_STATUSTYPE = "statusType";
	public static String ACTIVITY_DISLIKES = "Dislikes";
	public static String ACTIVITY_COMMENTSCOUNT = "commentsCount";
	/**
	 * Holds the same "voteStatus" string as ACTIVITY_VOTESTATUS, so both names read one field.
	 */
	public static String ACTIVITY_ISLIKE = "voteStatus";
	public static String ACTIVITY_ORIGINALPHOTO_SMALL = "Smallphoto";
	public static String ACTIVITY_ORIGINALPHOTO_BIG = "Originalphoto";
	public static String ACTIVITY_USERAVATAR = "userAvatar";
	public static String ACTIVITY_LIKE = "like";
	public static String ACTIVITY_CONTENT = "content";
	public static String ACTIVITY_USERAVATAR_THUMB = "userAvatar_thumb";
	public static String ACTIVITY_TITLE = "title";
	public static String ACTIVITY_USERID = "userId";
	public static String ACTIVITY_MAINID = "mainId";
	public static String ACTIVITY_USERNAME = "userName";
	public static String ACTIVITY_VIDEO_IMAGE = "VideoImage";
	public static String ACTIVITY_VIDEO_DESC = "VideoDesc";
	public static String ACTIVITY_COMMENTARRAY_MAIN = "commentarray";
	/**
	 * Same "Smallphoto" value as ACTIVITY_ORIGINALPHOTO_SMALL; the album and message groups use
	 * the lower-case "smallphoto" instead.
	 */
	public static String ACTIVITY_SMALLPHOTO = "Smallphoto";

	// for comment array in activity tab
	public static String ACTIVITY_COMMENT_COMMENT = "comment";
	public static String ACTIVITY_COMMENT_CREATEDDATE = "createddate";
	public static String ACTIVITY_COMMENT_POST_BY = "post_by";

	// for like or dislike
	public static String LIKE_OR_DISLIKE_JSON_POST_USER_ID = "user_id";
	public static String LIKE_OR_DISLIKE_JSON_POST_MYLIKE = "mylike";
	public static String LIKE_OR_DISLIKE_MAIN = "totallike";
	public static String LIKE_OR_DISLIKE_LIKE = "Like";
	public static String LIKE_OR_DISLIKE_UNLIKE = "UnLike";

	// for profile
	public static String PROFILE_MAIN_ARRAY = "0";
	public static String PROFILE_profile_id = "user_id";
	public static String PROFILE_profile_name = "name";
	public static String PROFILE_profile_username = "username";
	public static String PROFILE_profile_email = "email";
	public static String PROFILE_profile_thumb = "thumb";
	public static String PROFILE_profile_avatar = "avatar";
	public static String PROFILE_profile_gender = "gender";
	public static String PROFILE_profile_fteam = "fteam";
	public static String PROFILE_profile_state = "state";
	public static String PROFILE_profile_country = "country";
	public static String PROFILE_PROFILE_LIKE = "like";
	public static String PROFILE_PROFILE_LIKES = "likes";
	public static String PROFILE_PROFILE_LASTONLINE = "lastonline";
	public static String PROFILE_PROFILE_MEMBERSINCE = "membersince";

	// for profile save data
	public static String PROFILE_SAVE_GENDER = "gender";
	/**
	 * The value is "fteam", the same as REGISTER_JSON_POST_FTEAM and PROFILE_profile_fteam, so
	 * saving through this name writes that field and not one keyed by its own name.
	 */
	public static String PROFILE_SAVE_ABOUT_ME = "fteam";
	public static String PROFILE_SAVE_STATE = "state";
	public static String PROFILE_SAVE_COUNTRY = "country";
	public static String PROFILE_SAVE_USERID = "user_id";
	/**
	 * Key "youtube_video".
	 */
	public static String PROFILE_POST_VIDEO_URL = "youtube_video";

	// for profile album List Get Request

	public static String ALBUM_MAINARRAY = "album";
	/**
	 * The value is "ablumid", with the letters as written; "albumid" would be a different key.
	 */
	public static String ALBUM_ID = "ablumid";
	/**
	 * "userid", without the underscore, is distinct from the "user_id" held by MESSAGE_USER_ID.
	 */
	public static String USER_ID = "userid";
	public static String ALBUM_VISIBILE = "access";
	/**
	 * Reuses the "username" key of USERNAME and VIDEO_CREATED_BY.
	 */
	public static String ALBUM_POST_BY = "username";
	public static String ALBUM_NAME = "album_name";
	public static String ALBUM_IMAGE = "smallphoto";
	public static String ALBUM_BIG_IMAGE = "originalphoto";
	public static String ALBUM_POST_ON = "created";
	public static String ALBUM_COUNT = "totalphoto";
	public static String ALBUM_LIKE_COUNT = "totallikes";
	public static String ALBUM_DISLIKE_COUNT = "totaldislikes";
	public static String ALBUM_IS_LIKE = "like";
	public static String ALBUM_COMMENT_COUNT = "totalcomment";

	// for profile album details
	public static String ALBUM_IMAGES_MAINARRAY = "image";
	public static String ALBUM_COMMENT_MAINARRAY = "comment";
	public static String ALBUM_POST_IMAGES_MAINARRAY = "images";

	// for profile Video list Info

	public static String VIDEO_MAINARRAY = "videolist";
	public static String VIDEO_ID = "videoid";
	public static String VIDEO_TITLE = "title";
	public static String VIDEO_CREATE_ON = "created";
	public static String VIDEO_SEEN = "visit";
	public static String VIDEO_ACCESS = "access";
	public static String VIDEO_IMAGE = "thumb";
	public static String VIDEO_PATH = "path";
	public static String VIDEO_DESC = "description";
	public static String VIDEO_CREATED_BY = "username";
	public static String VIDEO_CATEGORY = "category";

	// for profile status Array
	public static String POST_STATUS_MAINARRAY = "activity";
	public static String POST_COMMENT_LAST_COMMENT_MAIN_ARRAY = "lastcomment";

	// for Friend Array List
	public static String FRIENDSLIST_MAINARRAY = "contactlist";
	public static String FRIENDSLIST_ORIGINAL_IAMGE = "originalimage";
	public static String FRIENDSLIST_IMAGE = "smallphoto";

	/**
	 * "friendlist" is a different key from the "contactlist" held by FRIENDSLIST_MAINARRAY, though
	 * the two names differ by only one letter.
	 */
	public static String FRIENDLIST_MAINARRAY = "friendlist";
	public static String FRIENDLIST_REQUEST_MAINARRAY = "requestlist";
	public static String FRIENDLIST_REQUEST_ID = "id";
	public static String FRIENDLIST_REQUEST_NAME = "name";
	public static String FRIENDLIST_REQUEST_BIGIMAGE = "bigimage";
	public static String FRIENDLIST_REQUEST_SMALLIMAGE = "smallimage";
	public static String FRIENDLIST_REQUEST_POST_USER_ID = "user_id";
	/**
	 * Key "conne_from", kept as written.
	 */
	public static String FRIENDLIST_REQUEST_POST_FREIND_ID = "conne_from";
	public static String FRIENDLIST_REQUEST_POST_FLAG = "flag";

	public static String FRIEND_NAME = "name";
	public static String FRIEND_ID = "id";
	public static String FRIEND_AVATAR = "avatar";
	public static String FRIEND_THUMB = "thumb";

	// for message list Inbox and Sent both same
	public static String MESSAGE_MAIN = "messagelist";
	public static String MESSAGE_MESSAGE = "message";
	/**
	 * MESSAGE_MESSAGE_ID below holds the same "msgid", while MESSAGE_READUNREAD_MSG_ID uses
	 * "msg_id" with an underscore.
	 */
	public static String MESSAGE_SINGLE_MESSAGE_ID = "msgid";
	public static String MESSAGE_FROM_WHO_SENT_USER_ID = "from";
	public static String MESSAGE_TO_WHO_SENT_USER_ID = "toid";

	public static String MESSAGE_SINGLE_IS_READ_FLAG = "isread";

	public static String MESSAGE_ORIGINALPHOTO = "originalphoto";
	public static String MESSAGE_FROM_NAME = "from_name";
	public static String MESSAGE_TO_NAME = "to_name";
	public static String MESSAGE_POSTEDON = "postedon";
	public static String MESSAGE_SUBJECT = "subject";

	public static String MESSAGE_SMALLPHOTO = "smallphoto";

	public static String MESSAGE_MESSAGE_ID = "msgid";
	/**
	 * "msg_from" and "msg_to" differ from the "from" and "toid" keys held by
	 * MESSAGE_FROM_WHO_SENT_USER_ID and MESSAGE_TO_WHO_SENT_USER_ID.
	 */
	public static String MESSAGE_SENDER_ID = "msg_from";
	public static String MESSAGE_SENDER_NAME = "from_name";
	public static String MESSAGE_TO_ID = "msg_to";
	public static String MESSAGE_MESSAGE_CONTENT = "message";

	public static String MESSAGE_READUNREAD_MSG_ID = "msg_id";
	/**
	 * The read flag key is "read", not the "isread" of MESSAGE_SINGLE_IS_READ_FLAG.
	 */
	public static String MESSAGE_READUNREAD_FLAG = "read";

	// Ayuda Fragment

	public static String AYUDA_RECENT_MAINARRAY = "topic";
	public static String AYUDA_RECENT_TOPICID = "topicid";
	public static String AYUDA_RECENT_TOPICNAME = "topicname";
	public static String AYUDA_RECENT_TOPIC_CATEGORY = "category";
	public static String AYUDA_RECENT_TOPIC_POSTEDBY = "postedby";
	public static String AYUDA_RECENT_TOPIC_BIG_IMAGE = "bigimage";
	public static String AYUDA_RECENT_TOPIC_SMALL_IMAGE = "smallimage";
	public static String AYUDA_RECENT_TOPIC_POSTEDON = "postedon";
	public static String AYUDA_RECENT_TOPIC_CATID = "catid";

	/**
	 * Key "msg_rply", spelled as written.
	 */
	public static String AYUDA_REPLY_MAIN = "msg_rply";
	public static String AYUDA_REPLY_OLD_MESSAGE = "old_message";
	public static String AYUDA_REPLY_OLD_MESID = "old_mesid";
	public static String AYUDA_REPLY_SMALLIMAGE = "smallimage";
	public static String AYUDA_REPLY_BIGIMAGE = "bigimage";
	public static String AYUDA_REPLY_USERNAME = "username";

	/**
	 * The reply constants whose names include POST are the keys sent with a reply; the others are
	 * keys read from the "msg_rply" data.
	 */
	public static String AYUDA_REPLY_POST_PARENT_ID = "parent_id";
	public static String AYUDA_REPLY_POST_MSG = "msg";
	public static String AYUDA_REPLY_POST_CAT_ID = "cat_id";
	public static String AYUDA_REPLY_POST_ISSUE = "issue";

	// for preference

	public static String PREFERENCE_MAIN = "setting";
	// Show Activity Wall
	public static String PREFERENCE_ACTIVITYLIMIT = "activityLimit";
	/**
	 * Camel-case keys, unlike the snake-case notification keys below.
	 */
	public static String PREFERENCE_PROFILELIKES = "profileLikes";
	// Privacy
	public static String PREFERENCE_PRIVACYPROFILEVIEW = "privacyProfileView";
	public static String PREFERENCE_PRIVACYFRIENDSVIEW = "privacyFriendsView";
	public static String PREFERENCE_PRIVACYPHOTOVIEW = "privacyPhotoView";
	public static String PREFERENCE_PRIVACYVIDEOVIEW = "privacyVideoView";

	// Notification settings, each as an e-mail and a "situ" pair
	public static String PREFERENCE_EMAIL_PROFILE_ADD_COMMENT = "email_profile_add_comment";
	/**
	 * Each notification key is its e-mail key with the "email_" prefix replaced by "situ_".
	 */
	public static String PREFERENCE_SITU_PROFILE_ADD_COMMENT = "situ_profile_add_comment";

	public static String PREFERENCE_EMAIL_PROFILE_REPLY_COMMENT = "email_profile_reply_comment";
	public static String PREFERENCE_SITU_PROFILE_REPLY_COMMENT = "situ_profile_reply_comment";

	public static String PREFERENCE_EMAIL_PROFILE_STATUS_UPDATE = "email_profile_status_update";
	public static String PREFERENCE_SITU_PROFILE_STATUS_UPDATE = "situ_profile_status_update";

	public static String PREFERENCE_EMAIL_PROFILE_LIKE = "email_profile_like";
	public static String PREFERENCE_SITU_PROFILE_LIKE = "situ_profile_like";

	public static String PREFERENCE_EMAIL_PROFILE_STREAM_LIKE = "email_profile_stream_like";
	public static String PREFERENCE_SITU_PROFILE_STREAM_LIKE = "situ_profile_stream_like";

	public static String PREFERENCE_EMAIL_PROFILE_REQUEST = "email_profile_request";
	public static String PREFERENCE_SITU_PROFILE_REQUEST = "situ_profile_request";

	public static String PREFERENCE_EMAIL_PROFILE_CREATE_CONNECTION = "email_profile_create_connection";
	public static String PREFERENCE_SITU_PROFILE_CREATE_CONNECTION = "situ_profile_create_connection";

	public static String PREFERENCE_EMAIL_PROFILE_INBOX_MESSAGE = "email_profile_inbox_message";
	/**
	 * This value has a double underscore before "message", unlike the single underscore in
	 * PREFERENCE_EMAIL_PROFILE_INBOX_MESSAGE, so the pairing rule does not hold here.
	 */
	public static String PREFERENCE_SITU_PROFILE_INBOX__MESSAGE = "situ_profile_inbox__message";

	public static String PREFERENCE_EMAIL_VIDEO_SUBMIT_WALL = "email_video_submit_wall";
	public static String PREFERENCE_SITU_VIDEO_SUBMIT_WALL = "situ_video_submit_wall";

	public static String PREFERENCE_EMAIL_VIDEO_REPLY_WALL = "email_video_reply_wall";
	public static String PREFERENCE_SITU_VIDEO_REPLY_WALL = "situ_video_reply_wall";

	public static String PREFERENCE_EMAIL_VIDEO_TAGGING = "email_video_tagging";
	public static String PREFERENCE_SITU_VIDEO_TAGGING = "situ_video_tagging";

	public static String PREFERENCE_EMAIL_VIDEO_LIKE = "email_video_like";
	public static String PREFERENCE_SITU_VIDEO_LIKE = "situ_video_like";

	public static String PREFERENCE_EMAIL_VIDEO_CONVERT = "email_video_convert";
	public static String PREFERENCE_SITU_VIDEO_CONVERT = "situ_video_convert";

	public static String PREFERENCE_EMAIL_PHOTO_WALL = "email_photo_wall";
	public static String PREFERENCE_SITU_PHOTO_WALL = "situ_photo_wall";

	public static String PREFERENCE_EMAIL_PHOTO_REPLY_WALL = "email_photo_reply_wall";
	public static String PREFERENCE_SITU_PHOTO_REPLY_WALL = "situ_photo_reply_wall";

	public static String PREFERENCE_EMAIL_PHOTO_TAGGING = "email_photo_tagging";
	public static String PREFERENCE_SITU_PHOTO_TAGGING = "situ_photo_tagging";

	public static String PREFERENCE_EMAIL_PHOTO_LIKE = "email_photo_like";
	public static String PREFERENCE_SITU_PHOTO_LIKE = "situ_photo_like";

	public static String PREFERENCE_EMAIL_SYSTEM_MESSAGING = "email_system_messaging";
	public static String PREFERENCE_SITU_SYSTEM_MESSAGING = "situ_system_messaging";

	public static String PREFERENCE_EMAIL_KUNENA_REPLY = "email_kunena_reply";
	/**
	 * The "kunena" keys follow the same email_/situ_ pairing as the ones above.
	 */
	public static String PREFERENCE_SITU_KUNENA_REPLY = "situ_kunena_reply";

	public static String PREFERENCE_EMAIL_KUNENA_THANKYOU = "email_kunena_thankyou";
	public static String PREFERENCE_SITU_KUNENA_THANKYOU = "situ_kunena_thankyou";

	// for unread messages in inbox tab

	public static String UNREAD_MESSAGE = "totalunread";

	// Tables Request Parameter

	public static String TABLE_LIGA_MX = "1271";
	/**
	 * These ids are kept as strings, so they can be passed as parameter values without conversion.
	 */
	public static String TABLE_ASCENSO_MX = "1287";
	public static String TABLE_COPA_MX = "1288";
	public static String TABLE_CONCACHAMPIONS = "1290";
	public static String TABLE_COPA_LIBERTADORES = "2762";

	// Calendar Request Parameter

	public static String CALNENDARIO_LIGA_MX = "1272";
	/**
	 * The CALNENDARIO_ values differ from the TABLE_ ones, so a TABLE_ id cannot be sent in place
	 * of its CALNENDARIO_ counterpart.
	 */
	public static String CALNENDARIO_ASCENSO_MX = "1286";
	public static String CALNENDARIO_COPA_MX = "1289";
	public static String CALNENDARIO_CONCACHAMPIONS = "1291";
	public static String CALNENDARIO_COPA_LIBERTADORES = "2763";
	
	//for El Tri click id
	
	public static String EL_TRI = "1292";
}
