package com.app.utility;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Small helpers shared by the screens: a toast, and the check whether the Facebook app is
 * installed.
 */
public class FutBolMaxCommonMethods {

	/** Package of the Facebook app. */
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

	Context context = null;

	public FutBolMaxCommonMethods(Context mcontext) {
		context = mcontext;
	}

	/** Shows the message in a short toast. */
	public void mToast(String message) {
		try {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The Intent that opens the Facebook app, or null when it is not installed. */
	public Intent findFacebookClient(Context mcontext) {
		Intent intent = null;
		try {
			intent = mcontext.getPackageManager().getLaunchIntentForPackage(FACEBOOK_PACKAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intent;
	}
}
