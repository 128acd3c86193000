package com.app.interfaceImple;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.AlertDialog;
import android.content.Context;

import com.app.beans.ActivitiesBean;
import com.app.beans.AyudaReplyBean;
import com.app.beans.AyudaTopicBean;
import com.app.beans.CommentBean;
import com.app.beans.CountryBean;
import com.app.beans.FriendsListBean;
import com.app.beans.FutBolMessageBean;
import com.app.beans.NewsBeans;
import com.app.beans.PhotoListBean;
import com.app.beans.PreferecesBean;
import com.app.beans.ProfileBean;
import com.app.beans.VideoListBean;
import com.app.fragments.FutBolPreferenceFragment;
import com.app.fragments.PhotoListDetailsFragment;
import com.app.fragments.VideoListDetailsFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.FutBolMaxJSONConstants;
import com.app.utility.FutBolMxUrls;
import com.app.utility.PreferenceEmailNotificaitonUtility;
import com.apps.adapters.EndLessAdapterActivities;

/**
 * Every call of the app to its web service, and the two small helpers (message dialog, e-mail
 * check) the screens share.
 * 
 * Transport: an HTTP POST to the FutBolMxUrls field named above each method. The body is
 * application/x-www-form-urlencoded (UTF-8), or multipart/form-data for registerUser and addPhoto
 * when a picture file is given. Keys are the values of FutBolMaxJSONConstants (written below by
 * their value). Every reply is one JSON object that holds "success" = "1" or "0"; all other values
 * are read as strings. A list reply with no items is read as a failure. On a failed call each
 * method returns what its callers treat as failure: false, null, "NO", an empty list or map, or a
 * list holding one bean whose success flag is false (for callers that read the first bean's flag).
 * 
 * Shapes used below: ACTIVITY = {mainId, userName, userAvatar_thumb, statusType ("0" status, "1"
 * photo, "2" video, "4" other), craeated, content, Smallphoto, Originalphoto, VideoPath,
 * VideoImage, VideoDesc, like, voteStatus ("1" liked by the asking user), commentsCount,
 * commentarray:[COMMENT]}; COMMENT = {comment, post_by, createddate}; PROFILE = {user_id, name,
 * username, email, thumb, avatar, gender, fteam (about me), state, country, like, likes,
 * lastonline, membersince, isfriend}; ALBUM = {ablumid, userid, album_name, access, username,
 * smallphoto, created, totalphoto, totallikes, like, totalcomment}; VIDEO = {videoid, title,
 * description, path, thumb, visit, access, category, username, created, totallikes, like,
 * totalcomment, comment:[COMMENT]}; MESSAGE = {msgid, from, toid, from_name, to_name, subject,
 * message, postedon, smallphoto, isread}; TOPIC = {topicid, topicname, category, catid, postedby,
 * postedon, bigimage, smallimage, description, hits}; REPLY = {old_mesid, old_message, username,
 * smallimage, bigimage}.
 */
public class GlobleInterfaceImple {

	/**
	 * The fail value of the postForMessage calls that report failure as text. Screens compare
	 * against "NO", so changing this string changes what every album, video and friend-request
	 * caller takes as failure.
	 */
	private static final String NO = "NO";

	/**
	 * Instances keep no fields, so each screen can create its own, as MessageDetailsFragment does,
	 * and all of them share only the static state named in the class comment.
	 */
	public GlobleInterfaceImple() {
	}

	/*************************************************************************************
	 * Login, register, countries, device token
	 ************************************************************************************/

	// task login: posts name,username,password,isSocial ("NO"; for Facebook "YES" with name,email and an empty password, no username); reads {success, userdata:{userId, name}}
	public boolean callLogin(String name, String username, String password, String isSocial) {
		// Any exception, whether network, HTTP error status or malformed JSON, lands in the catch
		// below and gives false, so callers cannot tell a refused login from a lost connection.
		try {
			HashMap<String, String> params = params(
					FutBolMaxJSONConstants.NAME, name,
					"YES".equals(isSocial) ? FutBolMaxJSONConstants.EMAIL : FutBolMaxJSONConstants.USERNAME, username,
					FutBolMaxJSONConstants.PASSWORD, password,
					FutBolMaxJSONConstants.LOGIN_JSON_POST_ISSOCIAL, isSocial);
			// storeUser both checks success and records the user ID and name in the session, so a
			// true return means later calls that read getloggedID already see this user.
			return storeUser(postForm(FutBolMxUrls.LOGIN, params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// task register (multipart, picture as file part itempic when given): posts name,username,email,password,gender,fteam,state,country; reads {success, userdata:{userId, name}, message}
	public String registerUser(String filepath, String name, String username, String email, String password, String gender, String fteam, String state, String countryId) {
		// postMultipart adds the picture part only when filepath is non-empty, so registering
		// without a picture still sends a multipart body with the text parts alone.
		try {
			JSONObject reply = postMultipart(FutBolMxUrls.REGISTER, params(
					FutBolMaxJSONConstants.NAME, name,
					FutBolMaxJSONConstants.USERNAME, username,
					FutBolMaxJSONConstants.EMAIL, email,
					FutBolMaxJSONConstants.PASSWORD, password,
					FutBolMaxJSONConstants.REGISTER_JSON_POST_GENDER, gender,
					FutBolMaxJSONConstants.REGISTER_JSON_POST_FTEAM, fteam,
					FutBolMaxJSONConstants.REGISTER_JSON_POST_STATE, state,
					FutBolMaxJSONConstants.REGISTER_JSON_POST_COUNTRY, countryId),
					FutBolMaxJSONConstants.REGISTER_JSON_POST_PROFILE_PIC, filepath);
			// The new user is logged in, as the caller goes on to Home.
			if (storeUser(reply)) {
				// A success reply whose userdata holds a userId logs the new user in and gives
				// this fixed string, which the caller compares against to go on to Home.
				return "true_responce";
			}
			// When the server refuses the registration, its message text, such as a taken
			// username, is shown to the user in place of the generic failure.
			String message = reply.optString(FutBolMaxJSONConstants.MESSAGE_MESSAGE);
			// optString gives "" for a missing message, so the length test picks the generic
			// failure below rather than returning an empty text.
			if (message.length() != 0) {
				return message;
			}
		} catch (Exception e) {
			// An exception also ends in "false_responce", so a failed connection and a refusal
			// without message look the same to the caller.
			e.printStackTrace();
		}
		// The generic failure string; callers test for it and for "true_responce", and show any
		// other return as the server's own message.
		return "false_responce";
	}

	// task country: posts nothing; reads {success, country:[{country_id, country_name}]}
	public ArrayList<CountryBean> getCountryList(Context context) {
		// The list starts empty and stays empty on any failure, so a caller filling a spinner
		// simply shows no countries; no placeholder bean is added here.
		ArrayList<CountryBean> countryBeans = new ArrayList<CountryBean>();
		try {
			// An empty params map still posts a body, just an empty one, because postForm only
			// appends pairs it finds.
			JSONArray array = items(postForm(FutBolMxUrls.GET_COUNTIES, params()), FutBolMaxJSONConstants.COUNTRY_MAIN);
			// items returns null for a failed reply or an empty list, and the null test in the
			// loop condition turns both into zero passes.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				CountryBean countryBean = new CountryBean();
				countryBean.setCountry_id(item.optString(FutBolMaxJSONConstants.COUNTRY_ID));
				countryBean.setCountry_name(item.optString(FutBolMaxJSONConstants.COUNTRY_NAME));
				countryBeans.add(countryBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return countryBeans;
	}

	// task add_devicetoken: posts user_id,devicetoken; reads {success}
	public boolean sendDeviceTokenToServer(String uid, String deviceToken) {
		// The token goes out under a literal key rather than a constant, so a server rename has to
		// be changed here by hand.
		return postForSuccess(FutBolMxUrls.ADD_DEVICETOKEN, params(
				FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
				"devicetoken", deviceToken));
	}

	/*************************************************************************************
	 * Articles and news
	 ************************************************************************************/

	// task articlelist: posts id (the category); reads {success, procedure:[{id, introtext}]}: the HTML of the first article
	public String getArticleByID(String categoryId) {
		// Only the HTML of the first item is used; any further articles in the reply are ignored.
		try {
			// The category is sent under the article ID key; the server answers with the articles
			// of that category.
			JSONArray array = items(postForm(FutBolMxUrls.GET_ARTICLE, params(
					FutBolMaxJSONConstants.ARTICLE_ID, categoryId)), FutBolMaxJSONConstants.ARTICLE_MAIN_PROCEDURE);
			// items never returns an empty array, so index 0 below always exists when this branch
			// runs.
			if (array != null) {
				// optString yields "" when the item has no introtext, so a caller can get an empty
				// HTML string as well as null.
				return array.getJSONObject(0).optString(FutBolMaxJSONConstants.ARTICLE_DATA);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null means the call failed, the list was empty or the first item could not be read.
		return null;
	}

	// task newslist: posts start_limit; reads {success, newslist:[{id, title, news_descrption}]}
	public ArrayList<NewsBeans> getNewsList(int start) {
		// Each call fetches one page beginning at start, the offset the screen keeps as it
		// scrolls.
		ArrayList<NewsBeans> arrayList_NewsBeans = new ArrayList<NewsBeans>();
		try {
			// The offset is sent as a decimal string, so start 20 posts start_limit=20.
			JSONArray array = items(postForm(FutBolMxUrls.GET_NEWS_LIST, params(
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start))), FutBolMaxJSONConstants.NEWS_LIST_MAIN);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				NewsBeans newsBeans = new NewsBeans();
				newsBeans.setNews_title(item.optString(FutBolMaxJSONConstants.NEWS_LIST_TITLE));
				newsBeans.setNews_description(item.optString(FutBolMaxJSONConstants.NEWS_LIST_NEWS_DESCRIPTION));
				// Only beans built from reply items are flagged successful, which lets a caller
				// reading the first bean tell real news from the placeholder added below.
				newsBeans.setNewServiceSuccess(true);
				arrayList_NewsBeans.add(newsBeans);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure or an empty page the list gets one fresh bean never flagged successful, so
		// callers can always read element 0 and see failure through its flag.
		if (arrayList_NewsBeans.size() == 0) {
			arrayList_NewsBeans.add(new NewsBeans());
		}
		return arrayList_NewsBeans;
	}

	/*************************************************************************************
	 * Activities, likes, comments, profile
	 ************************************************************************************/

	// task activities: posts user_id,start_limit,count (the page length),userid (the logged-in user); reads {success, User_Array:[ACTIVITY]}
	public ArrayList<ActivitiesBean> getActivities(String uid, int start, String limit) {
		// The feed and the profile feed share one reader and differ only in the URL and in whose
		// ID goes under user_id; the viewer is always added from the session.
		return getActivityList(FutBolMxUrls.GET_ACTIVITIES_LIST, uid, start, limit);
	}

	// task profileactivity: posts user_id (the profile's owner),start_limit,count,userid (the logged-in viewer); reads {success, User_Array:[ACTIVITY]}
	public ArrayList<ActivitiesBean> getProfileActivities(String friendId, int start, String limit) {
		// friendId is the profile's owner; getActivityList adds the logged-in viewer under userid,
		// so voteStatus reflects the viewer's own like.
		return getActivityList(FutBolMxUrls.GET_PROFILE_ACTIVITIES_LIST, friendId, start, limit);
	}

	// task likedislike: posts user_id,mainId (the activity),mylike ("1" like, "0" unlike); reads {success, totallike}: the new like count
	public String updateLikeOrDislike(String uid, String activityId, String flag) {
		// flag is passed through unchanged, so a caller sending "1" likes and "0" unlikes; the
		// server returns the resulting total.
		try {
			JSONObject reply = postForm(FutBolMxUrls.GET_LIKE_OR_DISLIKE, params(
					FutBolMaxJSONConstants.LIKE_OR_DISLIKE_JSON_POST_USER_ID, uid,
					FutBolMaxJSONConstants.ACTIVITY_MAINID, activityId,
					FutBolMaxJSONConstants.LIKE_OR_DISLIKE_JSON_POST_MYLIKE, flag));
			// The new count is returned as text exactly as sent, for example "12"; a caller shows
			// it without parsing.
			if (isSuccess(reply)) {
				// optString yields "" if totallike is missing, so success can still give an empty
				// count.
				return reply.optString(FutBolMaxJSONConstants.LIKE_OR_DISLIKE_MAIN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null marks failure; callers must check it before replacing the shown count.
		return null;
	}

	// task likedisalbum: posts user_id,id,mylike,type ("1" album, "2" video, "3" a user's profile); reads {success, totallike}: the new like count
	public String updateLikeOrDislikeAlbum(String uid, String id, String flag, String type) {
		// The same like call for albums, videos and profiles, told apart by type; the ID key is a
		// literal "id" for all three.
		try {
			JSONObject reply = postForm(FutBolMxUrls.GET_LIKE_OR_DISLIKE_ALBUM, params(
					FutBolMaxJSONConstants.LIKE_OR_DISLIKE_JSON_POST_USER_ID, uid,
					"id", id,
					FutBolMaxJSONConstants.LIKE_OR_DISLIKE_JSON_POST_MYLIKE, flag,
					"type", type));
			// As with activity likes, success returns the server's new total as text and failure
			// returns null.
			if (isSuccess(reply)) {
				return reply.optString(FutBolMaxJSONConstants.LIKE_OR_DISLIKE_MAIN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// task writecomment: posts user_id,id,comment,type ("1" album, "2" video, "4" activity); reads {success, totalcomment, lastcomment:COMMENT}: the new comment count
	public String postCommentAlbum(String uid, String id, String comment, String type) {
		// type decides which screen receives the new comment below; the returned string is the new
		// total count.
		try {
			JSONObject reply = postForm(FutBolMxUrls.COMMENT_ALBUM, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
					"id", id,
					FutBolMaxJSONConstants.ACTIVITY_COMMENT_COMMENT, comment,
					"type", type));
			// Nothing below runs on a failed reply, so the three screens' static comment fields
			// keep whatever they held before.
			if (isSuccess(reply)) {
				// The comment just made is kept where the screen of its type reads it.
				JSONObject last = reply.getJSONObject(FutBolMaxJSONConstants.POST_COMMENT_LAST_COMMENT_MAIN_ARRAY);
				String new_comment = last.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_COMMENT);
				String new_comment_post_by = last.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_POST_BY);
				String new_comment_post_on = last.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_CREATEDDATE);
				// "1" goes to the photo details screen and "2" to the video details screen; every
				// other type, "4" included, goes to the activity list adapter.
				if ("1".equals(type)) {
					PhotoListDetailsFragment.new_comment = new_comment;
					PhotoListDetailsFragment.new_comment_post_by = new_comment_post_by;
					PhotoListDetailsFragment.new_comment_post_on = new_comment_post_on;
				} else if ("2".equals(type)) {
					VideoListDetailsFragment.new_comment = new_comment;
					VideoListDetailsFragment.new_comment_post_by = new_comment_post_by;
					VideoListDetailsFragment.new_comment_post_on = new_comment_post_on;
				} else {
					EndLessAdapterActivities.new_comment = new_comment;
					EndLessAdapterActivities.new_comment_post_by = new_comment_post_by;
					EndLessAdapterActivities.new_comment_post_on = new_comment_post_on;
				}
				// The count comes from totalcomment, for example "5" after a fifth comment; it is
				// text, as with the like counts.
				return reply.optString(FutBolMaxJSONConstants.ALBUM_COMMENT_COUNT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// task profile: posts user_id; reads {success, "0":PROFILE}
	public ProfileBean getProfileData(String uid) {
		// The fresh bean is returned on failure; it is non-null but never flagged successful,
		// which is what ProfileFragemnt checks before using it.
		ProfileBean profileBean = new ProfileBean();
		try {
			// The user ID is sent under the profile ID key; the reply's PROFILE object sits under
			// the key "0".
			JSONObject reply = postForm(FutBolMxUrls.GET_PROFILE_DATA, params(
					FutBolMaxJSONConstants.PROFILE_profile_id, uid));
			if (isSuccess(reply)) {
				// Only here does the bean become a flagged one, since toProfileBean marks every
				// bean it builds as successful.
				profileBean = toProfileBean(reply.getJSONObject(FutBolMaxJSONConstants.PROFILE_MAIN_ARRAY));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return profileBean;
	}

	// task editprofile: posts gender,fteam (about me),state,country,user_id; reads {success}
	public Boolean updateProfileData(String gender, String aboutMe, String state, String countryId, String uid) {
		// postForSuccess returns a primitive that autoboxes, so this Boolean is never null.
		return postForSuccess(FutBolMxUrls.SAVE_PROFILE_DATA, params(
				FutBolMaxJSONConstants.PROFILE_SAVE_GENDER, gender,
				FutBolMaxJSONConstants.PROFILE_SAVE_ABOUT_ME, aboutMe,
				FutBolMaxJSONConstants.PROFILE_SAVE_STATE, state,
				FutBolMaxJSONConstants.PROFILE_SAVE_COUNTRY, countryId,
				FutBolMaxJSONConstants.PROFILE_SAVE_USERID, uid));
	}

	/*************************************************************************************
	 * Albums, photos, videos
	 ************************************************************************************/

	// task photoalbum: posts userid,start_limit,user_id (the logged-in viewer); reads {success, album:[ALBUM]}: the user's own albums that the viewer may see
	public ArrayList<PhotoListBean> getphotoList(String userId, int start) {
		// Both album calls share getAlbumList; the URL alone decides whether only the user's own
		// albums or every visible one comes back.
		return getAlbumList(FutBolMxUrls.MYALBUM_LIST, userId, start);
	}

	// task totalphotoalbum: posts userid,start_limit,user_id (the logged-in viewer); reads {success, album:[ALBUM]}: every album the user may see, the user's own included, that the viewer may see
	public ArrayList<PhotoListBean> getAllphotoList(String userId, int start) {
		// Like getphotoList, each page starts at start and a failed or empty page yields one
		// unflagged placeholder bean.
		return getAlbumList(FutBolMxUrls.AllALBUM_LIST, userId, start);
	}

	// task createalbum: posts userid,album_name,address,description,access; reads {success, message}
	public String createNewAlbum(String userId, String name, String address, String desc, String visibility) {
		// On success the server's message, or "YES" when it sends none; on failure the shared
		// "NO". The description goes under the video description key, which has the value the
		// server expects here.
		return postForMessage(FutBolMxUrls.CREATE_NEW_ALBUM, params(
				FutBolMaxJSONConstants.USER_ID, userId,
				FutBolMaxJSONConstants.ALBUM_NAME, name,
				"address", address,
				FutBolMaxJSONConstants.VIDEO_DESC, desc,
				FutBolMaxJSONConstants.ALBUM_VISIBILE, visibility), NO);
	}

	// task photolist: posts userid (the owner),ablumid,user_id (the logged-in viewer); reads {success, image:[{smallphoto, originalphoto}], comment:[COMMENT]}
	public PhotoListBean getphotoDetails(String ownerId, String albumId) {
		// The owner and the viewer are posted separately, so the server can hide photos the viewer
		// may not see.
		try {
			// The viewer ID comes from the session, so it is the user set by the last successful
			// login or registration.
			return toPhotoDetailsBean(postForm(FutBolMxUrls.MYALBUM_DETAILS, params(
					FutBolMaxJSONConstants.USER_ID, ownerId,
					FutBolMaxJSONConstants.ALBUM_ID, albumId,
					FutBolMaxJSONConstants.MESSAGE_USER_ID, FutBolMaxCommonSessions.getloggedID())));
		} catch (Exception e) {
			// Network and parse errors end here and give an empty bean; a failed reply instead
			// returns the unflagged bean built by toPhotoDetailsBean.
			e.printStackTrace();
		}
		// Either way the caller gets a non-null bean whose success flag tells whether the image
		// lists can be used.
		return new PhotoListBean();
	}

	// task addphoto (multipart, picture as file part images): posts userid,ablumid,caption; reads {success, image:[{smallphoto, originalphoto}] (the photo added)}
	public PhotoListBean addPhoto(String ownerId, String albumId, String filepath, String caption) {
		// The reply lists the photo just added, read with the same reader as the album details.
		try {
			// An empty or null filepath leaves out the file part, so the server receives only the
			// text fields.
			return toPhotoDetailsBean(postMultipart(FutBolMxUrls.ADD_PHOTO, params(
					FutBolMaxJSONConstants.USER_ID, ownerId,
					FutBolMaxJSONConstants.ALBUM_ID, albumId,
					"caption", caption),
					FutBolMaxJSONConstants.ALBUM_POST_IMAGES_MAINARRAY, filepath));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A fresh unflagged bean, so callers check the success flag rather than null.
		return new PhotoListBean();
	}

	// task updatealbum: posts userid,ablumid,album_name,access; reads {success, message}
	public String updateAlbum(String ownerId, String albumId, String name, String visibility) {
		// Same result rule as createNewAlbum: the server's message or "YES" on success, "NO" on
		// failure.
		return postForMessage(FutBolMxUrls.UPDATE_ALBUM, params(
				FutBolMaxJSONConstants.USER_ID, ownerId,
				FutBolMaxJSONConstants.ALBUM_ID, albumId,
				FutBolMaxJSONConstants.ALBUM_NAME, name,
				FutBolMaxJSONConstants.ALBUM_VISIBILE, visibility), NO);
	}

	// task deletealbum: posts userid,ablumid; reads {success, message}
	public String deleteAlbum(String ownerId, String albumId) {
		// Same result rule as createNewAlbum: the server's message or "YES" on success, "NO" on
		// failure.
		return postForMessage(FutBolMxUrls.DELETE_ALBUM, params(
				FutBolMaxJSONConstants.USER_ID, ownerId,
				FutBolMaxJSONConstants.ALBUM_ID, albumId), NO);
	}

	// task myvideo: posts userid,start_limit,user_id (the logged-in viewer); reads {success, videolist:[VIDEO]}: the user's own videos that the viewer may see
	public ArrayList<VideoListBean> getvideoList(String userId, int start) {
		// Both video calls share getVideoList; only the URL differs, choosing the user's own or
		// every visible video.
		return getVideoList(FutBolMxUrls.MYVIDEO_LIST, userId, start);
	}

	// task totalvideo: posts userid,start_limit,user_id (the logged-in viewer); reads {success, videolist:[VIDEO]}: every video the user may see, the user's own included, that the viewer may see
	public ArrayList<VideoListBean> getAllVideoList(String userId, int start) {
		// Each page starts at start; a failed or empty page yields one unflagged placeholder bean.
		return getVideoList(FutBolMxUrls.ALLVIDEO_LIST, userId, start);
	}

	// task addvideo: posts userid,youtube_video,access,category; reads {success, message}
	public String createNewvideo(String userId, String url, String visibility, String category) {
		// url is the video's web address, posted as is; the server is left to read it.
		return postForMessage(FutBolMxUrls.CREATE_NEW_VIDEO, params(
				FutBolMaxJSONConstants.USER_ID, userId,
				FutBolMaxJSONConstants.PROFILE_POST_VIDEO_URL, url,
				FutBolMaxJSONConstants.VIDEO_ACCESS, visibility,
				FutBolMaxJSONConstants.VIDEO_CATEGORY, category), NO);
	}

	/*************************************************************************************
	 * Friends and requests
	 ************************************************************************************/

	// task friendlist: posts user_id,start_limit,name (empty: all friends); reads {success, friendlist:[PROFILE]}
	public ArrayList<ProfileBean> getFriendsList(String uid, int start, String name) {
		// Rows are full PROFILE objects, so the same toProfileBean builds both this list and the
		// single profile.
		ArrayList<ProfileBean> arrayList_ProfileBeans = new ArrayList<ProfileBean>();
		try {
			// params turns a null name into "", so a caller may pass null to ask for all friends.
			JSONArray array = items(postForm(FutBolMxUrls.GET_FRIEND_LIST, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start),
					FutBolMaxJSONConstants.NAME, name)), FutBolMaxJSONConstants.FRIENDLIST_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				// Every bean built here is flagged successful by toProfileBean.
				arrayList_ProfileBeans.add(toProfileBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed or empty page gets one unflagged bean, so element 0 always exists for callers.
		if (arrayList_ProfileBeans.size() == 0) {
			arrayList_ProfileBeans.add(new ProfileBean());
		}
		return arrayList_ProfileBeans;
	}

	// task requestedFreindList: posts user_id,start_limit; reads {success, requestlist:[{id, name, bigimage, smallimage}]}: requests made to the user
	public ArrayList<FriendsListBean> getRequestConnectionFreindListing(String uid, int start) {
		// Unlike the friend list, this list gets no placeholder, so a failure leaves it empty.
		ArrayList<FriendsListBean> arrayList_FriendsListBeans = new ArrayList<FriendsListBean>();
		try {
			// The user ID goes under the request screen's own key constant, which must match the
			// server's field for this task.
			JSONArray array = items(postForm(FutBolMxUrls.GET_REQUST_CONNECTION_FRIEND_LIST, params(
					FutBolMaxJSONConstants.FRIENDLIST_REQUEST_POST_USER_ID, uid,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start))), FutBolMaxJSONConstants.FRIENDLIST_REQUEST_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				FriendsListBean friendsListBean = new FriendsListBean();
				friendsListBean.setFriendID(item.optString(FutBolMaxJSONConstants.FRIENDLIST_REQUEST_ID));
				friendsListBean.setFriendName(item.optString(FutBolMaxJSONConstants.FRIENDLIST_REQUEST_NAME));
				friendsListBean.setFriendAvtar(item.optString(FutBolMaxJSONConstants.FRIENDLIST_REQUEST_BIGIMAGE));
				friendsListBean.setFriendthumb(item.optString(FutBolMaxJSONConstants.FRIENDLIST_REQUEST_SMALLIMAGE));
				// The flag is set on each real item; there is no unflagged item in this list.
				friendsListBean.setServiceSuccess(true);
				arrayList_FriendsListBeans.add(friendsListBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty list shows the dialog's empty view.
		return arrayList_FriendsListBeans;
	}

	// task acceptrequest: posts user_id,conne_from (who asked),flag ("1" accept, "0" not now); reads {success, message}
	public String getFreindRequestAccept(String uid, String friendId, String flag) {
		// failValue is null here rather than "NO", so callers of this method test for null to
		// detect failure.
		return postForMessage(FutBolMxUrls.GET_REQUST_ACCEPT_REQUEST, params(
				FutBolMaxJSONConstants.FRIENDLIST_REQUEST_POST_USER_ID, uid,
				FutBolMaxJSONConstants.FRIENDLIST_REQUEST_POST_FREIND_ID, friendId,
				FutBolMaxJSONConstants.FRIENDLIST_REQUEST_POST_FLAG, flag), null);
	}

	// task friend_req: posts user_id,id (the user asked),message; reads {success, message}
	public String sendFriendRequest(String uid, String friendId, String message) {
		// On success the server's message or "YES"; on failure "NO".
		return postForMessage(FutBolMxUrls.SEND_FRIEND_REQUEST, params(
				FutBolMaxJSONConstants.FRIENDLIST_REQUEST_POST_USER_ID, uid,
				FutBolMaxJSONConstants.FRIEND_ID, friendId,
				FutBolMaxJSONConstants.MESSAGE_MESSAGE, message), NO);
	}

	/*************************************************************************************
	 * Messages
	 ************************************************************************************/

	// task contactlist: posts user_id,start_limit; reads {success, contactlist:[{id, name, originalimage, smallphoto}]}: the recipients a message can go to
	public ArrayList<FriendsListBean> getFreindList(String uid, int start) {
		// One page of the people the user can write to, read into the same bean type as the friend
		// requests but from other image keys.
		ArrayList<FriendsListBean> arrayList_FriendsListBeans = new ArrayList<FriendsListBean>();
		try {
			// The original image and the small one go to avatar and thumb, in that order, as the
			// picker reads them.
			JSONArray array = items(postForm(FutBolMxUrls.FRIEND_LIST, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start))), FutBolMaxJSONConstants.FRIENDSLIST_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				FriendsListBean friendsListBean = new FriendsListBean();
				friendsListBean.setFriendID(item.optString(FutBolMaxJSONConstants.FRIEND_ID));
				friendsListBean.setFriendName(item.optString(FutBolMaxJSONConstants.FRIEND_NAME));
				friendsListBean.setFriendAvtar(item.optString(FutBolMaxJSONConstants.FRIENDSLIST_ORIGINAL_IAMGE));
				friendsListBean.setFriendthumb(item.optString(FutBolMaxJSONConstants.FRIENDSLIST_IMAGE));
				// Each item is flagged, and a failure leaves the list empty as the comment below
				// says.
				friendsListBean.setServiceSuccess(true);
				arrayList_FriendsListBeans.add(friendsListBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The recipients picker shows every bean it gets, so a failure gives an empty list.
		return arrayList_FriendsListBeans;
	}

	// task inbox: posts user_id,start_limit; reads {success, messagelist:[MESSAGE]}: keyed by msgid, the sender's name shown
	public HashMap<String, FutBolMessageBean> getInboxMessages(String uid, int start) {
		// nameKey picks which name lands in the sender-name field, so the inbox shows who wrote
		// each message.
		return getMessageList(FutBolMxUrls.MESSAGE_INBOX, uid, start, FutBolMaxJSONConstants.MESSAGE_FROM_NAME);
	}

	// task sentmessage: posts user_id,start_limit; reads {success, messagelist:[MESSAGE]}: keyed by msgid, the recipient's name (to_name) shown
	public HashMap<String, FutBolMessageBean> getSentMessages(String uid, int start) {
		// The recipient's name goes into the same sender-name field, so one row layout serves both
		// lists.
		return getMessageList(FutBolMxUrls.MESSAGE_SENT_LIST, uid, start, FutBolMaxJSONConstants.MESSAGE_TO_NAME);
	}

	// task deletemessage: posts user_id (the logged-in user),msgid ("id1,id2"); reads {success}
	public boolean deleteSentEmailByID(String ids) {
		// The user ID is taken from the session, not from the caller, so this always deletes for
		// the logged-in user.
		return postForSuccess(FutBolMxUrls.MESSAGE_SENT_DELETE, params(
				FutBolMaxJSONConstants.MESSAGE_USER_ID, FutBolMaxCommonSessions.getloggedID(),
				FutBolMaxJSONConstants.MESSAGE_MESSAGE_ID, ids));
	}

	// task sendmessage: posts user_id,from_name,msg_to ("id1,id2"),subject,message; reads {success}
	public boolean writeMessage(String uid, String name, String ids, String subject, String message) {
		// ids is a comma-separated list, so one call sends the same message to every recipient in
		// it.
		return postForSuccess(FutBolMxUrls.MESSAGE_WRITE_MESSAGE, params(
				FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
				FutBolMaxJSONConstants.MESSAGE_SENDER_NAME, name,
				FutBolMaxJSONConstants.MESSAGE_TO_ID, ids,
				FutBolMaxJSONConstants.MESSAGE_SUBJECT, subject,
				FutBolMaxJSONConstants.MESSAGE_MESSAGE_CONTENT, message));
	}

	// task markasread: posts msg_id,read ("1"); reads {success}
	public boolean markMessageAsRead(String messageId) {
		// The flag is always "1", so this call can only mark a message read, never unread.
		return postForSuccess(FutBolMxUrls.MESSAGE_MESSAGE_READ_UNREAD, params(
				FutBolMaxJSONConstants.MESSAGE_READUNREAD_MSG_ID, messageId,
				FutBolMaxJSONConstants.MESSAGE_READUNREAD_FLAG, "1"));
	}

	/*************************************************************************************
	 * Ayuda (help forum)
	 ************************************************************************************/

	// task recent_topic: posts start_limit; reads {success, topic:[TOPIC]}
	public ArrayList<AyudaTopicBean> getRecentAyuda(int start) {
		// A null uid makes getTopicList leave user_id out altogether, since recent topics are the
		// same for everyone.
		return getTopicList(FutBolMxUrls.AYUDA_RECENT_TOPIC, null, start);
	}

	// task user_subscribed: posts user_id,start_limit; reads {success, topic:[TOPIC]}
	public ArrayList<AyudaTopicBean> getsubcribedAyuda(String uid, int start) {
		// The topic lists differ only in URL; each passes the user ID and start offset.
		return getTopicList(FutBolMxUrls.AYUDA_SUBCRIBED, uid, start);
	}

	// task user_favorite: posts user_id,start_limit; reads {success, topic:[TOPIC]}
	public ArrayList<AyudaTopicBean> getFavouriteAyuda(String uid, int start) {
		// Same reader as the other topic lists, with this task's URL.
		return getTopicList(FutBolMxUrls.AYUDA_FAVOURITE, uid, start);
	}

	// task my_topic: posts user_id,start_limit; reads {success, topic:[TOPIC]}
	public ArrayList<AyudaTopicBean> getTopicAyuda(String uid, int start) {
		// Same reader as the other topic lists, with this task's URL.
		return getTopicList(FutBolMxUrls.AYUDA_TOPICS, uid, start);
	}

	// task recent_topic_detail: posts topicid; reads {success, topic:TOPIC, msg_rply:[REPLY]}
	public AyudaTopicBean getRecentTopicDetailsAyuda(String topicId) {
		try {
			// Only the topic ID is posted; the reply carries the topic and its replies together.
			JSONObject reply = postForm(FutBolMxUrls.AYUDA_TOPIC_DETAILS, params(
					FutBolMaxJSONConstants.AYUDA_RECENT_TOPICID, topicId));
			if (isSuccess(reply)) {
				// The topic object sits under the same key that holds the list in the topic-list
				// replies; here it is a single object.
				AyudaTopicBean ayudaTopicBean = toTopicBean(reply.getJSONObject(FutBolMaxJSONConstants.AYUDA_RECENT_MAINARRAY));
				ArrayList<AyudaReplyBean> arrayList_AyudaReplyBeans = new ArrayList<AyudaReplyBean>();
				// A reply without msg_rply leaves the array null, so the topic gets an empty reply
				// list rather than none.
				JSONArray array = reply.optJSONArray(FutBolMaxJSONConstants.AYUDA_REPLY_MAIN);
				for (int i = 0; array != null && i < array.length(); i++) {
					arrayList_AyudaReplyBeans.add(toReplyBean(array.getJSONObject(i)));
				}
				// The list is attached even when empty, so callers can iterate it without a null
				// test.
				ayudaTopicBean.setArrayList_AyudaReplyBeans(arrayList_AyudaReplyBeans);
				return ayudaTopicBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A fresh unflagged bean on failure, so callers check the topic's success flag.
		return new AyudaTopicBean();
	}

	// task message_reply: posts parent_id (the topic),issue,msg,user_id,cat_id; reads {success, msg_rply:REPLY (the reply made)}
	public AyudaReplyBean replyOnAyudaTopic(String topicId, String issue, String message, String uid, String catId) {
		try {
			JSONObject reply = postForm(FutBolMxUrls.AYUDA_SEND_REPLY, params(
					FutBolMaxJSONConstants.AYUDA_REPLY_POST_PARENT_ID, topicId,
					FutBolMaxJSONConstants.AYUDA_REPLY_POST_ISSUE, issue,
					FutBolMaxJSONConstants.AYUDA_REPLY_POST_MSG, message,
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
					FutBolMaxJSONConstants.AYUDA_REPLY_POST_CAT_ID, catId));
			if (isSuccess(reply)) {
				// Here the reply key holds one REPLY object, not an array, so getJSONObject is
				// used; toReplyBean sets no success flag.
				return toReplyBean(reply.getJSONObject(FutBolMaxJSONConstants.AYUDA_REPLY_MAIN));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is the only failure signal for this call.
		return null;
	}

	/*************************************************************************************
	 * Preferences
	 ************************************************************************************/

	// task setting_display: posts user_id; reads {success, setting:{activityLimit, profileLikes, privacyProfileView, privacyFriendsView, privacyPhotoView, privacyVideoView, and every email_*/situ_* key of FutBolMaxJSONConstants}}
	public PreferecesBean getPreferences(String uid) {
		// The bean is returned in any case; only a successful read sets the flag at the end.
		PreferecesBean preferecesBean = new PreferecesBean();
		try {
			JSONObject reply = postForm(FutBolMxUrls.GET_PREFERENCES, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid));
			if (isSuccess(reply)) {
				// Every field is read with optString, so a missing key becomes "" instead of an
				// error.
				JSONObject s = reply.getJSONObject(FutBolMaxJSONConstants.PREFERENCE_MAIN);
				preferecesBean.setActivityLimit(s.optString(FutBolMaxJSONConstants.PREFERENCE_ACTIVITYLIMIT));
				preferecesBean.setProfileLikes(s.optString(FutBolMaxJSONConstants.PREFERENCE_PROFILELIKES));
				preferecesBean.setPrivacyProfileView(s.optString(FutBolMaxJSONConstants.PREFERENCE_PRIVACYPROFILEVIEW));
				preferecesBean.setPrivacyFriendsView(s.optString(FutBolMaxJSONConstants.PREFERENCE_PRIVACYFRIENDSVIEW));
				preferecesBean.setPrivacyPhotoView(s.optString(FutBolMaxJSONConstants.PREFERENCE_PRIVACYPHOTOVIEW));
				preferecesBean.setPrivacyVideoView(s.optString(FutBolMaxJSONConstants.PREFERENCE_PRIVACYVIDEOVIEW));
				preferecesBean.setEmail_profile_add_comment(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_ADD_COMMENT));
				preferecesBean.setSitu_profile_add_comment(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_ADD_COMMENT));
				preferecesBean.setEmail_profile_reply_comment(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_REPLY_COMMENT));
				preferecesBean.setSitu_profile_reply_comment(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_REPLY_COMMENT));
				preferecesBean.setEmail_profile_status_update(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_STATUS_UPDATE));
				preferecesBean.setSitu_profile_status_update(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_STATUS_UPDATE));
				preferecesBean.setEmail_profile_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_LIKE));
				preferecesBean.setSitu_profile_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_LIKE));
				preferecesBean.setEmail_profile_stream_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_STREAM_LIKE));
				preferecesBean.setSitu_profile_stream_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_STREAM_LIKE));
				preferecesBean.setEmail_profile_request(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_REQUEST));
				preferecesBean.setSitu_profile_request(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_REQUEST));
				preferecesBean.setEmail_profile_create_connection(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_CREATE_CONNECTION));
				preferecesBean.setSitu_profile_create_connection(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_CREATE_CONNECTION));
				preferecesBean.setEmail_profile_inbox_message(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_INBOX_MESSAGE));
				preferecesBean.setSitu_profile_inbox__message(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_INBOX__MESSAGE));
				preferecesBean.setEmail_video_submit_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_SUBMIT_WALL));
				preferecesBean.setSitu_video_submit_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_SUBMIT_WALL));
				preferecesBean.setEmail_video_reply_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_REPLY_WALL));
				preferecesBean.setSitu_video_reply_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_REPLY_WALL));
				preferecesBean.setEmail_video_tagging(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_TAGGING));
				preferecesBean.setSitu_video_tagging(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_TAGGING));
				preferecesBean.setEmail_video_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_LIKE));
				preferecesBean.setSitu_video_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_LIKE));
				preferecesBean.setEmail_video_convert(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_CONVERT));
				preferecesBean.setSitu_video_convert(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_CONVERT));
				preferecesBean.setEmail_photo_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_WALL));
				preferecesBean.setSitu_photo_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_WALL));
				preferecesBean.setEmail_photo_reply_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_REPLY_WALL));
				preferecesBean.setSitu_photo_reply_wall(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_REPLY_WALL));
				preferecesBean.setEmail_photo_tagging(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_TAGGING));
				preferecesBean.setSitu_photo_tagging(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_TAGGING));
				preferecesBean.setEmail_photo_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_LIKE));
				preferecesBean.setSitu_photo_like(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_LIKE));
				preferecesBean.setEmail_system_messaging(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_SYSTEM_MESSAGING));
				preferecesBean.setSitu_system_messaging(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_SYSTEM_MESSAGING));
				preferecesBean.setEmail_kunena_reply(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_KUNENA_REPLY));
				preferecesBean.setSitu_kunena_reply(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_KUNENA_REPLY));
				preferecesBean.setEmail_kunena_thankyou(s.optString(FutBolMaxJSONConstants.PREFERENCE_EMAIL_KUNENA_THANKYOU));
				preferecesBean.setSitu_kunena_thankyou(s.optString(FutBolMaxJSONConstants.PREFERENCE_SITU_KUNENA_THANKYOU));
				// Set last, so a parse error part way through leaves the bean unflagged even
				// though some fields are filled.
				preferecesBean.setPreferenceServiceSuccess(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return preferecesBean;
	}

	// task setting_update: posts user_id and, of the keys read by setting_display plus applyToAllPhotos/applyToAllVideos, only the ones changed on screen; reads {success}
	public Boolean updatePreferences(String uid) {
		// The map starts with the user ID; each putIfSet below adds one key only when its screen
		// field is non-null.
		HashMap<String, String> params = params(FutBolMaxJSONConstants.MESSAGE_USER_ID, uid);
		// General and privacy (FutBolPreferenceFragment)
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_ACTIVITYLIMIT, FutBolPreferenceFragment.string_number_of_activities);
		// The screen fields are static, so these values are whatever the preference screens last
		// stored, even when those screens are gone.
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_PROFILELIKES, FutBolPreferenceFragment.string_checkbox_all_other_likes_flag);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_PRIVACYPROFILEVIEW, FutBolPreferenceFragment.string_side_view_item_selected);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_PRIVACYFRIENDSVIEW, FutBolPreferenceFragment.string_people_view_item_selected);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_PRIVACYPHOTOVIEW, FutBolPreferenceFragment.string_photo_view_item_selected);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_PRIVACYVIDEOVIEW, FutBolPreferenceFragment.string_video_view_item_selected);
		// These two keys are not read by setting_display; they are only ever sent.
		putIfSet(params, "applyToAllPhotos", FutBolPreferenceFragment.string_apply_to_all_photos);
		putIfSet(params, "applyToAllVideos", FutBolPreferenceFragment.string_apply_to_all_videos);
		// Profile notifications (PreferenceEmailNotificaitonUtility), paired as its screen shows them
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_ADD_COMMENT, PreferenceEmailNotificaitonUtility.string_new_email_profile_new_comment_in_activity);
		// Email and in-site settings alternate, each email key followed by its in-site counterpart
		// for the same event.
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_ADD_COMMENT, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_new_comment_in_activity);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_REPLY_COMMENT, PreferenceEmailNotificaitonUtility.string_new_email_profile_new_answers_to_comment_on_activity);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_REPLY_COMMENT, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_new_answers_to_comment_on_activity);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_STATUS_UPDATE, PreferenceEmailNotificaitonUtility.string_new_email_profile_new_wall_post);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_STATUS_UPDATE, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_new_wall_post);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_LIKE, PreferenceEmailNotificaitonUtility.string_new_email_profile_i_like_new_profile);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_LIKE, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_i_like_new_profile);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_STREAM_LIKE, PreferenceEmailNotificaitonUtility.string_new_email_profile_like_new_activities);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_STREAM_LIKE, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_like_new_activities);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_REQUEST, PreferenceEmailNotificaitonUtility.string_new_email_profile_request_for_new_friends);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_REQUEST, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_request_for_new_friends);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_CREATE_CONNECTION, PreferenceEmailNotificaitonUtility.string_new_email_profile_approved_friend_request);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_CREATE_CONNECTION, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_approved_friend_request);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PROFILE_INBOX_MESSAGE, PreferenceEmailNotificaitonUtility.string_new_email_profile_new_private_messages);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PROFILE_INBOX__MESSAGE, PreferenceEmailNotificaitonUtility.string_new_insitu_profile_new_private_messages);
		// Videos
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_SUBMIT_WALL, PreferenceEmailNotificaitonUtility.string_new_email_video_new_comment);
		// The video pairs follow the same email then in-site order.
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_SUBMIT_WALL, PreferenceEmailNotificaitonUtility.string_new_insitu_videos_new_comment);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_REPLY_WALL, PreferenceEmailNotificaitonUtility.string_new_email_video_responce_to_comment_video);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_REPLY_WALL, PreferenceEmailNotificaitonUtility.string_new_insitu_videos_responce_to_comment_video);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_TAGGING, PreferenceEmailNotificaitonUtility.string_new_email_video_tagging_vidoe);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_TAGGING, PreferenceEmailNotificaitonUtility.string_new_insitu_videos_tagging_vidoe);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_LIKE, PreferenceEmailNotificaitonUtility.string_new_email_video_i_like_videos);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_LIKE, PreferenceEmailNotificaitonUtility.string_new_insitu_videos_i_like_videos);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_VIDEO_CONVERT, PreferenceEmailNotificaitonUtility.string_new_email_video_new_vidoe_converted);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_VIDEO_CONVERT, PreferenceEmailNotificaitonUtility.string_new_insitu_videos_new_vidoe_converted);
		// Photos
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_WALL, PreferenceEmailNotificaitonUtility.string_new_email_photo_new_comment);
		// The photo pairs follow the same email then in-site order.
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_WALL, PreferenceEmailNotificaitonUtility.string_new_insitu_photos_new_comment);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_REPLY_WALL, PreferenceEmailNotificaitonUtility.string_new_email_photo_responce_to_comment_photo);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_REPLY_WALL, PreferenceEmailNotificaitonUtility.string_new_insitu_photos_responce_to_comment_photo);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_TAGGING, PreferenceEmailNotificaitonUtility.string_new_email_photo_tagging_vidoe);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_TAGGING, PreferenceEmailNotificaitonUtility.string_new_insitu_photos_tagging_vidoe);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_PHOTO_LIKE, PreferenceEmailNotificaitonUtility.string_new_email_photo_i_like_photos);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_PHOTO_LIKE, PreferenceEmailNotificaitonUtility.string_new_insitu_photos_i_like_photos);
		// Others and forum
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_SYSTEM_MESSAGING, PreferenceEmailNotificaitonUtility.string_new_email_others_message_system);
		// System messages come first, then the forum pairs.
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_SYSTEM_MESSAGING, PreferenceEmailNotificaitonUtility.string_new_insitu_others_message_system);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_KUNENA_REPLY, PreferenceEmailNotificaitonUtility.string_kunena_forum_email_thread_reply);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_KUNENA_REPLY, PreferenceEmailNotificaitonUtility.string_kunena_forum_insitu_thread_reply);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_EMAIL_KUNENA_THANKYOU, PreferenceEmailNotificaitonUtility.string_kunena_forum_email_thank_you);
		putIfSet(params, FutBolMaxJSONConstants.PREFERENCE_SITU_KUNENA_THANKYOU, PreferenceEmailNotificaitonUtility.string_kunena_forum_insitu_thank_you);
		// Any failure, including an exception inside postForSuccess, gives false.
		return postForSuccess(FutBolMxUrls.UPDATE_PREFERENCES, params);
	}

	/*************************************************************************************
	 * Shared screen helpers
	 ************************************************************************************/

	/**
	 * Shows the message in a plain dialog with a close button.
	 */
	public void customTostDialog(Context context, String message) {
		// Exceptions, such as a Context that can no longer show a window, are printed and ignored,
		// so no dialog appears.
		try {
			// A null click listener still closes the dialog when the close button is tapped.
			new AlertDialog.Builder(context).setMessage(message)
					.setPositiveButton(R.string.close, null).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * True when the text has the form of an e-mail address.
	 */
	public boolean emailValidator(String email) {
		// The null test keeps matcher from failing on a null address; null gives false.
		return email != null && EMAIL_PATTERN.matcher(email).matches();
	}

	/*************************************************************************************
	 * Readers shared by the calls above
	 ************************************************************************************/

	/** On a successful reply keeps userdata's userId and name as the logged-in user. */
	private boolean storeUser(JSONObject reply) throws Exception {
		// A failed reply skips the session write entirely, leaving any earlier user in place.
		if (isSuccess(reply)) {
			// getJSONObject throws if userdata is missing, so a success reply without it ends in
			// the caller's catch.
			JSONObject userdata = reply.getJSONObject(FutBolMaxJSONConstants.LOGIN_JSON_GET_USERDATA_MAIN);
			String userId = userdata.optString(FutBolMaxJSONConstants.LOGIN_JSON_GET_USERID);
			// A success reply with an empty userId is treated as failure and nothing is stored.
			if (userId.length() != 0) {
				// The name comes from the same userdata object, under the shared name key.
				FutBolMaxCommonSessions.storeloggedID(userId, userdata.optString(FutBolMaxJSONConstants.NAME));
				return true;
			}
		}
		return false;
	}

	/**
	 * Shared by both feeds; url and userId change, while the viewer is always the session user.
	 */
	private ArrayList<ActivitiesBean> getActivityList(String url, String userId, int start, String limit) {
		ArrayList<ActivitiesBean> arrayList_ActivitiesBeans = new ArrayList<ActivitiesBean>();
		try {
			// userId is sent under user_id and the session user under userid, two keys that differ
			// only in the underscore.
			JSONArray array = items(postForm(url, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, userId,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start),
					FutBolMaxJSONConstants.ACTIVITY_COUNT, limit,
					FutBolMaxJSONConstants.USER_ID, FutBolMaxCommonSessions.getloggedID())), FutBolMaxJSONConstants.ACTIVITY_MAIN);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				ActivitiesBean activitiesBean = new ActivitiesBean();
				activitiesBean.setActivity_ID(item.optString(FutBolMaxJSONConstants.ACTIVITY_MAINID));
				activitiesBean.setActivity_username(item.optString(FutBolMaxJSONConstants.ACTIVITY_USERNAME));
				activitiesBean.setLoggedUserAvtar(item.optString(FutBolMaxJSONConstants.ACTIVITY_USERAVATAR_THUMB));
				activitiesBean.setPostType(item.optString(FutBolMaxJSONConstants.ACTIVITY_STATUSTYPE));
				activitiesBean.setPostCreated(item.optString(FutBolMaxJSONConstants.ACTIVITY_CRAEATED));
				activitiesBean.setPostedContentText(item.optString(FutBolMaxJSONConstants.ACTIVITY_CONTENT));
				activitiesBean.setPostedImageThumbSmall(item.optString(FutBolMaxJSONConstants.ACTIVITY_SMALLPHOTO));
				activitiesBean.setPostedImageThumbBig(item.optString(FutBolMaxJSONConstants.ACTIVITY_ORIGINALPHOTO_BIG));
				activitiesBean.setVideoURL(item.optString(FutBolMaxJSONConstants.ACTIVITY_VIDEOPATH));
				activitiesBean.setVideoThumnail(item.optString(FutBolMaxJSONConstants.ACTIVITY_VIDEO_IMAGE));
				activitiesBean.setVideoDescription(item.optString(FutBolMaxJSONConstants.ACTIVITY_VIDEO_DESC));
				activitiesBean.setLike(item.optString(FutBolMaxJSONConstants.ACTIVITY_LIKE));
				activitiesBean.setIsliked(item.optString(FutBolMaxJSONConstants.ACTIVITY_VOTESTATUS));
				// optInt parses a numeric string, so "7" gives 7, and a missing or non-numeric
				// value gives 0.
				activitiesBean.setCommentCount(item.optInt(FutBolMaxJSONConstants.ACTIVITY_COMMENTSCOUNT));
				ArrayList<CommentBean> arrayListCommentList = new ArrayList<CommentBean>();
				// The comment array is optional; without it the activity gets an empty comment
				// list.
				JSONArray comments = item.optJSONArray(FutBolMaxJSONConstants.ACTIVITY_COMMENTARRAY_MAIN);
				for (int j = 0; comments != null && j < comments.length(); j++) {
					JSONObject comment = comments.getJSONObject(j);
					CommentBean commentBean = new CommentBean();
					commentBean.setCommentContent(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_COMMENT));
					commentBean.setCommentPostedBy(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_POST_BY));
					commentBean.setCommentPostedDate(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_CREATEDDATE));
					arrayListCommentList.add(commentBean);
				}
				activitiesBean.setArrayListCommentList(arrayListCommentList);
				// Flagged only after all its fields and comments are read, so a parse error
				// mid-item leaves that item out.
				activitiesBean.setServiceSuccess(true);
				arrayList_ActivitiesBeans.add(activitiesBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed or empty page gets one unflagged bean, which callers read as the end of the
		// feed.
		if (arrayList_ActivitiesBeans.size() == 0) {
			arrayList_ActivitiesBeans.add(new ActivitiesBean());
		}
		return arrayList_ActivitiesBeans;
	}

	/**
	 * Builds the bean for both the single profile and each friend-list row; it never checks
	 * success itself.
	 */
	private ProfileBean toProfileBean(JSONObject item) {
		ProfileBean profileBean = new ProfileBean();
		profileBean.setProfile_ID(item.optString(FutBolMaxJSONConstants.PROFILE_profile_id));
		profileBean.setProfile_name(item.optString(FutBolMaxJSONConstants.PROFILE_profile_name));
		profileBean.setProfile_username(item.optString(FutBolMaxJSONConstants.PROFILE_profile_username));
		profileBean.setProfile_email(item.optString(FutBolMaxJSONConstants.PROFILE_profile_email));
		profileBean.setProfile_thumb(item.optString(FutBolMaxJSONConstants.PROFILE_profile_thumb));
		profileBean.setProfile_avatar(item.optString(FutBolMaxJSONConstants.PROFILE_profile_avatar));
		profileBean.setProfile_gender(item.optString(FutBolMaxJSONConstants.PROFILE_profile_gender));
		// The fteam field is read as the about-me text, matching the key editprofile posts it
		// under.
		profileBean.setProfile_about_me(item.optString(FutBolMaxJSONConstants.PROFILE_profile_fteam));
		profileBean.setProfile_state(item.optString(FutBolMaxJSONConstants.PROFILE_profile_state));
		profileBean.setProfile_country(item.optString(FutBolMaxJSONConstants.PROFILE_profile_country));
		profileBean.setProfile_like(item.optString(FutBolMaxJSONConstants.PROFILE_PROFILE_LIKE));
		profileBean.setProfile_likes(item.optString(FutBolMaxJSONConstants.PROFILE_PROFILE_LIKES));
		profileBean.setProfile_last_online(item.optString(FutBolMaxJSONConstants.PROFILE_PROFILE_LASTONLINE));
		profileBean.setProfile_member_since(item.optString(FutBolMaxJSONConstants.PROFILE_PROFILE_MEMBERSINCE));
		// The friendship flag uses a literal key, which has no constant.
		profileBean.setProfile_isfriend(item.optString("isfriend"));
		// Every bean built here is marked successful, so callers must only reach this after a
		// success check.
		profileBean.setIsprofileerviceSuccess(true);
		return profileBean;
	}

	/**
	 * Shared by both album calls; the viewer is taken from the session.
	 */
	private ArrayList<PhotoListBean> getAlbumList(String url, String userId, int start) {
		ArrayList<PhotoListBean> arrayList_PhotoListBeans = new ArrayList<PhotoListBean>();
		try {
			// userId goes under userid and the viewer under user_id, the reverse naming of the
			// activity call.
			JSONArray array = items(postForm(url, params(
					FutBolMaxJSONConstants.USER_ID, userId,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start),
					FutBolMaxJSONConstants.MESSAGE_USER_ID, FutBolMaxCommonSessions.getloggedID())), FutBolMaxJSONConstants.ALBUM_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				PhotoListBean photoListBean = new PhotoListBean();
				photoListBean.setPhoto_album_id(item.optString(FutBolMaxJSONConstants.ALBUM_ID));
				photoListBean.setPhoto_user_id(item.optString(FutBolMaxJSONConstants.USER_ID));
				photoListBean.setPhoto_album_name(item.optString(FutBolMaxJSONConstants.ALBUM_NAME));
				photoListBean.setPhoto_album_post_visibility(item.optString(FutBolMaxJSONConstants.ALBUM_VISIBILE));
				photoListBean.setPhoto_album_post_by(item.optString(FutBolMaxJSONConstants.ALBUM_POST_BY));
				photoListBean.setPhoto_album_image(item.optString(FutBolMaxJSONConstants.ALBUM_IMAGE));
				photoListBean.setPhoto_album_post_on(item.optString(FutBolMaxJSONConstants.ALBUM_POST_ON));
				photoListBean.setPhoto_album_image_count(item.optString(FutBolMaxJSONConstants.ALBUM_COUNT));
				photoListBean.setPhoto_album_like_count(item.optString(FutBolMaxJSONConstants.ALBUM_LIKE_COUNT));
				photoListBean.setPhoto_album_is_liked(item.optString(FutBolMaxJSONConstants.ALBUM_IS_LIKE));
				photoListBean.setPhoto_album_comment_count(item.optString(FutBolMaxJSONConstants.ALBUM_COMMENT_COUNT));
				photoListBean.setPhotolistserviceSuccess(true);
				arrayList_PhotoListBeans.add(photoListBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed or empty page yields one unflagged bean at element 0.
		if (arrayList_PhotoListBeans.size() == 0) {
			arrayList_PhotoListBeans.add(new PhotoListBean());
		}
		return arrayList_PhotoListBeans;
	}

	/** Reads {success, image:[{smallphoto, originalphoto}], comment:[COMMENT]}. */
	private PhotoListBean toPhotoDetailsBean(JSONObject reply) throws Exception {
		// The bean stays unflagged unless the reply reports success.
		PhotoListBean photoListBean = new PhotoListBean();
		if (isSuccess(reply)) {
			// A reply without images leaves the image lists empty but still flags the bean.
			JSONArray images = reply.optJSONArray(FutBolMaxJSONConstants.ALBUM_IMAGES_MAINARRAY);
			for (int i = 0; images != null && i < images.length(); i++) {
				JSONObject image = images.getJSONObject(i);
				// Small and original URLs are appended in step, so index i in both lists is the
				// same photo.
				photoListBean.getPhotoes_small().add(image.optString(FutBolMaxJSONConstants.ALBUM_IMAGE));
				photoListBean.getPhotoes_original().add(image.optString(FutBolMaxJSONConstants.ALBUM_BIG_IMAGE));
			}
			// Comments are appended into the bean's three comment lists, kept aligned by
			// readComments.
			readComments(reply.optJSONArray(FutBolMaxJSONConstants.ALBUM_COMMENT_MAINARRAY),
					photoListBean.getComment_title(), photoListBean.getComment_post_by(), photoListBean.getComment_post_on());
			// Set after all images and comments are read, so a bad item leaves the bean unflagged.
			photoListBean.setPhotolistserviceSuccess(true);
		}
		return photoListBean;
	}

	/**
	 * Shared by both video calls; the viewer is taken from the session.
	 */
	private ArrayList<VideoListBean> getVideoList(String url, String userId, int start) {
		ArrayList<VideoListBean> arrayList_VideoListBeans = new ArrayList<VideoListBean>();
		try {
			// Same key naming as getAlbumList: the owner under userid and the viewer under
			// user_id.
			JSONArray array = items(postForm(url, params(
					FutBolMaxJSONConstants.USER_ID, userId,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start),
					FutBolMaxJSONConstants.MESSAGE_USER_ID, FutBolMaxCommonSessions.getloggedID())), FutBolMaxJSONConstants.VIDEO_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				VideoListBean videoListBean = new VideoListBean();
				videoListBean.setVideo_id(item.optString(FutBolMaxJSONConstants.VIDEO_ID));
				videoListBean.setVideo_name(item.optString(FutBolMaxJSONConstants.VIDEO_TITLE));
				videoListBean.setVideo_desc(item.optString(FutBolMaxJSONConstants.VIDEO_DESC));
				videoListBean.setVideo_path(item.optString(FutBolMaxJSONConstants.VIDEO_PATH));
				videoListBean.setVideo_image(item.optString(FutBolMaxJSONConstants.VIDEO_IMAGE));
				videoListBean.setVideo_seen(item.optString(FutBolMaxJSONConstants.VIDEO_SEEN));
				videoListBean.setVideo_visible(item.optString(FutBolMaxJSONConstants.VIDEO_ACCESS));
				videoListBean.setVideo_category(item.optString(FutBolMaxJSONConstants.VIDEO_CATEGORY));
				videoListBean.setVideo_post_by(item.optString(FutBolMaxJSONConstants.VIDEO_CREATED_BY));
				videoListBean.setVideo_post_on(item.optString(FutBolMaxJSONConstants.VIDEO_CREATE_ON));
				// Videos reuse the album keys for likes, liked state and comment count, since both
				// shapes name them totallikes, like and totalcomment.
				videoListBean.setVideo_like_count(item.optString(FutBolMaxJSONConstants.ALBUM_LIKE_COUNT));
				videoListBean.setVideo_is_liked(item.optString(FutBolMaxJSONConstants.ALBUM_IS_LIKE));
				videoListBean.setVideo_comment_count(item.optString(FutBolMaxJSONConstants.ALBUM_COMMENT_COUNT));
				// Each video carries its own comments under the same key as album comments.
				readComments(item.optJSONArray(FutBolMaxJSONConstants.ALBUM_COMMENT_MAINARRAY),
						videoListBean.getComment_title(), videoListBean.getComment_post_by(), videoListBean.getComment_post_on());
				videoListBean.setVideolistserviceSuccess(true);
				arrayList_VideoListBeans.add(videoListBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed or empty page yields one unflagged bean at element 0.
		if (arrayList_VideoListBeans.size() == 0) {
			arrayList_VideoListBeans.add(new VideoListBean());
		}
		return arrayList_VideoListBeans;
	}

	/** Appends each COMMENT's text, author and date to the three lists. */
	private void readComments(JSONArray comments, ArrayList<String> title, ArrayList<String> post_by, ArrayList<String> post_on) throws Exception {
		// A null array is a no-op; otherwise each comment adds one entry to each list, so the
		// lists stay the same length and index-aligned.
		for (int i = 0; comments != null && i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			title.add(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_COMMENT));
			post_by.add(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_POST_BY));
			post_on.add(comment.optString(FutBolMaxJSONConstants.ACTIVITY_COMMENT_CREATEDDATE));
		}
	}

	/**
	 * nameKey chooses which name fills the sender-name field, letting inbox and sent lists share
	 * this reader.
	 */
	private HashMap<String, FutBolMessageBean> getMessageList(String url, String uid, int start, String nameKey) {
		// A failure or an empty page gives an empty map, with no placeholder bean.
		HashMap<String, FutBolMessageBean> hashMap_messages = new HashMap<String, FutBolMessageBean>();
		try {
			// Both message lists post only the user and the offset.
			JSONArray array = items(postForm(url, params(
					FutBolMaxJSONConstants.MESSAGE_USER_ID, uid,
					FutBolMaxJSONConstants.START_VALUE, String.valueOf(start))), FutBolMaxJSONConstants.MESSAGE_MAIN);
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				FutBolMessageBean futBolMessageBean = new FutBolMessageBean();
				futBolMessageBean.setOnlyMessageID(item.optString(FutBolMaxJSONConstants.MESSAGE_SINGLE_MESSAGE_ID));
				futBolMessageBean.setSenderName(item.optString(nameKey));
				futBolMessageBean.setPostDate(item.optString(FutBolMaxJSONConstants.MESSAGE_POSTEDON));
				futBolMessageBean.setSubject(item.optString(FutBolMaxJSONConstants.MESSAGE_SUBJECT));
				futBolMessageBean.setMessage(item.optString(FutBolMaxJSONConstants.MESSAGE_MESSAGE));
				futBolMessageBean.setSmallPhoto(item.optString(FutBolMaxJSONConstants.MESSAGE_SMALLPHOTO));
				futBolMessageBean.setIsRead(item.optString(FutBolMaxJSONConstants.MESSAGE_SINGLE_IS_READ_FLAG));
				futBolMessageBean.setServiceSuccess(true);
				// Keyed by message ID, so a duplicate msgid keeps only its last item, and a
				// HashMap does not keep the server's order.
				hashMap_messages.put(futBolMessageBean.getOnlyMessageID(), futBolMessageBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap_messages;
	}

	/**
	 * Shared by all four topic lists; uid may be null for the recent list.
	 */
	private ArrayList<AyudaTopicBean> getTopicList(String url, String uid, int start) {
		ArrayList<AyudaTopicBean> arrayList_AyudaTopicBeans = new ArrayList<AyudaTopicBean>();
		try {
			// The offset goes first; the user ID is added only when given.
			HashMap<String, String> params = params(FutBolMaxJSONConstants.START_VALUE, String.valueOf(start));
			// With a null uid the body is just start_limit, as the recent-topics task expects.
			putIfSet(params, FutBolMaxJSONConstants.MESSAGE_USER_ID, uid);
			JSONArray array = items(postForm(url, params), FutBolMaxJSONConstants.AYUDA_RECENT_MAINARRAY);
			for (int i = 0; array != null && i < array.length(); i++) {
				arrayList_AyudaTopicBeans.add(toTopicBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed or empty page yields one unflagged bean at element 0.
		if (arrayList_AyudaTopicBeans.size() == 0) {
			arrayList_AyudaTopicBeans.add(new AyudaTopicBean());
		}
		return arrayList_AyudaTopicBeans;
	}

	/**
	 * Builds the bean for list rows and for the topic details, flagging it successful without
	 * checking the reply itself.
	 */
	private AyudaTopicBean toTopicBean(JSONObject item) {
		AyudaTopicBean ayudaTopicBean = new AyudaTopicBean();
		ayudaTopicBean.setTopic_ID(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPICID));
		ayudaTopicBean.setTopic_name(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPICNAME));
		ayudaTopicBean.setTopic_category(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_CATEGORY));
		ayudaTopicBean.setTopic_catid(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_CATID));
		ayudaTopicBean.setTopic_postedBy(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_POSTEDBY));
		ayudaTopicBean.setTopic_postedOn(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_POSTEDON));
		ayudaTopicBean.setTopic_bigimage(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_BIG_IMAGE));
		ayudaTopicBean.setTopic_smallimage(item.optString(FutBolMaxJSONConstants.AYUDA_RECENT_TOPIC_SMALL_IMAGE));
		// Description and hits use literal keys, as they have no constants.
		ayudaTopicBean.setTopic_desc(item.optString("description"));
		ayudaTopicBean.setTopic_hits(item.optString("hits"));
		ayudaTopicBean.setTopicServiceSuccess(true);
		return ayudaTopicBean;
	}

	/**
	 * Builds one forum reply; unlike the other readers it sets no success flag, and callers test
	 * for null instead.
	 */
	private AyudaReplyBean toReplyBean(JSONObject item) {
		AyudaReplyBean ayudaReplyBean = new AyudaReplyBean();
		ayudaReplyBean.setAyudaReplyMessageID(item.optString(FutBolMaxJSONConstants.AYUDA_REPLY_OLD_MESID));
		ayudaReplyBean.setAyudaReplyMessageContent(item.optString(FutBolMaxJSONConstants.AYUDA_REPLY_OLD_MESSAGE));
		ayudaReplyBean.setAyudaUsername(item.optString(FutBolMaxJSONConstants.AYUDA_REPLY_USERNAME));
		ayudaReplyBean.setAyudaSmallProfileImage(item.optString(FutBolMaxJSONConstants.AYUDA_REPLY_SMALLIMAGE));
		ayudaReplyBean.setAyudaBigProfileImage(item.optString(FutBolMaxJSONConstants.AYUDA_REPLY_BIGIMAGE));
		return ayudaReplyBean;
	}

	/*************************************************************************************
	 * Transport
	 ************************************************************************************/

	/** Keys and values in pairs, in order. */
	private HashMap<String, String> params(String... keysAndValues) {
		// A LinkedHashMap keeps the pairs in the order given, so the body fields go out in that
		// order.
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		// The loop needs both a key and a value, so an odd final key is dropped: ("a","1","b")
		// gives only a=1.
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			// A null value becomes "", so params("a","1","b",null) posts a=1&b= and the encoder
			// never meets a null.
			params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
		}
		return params;
	}

	private void putIfSet(HashMap<String, String> params, String key, String value) {
		// Only null is skipped; an empty string is still sent and can clear a value on the server.
		if (value != null) {
			params.put(key, value);
		}
	}

	private boolean isSuccess(JSONObject reply) {
		// optString gives "" for a missing key and turns a JSON number 1 into "1", so both "1" and
		// 1 count as success.
		return reply != null && "1".equals(reply.optString(FutBolMaxJSONConstants.SUCCESS));
	}

	/** The reply's list under key, or null when the call failed or the list is empty. */
	private JSONArray items(JSONObject reply, String key) {
		// Failure and an empty list both give null, so the readers treat an empty page like a
		// failed one.
		if (isSuccess(reply)) {
			JSONArray array = reply.optJSONArray(key);
			if (array != null && array.length() != 0) {
				return array;
			}
		}
		return null;
	}

	/**
	 * Wraps the post so the yes/no calls need no try of their own; any exception gives false.
	 */
	private boolean postForSuccess(String url, HashMap<String, String> params) {
		try {
			return isSuccess(postForm(url, params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** On success the reply's message ("YES" when it has none); otherwise failValue. */
	private String postForMessage(String url, HashMap<String, String> params, String failValue) {
		// On success the server's message, or "YES" when it is missing or empty; on failure or
		// exception failValue.
		try {
			JSONObject reply = postForm(url, params);
			if (isSuccess(reply)) {
				String message = reply.optString(FutBolMaxJSONConstants.MESSAGE_MESSAGE);
				return message.length() != 0 ? message : "YES";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return failValue;
	}

	/** POSTs the params as application/x-www-form-urlencoded (UTF-8) and reads the JSON reply. */
	private JSONObject postForm(String url, HashMap<String, String> params) throws Exception {
		// Pairs are joined as key=value with '&', in the map's order.
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// The separator goes only between pairs, so one pair gives "a=1" with no leading '&'.
			if (body.length() != 0) {
				body.append('&');
			}
			// URLEncoder encodes both key and value: "hola mundo" becomes "hola+mundo" and "&"
			// becomes "%26", so values cannot break the form.
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		// The body is sent as UTF-8 bytes, matching the charset named in the content type.
		return post(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString().getBytes("UTF-8"));
	}

	/**
	 * POSTs the params as multipart/form-data, with the file at filepath as the part fileKey when a
	 * path is given, and reads the JSON reply.
	 */
	private JSONObject postMultipart(String url, HashMap<String, String> params, String fileKey, String filepath) throws Exception {
		// The boundary holds the current time in milliseconds, for example "----FutBolMx" followed
		// by that number, and marks every part of the body.
		String boundary = "----FutBolMx" + System.currentTimeMillis();
		// The whole body is built in memory first because post needs its exact length.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Each text field becomes its own part: the boundary line, a header naming the field,
			// a blank line, then the value.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
			// params has already turned null values into "", so getBytes never meets a null here.
			out.write(param.getValue().getBytes("UTF-8"));
			out.write("\r\n".getBytes("UTF-8"));
		}
		// Without a path no file part is written, and the body holds only the text parts.
		if (filepath != null && filepath.length() != 0) {
			File file = new File(filepath);
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// The file is copied whole into the body, so a large picture takes that much memory; a
			// missing file throws and fails the call.
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary, with two trailing dashes, ends the multipart body.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.flush();
		// The content type carries the same boundary, so the server can split the parts.
		return post(url, "multipart/form-data; boundary=" + boundary, bytes.toByteArray());
	}

	private JSONObject post(String url, String contentType, byte[] body) throws Exception {
		// A new connection per call; nothing is shared between calls.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The call gives up after 30 seconds to connect or 60 seconds waiting for reply data,
			// and the timeout exception reaches the caller's catch.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(60000);
			connection.setRequestProperty("Content-Type", contentType);
			// Fixed-length mode sends a Content-Length header and streams the body without extra
			// buffering.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			// An error status of 400 or above makes getInputStream throw, so such replies surface
			// as exceptions, not JSON.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try {
				copy(in, reply);
			} finally {
				in.close();
			}
			// The reply must be one JSON object; anything else throws a JSONException that the
			// calling method turns into its failure value.
			return new JSONObject(new String(reply.toByteArray(), "UTF-8"));
		} finally {
			// The connection is released even when writing, reading or parsing throws.
			connection.disconnect();
		}
	}

	private void copy(InputStream in, OutputStream out) throws Exception {
		// Copies in 8192-byte chunks until the stream ends; the caller closes both streams.
		byte[] buffer = new byte[8192];
		int read;
		// read returns -1 only at end of stream, and each pass writes just the bytes actually
		// read.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
