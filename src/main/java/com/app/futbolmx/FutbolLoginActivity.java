/*
 * Presents the login screen and sends the user to the home activity by one of three paths:
 * username and password checked by a background task, Facebook sign-in through the Facebook SDK
 * session, or skipping login. onCreate first builds the helpers and stores the screen size and
 * whether a Facebook app is installed in the shared session store. It then registers for GCM push
 * and either wires the form and restores or creates the active Facebook session, or goes straight
 * home when a logged-in ID is already stored. Facebook results come back through onActivityResult,
 * which passes them to the active session. Once a session is open, a "me" request fetches the
 * user's name and email and hands them to SocialLogin.
 */
package com.app.futbolmx;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.asyntask.SocialLogin;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.interfaceImple.LoginInterfaceImple;
import com.app.utility.ConnectionDetector;
import com.app.utility.FacebookSession;
import com.app.utility.FutBolMaxCommonMethods;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.app.utility.WakeLocker;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class FutbolLoginActivity extends Activity {

	TextView textView_create_account = null;
	TextView textView_forgot_password = null;
	TextView textView_forgot_username = null;
	EditText editText_username = null;
	EditText editText_password = null;
	Button button_login = null;
	Button button_login_with_facebook = null;
	Button button_skip = null;
	ConnectionDetector cd;
	LoginInterfaceImple loginInterfaceImple = null;
	GlobleInterfaceImple globleInterfaceImple = null;
	/**
	 * Holds the result of the last connectivity check; each click handler refreshes it before
	 * acting, so the value set in instatition is only the starting state.
	 */
	Boolean isInternetPresent = false;
	FutBolMaxCommonMethods futBolMaxCommonMethods = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	/**
	 * Set to true only by the skip button; nothing in this class sets it back to false.
	 */
	public static boolean home_screen_from_skip_button = false;
	/**
	 * Assigned in onCreate to the instance being created, so it refers to the most recently
	 * created login screen.
	 */
	public static FutbolLoginActivity futbolLoginActivity= null;
	/**
	 * Never assigned in this class; it is passed as is to restoreSession and to the cached-token
	 * openForRead in onCreate.
	 */
	private Session.StatusCallback statusCallback = null;
	/**
	 * CONSTANT values for GCM
	 * 
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.app.futbolmx.DISPLAY_MESSAGE";

	FacebookSession facebookSession = null;
	/**
	 * Screen diagonal in inches, filled by getDeviceWidthHeight and also stored as a string in the
	 * session store.
	 */
	double deviceScreenSizeInInch = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.login);
			// Must run before everything below, because both branches use the helper objects it
			// creates, including futBolMaxCommonSessions in the already-logged-in branch.
			instatition();
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			futbolLoginActivity = FutbolLoginActivity.this;
			registerDeviceIDAtGCMServer();
			// A null stored ID means no one is logged in, so the form is shown; otherwise the
			// screen is skipped.
			if (FutBolMaxCommonSessions.getloggedID() == null) {
				findViewByIDs();
				eventGengeratOfControl();

				// A session is built only when none is active, so an existing active session is
				// kept as it is.
				Session session = Session.getActiveSession();
				if (session == null) {
					try{
						// When the activity is being recreated, the session saved in the bundle is
						// restored first.
						if (savedInstanceState != null) {
							session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
						}
						if (session == null) {
							// Falls back to a fresh session tied to the app_id string resource.
							session = new Session.Builder(this).setApplicationId(getResources().getString(R.string.app_id)).build();
						}
						Session.setActiveSession(session);
						// CREATED_TOKEN_LOADED means a cached token was found, so the session is
						// opened for read with that token.
						if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
							session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// Finishing before starting home removes the login screen from the back stack, so
				// Back does not return to it.
				finish();
				futBolMaxCommonSessions.resetSelectedScreenID();
				Intent intent = new Intent(FutbolLoginActivity.this, FutBolMaxHomeActivity.class);
				startActivity(intent);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open Play Store For App
	 */
	public void openPlaystore() {
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The market scheme targets the Play Store app; if nothing can handle it,
			// startActivity throws and the catch below absorbs it.
			intent.setData(Uri.parse("market://details?id=com.app.futbolmxnew"));
			startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Registration Of All Devices 
	 * Description : We are Checking Application Manfist Persmission Set Or Not
	 * And Also Checking Device Compatablity
	 */

	public void registerDeviceIDAtGCMServer()
	{
		try{
			// Both checks throw when the device or manifest does not support GCM; the throw skips
			// the receiver registration too, and the empty catch in onDestroy then absorbs the
			// failed unregister.
			GCMRegistrar.checkDevice(FutbolLoginActivity.this);
			GCMRegistrar.checkManifest(FutbolLoginActivity.this);
			registerReceiver(mHandleMessageReceiver,new IntentFilter(DISPLAY_MESSAGE_ACTION));
			final String regId = GCMRegistrar.getRegistrationId(FutbolLoginActivity.this);
			// An empty registration ID means the device has no GCM registration yet.
			if (regId.equals("")) {
				// No registration id yet, register with GCM.
				GCMRegistrar.register(FutbolLoginActivity.this, "YOUR_GCM_SENDER_ID");
			} else {
				// Device is already registered on GCM, check server.
				GCMRegistrar.isRegisteredOnServer(FutbolLoginActivity.this);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	/**
	 * futBolMaxCommonSessions is created before getDeviceWidthHeight and
	 * checkWhichSocialPackageExists run, because both write into it.
	 */
	private void instatition() {
		try {
			loginInterfaceImple = new LoginInterfaceImple();
			cd = new ConnectionDetector(getApplicationContext());
			futBolMaxCommonMethods = new FutBolMaxCommonMethods(FutbolLoginActivity.this);
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(FutbolLoginActivity.this);
			globleInterfaceImple = new GlobleInterfaceImple();
			isInternetPresent = cd.isConnectingToInternet();
			facebookSession = new FacebookSession(FutbolLoginActivity.this);
			getDeviceWidthHeight();
			checkWhichSocialPackageExists();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void checkWhichSocialPackageExists() {
		try{
			// Returns an intent for an installed Facebook client, or null when none is found.
			final Intent targetIntentOFFacebook = futBolMaxCommonMethods.findFacebookClient(FutbolLoginActivity.this);
			if (targetIntentOFFacebook != null) {
				// The flag is only written when a client is found; otherwise the value already
				// stored stays unchanged.
				futBolMaxCommonSessions.reseFacebookAppInstalled();
				futBolMaxCommonSessions.storeFacebookAppInstalled(true);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	private void getDeviceWidthHeight() {
		try {

			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// Converts each side from pixels to inches. For example, 1080 px at 480 xdpi is 2.25
			// in and 1920 px at 480 ydpi is 4.0 in, so the diagonal is sqrt(5.0625 + 16) ≈ 4.59
			// in.
			double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
			double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
			// Screen diagonal in inches
			deviceScreenSizeInInch = Math.sqrt(x + y);
			// Stores the raw pixel size; Login later reads it to size its loading dialog.
			futBolMaxCommonSessions.storeDeviceWidth(display.getWidth());
			futBolMaxCommonSessions.storeDeviceHeight(display.getHeight());
			futBolMaxCommonSessions.storeDeviceInch(String.valueOf(deviceScreenSizeInInch));

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception",e.getMessage().toString());
		}
	}

	private void findViewByIDs() {
		try{
			textView_create_account = (TextView) findViewById(R.id.textView_login_create_account);
			textView_forgot_password = (TextView) findViewById(R.id.textView_login_forgot_password);
			textView_forgot_username = (TextView) findViewById(R.id.textView_login_forgot_username);
			editText_username = (EditText) findViewById(R.id.editText_login_username);
			editText_password = (EditText) findViewById(R.id.editText_login_password);
			button_login = (Button) findViewById(R.id.button_login);
			button_login_with_facebook = (Button)findViewById(R.id.button_facebook_login);
			button_skip = (Button)findViewById(R.id.button_login_skip);
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void eventGengeratOfControl() {
		try{
			button_login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Connectivity is checked again on every click, because it may have
						// changed since onCreate.
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							// Username is checked before password, so at most one toast appears,
							// and login runs only when both fields are non-empty.
							if (editText_username.getText().toString().equals("")) {
								futBolMaxCommonMethods.mToast(getResources().getString(R.string.enter_username));

							} else if (editText_password.getText().toString().equals("")) {
								futBolMaxCommonMethods.mToast(getResources().getString(R.string.enter_password));
							} else {
								normalLogin();
							}
						}else
						{
							futBolMaxCommonMethods.mToast(getResources().getString(R.string.internet_connection));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			button_login_with_facebook.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						isInternetPresent = cd.isConnectingToInternet();
						if(isInternetPresent)
						{
							setUpFacebookAuthentication();
						}else
						{
							futBolMaxCommonMethods.mToast(getResources().getString(R.string.internet_connection));
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});

			// Skips login. The activity is finished, the static skip flag is raised, and home is
			// opened with CLEAR_TOP and NEW_TASK flags.
			button_skip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						finish();
						home_screen_from_skip_button = true;
						Intent intent = new Intent(FutbolLoginActivity.this, FutBolMaxHomeActivity.class);
						futBolMaxCommonSessions.resetSelectedScreenID();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			textView_create_account.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hands navigation to the registration screen to LoginInterfaceImple.
					loginInterfaceImple.loadNewIntent(FutbolLoginActivity.this, FutbolRegisterActivity.class);
				}
			});
			textView_forgot_password.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the site's password reset page in a browser.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sports-portal.example/index.php?option=com_users&view=reset"));
					startActivity(browserIntent);
				}
			});
			textView_forgot_username.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the site's username reminder page in a browser.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sports-portal.example/index.php?option=com_users&view=remind"));
					startActivity(browserIntent);
				}
			});

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void normalLogin() {
		try{
			// A new Login task is created on each click, because an AsyncTask instance can be
			// executed only once.
			new Login().execute();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Facebook Authentication
	 * If Facebook App Installed Then We Will Open 
	 * Else Facebook SDK Authentication
	 */
	private void setUpFacebookAuthentication() {
		try{
			isInternetPresent = cd.isConnectingToInternet();
			if(isInternetPresent){
				// The flag comes from checkWhichSocialPackageExists. With an installed app, a
				// native session is used; otherwise a web-dialog login is used.
				if(futBolMaxCommonSessions.isFacebookAppInstalled())
				{
					Session session = Session.getActiveSession();
					List<String> permissions = new ArrayList<String>();
					permissions.add("user_likes");
					permissions.add("email");
					permissions.add("user_birthday");

					// An already-open session needs no login UI, so the user is fetched right
					// away.
					if(session.isOpened()){
						if (!session.isOpened() && !session.isClosed()) {
							session.openForRead(new Session.OpenRequest(this).setCallback(new Session.StatusCallback() {
								@Override
								public void call(Session session,
										SessionState state, Exception exception) {
								}

							}).setPermissions(permissions));
						} else {
							// Fetches the current user. Only the name and email are passed to
							// SocialLogin, while gender is just printed.
							Request.newMeRequest(session,new Request.GraphUserCallback() {
								@Override
								public void onCompleted(GraphUser user, Response response) 
								{
									if(user != null){
										final String user_emailID = (String) user.getProperty("email");
										String user_name = user.getProperty("name").toString();
										Log.e("user name2", user.getProperty("name").toString());
										Log.e("user email2", String.valueOf(user_emailID));
										String get_gender = (String) user.getProperty("gender");
										System.out.println("Gender"+get_gender);

										new SocialLogin(FutbolLoginActivity.this, user_name, user_emailID).execute();
									}
								}
							}).executeAsync();
						}
					}else
					{
						// The new session replaces the active one, so the result forwarded in
						// onActivityResult reaches this session and triggers the callback below.
						Session s = new Session(FutbolLoginActivity.this);
						Session.setActiveSession(s);
						Session.OpenRequest request = new Session.OpenRequest(this);
						request.setPermissions(permissions);
						request.setCallback(new Session.StatusCallback() {
							@Override
							public void call(Session session, SessionState state, Exception exception) {
								if (session.isOpened()) {
									Request.newMeRequest(session, new Request.GraphUserCallback() {
										@Override
										public void onCompleted(GraphUser user, Response response)
										{
											// The HTTP status is checked before the user is read.
											// A non-200 reply shows the Facebook error message as
											// a toast, and getResponseCode may throw the
											// IOException caught below.
											HttpURLConnection httpURLConnection = response.getConnection();
											try {
												if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){

													if(user!=null){
														final String user_emailID = (String) user.getProperty("email");
														String user_name = user.getProperty("name").toString();
														Log.e("user name2", user.getProperty("name").toString());
														Log.e("user email2", String.valueOf(user_emailID));
														String get_gender = (String) user.getProperty("gender");
														System.out.println("Gender"+get_gender);
														new SocialLogin(FutbolLoginActivity.this, user_name, user_emailID).execute();
													}else
													{
														Toast.makeText(getApplicationContext(), "Error User Null", Toast.LENGTH_SHORT).show();
													}
												}else
												{
													FacebookRequestError requestError = response.getError();
													if(requestError != null){
														Toast.makeText(FutbolLoginActivity.this,requestError.getErrorMessage(), Toast.LENGTH_LONG).show();
													}
												}
											} catch (IOException e) {
												e.printStackTrace();
											}

										}

									}).executeAsync();
								}
							}
						});
						s.openForRead(request);
					}
				}else
				{
					// Without the Facebook app, a closed or missing session is replaced with a new
					// active one.
					Session currentSession = Session.getActiveSession();
					if (currentSession == null || currentSession.getState().isClosed()) {
						Session session = new Session.Builder(this).build();
						Session.setActiveSession(session);
						currentSession = session;
					}

					if (!currentSession.isOpened() && !currentSession.isOpened())
					{
						// Web dialog login without single sign-on
						Session.OpenRequest op = new Session.OpenRequest(this);
						// SUPPRESS_SSO forces the web login dialog instead of the single sign-on
						// app.
						op.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
						op.setCallback(null);
						List<String> permissions = new ArrayList<String>();
						permissions.add("user_likes");
						permissions.add("email");
						permissions.add("user_birthday");
						op.setPermissions(permissions);
						Session session = new Session.Builder(this).build();
						Session.setActiveSession(session);
						// Login finishes through onActivityResult, where the not-installed branch
						// opens the active session and fetches the user.
						session.openForPublish(op);
					}
				}
			}

		}catch (Exception e) {
			String error = e.getMessage();
			System.out.println(error);
		}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.futbol_main, menu);
		return true;
	}
	/**
	 * Runs the username/password login. It shows a loading dialog on the UI thread, calls
	 * callLogin on a background thread, then opens home or shows a failure toast.
	 */
	public class Login extends AsyncTask<String, String, Boolean> 
	{
		LoadingDialog LoadingDialog;
		Dialog dialog;
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Sizes the dialog from the width and height that getDeviceWidthHeight stored.
			LoadingDialog = new LoadingDialog(FutbolLoginActivity.this, futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();
			dialog.show();
		}
		@Override
		protected Boolean doInBackground(String... agrs) {
			// Sends the entered username and password with a null first argument and the "NO"
			// flag; the returned Boolean chooses the branch in onPostExecute.
			return  globleInterfaceImple.callLogin(null, editText_username.getText().toString(), editText_password.getText().toString(), "NO");
		}

		@Override
		protected void onPostExecute(Boolean success) {
			super.onPostExecute(success);
			// The dialog is dismissed before the result is handled, whether login succeeded or
			// failed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			try {
				if(success)
				{
					// Clears the splash screen's static flag before leaving for home.
					FutBolSplashActivity.FROM_SPLASH_CALLED= false ;
					finish();
					// Sends the stored logged ID and device ID to the server on a separate thread,
					// so the network call stays off the UI thread while home opens.
					Thread thread = new Thread(new Runnable()
					{
						@Override
						public void run() {
							globleInterfaceImple.sendDeviceTokenToServer(FutBolMaxCommonSessions.getloggedID(), futBolMaxCommonSessions.getDeviceID());
						}
					});
					thread.start();
					Intent intent = new Intent(FutbolLoginActivity.this, FutBolMaxHomeActivity.class);
					startActivity(intent);

				}
				else
				{
					futBolMaxCommonMethods.mToast(getResources().getString(R.string.login_failed));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		try{
			super.onActivityResult(requestCode, resultCode, data);
			// Forwards the result to the active session first, which completes whichever open
			// request started the Facebook login.
			Session.getActiveSession().onActivityResult(this, requestCode,resultCode, data);
			Session currentSession = Session.getActiveSession();
			// The not-installed branch follows the web-dialog login started in
			// setUpFacebookAuthentication.
			if(!futBolMaxCommonSessions.isFacebookAppInstalled()){
				final Session currentSession2 = Session.getActiveSession();
				if (currentSession2 != null) {
					Session.getActiveSession().onActivityResult(this, requestCode,resultCode, data);
					if(currentSession2.isOpened()){
						// openActiveSession with allowLoginUI true reuses or reopens the session;
						// its callback saves the token and then requests the user profile.
						Session.openActiveSession(FutbolLoginActivity.this, true, new Session.StatusCallback() {

							@Override
							public void call(final Session session, SessionState state,Exception exception) {
								if(session.isOpened())
								{	
									// Saves the access token through FacebookSession before the
									// profile request runs.
									facebookSession.storeFacebookAccessToken(session.getAccessToken());
									Session.setActiveSession(session);
									Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
										@Override
										public void onCompleted(GraphUser user,Response response) {
											HttpURLConnection httpURLConnection = response.getConnection();
											try {
												// As in the installed-app path, the user is read
												// only on HTTP 200, and any Facebook error is shown
												// as a long toast.
												if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
													if(user != null){
														final String user_emailID = (String) user.getProperty("email");
														String user_name = user.getProperty("name").toString();
														Log.e("user name2", user.getProperty("name").toString());
														Log.e("user email2", String.valueOf(user_emailID));
														String get_gender = (String) user.getProperty("gender");
														System.out.println("Gender"+get_gender);
														new SocialLogin(FutbolLoginActivity.this, user_name, user_emailID).execute();
													}
												}else
												{
													FacebookRequestError requestError = response.getError();
													if(requestError != null){
														Toast.makeText(FutbolLoginActivity.this,requestError.getErrorMessage(), Toast.LENGTH_LONG).show();
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									});
								}
							}
						});
					}
				}
			}else
			{
				System.out.println(currentSession);
				currentSession.getState().equals(SessionState.CLOSED_LOGIN_FAILED);

				if (currentSession != null && currentSession.isOpened()) {
					Request.newMeRequest(currentSession, new Request.GraphUserCallback() {
						@Override
						public void onCompleted(GraphUser user, Response response) {

						}
					}).executeAsync();
				}
			}

		}catch(Exception exeption ){
			exeption.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		try {
			// Any exception here is swallowed, including when the receiver was never registered
			// because a GCM check threw.
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(FutbolLoginActivity.this);
			finish();
		} catch (Exception e) {
		}
		// super.onDestroy sits outside the try, so it runs even when cleanup throws.
		super.onDestroy();
	}

	/**
	 * On each DISPLAY_MESSAGE_ACTION broadcast, it acquires a wake lock through WakeLocker and
	 * releases it at once; the intent's extras are not read.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			WakeLocker.acquire(getApplicationContext());
			WakeLocker.release();
		}
	};


}
