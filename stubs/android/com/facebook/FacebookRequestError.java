// Stand-in for the Facebook Android SDK 3.x class com.facebook.FacebookRequestError: the SDK can't
// be had here. Carries the message of a failed request.
package com.facebook;

public class FacebookRequestError {

	private final String errorMessage;

	public FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
