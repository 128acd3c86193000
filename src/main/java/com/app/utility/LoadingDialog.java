/*
 * Shows a full-screen, non-cancelable loading spinner. Each constructor builds a separate
 * translucent Dialog, inflates the loading layout into it, sizes it to the given width and height,
 * makes its background transparent, starts the rotate360 animation on the loading icon, and stores
 * the result through setDialog. Callers show and dismiss getDialog(), not this object. If any step
 * throws, the stack trace is printed and getDialog() returns null.
 */
package com.app.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.futbolmxnew.R;

public class LoadingDialog extends Dialog{

	/**
	 * Holds the spinner dialog that callers show. It stays null when the constructor's setup
	 * throws, so callers must check for null before showing it.
	 */
	Dialog dialog;
	public Dialog getDialog() {
		return dialog;
	}
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	public LoadingDialog(Activity mActivity, int width,int height) {
		super(mActivity);

		try 
		{
			Dialog mydialog = new Dialog(mActivity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mydialog.setContentView(R.layout.loading);
			mydialog.setCancelable(false);
			mydialog.getWindow().setLayout(width,height);
			mydialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));

			Animation loadRotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate360);
			mydialog.findViewById(R.id.loading_icon).startAnimation(loadRotateAnim);
			setDialog(mydialog);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Same steps as the Activity constructor, for a plain Context. An Activity argument still
	 * selects the Activity overload.
	 */
	public LoadingDialog(Context mActivity, int width,int height) {
		super(mActivity);

		try 
		{
			Dialog mydialog = new Dialog(mActivity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mydialog.setContentView(R.layout.loading);
			mydialog.setCancelable(false);
			mydialog.getWindow().setLayout(width,height);
			mydialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));

			Animation loadRotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate360);
			mydialog.findViewById(R.id.loading_icon).startAnimation(loadRotateAnim);
			setDialog(mydialog);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
