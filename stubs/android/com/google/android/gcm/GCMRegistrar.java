// Stand-in for the GCM client library class com.google.android.gcm.GCMRegistrar: the library (and
// Google's push service) can't be had here. The device and manifest checks pass; register gives
// this install a made-up registration id, kept in the app's SharedPreferences, that
// getRegistrationId returns ("" before register). No push message ever arrives.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFERENCES_NAME = "GCMRegistrar";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
		String registrationId = "standin-" + UUID.randomUUID().toString();
		preferences(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString(KEY_REGISTRATION_ID, "");
	}

	/** Nothing here marks the id as sent to the app's server, so always false. */
	public static boolean isRegisteredOnServer(Context context) {
		return false;
	}

	public static void onDestroy(Context context) {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
