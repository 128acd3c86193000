// Stand-in for the Facebook Android SDK 3.x class com.facebook.SessionState: the SDK can't be had
// here. Only the states and the check the app uses.
package com.facebook;

public enum SessionState {
	CREATED,
	CREATED_TOKEN_LOADED,
	OPENED,
	CLOSED_LOGIN_FAILED,
	CLOSED;

	public boolean isClosed() {
		return this == CLOSED || this == CLOSED_LOGIN_FAILED;
	}
}
