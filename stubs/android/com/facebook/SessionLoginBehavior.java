// Stand-in for the Facebook Android SDK 3.x class com.facebook.SessionLoginBehavior: the SDK can't
// be had here. The stand-in shows no login screen, so the behaviour is only kept, not acted on.
package com.facebook;

public enum SessionLoginBehavior {
	SUPPRESS_SSO
}
