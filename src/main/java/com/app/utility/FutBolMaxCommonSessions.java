package com.app.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gcm.GCMRegistrar;

/**
 * The app's session, kept in SharedPreferences. The constructor keeps the preferences in a static
 * field, so the static methods (the logged-in user) work once any screen has made an instance.
 */
public class FutBolMaxCommonSessions {

	private static final String PREFERENCES_NAME = "FutBolMaxCommonSessions";

	private static final String KEY_LOGGED_ID = "logged_id";
	private static final String KEY_LOGGED_NAME = "logged_name";
	private static final String KEY_SELECTED_SCREEN_ID = "selected_screen_id";
	private static final String KEY_SELECTED_CATEGORY = "selected_category";
	private static final String KEY_DEVICE_WIDTH = "device_width";
	private static final String KEY_DEVICE_HEIGHT = "device_height";
	private static final String KEY_DEVICE_INCH = "device_inch";
	private static final String KEY_ACTIVITY_LEANGTH_LIMIT = "activity_leangth_limit";
	private static final String KEY_ACTIVITY_LOADER_FLAG = "activity_loader_flag";
	private static final String KEY_NEWS_LOADER_CALLED = "news_loader_called";
	private static final String KEY_FACEBOOK_APP_INSTALLED = "facebook_app_installed";

	/** Page size of the activity lists when the user has not set one in the preferences. */
	private static final String DEFUALT_ACTIVITY_LEANGTH_LIMIT = "20";

	static SharedPreferences sharedPreferences = null;

	Context context = null;

	public FutBolMaxCommonSessions(Context mcontext) {
		try {
			context = mcontext.getApplicationContext();
			sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The logged-in user's id; null when nobody is logged in. */
	public static String getloggedID() {
		return sharedPreferences.getString(KEY_LOGGED_ID, null);
	}

	/** The logged-in user's name; null when nobody is logged in. */
	public static String getloggedName() {
		return sharedPreferences.getString(KEY_LOGGED_NAME, null);
	}

	/** Keeps the id and name of the user who has just logged in. */
	public static void storeloggedID(String loggedID, String loggedName) {
		sharedPreferences.edit().putString(KEY_LOGGED_ID, loggedID).putString(KEY_LOGGED_NAME, loggedName).commit();
	}

	/** Keeps the logged-in id; null (logout) forgets the user, name included. */
	public static void storeloggedID(String loggedID) {
		storeloggedID(loggedID, loggedID == null ? null : getloggedName());
	}

	/** The screen Home opens with; 0 when none was chosen. */
	public int getSelectedScreenID() {
		return sharedPreferences.getInt(KEY_SELECTED_SCREEN_ID, 0);
	}

	public void storeSelectedScreenID(int screenID) {
		sharedPreferences.edit().putInt(KEY_SELECTED_SCREEN_ID, screenID).commit();
	}

	public void resetSelectedScreenID() {
		sharedPreferences.edit().putInt(KEY_SELECTED_SCREEN_ID, 0).commit();
	}

	/** The article category ArticleFragment loads; Liga MX until one is chosen. */
	public String getSelectedcategory() {
		return sharedPreferences.getString(KEY_SELECTED_CATEGORY, FutBolMaxJSONConstants.CALNENDARIO_LIGA_MX);
	}

	public void setSelectedcategory(String category) {
		sharedPreferences.edit().putString(KEY_SELECTED_CATEGORY, category).commit();
	}

	public int getDeviceWidth() {
		return sharedPreferences.getInt(KEY_DEVICE_WIDTH, 0);
	}

	public void storeDeviceWidth(int width) {
		sharedPreferences.edit().putInt(KEY_DEVICE_WIDTH, width).commit();
	}

	public int getDeviceHeight() {
		return sharedPreferences.getInt(KEY_DEVICE_HEIGHT, 0);
	}

	public void storeDeviceHeight(int height) {
		sharedPreferences.edit().putInt(KEY_DEVICE_HEIGHT, height).commit();
	}

	/** Screen diagonal in inches, as a number string; null until the login screen stores it. */
	public String getDeviceInch() {
		return sharedPreferences.getString(KEY_DEVICE_INCH, null);
	}

	public void storeDeviceInch(String inch) {
		sharedPreferences.edit().putString(KEY_DEVICE_INCH, inch).commit();
	}

	/** Page size of the activity lists, as a number string ("20" until set). */
	public String getActivityLeangthLimit() {
		return sharedPreferences.getString(KEY_ACTIVITY_LEANGTH_LIMIT, DEFUALT_ACTIVITY_LEANGTH_LIMIT);
	}

	public void storeActivityLeangthLimit(String limit) {
		sharedPreferences.edit().putString(KEY_ACTIVITY_LEANGTH_LIMIT, limit).commit();
	}

	/** True while an activity page is loading or the last page was reached. */
	public boolean isActivityLoaderFlag() {
		return sharedPreferences.getBoolean(KEY_ACTIVITY_LOADER_FLAG, false);
	}

	public void storeActivityLoaderFlag(boolean flag) {
		sharedPreferences.edit().putBoolean(KEY_ACTIVITY_LOADER_FLAG, flag).commit();
	}

	/** True after an empty or failed news page. */
	public boolean isNewsLoaderCalled() {
		return sharedPreferences.getBoolean(KEY_NEWS_LOADER_CALLED, false);
	}

	public void storeNewsLoaderCalled(boolean called) {
		sharedPreferences.edit().putBoolean(KEY_NEWS_LOADER_CALLED, called).commit();
	}

	public boolean isFacebookAppInstalled() {
		return sharedPreferences.getBoolean(KEY_FACEBOOK_APP_INSTALLED, false);
	}

	public void storeFacebookAppInstalled(boolean installed) {
		sharedPreferences.edit().putBoolean(KEY_FACEBOOK_APP_INSTALLED, installed).commit();
	}

	public void reseFacebookAppInstalled() {
		sharedPreferences.edit().remove(KEY_FACEBOOK_APP_INSTALLED).commit();
	}

	/** The GCM registration id of this device ("" before registration). */
	public String getDeviceID() {
		return GCMRegistrar.getRegistrationId(context);
	}
}
