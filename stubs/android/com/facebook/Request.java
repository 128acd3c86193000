// Stand-in for the Facebook Android SDK 3.x class com.facebook.Request: the SDK can't be had here.
// Only the "me" request is used. Sign-in can't be had here, so the signed-in user is the one set by
// the system properties facebook.user.name and facebook.user.email: the request answers that user
// with HTTP 200 (with no "email" when facebook.user.email is unset, as for a user who declines the
// e-mail permission), or, when the name is unset (or the session is not open), no user and an
// error, as a failed sign-in does. The answer comes on the main thread.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.net.HttpURLConnection;

public class Request {

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final GraphUserCallback callback;

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
		newMeRequest(session, callback).executeAsync();
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				answer();
			}
		});
	}

	private void answer() {
		String name = System.getProperty("facebook.user.name");
		String email = System.getProperty("facebook.user.email");
		GraphUser user = null;
		Response response;
		if (session == null || !session.isOpened()) {
			response = new Response(HttpURLConnection.HTTP_BAD_REQUEST, new FacebookRequestError("An active access token must be used to query information about the current user."));
		} else if (name == null || name.equals("")) {
			response = new Response(HttpURLConnection.HTTP_BAD_REQUEST, new FacebookRequestError("Facebook sign-in failed: no user."));
		} else {
			user = new GraphUser(String.valueOf(Math.abs((long) (email == null ? name : email).toLowerCase().hashCode())), name, email);
			response = new Response(HttpURLConnection.HTTP_OK, null);
		}
		if (callback != null) {
			callback.onCompleted(user, response);
		}
	}
}
