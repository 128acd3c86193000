// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.AdRequest: the ads library
// can't be had here. An ad request with nothing in it.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder() {
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
