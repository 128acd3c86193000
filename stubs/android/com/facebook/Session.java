// Stand-in for the Facebook Android SDK 3.x class com.facebook.Session: the SDK can't be had here.
// Sign-in can't be had here either, so a session opens as soon as it is asked to (state OPENED,
// with a made-up access token) and calls its StatusCallbacks back on the main thread. When it is
// opened for an activity (an OpenRequest), the login screen that would be shown answers at once:
// the activity gets onActivityResult(LOGIN_REQUEST_CODE, RESULT_OK, ...) on the main thread, after
// the callbacks. The user the session signs in is set by the system properties facebook.user.name
// and facebook.user.email (see Request). No token is cached between runs.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {

	/** Request code of the login screen's answer to the activity. */
	public static final int LOGIN_REQUEST_CODE = 0xface;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class Builder {

		private final Context context;
		private String applicationId = null;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Session build() {
			Session session = new Session(context);
			session.applicationId = applicationId;
			return session;
		}
	}

	public static class OpenRequest {

		private final Activity activity;
		private StatusCallback callback = null;
		private List<String> permissions = null;
		private SessionLoginBehavior loginBehavior = null;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			this.loginBehavior = loginBehavior;
			return this;
		}
	}

	private static Session activeSession = null;

	private String applicationId = null;
	private SessionState state = SessionState.CREATED;
	private String accessToken = null;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Nothing is ever saved into a Bundle here (the app saves no session), so there is no session
	 * to restore: always null. The app passes null for the token cache.
	 */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle bundle) {
		return null;
	}

	/**
	 * Keeps the active session when it is open (calling the callback back with OPENED); otherwise
	 * makes a new active session and opens it, or returns null when no login may be shown.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = activeSession;
		if (session != null && session.isOpened()) {
			if (callback != null) {
				session.callbacks.add(callback);
				session.postCall(callback, session.state);
			}
			return session;
		}
		if (!allowLoginUI) {
			return null;
		}
		session = new Session(activity);
		setActiveSession(session);
		if (callback != null) {
			session.callbacks.add(callback);
		}
		session.open(null);
		return session;
	}

	public void openForRead(OpenRequest openRequest) {
		open(openRequest);
	}

	public void openForPublish(OpenRequest openRequest) {
		open(openRequest);
	}

	private void open(OpenRequest openRequest) {
		if (openRequest != null && openRequest.callback != null) {
			callbacks.add(openRequest.callback);
		}
		accessToken = "standin-" + UUID.randomUUID().toString();
		setState(SessionState.OPENED);
		if (openRequest != null && openRequest.activity != null) {
			answerLogin(openRequest.activity);
		}
	}

	/** The login screen's answer: the activity's onActivityResult, as its result would come. */
	private void answerLogin(final Activity activity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					onActivityResult.setAccessible(true);
					onActivityResult.invoke(activity, LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** True when the result is the login screen's answer; the session is already open by then. */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return requestCode == LOGIN_REQUEST_CODE;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public boolean isClosed() {
		return state.isClosed();
	}

	/** The access token while open, else null. */
	public String getAccessToken() {
		return accessToken;
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		if (!state.isClosed()) {
			setState(SessionState.CLOSED);
		}
	}

	private void setState(SessionState newState) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			postCall(callback, newState);
		}
	}

	private void postCall(final StatusCallback callback, final SessionState callState) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.call(Session.this, callState, null);
			}
		});
	}
}
