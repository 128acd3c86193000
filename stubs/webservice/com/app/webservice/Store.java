// Replacement for the app's web service, which can't be had here: the in-memory state behind the
// replies. Editor content (countries, articles, news, forum topics) comes from seed.json; the rest
// is made by the requests.
package com.app.webservice;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Store {

	static final String NO_IMAGE = "<#NoImage#>";

	public static class User {
		String id, name, username, email, password, gender = "", fteam = "", state = "", country = "";
		String avatar = NO_IMAGE, thumb = NO_IMAGE, deviceToken = "", created, lastOnline;
		final Map<String, String> prefs = new LinkedHashMap<String, String>();
	}

	public static class Comment {
		String userId, text, created;
	}

	public static class Photo {
		String id, url, caption, created;
	}

	public static class Album {
		String id, ownerId, name, address, desc, access, created;
		final List<Photo> photos = new ArrayList<Photo>();
	}

	public static class Video {
		String id, ownerId, url, youtubeId, access, category, created;
		int visits;
	}

	/** A wall entry: type "0" status text, "1" photo, "2" video. */
	public static class Activity {
		String id, userId, type, title, content = "", smallPhoto = NO_IMAGE, bigPhoto = NO_IMAGE, videoPath = "",
				videoImage = NO_IMAGE, videoDesc = "", created;
		Album album; // what it was made from, whose access it follows
		Video video;

		String access() {
			return album != null ? album.access : video != null ? video.access : "0";
		}
	}

	public static class Message {
		String id, fromId, toId, subject, body, created;
		boolean read, deletedBySender;
	}

	public static class Reply {
		String id, userId, username, message, smallImage = NO_IMAGE, bigImage = NO_IMAGE;
	}

	public static class Topic {
		String id, name, category, catid, postedBy, postedOn, desc;
		int hits;
		final List<Reply> replies = new ArrayList<Reply>();
		final Set<String> subscribers = new HashSet<String>();
		final Set<String> favourites = new HashSet<String>();
	}

	static final String[] PREFERENCE_KEYS = { "activityLimit", "profileLikes", "privacyProfileView",
			"privacyFriendsView", "privacyPhotoView", "privacyVideoView", "email_profile_add_comment",
			"situ_profile_add_comment", "email_profile_reply_comment", "situ_profile_reply_comment",
			"email_profile_status_update", "situ_profile_status_update", "email_profile_like", "situ_profile_like",
			"email_profile_stream_like", "situ_profile_stream_like", "email_profile_request", "situ_profile_request",
			"email_profile_create_connection", "situ_profile_create_connection", "email_profile_inbox_message",
			"situ_profile_inbox__message", "email_video_submit_wall", "situ_video_submit_wall",
			"email_video_reply_wall", "situ_video_reply_wall", "email_video_tagging", "situ_video_tagging",
			"email_video_like", "situ_video_like", "email_video_convert", "situ_video_convert", "email_photo_wall",
			"situ_photo_wall", "email_photo_reply_wall", "situ_photo_reply_wall", "email_photo_tagging",
			"situ_photo_tagging", "email_photo_like", "situ_photo_like", "email_system_messaging",
			"situ_system_messaging", "email_kunena_reply", "situ_kunena_reply", "email_kunena_thankyou",
			"situ_kunena_thankyou" };

	private int nextId = 1;
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, String> countries = new LinkedHashMap<String, String>();
	final Map<String, String> articles = new HashMap<String, String>();
	final List<String[]> news = new ArrayList<String[]>(); // id, title, description
	final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
	final Map<String, Album> albums = new LinkedHashMap<String, Album>();
	final Map<String, Video> videos = new LinkedHashMap<String, Video>();
	final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();
	final Map<String, Message> messages = new LinkedHashMap<String, Message>();
	final Set<String> friendships = new HashSet<String>(); // "a:b" with a < b
	final Map<String, String> requests = new LinkedHashMap<String, String>(); // "from:to" -> message
	/** Likes by type ("1" album, "2" video, "3" profile, "4" activity) and id: user id -> "1"/"0". */
	final Map<String, Map<String, String>> likes = new HashMap<String, Map<String, String>>();
	/** Comments by type and id, oldest first. */
	final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>();

	String newId() {
		return String.valueOf(nextId++);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Loads the editor content from the system property futbolmx.seed, else stubs/webservice/seed.json. */
	static Store fromSeed() throws Exception {
		String path = System.getProperty("futbolmx.seed", "stubs/webservice/seed.json");
		File file = new File(path);
		if (!file.exists()) {
			// run from elsewhere: look beside the source root that holds target/test-classes
			File classes = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			file = new File(classes.getParentFile().getParentFile(), "stubs/webservice/seed.json");
		}
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		Store s = new Store();
		JSONArray c = seed.getJSONArray("countries");
		for (int i = 0; i < c.length(); i++) {
			s.countries.put(c.getJSONObject(i).getString("id"), c.getJSONObject(i).getString("name"));
		}
		JSONObject a = seed.getJSONObject("articles");
		for (Iterator<String> it = a.keys(); it.hasNext();) {
			String k = it.next();
			s.articles.put(k, a.getString(k));
		}
		JSONArray n = seed.getJSONArray("news");
		for (int i = 0; i < n.length(); i++) {
			s.news.add(new String[] { s.newId(), n.getJSONObject(i).getString("title"),
					n.getJSONObject(i).getString("description") });
		}
		JSONArray t = seed.getJSONArray("topics");
		for (int i = 0; i < t.length(); i++) {
			JSONObject o = t.getJSONObject(i);
			Topic topic = new Topic();
			topic.id = s.newId();
			topic.name = o.getString("name");
			topic.category = o.getString("category");
			topic.catid = o.getString("catid");
			topic.postedBy = o.getString("postedby");
			topic.postedOn = o.getString("postedon");
			topic.desc = o.getString("desc");
			JSONArray r = o.getJSONArray("replies");
			for (int j = 0; j < r.length(); j++) {
				Reply reply = new Reply();
				reply.id = s.newId();
				reply.userId = "";
				reply.username = r.getJSONObject(j).getString("username");
				reply.message = r.getJSONObject(j).getString("message");
				topic.replies.add(reply);
			}
			s.topics.put(topic.id, topic);
		}
		return s;
	}

	// ---- accounts

	User user(String id) {
		return users.get(id);
	}

	User byUsername(String username) {
		for (User u : users.values()) {
			if (u.username.equalsIgnoreCase(username)) {
				return u;
			}
		}
		return null;
	}

	User byEmail(String email) {
		for (User u : users.values()) {
			if (u.email.equalsIgnoreCase(email)) {
				return u;
			}
		}
		return null;
	}

	User newUser(String name, String username, String email, String password) {
		User u = new User();
		u.id = newId();
		u.name = name;
		u.username = username;
		u.email = email;
		u.password = password;
		u.created = now();
		u.lastOnline = u.created;
		for (String k : PREFERENCE_KEYS) {
			u.prefs.put(k, "1");
		}
		u.prefs.put("activityLimit", "20");
		for (String k : new String[] { "privacyProfileView", "privacyFriendsView", "privacyPhotoView", "privacyVideoView" }) {
			u.prefs.put(k, "0");
		}
		users.put(u.id, u);
		return u;
	}

	/** Social sign-in: the account with this e-mail, else a new one named after it. */
	User socialUser(String name, String email) {
		User u = byEmail(email);
		if (u == null) {
			String base = email.contains("@") ? email.substring(0, email.indexOf('@')) : name.replace(" ", "");
			String username = base;
			for (int i = 2; byUsername(username) != null; i++) {
				username = base + i;
			}
			u = newUser(name, username, email, "");
		}
		return u;
	}

	// ---- friends

	private static String pair(String a, String b) {
		return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
	}

	boolean areFriends(String a, String b) {
		return friendships.contains(pair(a, b));
	}

	/** Returns null when sent, else why not. */
	String sendRequest(String from, String to, String msg) {
		if (user(from) == null || user(to) == null || from.equals(to)) {
			return "Usuario no válido";
		}
		if (areFriends(from, to)) {
			return "Ya son amigos";
		}
		if (requests.containsKey(from + ":" + to) || requests.containsKey(to + ":" + from)) {
			return "La solicitud ya fue enviada";
		}
		requests.put(from + ":" + to, msg);
		return null;
	}

	/** Accept ("1") or decline ("0") the request that fromId sent to uid. */
	boolean answerRequest(String uid, String fromId, String flag) {
		if (requests.remove(fromId + ":" + uid) == null) {
			return false;
		}
		if ("1".equals(flag)) {
			friendships.add(pair(uid, fromId));
		}
		return true;
	}

	List<User> requestsTo(String uid) {
		List<User> list = new ArrayList<User>();
		for (String k : requests.keySet()) {
			String[] ft = k.split(":");
			if (ft[1].equals(uid)) {
				list.add(user(ft[0]));
			}
		}
		return list;
	}

	/** Friends of uid (empty filter), else the other users whose name or username contains the filter, by name. */
	List<User> friends(String uid, String filter) {
		List<User> list = new ArrayList<User>();
		String f = filter == null ? "" : filter.trim().toLowerCase();
		for (User u : users.values()) {
			if ((f.isEmpty() ? areFriends(uid, u.id) : !u.id.equals(uid)) && (u.name.toLowerCase().contains(f) || u.username.toLowerCase().contains(f))) {
				list.add(u);
			}
		}
		list.sort((x, y) -> x.name.compareToIgnoreCase(y.name));
		return list;
	}

	/** JomSocial access: "0"/"20" everybody, "30" friends, "40" only the owner. */
	boolean canSee(String viewer, String owner, String access) {
		return owner.equals(viewer) || !"40".equals(access) && (!"30".equals(access) || areFriends(viewer, owner));
	}

	// ---- activities, likes, comments

	Activity addActivity(String userId, String type, String title) {
		Activity a = new Activity();
		a.id = newId();
		a.userId = userId;
		a.type = type;
		a.title = title;
		a.created = now();
		activities.put(a.id, a);
		return a;
	}

	/**
	 * Newest first: the wall of uid (own and friends') when wall, else the activities of uid that
	 * the viewer may see.
	 */
	List<Activity> activitiesOf(String uid, boolean wall, String viewer) {
		List<Activity> list = new ArrayList<Activity>();
		for (Activity a : activities.values()) {
			if (wall ? (a.userId.equals(uid) || areFriends(uid, a.userId)) && canSee(uid, a.userId, a.access())
					: a.userId.equals(uid) && canSee(viewer, a.userId, a.access())) {
				list.add(0, a);
			}
		}
		return list;
	}

	Map<String, String> likesOf(String type, String id) {
		Map<String, String> m = likes.get(type + ":" + id);
		if (m == null) {
			m = new LinkedHashMap<String, String>();
			likes.put(type + ":" + id, m);
		}
		return m;
	}

	int countLikes(String type, String id, String flag) {
		int n = 0;
		for (String v : likesOf(type, id).values()) {
			if (v.equals(flag)) {
				n++;
			}
		}
		return n;
	}

	/** The user's vote ("1" like, "0" dislike), or "" when none. */
	String myLike(String type, String id, String uid) {
		String v = likesOf(type, id).get(uid);
		return v == null ? "" : v;
	}

	List<Comment> commentsOf(String type, String id) {
		List<Comment> list = comments.get(type + ":" + id);
		if (list == null) {
			list = new ArrayList<Comment>();
			comments.put(type + ":" + id, list);
		}
		return list;
	}

	Comment addComment(String type, String id, String uid, String text) {
		Comment c = new Comment();
		c.userId = uid;
		c.text = text;
		c.created = now();
		commentsOf(type, id).add(c);
		return c;
	}

	// ---- albums, videos

	/** Newest first: the viewer's own, or every one the viewer may see (the viewer's own included). */
	List<Album> albumsOf(String viewer, boolean mine) {
		List<Album> list = new ArrayList<Album>();
		for (Album a : albums.values()) {
			if (mine ? a.ownerId.equals(viewer) : canSee(viewer, a.ownerId, a.access)) {
				list.add(0, a);
			}
		}
		return list;
	}

	/** Newest first: the viewer's own, or every one the viewer may see (the viewer's own included). */
	List<Video> videosOf(String viewer, boolean mine) {
		List<Video> list = new ArrayList<Video>();
		for (Video v : videos.values()) {
			if (mine ? v.ownerId.equals(viewer) : canSee(viewer, v.ownerId, v.access)) {
				list.add(0, v);
			}
		}
		return list;
	}

	/** The 11-character id of a YouTube link (watch?v=, youtu.be/, embed/), or null. */
	static String youtubeId(String url) {
		java.util.regex.Matcher m = java.util.regex.Pattern
				.compile("(?:v=|youtu\\.be/|embed/|/v/)([A-Za-z0-9_-]{11})").matcher(url == null ? "" : url);
		return m.find() ? m.group(1) : null;
	}

	// ---- messages

	List<Message> inbox(String uid) {
		List<Message> list = new ArrayList<Message>();
		for (Message m : messages.values()) {
			if (m.toId.equals(uid)) {
				list.add(0, m);
			}
		}
		return list;
	}

	List<Message> sent(String uid) {
		List<Message> list = new ArrayList<Message>();
		for (Message m : messages.values()) {
			if (m.fromId.equals(uid) && !m.deletedBySender) {
				list.add(0, m);
			}
		}
		return list;
	}

	// ---- topics

	/** Test hook: marks a topic as one of the user's favourites (the app has no task for it). */
	public void addFavourite(String uid, String topicId) {
		topics.get(topicId).favourites.add(uid);
	}

	/** Test hook: adds a topic as an editor would (the app has no task for it); returns its id. */
	public String addTopic(String name, String desc) {
		Topic topic = new Topic();
		topic.id = newId();
		topic.name = name;
		topic.category = "General";
		topic.catid = "3";
		topic.postedBy = "Moderador";
		topic.postedOn = now();
		topic.desc = desc;
		topics.put(topic.id, topic);
		return topic.id;
	}

	/** Test hook: subscribes the user to a topic (replying also subscribes). */
	public void subscribe(String uid, String topicId) {
		topics.get(topicId).subscribers.add(uid);
	}

	/** Newest first. */
	List<Topic> topicList() {
		List<Topic> list = new ArrayList<Topic>(topics.values());
		java.util.Collections.reverse(list);
		return list;
	}
}
