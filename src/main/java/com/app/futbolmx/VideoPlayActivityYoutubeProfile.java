package com.app.futbolmx;

/**
 * Plays the video whose URL is the "video_url_tag" extra, as VideoPlayActivityYoutube does.
 */
public class VideoPlayActivityYoutubeProfile extends VideoPlayActivityYoutube {

	@Override
	protected String getVideoUrl() {
		return getIntent().getStringExtra("video_url_tag");
	}
}
