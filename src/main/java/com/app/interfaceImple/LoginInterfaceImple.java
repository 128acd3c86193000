package com.app.interfaceImple;

import android.content.Context;
import android.content.Intent;

/**
 * Screen changes of the login and register screens.
 */
public class LoginInterfaceImple<T> {

	/** Starts the activity of the given class from the given context. */
	public void loadNewIntent(Context context, Class<T> activityClass) {
		try {
			Intent intent = new Intent(context, activityClass);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
