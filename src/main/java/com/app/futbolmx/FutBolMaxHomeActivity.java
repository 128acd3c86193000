/*
 * Home screen that, on first creation, lifts thread-policy checks, starts a background service,
 * wires the header back button and picks the first fragment from the screen ID stored in the
 * session. `button_back`, `textView_open_popup`, `stack` and `loadView` are inherited from
 * BaseActivity and used only after super.onCreate has run. `stack` holds header titles, and the
 * back button pops it together with the fragment back stack so the header text follows the
 * fragment being shown.
 */
package com.app.futbolmx;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import com.app.fragments.ActivitiesFragment;
import com.app.fragments.ArticleFragment;
import com.app.fragments.AyudaFragment;
import com.app.fragments.FutBolPreferenceFragment;
import com.app.fragments.MessageFragment;
import com.app.fragments.MyFriendsListFragment;
import com.app.fragments.PhotoListFragment;
import com.app.fragments.ProfileFragemnt;
import com.app.fragments.VideoListFragment;
import com.app.futbolmxnew.R;
import com.app.utility.CommonConstantsFulBol;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.FutBolMaxJSONConstants;

@SuppressLint("NewApi")
public class FutBolMaxHomeActivity extends BaseActivity{
    /**
     * Last title given to setTitle, which also hands it to the action bar.
     */
    private CharSequence mTitle;
    public CharSequence title;
    /**
     * Null until onCreate builds it, so it must not be read before then.
     */
    FutBolMaxCommonSessions futBolMaxCommonSessions = null;
    public static FutBolMaxHomeActivity futBolMaxHomeActivity= null;


    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // permitAll drops every StrictMode thread-policy check for the main thread, so work
            // the policy would flag, such as network or disk access on the UI thread, runs without
            // a violation.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();

            StrictMode.setThreadPolicy(policy);

			  // Sits before the savedInstanceState check, so each onCreate, including one after a
			  // configuration change, sends another start command to the service.
			  Intent i= new Intent(FutBolMaxHomeActivity.this,GetUpdateValueService.class);
			  FutBolMaxHomeActivity.this.startService(i); 
            // The static field holds the most recently created instance, for code that cannot
            // reach the activity otherwise, until that instance is destroyed.
            futBolMaxHomeActivity =this;
            button_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {

                        // While a screen lies beneath the top one, the fragment is popped, then the
                        // top header title is dropped and the one beneath it is shown. On the
                        // first screen, normal back handling applies instead.
                        if ( getFragmentManager().getBackStackEntryCount() > 1 ) {
                            getFragmentManager().popBackStack();
                            // Example: with titles A then B on the stack, pop drops B and peek
                            // reads A, which becomes the header. If pop empties the stack, peek
                            // throws EmptyStackException, the catch below takes it and the header
                            // keeps its old text.
                            if (!stack.empty() && stack != null)
                            {
                                stack.pop();
                                String backPressedString = stack.peek();

                                if (backPressedString != null && textView_open_popup != null) {
                                    textView_open_popup.setText(backPressedString);
                                }
                            }
                        } else {

                            // With one entry or none on the back stack, the activity's own back
                            // handling runs.
                            onBackPressed();

                        }
                    }
                    catch (Exception e)
                    {
                        // A failure here is only logged, and the click then does nothing further.
                        e.printStackTrace();
                    }
                }
            });

            // Built with this activity as its context.
            futBolMaxCommonSessions =  new FutBolMaxCommonSessions(this);


            // Only a fresh start picks a fragment. After recreation the fragment manager restores
            // the fragments it held, and adding one here would stack a duplicate.
            if (savedInstanceState == null) {

                // Zero means no screen was stored. That case shows the article list and pushes its
                // title as the base entry of the title stack.
                if(futBolMaxCommonSessions.getSelectedScreenID() != 0)
                {

                    // Each branch sets the header text and loads one fragment. Titles are pushed
                    // onto the stack only in the KUNENA branch and in the zero-ID branch, so the
                    // others leave the stack as it was.
                    if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.PROFILE.getScreenIndex())
                    {
                        // Zero resource IDs remove the drawables on all four sides of the header
                        // view.
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_perfil));
                        Fragment frgInformaion = new ProfileFragemnt();
                        loadView(frgInformaion);
                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.ACTIVITIES.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_actividad));
                        Fragment frgInformaion = new ActivitiesFragment();
                        loadView(frgInformaion);
                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.PHOTOS.getScreenIndex())
                    {
                        // Unlike the other screens, the photo branch leaves the header's drawables
                        // in place.
                        textView_open_popup.setText(getResources().getString(R.string.home_fotos));
                        // Lists photos for the logged-in user's ID, with "profile" as the second
                        // argument.
                        Fragment frgInformaion = new PhotoListFragment(FutBolMaxCommonSessions.getloggedID(), "profile");
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.AMIGOS.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_amigos));
                        Fragment frgInformaion = new MyFriendsListFragment();
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.INBOX.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_inbox));
                        Fragment frgInformaion = new MessageFragment();
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.VIDEOS.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_videos));
                        Fragment frgInformaion = new VideoListFragment(FutBolMaxCommonSessions.getloggedID(), "profile");
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.PREFERENCES.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_adjustes));
                        Fragment frgInformaion = new FutBolPreferenceFragment();
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.KUNENA.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
                        // Pushed so that a later back press finds this title on the stack.
                        stack.push(getResources().getString(R.string.home_ayuda));
                        Fragment frgInformaion = new AyudaFragment();
                        loadView(frgInformaion);

                    }
                    else if(futBolMaxCommonSessions.getSelectedScreenID() == CommonConstantsFulBol.ScreenIndexEnum.SETTING.getScreenIndex())
                    {
                        textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        textView_open_popup.setText(getResources().getString(R.string.home_adjustes));
                        Fragment frgInformaion = new FutBolPreferenceFragment();
                        loadView(frgInformaion);

                    }
                    else
                    {
                        // A non-zero ID that matches no listed screen falls back to the article
                        // list but pushes no title, unlike the zero-ID case.
                        Fragment arFragment = new ArticleFragment();

                        textView_open_popup.setText(getResources().getString(R.string.home_liga_mx));
                        // The category is stored in the session before the fragment is loaded.
                        futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_LIGA_MX);
                        loadView(arFragment);
                    }


                }
                else
                {
                    textView_open_popup.setText(getResources().getString(R.string.home_liga_mx));
                    // Becomes the bottom title the back button returns to.
                    stack.push(getResources().getString(R.string.home_liga_mx));
                    futBolMaxCommonSessions.setSelectedcategory(FutBolMaxJSONConstants.CALNENDARIO_LIGA_MX);
                    Fragment arFragment = new ArticleFragment();
                    loadView(arFragment);
                }
            }
        }
        catch (Exception e)
        {
        		// Any failure during setup is logged and onCreate returns with whatever steps had
        		// already finished.
        		e.printStackTrace();
        }
    }






	    @Override
	    protected void onDestroy() {
	        // The static reference is cleared only if it still points here, so a newer instance
	        // created before this one is destroyed stays reachable.
	        if (futBolMaxHomeActivity == this) {
	            futBolMaxHomeActivity = null;
	        }
	        super.onDestroy();
	    }

	    @Override
	    public void setTitle(CharSequence title) {
        // Keeps the title in mTitle before passing it on to the action bar.
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }


}
