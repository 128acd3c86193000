/*
 * Keeps the Facebook access token in a SharedPreferences file of its own, which the constructor
 * opens and storeFacebookAccessToken writes.
 */
package com.app.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the access token of the Facebook session (com.facebook.Session) that a login opened.
 */
public class FacebookSession {

	private static final String PREFERENCES_NAME = "FacebookSession";
	private static final String KEY_ACCESS_TOKEN = "access_token";

	SharedPreferences sharedPreferences = null;

	public FacebookSession(Context context) {
		try {
			// MODE_PRIVATE keeps the file readable by this app alone.
			sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void storeFacebookAccessToken(String accessToken) {
		// commit writes synchronously, so the token is on disk when this returns.
		sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).commit();
	}
}
