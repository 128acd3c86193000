package com.app.futbolmx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: it opens the login screen, which forwards to Home when a user is logged in.
 */
public class FutBolSplashActivity extends Activity {

	/** Set when the app was started from here; the login screen clears it after a login. */
	public static boolean FROM_SPLASH_CALLED = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			FROM_SPLASH_CALLED = true;
			Intent intent = new Intent(FutBolSplashActivity.this, FutbolLoginActivity.class);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
