/*
 * A fragment that fetches HTML for a selected category and shows it in a WebView, with calendar
 * and table buttons that switch between category groups. onCreateView inflates the layout and
 * creates the service and session helpers, then onViewCreated binds views and starts the first
 * fetch. A button click maps the label in BaseActivity.textView_open_popup to a category constant,
 * stores it in the session and fetches again. GetArticleByID shows a loading dialog, reads the
 * stored category in the background, then renders the result or shows a not-found message.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.FutBolMaxJSONConstants;
import com.app.utility.LoadingDialog;

@SuppressLint("NewApi")
public class ArticleFragment extends Fragment
{
	WebView webView = null;
	ProgressBar progressBar;

	/**
	 * Both helpers are created in instatition during onCreateView. They must exist before
	 * onViewCreated, because the click handlers and GetArticleByID use them.
	 */
	GlobleInterfaceImple globleInterfaceImple = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	View view_parent = null;
	Button button_calendario = null;
	Button button_table = null;
	LinearLayout linearLayout_button = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try
		{
			view_parent = inflater.inflate(R.layout.article_screen, container, false);
			// Runs before findViewByIDs, which reads view_parent and the session set up here.
			instatition();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try
		{
			findViewByIDs();
			// The first fetch uses whatever category is already stored in the session.
			eventGengeratOfControl();
		}catch (Exception e) {
			e.printStackTrace();
		}
		super.onViewCreated(view, savedInstanceState);

	}

	private void instatition(){
		try
		{
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs(){
		try
		{

			linearLayout_button = (LinearLayout) view_parent.findViewById(R.id.layout_buttons);
			webView = (WebView) view_parent.findViewById(R.id.webview);
			progressBar = (ProgressBar) view_parent.findViewById(R.id.progressBar1);

			button_calendario = (Button) view_parent.findViewById(R.id.button_calendario);
			button_table = (Button) view_parent.findViewById(R.id.button_tabla);

			// The starting colours mark the calendar button as selected.
			button_calendario.setBackgroundColor(getActivity().getResources().getColor(R.color.facebook_back));
			button_table.setBackgroundColor(getActivity().getResources().getColor(R.color.login_button_orange_clor));

			// Hides the buttons when the label equals the home_el_tri string and shows them for
			// any other label. If the label view is null, the layout's own visibility stays.
			if(BaseActivity.textView_open_popup != null)
			{
				if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_el_tri))){
					linearLayout_button.setVisibility(View.GONE);
				}
				else
					linearLayout_button.setVisibility(View.VISIBLE);
			}

			button_calendario.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
					button_calendario.setBackgroundColor(getActivity().getResources().getColor(R.color.facebook_back));
					button_table.setBackgroundColor(getActivity().getResources().getColor(R.color.login_button_orange_clor));
					
					if(BaseActivity.textView_open_popup != null)
					{
						// If no label matches, the stored category stays as it was, yet the
						// content still reloads with it.
						if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_liga_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_LIGA_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_ascenso_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_ASCENSO_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_copa_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_COPA_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_concachampions)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_CONCACHAMPIONS);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_copa_libertadores)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_COPA_LIBERTADORES);

						eventGengeratOfControl();
					}
				}
			});

			button_table.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
					// The colours are the reverse of the calendar click, marking the table button
					// as selected.
					button_calendario.setBackgroundColor(getActivity().getResources().getColor(R.color.login_button_orange_clor));
					button_table.setBackgroundColor(getActivity().getResources().getColor(R.color.facebook_back));

					if(BaseActivity.textView_open_popup != null)
					{
						if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_liga_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.TABLE_LIGA_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_ascenso_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.TABLE_ASCENSO_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_copa_mx)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.TABLE_COPA_MX);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_concachampions)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.TABLE_CONCACHAMPIONS);
						else if(BaseActivity.textView_open_popup.getText().toString().equals(getResources().getString(R.string.home_copa_libertadores)))
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.TABLE_COPA_LIBERTADORES);

						eventGengeratOfControl();
					}
				}
			});
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl(){

		try
		{
			// A new task is made on each call, because an AsyncTask instance can only be executed
			// once.
			new GetArticleByID().execute();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public  void setUpWebView(String data){

		try
		{
			webView.getSettings().setLoadWithOverviewMode(false);
			webView.getSettings().setUseWideViewPort(false);
			webView.setWebViewClient(new HelloWebViewClient());
			webView.setHorizontalScrollBarEnabled(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setPadding(0, 0, 0, 0);

			// The scale is picked from the stored device size in inches. For example, "4.7" gives
			// 220 and "5.5" gives 150, while a missing or empty value gives 180. A non-numeric
			// value throws NumberFormatException, the catch takes it, and the page is not loaded.
			if(futBolMaxCommonSessions.getDeviceInch()!= null && !futBolMaxCommonSessions.getDeviceInch().equals("")){
				if(Float.valueOf(futBolMaxCommonSessions.getDeviceInch()) < 5f){
					webView.setInitialScale(220);
				}else{
					webView.setInitialScale(150);
				}
			}else{
				webView.setInitialScale(180);
			}
			// Loading the HTML with a fixed base URL makes relative links in it resolve against
			// that host.
			webView.loadDataWithBaseURL("http://sports.example/",data, "text/html", "UTF-8", " ");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the progress bar when a page finishes and keeps link clicks inside this WebView.
	 */
	private class HelloWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			super.onPageStarted(webView, url, favicon);
				
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs after every page finishes, including pages reached through links, so the bar
			// stays hidden once the first page is done.
			progressBar.setVisibility(ProgressBar.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			System.out.println(url);
			try
			{
				// Returning true after loadUrl keeps the navigation inside this WebView rather
				// than handing it to another app.
				webView.loadUrl(url);
			}catch (Exception e) {
			e.printStackTrace();
			}
			return true;
		}
	}
	
	public class GetArticleByID extends AsyncTask<String, String, String> {

		Dialog dialog;
		LoadingDialog LoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try
			{
				// The dialog is sized from the device width and height stored in the session.
				LoadingDialog = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;

			try
			{
				// Reads the category when the task runs, so a click handler must store its choice
				// before execute is called.
				login_responce = globleInterfaceImple.getArticleByID(futBolMaxCommonSessions.getSelectedcategory());

			}catch (Exception e) {
				e.printStackTrace();
			}
			return login_responce;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Closes the dialog before the result is checked, so it closes on both the success and
			// not-found paths.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try
			{
				// A null result, an empty one or the literal text "null" all count as no data.
				if(result!=null && !result.equals("") && !result.equals("null")){
					setUpWebView(result);
				}else{
					globleInterfaceImple.customTostDialog(getActivity(), getResources().getString(R.string.data_not_found));
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
