package com.app.futbolmx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.beans.VideoListBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the video of the "VideoBean" extra (a VideoListBean) in a WebView: the YouTube embed
 * page of the video id found in its path, or the path itself when it holds no id.
 */
public class VideoPlayActivityYoutube extends Activity {

	/** An 11-character YouTube video id after "v=", "youtu.be/", "/embed/" or "/v/". */
	private static final Pattern YOUTUBE_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/v/)([A-Za-z0-9_-]{11})");

	private static final String YOUTUBE_EMBED = "https://www.youtube.com/embed/";

	WebView webView = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			webView = new WebView(this);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new WebChromeClient());
			// Pages the player opens stay in this WebView.
			webView.setWebViewClient(new WebViewClient());
			setContentView(webView);
			webView.loadUrl(getEmbedUrl(getVideoUrl()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The URL of the video to play: the path of the "VideoBean" extra. */
	protected String getVideoUrl() {
		VideoListBean videoListBean = (VideoListBean) getIntent().getSerializableExtra("VideoBean");
		return videoListBean.getVideo_path();
	}

	/** The YouTube embed URL of the video id in url, or url itself when it holds none. */
	static String getEmbedUrl(String url) {
		Matcher matcher = YOUTUBE_ID.matcher(url);
		if (matcher.find()) {
			return YOUTUBE_EMBED + matcher.group(1);
		}
		return url;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
