// Stand-in for the Facebook Android SDK 3.x class com.facebook.Response: the SDK can't be had here.
// The answer of the "me" request: the connection it came over (callers read its response code) and
// the error of a failed request.
package com.facebook;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Response {

	private final HttpURLConnection connection;
	private final FacebookRequestError error;

	Response(int responseCode, FacebookRequestError error) {
		this.connection = new AnsweredConnection(responseCode);
		this.error = error;
	}

	public HttpURLConnection getConnection() {
		return connection;
	}

	/** null when the request succeeded. */
	public FacebookRequestError getError() {
		return error;
	}

	/**
	 * No network is used: a connection that only reports the response code the stand-in answered with.
	 */
	private static class AnsweredConnection extends HttpURLConnection {

		AnsweredConnection(int responseCode) {
			super(meUrl());
			this.responseCode = responseCode;
			this.connected = true;
		}

		private static URL meUrl() {
			try {
				return new URL("https://graph.facebook.com/me");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public int getResponseCode() throws IOException {
			return responseCode;
		}

		@Override
		public void connect() throws IOException {
		}

		@Override
		public void disconnect() {
		}

		@Override
		public boolean usingProxy() {
			return false;
		}
	}
}
