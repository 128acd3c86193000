/*
 * Logs in with a name and email from a social account and, on success, replaces the current screen
 * with the home screen. onPreExecute shows a loading dialog, and doInBackground calls callLogin,
 * which returns a boolean. onPostExecute closes the dialog and either finishes this activity and
 * starts FutBolMaxHomeActivity, or shows the login_failed message.
 */
package com.app.asyntask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.app.futbolmx.FutBolMaxHomeActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

//AsynTask class to log in
//with a social account and open
//the home screen on success
public class SocialLogin extends AsyncTask<String, String, Boolean>
{

	Activity activity = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	Dialog dialog;
	LoadingDialog LoadingDialog;	
	GlobleInterfaceImple globleInterfaceImple = null;
	String useremail, password,name;
	
	public SocialLogin(Activity mactivity, String mname, String museremail)
	{
		try
		{
			activity = mactivity;
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			useremail = museremail;
			name=mname;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		try
		{
			LoadingDialog = new LoadingDialog(activity, futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());

			dialog = LoadingDialog.getDialog();
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected Boolean doInBackground(String... params)
	{
		// It starts as false, so an exception during the call counts as a failed login.
		boolean login_responce = false;
		try
		{

			// The call passes an empty string as the third argument and "YES" as the fourth,
			// together with the name and email from the constructor.
			login_responce = globleInterfaceImple.callLogin(name,useremail,"","YES");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return login_responce;
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		try
		{
		
				// doInBackground boxes a primitive boolean, so result is never null and unboxing
				// it here cannot throw.
				if (result)
				{
					// Finishing before starting the home screen removes this activity from the
					// back stack, so Back does not return to it.
					activity.finish();
					
					Intent intent = new Intent(activity,
							FutBolMaxHomeActivity.class);
					activity.startActivity(intent);
				}
				else
				{
					globleInterfaceImple.customTostDialog(activity,
							activity.getResources().getString(R.string.login_failed));
				}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
