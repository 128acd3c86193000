/*
 * Hosts the main screen: a side drawer menu, a custom action bar whose title text opens a popup
 * list of competitions, a top banner ad, and Facebook result handling. onCreate fills the two
 * label lists, then builds the drawer adapter and the custom header, because the adapter and the
 * click handlers read those lists and the header's title view. Drawer and popup clicks update the
 * title, push its label onto the shared static stack, record the choice in the session helper and
 * add a fragment through loadView. Facebook results reaching onActivityResult can start a social
 * login task with the user's name and email.
 */
package com.app.futbolmx;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.asyntask.SocialLogin;
import com.app.fragments.ActivitiesFragment;
import com.app.fragments.ArticleFragment;
import com.app.fragments.AyudaFragment;
import com.app.fragments.FutBolPreferenceFragment;
import com.app.fragments.MessageFragment;
import com.app.fragments.MyFriendsListFragment;
import com.app.fragments.NewsFragment;
import com.app.fragments.PhotoListFragment;
import com.app.fragments.ProfileFragemnt;
import com.app.fragments.VideoListFragment;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.CommonConstantsFulBol;
import com.app.utility.FacebookSession;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.FutBolMaxJSONConstants;
import com.apps.adapters.ExpandableDrawerAdapter;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Subclasses inherit the drawer, header, popup and ad setup by calling super.onCreate, so every
 * screen built on this class shares the same navigation chrome.
 */
public class BaseActivity extends FragmentActivity{
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	/**
	 * Static, so it is shared across instances; each onCreate overwrites it with the newest
	 * activity's manager, and loadView always commits through this value.
	 */
	public static FragmentManager fragmentManager = null;

	FacebookSession facebookSession = null;
	public  CharSequence title;
	/**
	 * Drawer labels in display order; the drawer adapter and the click listener both depend on
	 * index i here meaning the same screen.
	 */
	ArrayList<String> arrayList_items = new ArrayList<String>(); 
	int key = 0;
	GlobleInterfaceImple globleInterfaceImple = null;
	public HashMap<String, List<String>> childrenByTitle;
	PopupWindow popupWindow;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	public List<String> groupTitles;
	public ExpandableListView expandableListView;
	
	/**
	 * width holds the screen width in pixels, read once in onCreate and used to place the popup's
	 * group indicator.
	 */
	int width,hight = 0;
	ImageButton imageButton_slider = null;
	boolean drawer_open = false;
	DisplayMetrics metrics ;
	/**
	 * Static and assigned in setHeader; the drawer and popup click handlers write the current
	 * section title into it, so it must be set before any click arrives.
	 */
	public static TextView textView_open_popup = null;
	Button button_back = null;
	AdView adView = null;
	private ExpandableDrawerAdapter expandableDrawerAdapter;
	/**
	 * Labels of the sections opened, pushed on every drawer and popup navigation; this class only
	 * pushes onto it.
	 */
	public static Stack<String> stack = new Stack<String>();
	boolean backStackListenerAdded = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			// permitAll lifts StrictMode checks for this thread, so disk or network work done on
			// the main thread is not flagged.
			StrictMode.ThreadPolicy policy = 
					new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			setContentView(R.layout.activity_main);
			fragmentManager = getFragmentManager();

			futBolMaxCommonSessions = new FutBolMaxCommonSessions(this);
			
			// Both lists are filled before the drawer adapter is created and before the popup can
			// open, since those read them by position.
			loadData();
			loadDataPopup();

			globleInterfaceImple = new GlobleInterfaceImple();
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			width = metrics.widthPixels;

			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerList = (ListView) findViewById(R.id.left_drawer);

			// The adapter reads arrayList_items live, so it shows whatever loadData put there at
			// this point.
			final LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter();
			mDrawerList.setAdapter(leftMenuAdapter);
			mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

			// setHeader assigns textView_open_popup; drawer clicks fail if this step is skipped.
			setHeader();

			// The toggle ties the drawer to the action bar; invalidateOptionsMenu on open and
			// close makes the system call onPrepareOptionsMenu again.
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
					R.drawable.menu_icon, R.string.app_name,
					R.string.app_name) {
				public void onDrawerClosed(View view) {
					invalidateOptionsMenu();
				}

				@Override
				public void onDrawerOpened(View drawerView) {

					invalidateOptionsMenu();
				}
			};

			mDrawerLayout.setDrawerListener(mDrawerToggle);

			facebookSession = new FacebookSession(this);

			addAdvertise();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Finds the banner in the layout and loads it with a default request carrying no extra
	 * targeting.
	 */
	public void addAdvertise(){

		try{
			adView = (AdView)this.findViewById(R.id.ad_top);
			AdRequest.Builder adReq= new AdRequest.Builder();				 
			AdRequest adRequest = adReq.build(); 
			adView.loadAd(adRequest);

		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes, matching the
		// order the ad view expects around the lifecycle.
		if (adView != null){
			adView.pause();
		};
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null){
			adView.resume();
		};
	}

	/**
	 * Signs out of Facebook. With an active session it closes it and clears its token unless
	 * already closed.
	 */
	public void callFacebookLogout(Activity context) {

		Session session = Session.getActiveSession();
		if (session != null) {
			try {
				if (!session.isClosed()) {
					session.closeAndClearTokenInformation();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			try{
			// With no active session, a new one is created from the context and made active so
			// closeAndClearTokenInformation can still clear token data stored for the app.
			session = new Session(context);
			Session.setActiveSession(session);
			session.closeAndClearTokenInformation();
			}catch(Exception e){
				e.printStackTrace();
			}

		}

	}


	/**
	 * Each call appends, so calling it twice duplicates entries; it runs once in onCreate.
	 */
	public  void loadData(){

		try {

			arrayList_items.add(getResources().getString(R.string.home_perfil));
			arrayList_items.add(getResources().getString(R.string.home_actividad));
			arrayList_items.add(getResources().getString(R.string.home_fotos));
			arrayList_items.add(getResources().getString(R.string.home_videos));
			arrayList_items.add(getResources().getString(R.string.home_amigos));
			arrayList_items.add(getResources().getString(R.string.home_inbox));
			arrayList_items.add(getResources().getString(R.string.home_adjustes));
			// The logout entry is added only when a user ID is stored at creation time, so
			// position 7 exists only for a logged-in user; the list is not rebuilt after login or
			// logout.
			if (FutBolMaxCommonSessions.getloggedID() != null){
				arrayList_items.add(getResources().getString(R.string.home_logout));
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * setFlags replaces any flags before addFlags adds NEW_TASK, so the intent carries exactly
	 * CLEAR_TOP and NEW_TASK.
	 */
	public void callLoginScreen(){
		try {

			Intent i = new Intent(this, FutbolLoginActivity.class);
			// set the new task and clear flags
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Adds rather than replaces, so earlier fragments stay in the container under the new one, and
	 * each call adds one back stack entry named "detail".
	 */
	public void loadView(final Fragment fragment ){

		try {

			fragmentManager.beginTransaction()
			.add(R.id.frame_container, fragment).addToBackStack("detail").commit();
			
			// Added once per activity, not once per screen opened.
			if (!backStackListenerAdded)
			fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
				
				@Override
				public void onBackStackChanged() {
					System.out.println("Back stack");
				}
			});
			// Set after the first call so later calls register no further listener.
			backStackListenerAdded = true;
			
			

		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.futbol_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The drawer toggle handles the home button first; other items fall through to the default
		// handling.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/* Adapter for the items of the navigation drawer list */
	public class LeftMenuAdapter extends BaseAdapter {
		@Override
		public int getCount() {


			// The count follows the list, so the drawer shows 7 rows when logged out and 8 when
			// logged in at creation.
			return arrayList_items.size();
		}

		@Override
		public String getItem(int position) {
			return arrayList_items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the label's hash, so two rows with equal text would share an id.
			return arrayList_items.get(position).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			String name = arrayList_items.get(position);
			try {
				// A fresh row is inflated on every call; convertView is not reused.
				v = getLayoutInflater().inflate(R.layout.drawer_list_item, parent, false);

				TextView textView_name = (TextView)v.findViewById(R.id.title);
				ImageView imageView = (ImageView)v.findViewById(R.id.icon);

				textView_name.setText(name);

				// Icons are chosen by position and must follow the label order in loadData: 0
				// profile through 6 settings, 7 logout.
				if(position == 0){
					imageView.setImageResource(R.drawable.profile_icon);
				}else if(position == 1){
					imageView.setImageResource(R.drawable.activated_icon);
				}
				else if(position == 2){
					imageView.setImageResource(R.drawable.fotos_icon);
				}
				else if(position == 3){
					imageView.setImageResource(R.drawable.videos_icon);
				}
				else if(position == 4){
					imageView.setImageResource(R.drawable.amigos_icon);
				}
				else if(position == 5){
					imageView.setImageResource(R.drawable.inbox_icon);
				}
				else if(position == 6){
					imageView.setImageResource(R.drawable.adjustes_icon);
				}
				else if(position == 7){
					imageView.setImageResource(R.drawable.logout_left);
				}


			} catch (Exception e) {
				e.printStackTrace();
			}


			return v;

		}
	}
	
	/**
	 * Gate for drawer screens: without a stored user ID it starts the login activity and the
	 * fragment is never added; otherwise the fragment is added through loadView.
	 */
	public void getDefualtView(Fragment fragment){

		try {

			if(FutBolMaxCommonSessions.getloggedID() == null){

				Intent intent = new Intent(BaseActivity.this, FutbolLoginActivity.class);
				startActivity(intent);

			}else{
				loadView(fragment);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Clears the arrow drawable that popup selections put on the title, since drawer
			// screens are not competition sections.
			textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 
					0, 0);
			// Each branch closes the drawer, sets the title, stores the screen index and pushes
			// the label before calling getDefualtView, so those changes happen even when the user
			// is sent to login instead.
			if(position == 0){
				mDrawerLayout.closeDrawer(mDrawerList);
				textView_open_popup.setText(getResources().getString(R.string.home_perfil));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.PROFILE.getScreenIndex());
				Fragment fragment = new ProfileFragemnt();
				stack.push(getResources().getString(R.string.home_perfil));
				getDefualtView(fragment);

			}else if(position == 1){
				mDrawerLayout.closeDrawer(mDrawerList);
				textView_open_popup.setText(getResources().getString(R.string.home_actividad));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.ACTIVITIES.getScreenIndex());
				Fragment fragment = new ActivitiesFragment();
				stack.push(getResources().getString(R.string.home_actividad));
				getDefualtView(fragment);

			}
			else if(position == 2){
				mDrawerLayout.closeDrawer(mDrawerList);
				textView_open_popup.setText(getResources().getString(R.string.home_fotos));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.PHOTOS.getScreenIndex());
				// Photos and videos are opened for the stored user ID with the "profile" mode
				// string.
				Fragment fragment = new PhotoListFragment(FutBolMaxCommonSessions.getloggedID(), "profile");
				stack.push(getResources().getString(R.string.home_fotos));
				getDefualtView(fragment);

			}
			else if(position == 3){
				mDrawerLayout.closeDrawer(mDrawerList);

				textView_open_popup.setText(getResources().getString(R.string.home_videos));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.VIDEOS.getScreenIndex());
				Fragment fragment = new VideoListFragment(FutBolMaxCommonSessions.getloggedID(), "profile");
				stack.push(getResources().getString(R.string.home_videos));
				getDefualtView(fragment);

			}else if(position == 4){
				
				mDrawerLayout.closeDrawer(mDrawerList);

				textView_open_popup.setText(getResources().getString(R.string.home_amigos));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.AMIGOS.getScreenIndex());
				Fragment fragment = new MyFriendsListFragment();
				stack.push(getResources().getString(R.string.home_amigos));
				getDefualtView(fragment);


			}
			else if(position == 5){
				mDrawerLayout.closeDrawer(mDrawerList);

				textView_open_popup.setText(getResources().getString(R.string.home_inbox));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.INBOX.getScreenIndex());
				Fragment fragment = new MessageFragment();
				stack.push(getResources().getString(R.string.home_inbox));
				getDefualtView(fragment);

			}else if(position == 6){
				mDrawerLayout.closeDrawer(mDrawerList);

				textView_open_popup.setText(getResources().getString(R.string.home_adjustes));
				futBolMaxCommonSessions.storeSelectedScreenID(CommonConstantsFulBol.ScreenIndexEnum.SETTING.getScreenIndex());
				Fragment fragment = new FutBolPreferenceFragment();
				stack.push(getResources().getString(R.string.home_adjustes));
				getDefualtView(fragment);

			}
			else if(position == 7){

				mDrawerLayout.closeDrawer(mDrawerList);
				// The stored ID is cleared before the Facebook sign-out and before the login
				// screen starts, so later getDefualtView calls redirect to login.
				FutBolMaxCommonSessions.storeloggedID(null);
				
				callFacebookLogout(BaseActivity.this);
				
				Intent intent = new Intent(BaseActivity.this, FutbolLoginActivity.class);
				startActivity(intent);

			}

		}
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Syncing after onPostCreate lets the toggle match the drawer state restored from the
		// saved instance.
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Forwards activity results to the Facebook session so a login started from this screen can
	 * complete.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		try {
			
		super.onActivityResult(requestCode, resultCode, data);
		
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		final Session activeSession = Session.getActiveSession();
		
		// When isFacebookAppInstalled reports false and the session is already open, the session
		// is reopened with the login UI allowed, and its callback does the profile lookup.
		if(!futBolMaxCommonSessions.isFacebookAppInstalled()){
		
			Session currentSession = Session.getActiveSession();
			if (currentSession != null) {  
			  Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
			  if (currentSession.isOpened()) { 
				  
			    Session.openActiveSession(BaseActivity.this, true, new Session.StatusCallback() {
			        @Override
			        public void call(Session session, SessionState state, Exception exception) {
			          if (session.isOpened()) {
			        	
			            // The token is saved through FacebookSession and the session made active
			            // before the profile request is sent.
			            facebookSession.storeFacebookAccessToken(session.getAccessToken());
			            Session.setActiveSession(session);
			            
			          Request.executeMeRequestAsync(session,
								   new Request.GraphUserCallback() {
									   @Override
									   public void onCompleted(GraphUser user, Response response) {
										   
										   HttpURLConnection connection = response.getConnection();
										   try {
											   
											   // Only an HTTP 200 response with a user goes on to
											   // login; any other status shows the Facebook error
											   // text as a toast when one is present.
											   if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
												   if (user != null) {

													   String email = user.getProperty("email").toString();
													   String name = user.getProperty("name").toString();
													   Log.e("user name2",user.getProperty("name").toString());
													   Log.e("user email2",user.getProperty("email").toString());
													   
													   String get_gender = (String) user.getProperty("gender");
													   System.out.println("Gender"+ get_gender);
													   
														// Starts the app's social login task with the
														// Facebook name and email.
														new SocialLogin(BaseActivity.this, name,email).execute();
												   }
											   }else{
												   FacebookRequestError error = response.getError();
												   if (error != null) {
													   Toast.makeText(BaseActivity.this, error.getErrorMessage(), Toast.LENGTH_LONG).show();

												   }
											   }
										   }catch(Exception e){
											   e.printStackTrace();
										   }
									   }
								   });

			          }
			        }
			    });
			  }
			} 
		
		}else{
			
			System.out.println(activeSession);

			activeSession.getState();
			// When isFacebookAppInstalled reports true, an open session only triggers a profile
			// request whose callback does nothing with the result.
			if (activeSession != null && activeSession.isOpened()) {

				Request request = Request.newMeRequest(activeSession, new Request.GraphUserCallback() {
					
					@Override
					public void onCompleted(GraphUser user, Response response) {
					}

				});

				request.executeAsync();

			}
		
		}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Returns the MD5 digest of the string's bytes in the platform default charset as lowercase
	 * hex, or an empty string if MD5 is unavailable.
	 */
	public static final String md5(final String s) {
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = java.security.MessageDigest
	                .getInstance("MD5");
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();

	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < messageDigest.length; i++) {
	            // Masking with 0xFF turns a signed byte into 0 to 255, for example byte -1 becomes
	            // 255 and prints "ff"; without it the hex would be "ffffffff".
	            String h = Integer.toHexString(0xFF & messageDigest[i]);

	            // Pads single digits, for example 10 gives "a" which becomes "0a", so a 16-byte
	            // digest always yields 32 characters.
	            while (h.length() < 2)
	                h = "0" + h;

	            hexString.append(h);
	        }
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    return "";
	}


	
	/**
	 * Replaces the standard action bar content with a custom layout holding the drawer button, a
	 * back button and the clickable section title.
	 */
	@SuppressLint("NewApi")
	private void setHeader() {

		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.slider_drawer_screen, null);
		textView_open_popup = (TextView)actionBarLayout.findViewById(R.id.textview_open_popup);

		ActionBar actionBar = getActionBar();
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		actionBar.setCustomView(actionBarLayout,layout);

		// Home icon and title are hidden so only the custom view shows.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		button_back = (Button)actionBarLayout.findViewById(R.id.button_back);
		
		imageButton_slider = (ImageButton)actionBarLayout.findViewById(R.id.imageButton_left_menu);
		// The drawer opens from this button rather than only by swiping, toggling on each tap.
		imageButton_slider.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
					mDrawerLayout.closeDrawer(mDrawerList);
				} else {
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
		});


		ViewTreeObserver vto = actionBarLayout.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
			@Override 
			public void onGlobalLayout() { 
			}});


		// Tapping the title toggles the popup: it dismisses a showing popup, otherwise builds a
		// new one.
		textView_open_popup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					
					if(popupWindow != null && popupWindow.isShowing()){
						popupWindow.dismiss();
					}else{
						
						openPopupwindow();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The starting title is the Ascenso MX label, which is group 1 in the popup list.
		textView_open_popup.setText(getResources().getString(R.string.home_ascenso_mx));

	}
	
	/**
	 * Builds a new popup each time it is opened, holding an expandable list of the competition
	 * titles from loadDataPopup, and shows it below the action bar.
	 */
	public void openPopupwindow(){
		
		try {
			
			LayoutInflater layoutInflater  = (LayoutInflater)getBaseContext()
			.getSystemService(LAYOUT_INFLATER_SERVICE);  
			final View popupView = layoutInflater.inflate(R.layout.slider_popup_window, null);  

			expandableListView = (ExpandableListView)popupView.findViewById(R.id.left_drawer);


			popupWindow = new PopupWindow(
					popupView, ViewGroup.LayoutParams.WRAP_CONTENT,  
					ViewGroup.LayoutParams.WRAP_CONTENT);  
			popupWindow.setOutsideTouchable(true);

			// A background is set together with outside-touchable and focusable so that touches
			// outside the popup and the back key can dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			expandableDrawerAdapter = new ExpandableDrawerAdapter(this, groupTitles, childrenByTitle);
			
			expandableListView.setAdapter(expandableDrawerAdapter);

			// Both indicator bounds are width minus 100dp, for example 1080 px at density 3 gives
			// 1080 - 300 = 780.
			expandableListView.setIndicatorBounds(width-getPixelsFromDips(100), width-getPixelsFromDips(100));
			expandableListView.setTextFilterEnabled(true);


			
			// Group positions follow the order in loadDataPopup: 0 to 5 open ArticleFragment with
			// a stored category, 6 opens NewsFragment and 7 opens AyudaFragment.
			expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {

					try {

						// Popup selections show a down arrow on the title, which drawer selections
						// clear.
						textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 
								R.drawable.down_arrow, 0);
						if(groupPosition == 0){
							popupWindow.dismiss();
							
							textView_open_popup.setText(getResources().getString(R.string.home_liga_mx));
							stack.push(getResources().getString(R.string.home_liga_mx));
							// The category is stored in the session helper before loadView commits
							// the new fragment.
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_LIGA_MX);
							
							Fragment arFragment = new ArticleFragment();
							loadView(arFragment);
							popupWindow.dismiss();
						}else if(groupPosition == 1){
							
							textView_open_popup.setText(getResources().getString(R.string.home_ascenso_mx));
							stack.push(getResources().getString(R.string.home_ascenso_mx));
							
							Fragment arFragment = new ArticleFragment();

							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_ASCENSO_MX);

							loadView(arFragment);
							popupWindow.dismiss();
						}
						else if(groupPosition == 2){
							popupWindow.dismiss();
							
							textView_open_popup.setText(getResources().getString(R.string.home_copa_mx));
							stack.push(getResources().getString(R.string.home_copa_mx));
							
							Fragment arFragment = new ArticleFragment();

							
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_COPA_MX);
							loadView(arFragment);
							popupWindow.dismiss();
						}
						else if(groupPosition == 3){
							textView_open_popup.setText(getResources().getString(R.string.home_concachampions));
							stack.push(getResources().getString(R.string.home_concachampions));

							Fragment arFragment = new ArticleFragment();

							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_CONCACHAMPIONS);
							loadView(arFragment);
							popupWindow.dismiss();
						}

						else if(groupPosition == 4){

							textView_open_popup.setText(getResources().getString(R.string.home_copa_libertadores));
							stack.push(getResources().getString(R.string.home_copa_libertadores));
							Fragment arFragment = new ArticleFragment();
							
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_COPA_LIBERTADORES);
							loadView(arFragment);
							popupWindow.dismiss();
						}
						else if(groupPosition == 5){
							
							textView_open_popup.setText(getResources().getString(R.string.home_el_tri));
							stack.push(getResources().getString(R.string.home_el_tri));

							Fragment arFragment = new ArticleFragment();
							futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.EL_TRI);
							loadView(arFragment);
							popupWindow.dismiss();
						}
						
						else if(groupPosition == 6){
							popupWindow.dismiss();
							
							// News and help set no category, so the one stored by the last
							// competition choice stays in place.
							textView_open_popup.setText(getResources().getString(R.string.home_noticias_mx));
							stack.push(getResources().getString(R.string.home_noticias_mx));
							Fragment arFragment = new NewsFragment();

							loadView(arFragment);
							popupWindow.dismiss();
						}
						
						
						else if(groupPosition == 7){
							
							textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
							stack.push(getResources().getString(R.string.home_ayuda));
							popupWindow.dismiss();
							Fragment arFragment = new AyudaFragment();

							loadView(arFragment);
						}


					} catch (Exception e) {
						e.printStackTrace();
					}

					// Returning true marks the click as handled, so the group does not expand.
					return true;
				}
			});
			System.out.println("Height ====="+hight);
			// The popup is placed at the top, offset by the action bar height plus 55 pixels; a
			// failed height lookup gives an offset of only 55.
			popupWindow.showAtLocation(textView_open_popup, Gravity.TOP,  
					0, getActionBarHeight()+55); 
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	/**
	 * Builds fresh title and children collections on each call, so calling it again replaces
	 * rather than appends.
	 */
	public void loadDataPopup(){

		try {

			groupTitles = new ArrayList<String>();
			childrenByTitle = new HashMap<String, List<String>>();

			// The order here is the group position order used in openPopupwindow's group click
			// listener. childrenByTitle stays empty, so groups have no children.
			groupTitles.add(getResources().getString(R.string.home_liga_mx));
			groupTitles.add(getResources().getString(R.string.home_ascenso_mx));
			groupTitles.add(getResources().getString(R.string.home_copa_mx));
			groupTitles.add(getResources().getString(R.string.home_concachampions));
			groupTitles.add(getResources().getString(R.string.home_copa_libertadores));
			groupTitles.add(getResources().getString(R.string.home_el_tri));
			groupTitles.add(getResources().getString(R.string.home_noticias_mx));
			groupTitles.add(getResources().getString(R.string.home_ayuda));

		} catch (Exception e) {

			e.printStackTrace();
		}

	}
	
	/**
	 * Converts density-independent pixels to pixels, rounding to nearest: 100dp at density 1.5
	 * gives 150.5, truncated to 150.
	 */
	public int getPixelsFromDips(float dips)
	{
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}

	/**
	 * Returns the action bar's current height in pixels, or 0 if reading it throws.
	 */
	public int getActionBarHeight(){
		int actionBarHeight = 0;
		try {

			actionBarHeight = BaseActivity.this
					.getActionBar()
					.getHeight();

		
		}catch(Exception e){
			e.printStackTrace();

		}
		return actionBarHeight;
	}
}
