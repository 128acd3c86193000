// Replacement for the app's web service, which can't be had here: one handler a task, each reply
// built from the Store and the request (keys of FutBolMaxJSONConstants).
package com.app.webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

import com.app.webservice.FutBolMxServer.Req;
import com.app.webservice.Store.Activity;
import com.app.webservice.Store.Album;
import com.app.webservice.Store.Comment;
import com.app.webservice.Store.Message;
import com.app.webservice.Store.Photo;
import com.app.webservice.Store.Reply;
import com.app.webservice.Store.Topic;
import com.app.webservice.Store.User;
import com.app.webservice.Store.Video;

/**
 * Turns each request into a JSON reply: handle, which is synchronized so only one request at a
 * time reads or changes the shared Store, picks a handler by the task name, and an unknown task
 * gets a failure reply rather than an exception. Every reply carries "success" as "1" or "0", and
 * failures add a Spanish "message". Most lists are cut into pages of PAGE (20) entries from
 * "start_limit", and the activity lists use "count" as the page size. Creating an album, adding a
 * photo or adding a video also adds a wall activity that points at it, so that activity follows
 * the album's or video's access and is removed when its album is deleted. Uploaded files are
 * passed to the server's saveFile, and the path it returns is stored as the picture's URL.
 */
class Tasks {

	static final int PAGE = 20;

	final FutBolMxServer server;
	final Store store;

	Tasks(FutBolMxServer server, Store store) {
		this.server = server;
		this.store = store;
	}

	// ---- helpers

	static JSONObject ok() throws Exception {
		return new JSONObject().put("success", "1");
	}

	static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("success", "0").put("message", message);
	}

	/** The page of list that starts at start, size long. */
	static <T> List<T> page(List<T> list, int start, int size) {
		int from = Math.max(0, Math.min(start, list.size()));
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
	}

	static <T> JSONArray array(List<T> list, Function<T, JSONObject> f) {
		JSONArray a = new JSONArray();
		for (T t : list) {
			a.put(f.apply(t));
		}
		return a;
	}

	/** Builds an object from key, value pairs (org.json's put throws a checked exception). */
	static JSONObject obj(Object... kv) {
		try {
			JSONObject o = new JSONObject();
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
			}
			return o;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	String name(String uid) {
		User u = store.user(uid);
		return u == null ? "" : u.name;
	}

	// ---- dispatch

	synchronized JSONObject handle(Req r) throws Exception {
		switch (r.task) {
		case "login": return login(r);
		case "register": return register(r);
		case "add_devicetoken": return deviceToken(r);
		case "country": return countries();
		case "articlelist": return article(r);
		case "newslist": return news(r);
		case "activities": return activities(r, true);
		case "profileactivity": return activities(r, false);
		case "likedislike": return like(r, "4", r.get("mainId"));
		case "likedisalbum": return like(r, r.get("type"), r.get("id"));
		case "writecomment": return comment(r);
		case "profile": return profile(r);
		case "editprofile": return editProfile(r);
		case "photoalbum": return albums(r, true);
		case "totalphotoalbum": return albums(r, false);
		case "photolist": return albumDetails(r);
		case "createalbum": return createAlbum(r);
		case "updatealbum": return updateAlbum(r);
		case "deletealbum": return deleteAlbum(r);
		case "addphoto": return addPhoto(r);
		case "myvideo": return videos(r, true);
		case "totalvideo": return videos(r, false);
		case "addvideo": return addVideo(r);
		case "friend_req": return friendRequest(r);
		case "contactlist": return contacts(r);
		case "friendlist": return friends(r);
		case "requestedFreindList": return requests(r);
		case "acceptrequest": return acceptRequest(r);
		case "inbox": return messages(r, true);
		case "sentmessage": return messages(r, false);
		case "deletemessage": return deleteMessages(r);
		case "sendmessage": return sendMessage(r);
		case "markasread": return markRead(r);
		case "recent_topic": return topics(r, t -> true);
		case "user_subscribed": return topics(r, t -> t.subscribers.contains(r.get("user_id")));
		case "user_favorite": return topics(r, t -> t.favourites.contains(r.get("user_id")));
		case "my_topic": return topics(r, t -> repliedBy(t, r.get("user_id")));
		case "recent_topic_detail": return topicDetails(r);
		case "message_reply": return reply(r);
		case "setting_display": return preferences(r);
		case "setting_update": return updatePreferences(r);
		default: return fail("Unknown task: " + r.task);
		}
	}

	// ---- accounts

	JSONObject userJson(User u) {
		return obj("userId", u.id, "name", u.name);
	}

	JSONObject login(Req r) throws Exception {
		User u;
		if ("YES".equals(r.get("isSocial"))) {
			// social sign-in: name and e-mail, no password
			if (r.get("email").isEmpty()) {
				return fail("Falta el correo");
			}
			u = store.socialUser(r.get("name"), r.get("email"));
		} else {
			u = store.byUsername(r.get("username"));
			if (u == null || u.password.isEmpty() || !u.password.equals(r.get("password"))) {
				return fail("Usuario o contraseña incorrectos");
			}
		}
		u.lastOnline = Store.now();
		return ok().put("userdata", userJson(u));
	}

	JSONObject register(Req r) throws Exception {
		if (r.get("username").isEmpty() || r.get("email").isEmpty() || r.get("password").isEmpty()) {
			return fail("Faltan datos");
		}
		if (store.byUsername(r.get("username")) != null) {
			return fail("El nombre de usuario ya existe");
		}
		if (store.byEmail(r.get("email")) != null) {
			return fail("El correo ya está registrado");
		}
		User u = store.newUser(r.get("name"), r.get("username"), r.get("email"), r.get("password"));
		u.gender = r.get("gender");
		u.fteam = r.get("fteam");
		u.state = r.get("state");
		u.country = r.get("country");
		if (r.uploads.containsKey("itempic")) {
			u.avatar = server.saveFile(r.uploads.get("itempic"));
			u.thumb = u.avatar;
		}
		return ok().put("userdata", userJson(u));
	}

	JSONObject deviceToken(Req r) throws Exception {
		User u = store.user(r.get("user_id"));
		if (u == null) {
			return fail("Usuario no válido");
		}
		u.deviceToken = r.get("devicetoken");
		return ok();
	}

	// ---- editor content

	JSONObject countries() throws Exception {
		JSONArray a = new JSONArray();
		for (String id : store.countries.keySet()) {
			a.put(obj("country_id", id, "country_name", store.countries.get(id)));
		}
		return ok().put("country", a);
	}

	JSONObject article(Req r) throws Exception {
		String html = store.articles.get(r.get("id"));
		if (html == null) {
			return fail("Artículo no encontrado");
		}
		return ok().put("procedure", new JSONArray().put(obj("id", r.get("id"), "introtext", html)));
	}

	JSONObject news(Req r) throws Exception {
		List<String[]> list = new ArrayList<String[]>(store.news);
		java.util.Collections.reverse(list);
		return ok().put("newslist", array(page(list, r.getInt("start_limit", 0), PAGE),
				n -> obj("id", n[0], "title", n[1], "news_descrption", n[2])));
	}

	// ---- activities, likes, comments

	JSONObject commentJson(Comment c) {
		return obj("comment", c.text, "createddate", c.created, "post_by", name(c.userId));
	}

	JSONObject activityJson(Activity a, String viewer) {
		User u = store.user(a.userId);
		return obj("mainId", a.id, "userId", a.userId, "userName", u.name, "userAvatar", u.avatar,
				"userAvatar_thumb", u.thumb, "userAvatar_Original", u.avatar, "title", a.title, "content", a.content,
				"craeated", a.created, "statusType", a.type,
				"Smallphoto", a.smallPhoto, "Originalphoto", a.bigPhoto, "VideoPath", a.videoPath,
				"VideoImage", a.videoImage, "VideoDesc", a.videoDesc,
				"like", String.valueOf(store.countLikes("4", a.id, "1")),
				"Dislikes", String.valueOf(store.countLikes("4", a.id, "0")),
				"voteStatus", store.myLike("4", a.id, viewer),
				"commentsCount", String.valueOf(store.commentsOf("4", a.id).size()),
				"commentarray", array(store.commentsOf("4", a.id), this::commentJson));
	}

	/** The wall (own and friends') or one user's own activities as the viewer userid sees them, limit at a time. */
	JSONObject activities(Req r, boolean wall) throws Exception {
		String uid = r.get("user_id"), viewer = wall ? uid : r.get("userid");
		if (store.user(uid) == null) {
			return fail("Usuario no válido");
		}
		List<Activity> list = page(store.activitiesOf(uid, wall, viewer), r.getInt("start_limit", 0), r.getInt("count", PAGE));
		return ok().put("User_Array", array(list, a -> activityJson(a, viewer)));
	}

	/** Like ("1") or dislike ("0") of an album "1", video "2", profile "3" or activity "4". */
	JSONObject like(Req r, String type, String id) throws Exception {
		String uid = r.get("user_id");
		if (store.user(uid) == null || !exists(type, id)) {
			return fail("No encontrado");
		}
		if (type.equals("4") && !r.get("mylike").equals("1")) {
			store.likesOf(type, id).remove(uid); // an activity is liked or not
		} else {
			store.likesOf(type, id).put(uid, r.get("mylike").equals("1") ? "1" : "0");
		}
		return ok().put("totallike", String.valueOf(store.countLikes(type, id, "1")));
	}

	boolean exists(String type, String id) {
		switch (type) {
		case "1": return store.albums.containsKey(id);
		case "2": return store.videos.containsKey(id);
		case "3": return store.users.containsKey(id);
		case "4": return store.activities.containsKey(id);
		default: return false;
		}
	}

	JSONObject comment(Req r) throws Exception {
		String uid = r.get("user_id"), type = r.get("type"), id = r.get("id");
		if (store.user(uid) == null || !exists(type, id) || r.get("comment").trim().isEmpty()) {
			return fail("No se pudo comentar");
		}
		Comment c = store.addComment(type, id, uid, r.get("comment"));
		return ok().put("totalcomment", String.valueOf(store.commentsOf(type, id).size()))
				.put("lastcomment", commentJson(c));
	}

	// ---- profile

	JSONObject profileJson(User u, String viewer) {
		return obj("user_id", u.id, "name", u.name, "username", u.username, "email", u.email, "thumb", u.thumb,
				"avatar", u.avatar, "gender", u.gender, "fteam", u.fteam, "state", u.state,
				"country", store.countries.getOrDefault(u.country, u.country),
				"like", store.myLike("3", u.id, viewer), "likes", String.valueOf(store.countLikes("3", u.id, "1")),
				"lastonline", u.lastOnline, "membersince", u.created,
				"isfriend", store.areFriends(viewer, u.id) ? "1" : "0");
	}

	JSONObject profile(Req r) throws Exception {
		User u = store.user(r.get("user_id"));
		if (u == null) {
			return fail("Usuario no válido");
		}
		return ok().put("0", profileJson(u, u.id));
	}

	JSONObject editProfile(Req r) throws Exception {
		User u = store.user(r.get("user_id"));
		if (u == null) {
			return fail("Usuario no válido");
		}
		u.gender = r.get("gender");
		u.fteam = r.get("fteam");
		u.state = r.get("state");
		u.country = r.get("country");
		return ok();
	}

	// ---- albums and photos

	JSONObject albumJson(Album a, String viewer) {
		Photo cover = a.photos.isEmpty() ? null : a.photos.get(0);
		return obj("ablumid", a.id, "userid", a.ownerId, "access", a.access, "username", name(a.ownerId),
				"album_name", a.name, "description", a.desc, "address", a.address,
				"smallphoto", cover == null ? Store.NO_IMAGE : cover.url,
				"originalphoto", cover == null ? Store.NO_IMAGE : cover.url, "created", a.created,
				"totalphoto", String.valueOf(a.photos.size()),
				"totallikes", String.valueOf(store.countLikes("1", a.id, "1")),
				"totaldislikes", String.valueOf(store.countLikes("1", a.id, "0")),
				"like", store.myLike("1", a.id, viewer),
				"totalcomment", String.valueOf(store.commentsOf("1", a.id).size()));
	}

	/** Mine: userid's albums; else every album userid may see. Of those, only what the viewer (user_id) may see. */
	JSONObject albums(Req r, boolean mine) throws Exception {
		String uid = r.get("userid"), viewer = r.get("user_id");
		List<Album> list = store.albumsOf(uid, mine);
		list.removeIf(a -> !store.canSee(viewer, a.ownerId, a.access));
		return ok().put("album", array(page(list, r.getInt("start_limit", 0), PAGE), a -> albumJson(a, viewer)));
	}

	JSONObject albumDetails(Req r) throws Exception {
		Album a = store.albums.get(r.get("ablumid"));
		if (a == null) {
			return fail("Álbum no encontrado");
		}
		String viewer = r.get("user_id");
		return ok().put("album", albumJson(a, viewer))
				.put("image", array(a.photos, p -> obj("id", p.id, "smallphoto", p.url, "originalphoto", p.url,
						"caption", p.caption, "created", p.created)))
				.put("comment", array(store.commentsOf("1", a.id), this::commentJson));
	}

	JSONObject createAlbum(Req r) throws Exception {
		if (store.user(r.get("userid")) == null || r.get("album_name").trim().isEmpty()) {
			return fail("Falta el nombre del álbum");
		}
		Album a = new Album();
		a.id = store.newId();
		a.ownerId = r.get("userid");
		a.name = r.get("album_name");
		a.address = r.get("address");
		a.desc = r.get("description");
		a.access = r.get("access").isEmpty() ? "0" : r.get("access");
		a.created = Store.now();
		store.albums.put(a.id, a);
		Activity act = store.addActivity(a.ownerId, "0", "creó el álbum " + a.name);
		act.album = a;
		act.content = a.desc.isEmpty() ? act.title : act.title + ": " + a.desc;
		return ok().put("message", "Álbum creado").put("ablumid", a.id);
	}

	Album ownAlbum(Req r) {
		Album a = store.albums.get(r.get("ablumid"));
		return a != null && a.ownerId.equals(r.get("userid")) ? a : null;
	}

	JSONObject updateAlbum(Req r) throws Exception {
		Album a = ownAlbum(r);
		if (a == null || r.get("album_name").trim().isEmpty()) {
			return fail("No se pudo actualizar el álbum");
		}
		a.name = r.get("album_name");
		if (!r.get("access").isEmpty()) {
			a.access = r.get("access");
		}
		return ok().put("message", "Álbum actualizado");
	}

	JSONObject deleteAlbum(Req r) throws Exception {
		Album a = ownAlbum(r);
		if (a == null) {
			return fail("No se pudo borrar el álbum");
		}
		store.albums.remove(a.id);
		store.activities.values().removeIf(act -> act.album == a);
		return ok().put("message", "Álbum borrado");
	}

	JSONObject addPhoto(Req r) throws Exception {
		Album a = ownAlbum(r);
		FutBolMxServer.Upload up = r.uploads.isEmpty() ? null : r.uploads.values().iterator().next();
		if (a == null || up == null) {
			return fail("No se pudo subir la foto");
		}
		Photo p = new Photo();
		p.id = store.newId();
		p.url = server.saveFile(up);
		p.caption = r.get("caption");
		p.created = Store.now();
		a.photos.add(0, p); // newest first: the reply's first image is the one added
		Activity act = store.addActivity(a.ownerId, "1", "agregó una foto a " + a.name);
		act.album = a;
		act.content = p.caption.isEmpty() ? act.title : p.caption;
		act.smallPhoto = p.url;
		act.bigPhoto = p.url;
		return albumDetails(r);
	}

	// ---- videos

	JSONObject videoJson(Video v, String viewer) {
		return obj("videoid", v.id, "title", "YouTube " + v.youtubeId, "created", v.created,
				"visit", String.valueOf(v.visits), "access", v.access,
				"thumb", Store.NO_IMAGE, "path", v.url, "description", "",
				"username", name(v.ownerId), "userid", v.ownerId, "category", v.category,
				"totallikes", String.valueOf(store.countLikes("2", v.id, "1")),
				"totaldislikes", String.valueOf(store.countLikes("2", v.id, "0")),
				"like", store.myLike("2", v.id, viewer),
				"totalcomment", String.valueOf(store.commentsOf("2", v.id).size()),
				"comment", array(store.commentsOf("2", v.id), this::commentJson));
	}

	/** Mine: userid's videos; else every video userid may see. Of those, only what the viewer (user_id) may see. */
	JSONObject videos(Req r, boolean mine) throws Exception {
		String uid = r.get("userid"), viewer = r.get("user_id");
		List<Video> list = store.videosOf(uid, mine);
		list.removeIf(v -> !store.canSee(viewer, v.ownerId, v.access));
		return ok().put("videolist", array(page(list, r.getInt("start_limit", 0), PAGE), v -> videoJson(v, viewer)));
	}

	JSONObject addVideo(Req r) throws Exception {
		String ytId = Store.youtubeId(r.get("youtube_video"));
		if (store.user(r.get("userid")) == null || ytId == null) {
			return fail("Enlace de YouTube no válido");
		}
		Video v = new Video();
		v.id = store.newId();
		v.ownerId = r.get("userid");
		v.url = r.get("youtube_video");
		v.youtubeId = ytId;
		v.access = r.get("access").isEmpty() ? "0" : r.get("access");
		v.category = r.get("category");
		v.created = Store.now();
		store.videos.put(v.id, v);
		Activity act = store.addActivity(v.ownerId, "2", "agregó un video");
		act.video = v;
		act.content = act.title;
		act.videoPath = v.url;
		act.videoImage = Store.NO_IMAGE;
		return ok().put("message", "Video agregado").put("videoid", v.id);
	}

	// ---- friends

	JSONObject friendRequest(Req r) throws Exception {
		String why = store.sendRequest(r.get("user_id"), r.get("id"), r.get("message"));
		return why == null ? ok().put("message", "Solicitud enviada") : fail(why);
	}

	JSONObject contacts(Req r) throws Exception {
		return ok().put("contactlist", array(page(store.friends(r.get("user_id"), ""), r.getInt("start_limit", 0), PAGE),
				u -> obj("id", u.id, "name", u.name, "originalimage", u.avatar, "smallphoto", u.thumb)));
	}

	JSONObject friends(Req r) throws Exception {
		String uid = r.get("user_id");
		return ok().put("friendlist", array(page(store.friends(uid, r.get("name")), r.getInt("start_limit", 0), PAGE),
				u -> profileJson(u, uid)));
	}

	JSONObject requests(Req r) throws Exception {
		return ok().put("requestlist", array(page(store.requestsTo(r.get("user_id")), r.getInt("start_limit", 0), PAGE),
				u -> obj("id", u.id, "name", u.name, "bigimage", u.avatar, "smallimage", u.thumb)));
	}

	JSONObject acceptRequest(Req r) throws Exception {
		if (!store.answerRequest(r.get("user_id"), r.get("conne_from"), r.get("flag"))) {
			return fail("Solicitud no encontrada");
		}
		return ok().put("message", "1".equals(r.get("flag")) ? "Solicitud aceptada" : "Solicitud pospuesta");
	}

	// ---- messages

	/** The picture is the other party's: the sender's in the inbox, the recipient's in sent. */
	JSONObject messageJson(Message m, boolean inbox) {
		User from = store.user(m.fromId), to = store.user(m.toId), other = inbox ? from : to;
		return obj("msgid", m.id, "from", m.fromId, "msg_from", m.fromId, "toid", m.toId, "msg_to", m.toId,
				"from_name", from.name, "to_name", to.name, "isread", m.read ? "1" : "0", "subject", m.subject,
				"message", m.body, "postedon", m.created, "smallphoto", other.thumb, "originalphoto", other.avatar);
	}

	JSONObject messages(Req r, boolean inbox) throws Exception {
		String uid = r.get("user_id");
		List<Message> all = inbox ? store.inbox(uid) : store.sent(uid);
		return ok().put("messagelist", array(page(all, r.getInt("start_limit", 0), PAGE), m -> messageJson(m, inbox)));
	}

	JSONObject deleteMessages(Req r) throws Exception {
		int n = 0;
		for (String id : r.get("msgid").split(",")) {
			Message m = store.messages.get(id.trim());
			if (m != null && !m.deletedBySender && m.fromId.equals(r.get("user_id"))) {
				m.deletedBySender = true;
				n++;
			}
		}
		return n > 0 ? ok() : fail("Mensaje no encontrado");
	}

	JSONObject sendMessage(Req r) throws Exception {
		String uid = r.get("user_id");
		List<String> to = new ArrayList<String>();
		for (String id : r.get("msg_to").split(",")) {
			if (store.user(id.trim()) != null) {
				to.add(id.trim());
			}
		}
		if (store.user(uid) == null || to.isEmpty() || r.get("subject").trim().isEmpty()) {
			return fail("No se pudo enviar el mensaje");
		}
		for (String id : to) {
			Message m = new Message();
			m.id = store.newId();
			m.fromId = uid;
			m.toId = id;
			m.subject = r.get("subject");
			m.body = r.get("message");
			m.created = Store.now();
			store.messages.put(m.id, m);
		}
		return ok();
	}

	JSONObject markRead(Req r) throws Exception {
		Message m = store.messages.get(r.get("msg_id"));
		if (m == null) {
			return fail("Mensaje no encontrado");
		}
		m.read = !"0".equals(r.get("read"));
		return ok();
	}

	// ---- forum

	JSONObject topicJson(Topic t) {
		return obj("topicid", t.id, "topicname", t.name, "category", t.category, "catid", t.catid,
				"postedby", t.postedBy, "postedon", t.postedOn, "bigimage", Store.NO_IMAGE,
				"smallimage", Store.NO_IMAGE, "description", t.desc, "hits", String.valueOf(t.hits));
	}

	JSONObject replyJson(Reply p) {
		return obj("old_mesid", p.id, "old_message", p.message, "username", p.username, "smallimage", p.smallImage,
				"bigimage", p.bigImage);
	}

	boolean repliedBy(Topic t, String uid) {
		for (Reply p : t.replies) {
			if (p.userId.equals(uid)) {
				return true;
			}
		}
		return false;
	}

	JSONObject topics(Req r, java.util.function.Predicate<Topic> which) throws Exception {
		List<Topic> list = new ArrayList<Topic>();
		for (Topic t : store.topicList()) {
			if (which.test(t)) {
				list.add(t);
			}
		}
		return ok().put("topic", array(page(list, r.getInt("start_limit", 0), PAGE), this::topicJson));
	}

	JSONObject topicDetails(Req r) throws Exception {
		Topic t = store.topics.get(r.get("topicid"));
		if (t == null) {
			return fail("Tema no encontrado");
		}
		t.hits++;
		return ok().put("topic", topicJson(t)).put("msg_rply", array(t.replies, this::replyJson));
	}

	JSONObject reply(Req r) throws Exception {
		Topic t = store.topics.get(r.get("parent_id"));
		User u = store.user(r.get("user_id"));
		if (t == null || u == null || r.get("msg").trim().isEmpty()) {
			return fail("No se pudo responder");
		}
		Reply p = new Reply();
		p.id = store.newId();
		p.userId = u.id;
		p.username = u.name;
		p.message = r.get("msg");
		p.smallImage = u.thumb;
		p.bigImage = u.avatar;
		t.replies.add(p);
		t.subscribers.add(u.id);
		return ok().put("msg_rply", replyJson(p));
	}

	// ---- preferences

	JSONObject preferences(Req r) throws Exception {
		User u = store.user(r.get("user_id"));
		if (u == null) {
			return fail("Usuario no válido");
		}
		return ok().put("setting", new JSONObject(u.prefs));
	}

	JSONObject updatePreferences(Req r) throws Exception {
		User u = store.user(r.get("user_id"));
		if (u == null) {
			return fail("Usuario no válido");
		}
		for (String k : Store.PREFERENCE_KEYS) {
			if (r.params.containsKey(k)) {
				u.prefs.put(k, r.get(k));
			}
		}
		// the new privacy of photos / videos, applied to the ones already made
		if ("1".equals(r.get("applyToAllPhotos"))) {
			for (Album a : store.albumsOf(u.id, true)) {
				a.access = u.prefs.get("privacyPhotoView");
			}
		}
		if ("1".equals(r.get("applyToAllVideos"))) {
			for (Video v : store.videosOf(u.id, true)) {
				v.access = u.prefs.get("privacyVideoView");
			}
		}
		return ok();
	}
}
