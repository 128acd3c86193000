/*
 * Shows one news article passed under the argument key "newsbean": its title in a header and its
 * HTML description in a WebView. onCreateView reads the article and hides the button bar.
 * onViewCreated sets the activity title, finds the views, then fills the title and loads the HTML.
 * Links tapped in the page open inside the same WebView through HelloWebViewClient.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.NewsBeans;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;

@SuppressLint({ "NewApi", "UseValueOf" })
public class NewsDetailsFragment extends Fragment {

	ProgressBar progressBar;

	WebView webView = null;

	GlobleInterfaceImple globleInterfaceImple = null;

	FutBolMaxCommonSessions futBolMaxCommonSessions = null;

	View view_parent = null;
	
	String post_data = null;

	String newstitle = null;

	LinearLayout linearLayout_parent = null;

	TextView textView_title = null;

	NewsBeans newsBeans = null;
	
	LinearLayout linearLayout_buttons = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {

			view_parent = inflater.inflate(R.layout.article_screen, container,
					false);

			// Title and description are copied into fields that eventGengeratOfControl and
			// setUpWebView read later.
			newsBeans = (NewsBeans) getArguments().getSerializable("newsbean");

			linearLayout_buttons = (LinearLayout) view_parent.findViewById(R.id.layout_buttons);
			
			// The button bar in this shared layout stays hidden for news articles.
			linearLayout_buttons.setVisibility(View.GONE);
			
			// For Description
			post_data = newsBeans.getNews_description();

			newstitle = newsBeans.getNews_title();

			instatition();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		try {

			if (BaseActivity.textView_open_popup != null) {
				// Unlike the friends screen, this title keeps a down-arrow icon on its right.
				BaseActivity.textView_open_popup
						.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.down_arrow, 0);
				BaseActivity.textView_open_popup.setText(getResources()
						.getString(R.string.home_noticias_mx));
			}

			findViewByIDs();

			eventGengeratOfControl();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The superclass call comes after all setup here.
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 
	 * This method used for instantiation of all objects.
	 */

	private void instatition() {

		try {

			globleInterfaceImple = new GlobleInterfaceImple();

			futBolMaxCommonSessions = new FutBolMaxCommonSessions(
					getActivity());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * Used for find view by ID
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {

		try {

			linearLayout_parent = (LinearLayout) view_parent
					.findViewById(R.id.linerlayout_parent_article);

			// Made visible here and hidden again by eventGengeratOfControl when there is no title.
			linearLayout_parent.setVisibility(View.VISIBLE);

			webView = (WebView) view_parent.findViewById(R.id.webview);

			progressBar = (ProgressBar) view_parent
					.findViewById(R.id.progressBar1);

			textView_title = (TextView) view_parent
					.findViewById(R.id.textview_title);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Turns screen width into a WebView scale percent, width / 1000 * 100, i.e. width / 10.
	// Example: 1080 px → 1.08 → 108 → initial scale 108%.
	@SuppressLint("UseValueOf")
	private int getScale() {

		Double val = null;

		try {
			Display display = ((WindowManager) getActivity().getSystemService(
					Context.WINDOW_SERVICE)).getDefaultDisplay();

			int width = display.getWidth();

			val = new Double(width) / new Double(1000);

			val = val * 100d;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return val.intValue();
	}

	/**
	 * 
	 * Used for generate event by Identification.
	 */

	private void eventGengeratOfControl() {

		try {

			// A null or empty title hides the whole header layout.
			if (newstitle != null && !newstitle.equals("")) {

				textView_title.setText(newstitle);

			} else {

				linearLayout_parent.setVisibility(View.GONE);
			}

			setUpWebView();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 
	 * Loading data in on webview.
	 * 
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void setUpWebView() {

		try {

			WebSettings webSettings = webView.getSettings();

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);

			webSettings.setBuiltInZoomControls(true);

			webView.getSettings()
					.setPluginState(
							android.webkit.WebSettings.PluginState.ON);

			webView.setPadding(0, 0, 0, 0);
			// Starting zoom comes from getScale, so the page's first scale follows the screen
			// width.
			webView.setInitialScale(getScale());

			webSettings.setSupportZoom(true);

			webView.setWebViewClient(new HelloWebViewClient());

			// The HTML is loaded with this base URL, so relative links and resources resolve
			// against it; the history URL is a single space.
			webView.loadDataWithBaseURL("http://news-site.example/", post_data,
					"text/html", "UTF-8", " ");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// if link click then redirect to another url.
	private class HelloWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			try {
				// Hides the progress bar when any page finishes, including pages reached from
				// links.
				progressBar.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, final String url) {

			System.out.println(url);

			try {

				String link = url;

				// Each tapped link sets a new client and the same settings again, and also turns
				// on DOM storage and scrollbars that stay visible.
				webView.setWebViewClient(new HelloWebViewClient());

				WebSettings webSettings = webView.getSettings();
				webSettings.setDomStorageEnabled(true);

				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);

				// Set VERTICAL SCROLLBAR EVER ON.
				webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				webView.setScrollbarFadingEnabled(false);

				webView.getSettings().setDomStorageEnabled(true);

				webView.getSettings()
						.setPluginState(
								android.webkit.WebSettings.PluginState.ON);
				webView.getSettings().setLoadWithOverviewMode(true);

				webView.getSettings().setUseWideViewPort(true);

				webSettings.setBuiltInZoomControls(true);
				webSettings.setSupportZoom(true);

				webView.setPadding(0, 0, 0, 0);
				webView.setInitialScale(getScale());

				if (link.contains("://")) {
					webView.loadUrl(link);
				} else {

					webView.loadUrl("http://" + link);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning true stops the WebView from loading the link itself; the loadUrl call
			// above has already loaded it.
			return true;
		}
	}
}
