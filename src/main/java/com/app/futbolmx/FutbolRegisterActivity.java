/*
 * Collects the first part of a new account (name, username, email, password and repeated password)
 * and an optional profile picture, then opens the second registration screen. onCreate builds the
 * helper, looks up the views and then attaches listeners, in that order because the listeners use
 * both. The picture comes from the camera or a gallery pick through onActivityResult, which shows
 * it and keeps its file path in the static filepath. The entered fields, filepath and the running
 * instance are kept in static fields so FutbolRegisterContinueActivity can read the values when it
 * sends the account, and can finish this screen after a successful registration.
 */
package com.app.futbolmx;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;

import java.io.File;
import java.io.FileOutputStream;

public class FutbolRegisterActivity extends Activity {

	/**
	 * File path of the chosen picture, read by the next screen; null means none was chosen, and it
	 * is replaced by an empty string when Continue passes all checks.
	 */
	static String filepath=null;
	/**
	 * Static so the next screen can read the typed values after this one is left; they hold the
	 * views of the most recent instance.
	 */
	static EditText editText_name=null;
	static EditText editText_username=null;
	static EditText editText_email=null;
	static EditText editText_password=null;
	static EditText editText_verify_password=null;
	Button button_continue=null;
	Button button_cancel=null;
	TextView textView_capture=null;
	TextView textView_phone_gallery=null;
	ImageButton imageButton_capture=null;
	ImageButton imageButton_phone_gallery=null;
	private Intent pictureActionIntent = null;
	/**
	 * Request codes that onActivityResult uses to tell a camera result from a gallery result.
	 */
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;
	ImageView imageView_profile=null;
	Bitmap bitmap=null;
	GlobleInterfaceImple globleInterfaceImple=null;
	/**
	 * Set in onCreate so the second screen can finish this one after registering.
	 */
	static FutbolRegisterActivity futbolRegisterActivity=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_futbol_register);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			futbolRegisterActivity=this;
			// A new account starts with no picture: an earlier screen's choice is not sent.
			if(savedInstanceState==null)
				filepath=null;
			instatition();
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void instatition() {
		try {
			globleInterfaceImple=new GlobleInterfaceImple();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViewByIDs() {
		try {
			editText_name=(EditText) findViewById(R.id.editText_register_name);
			editText_username=(EditText) findViewById(R.id.editText_register_username);
			editText_email=(EditText) findViewById(R.id.editText_register_email);
			editText_password=(EditText) findViewById(R.id.editText_register_password);
			editText_verify_password=(EditText) findViewById(R.id.editText_register__verify_password);
			button_continue=(Button) findViewById(R.id.button_continue);
			button_cancel=(Button) findViewById(R.id.button_cancel);
			imageView_profile=(ImageView) findViewById(R.id.imageView_register_profile);
			textView_capture=(TextView) findViewById(R.id.textView_register_camera);
			textView_phone_gallery=(TextView) findViewById(R.id.textView_register_phone_gallery);
			imageButton_capture=(ImageButton) findViewById(R.id.imageButton_register_camera);
			imageButton_phone_gallery=(ImageButton) findViewById(R.id.imageButton_register_phone_gallery);


			
			
				} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void eventGengeratOfControl() {
		try {
			// Checks run in order, and only the first one that fails shows its message. For
			// example, a filled form with password "abc12" (5 characters) stops at the length
			// check before the repeated password is compared.
			button_continue.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if(editText_name.getText().toString().equals("")){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_name));
					}else if(editText_username.getText().toString().equals("")){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_username));
					}else if(editText_email.getText().toString().equals("")){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_email));
					}else if(!globleInterfaceImple.emailValidator(editText_email.getText().toString())){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_valid_email));
					}else if(editText_password.getText().toString().equals("")){ 
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_password));
					}else if(editText_password.getText().toString().length()<6){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.password_leagnth));
					}else if(editText_verify_password.getText().toString().equals("")){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_verify_password));
					}else if(!editText_verify_password.getText().toString().equals(editText_password.getText().toString())){
						globleInterfaceImple.customTostDialog(FutbolRegisterActivity.this, getResources().getString(R.string.enter_not_match));
					}else{
						// An empty string marks "no picture" for the request the next screen
						// sends.
						if(filepath==null){
							filepath="";
						}
						// No extras are attached; the next screen reads the values from this
						// class's static fields.
						Intent intent=new Intent(FutbolRegisterActivity.this,FutbolRegisterContinueActivity.class);
						startActivity(intent);
					}
				}
			});
			button_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					finish();
				}
			});

			// The text labels and the image buttons start the same action, so either can be
			// tapped.
			textView_capture.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					takeImageFromCamera();
				}
			});
			imageButton_capture.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					takeImageFromCamera();
					
				}
			});
			textView_phone_gallery.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					takeImageFromGallery();
				}
			});
			imageButton_phone_gallery.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					takeImageFromGallery() ;
				}
			});
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void takeImageFromGallery() 
	{
		try {
			// Asks any app that can return content of an image type; the result comes back to
			// onActivityResult with GALLERY_PICTURE.
			pictureActionIntent =new Intent(Intent.ACTION_GET_CONTENT,	null);
			pictureActionIntent.setType("image/*");
			pictureActionIntent.putExtra("return-data", true);
			startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	
	public void takeImageFromCamera() 
	{
		try {
			// The result arrives in onActivityResult with CAMERA_REQUEST; no output file is given,
			// so the picture comes back as an extra.
			pictureActionIntent =new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			startActivityForResult(pictureActionIntent, CAMERA_REQUEST);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == GALLERY_PICTURE)
		{
			if (resultCode == RESULT_OK)
			{
				if (data != null) {

					Uri selectedImage = data.getData();
					// The content URI is resolved through the content resolver to find a local
					// file path in the DATA column of its first row.
					Cursor cursor = getContentResolver().query(
							selectedImage, null, null, null, null);
					if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) != -1) {

						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						filepath = cursor.getString(columnIndex);
						cursor.close();

						System.out.println("file path gallery ======>>"
								+ filepath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Decodes at one eighth of each dimension, so a 4000 by 3000 photo becomes
						// 500 by 375 and uses about 1/64 of the memory; only the preview is
						// reduced, and the full file path is kept for sending.
						options.inSampleSize = 8;
						bitmap = BitmapFactory.decodeFile(filepath, options);
						imageView_profile.setImageBitmap(bitmap);
					} else {
						// With no cursor, or no row with a DATA column (a document provider), the
						// URI path itself is used as the image source.
						if (cursor != null) {
							cursor.close();
						}
						// filepath is not changed here, so an earlier choice, or null, is what
						// gets sent.
						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData()
										.getPath());
						imageView_profile.setImageDrawable(bmpDrawable);

					}

				} else {
					// A successful result with no intent is reported to the user the same way as a
					// cancel.
					Toast.makeText(getApplicationContext(), "Cancelled",
							Toast.LENGTH_SHORT).show();
				}
			}
			else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(getApplicationContext(), "Cancelled",
						Toast.LENGTH_SHORT).show();
			}

		}
		else if (requestCode == CAMERA_REQUEST)
		{

			if(resultCode == RESULT_OK){

				// The camera returns only a small thumbnail in the "data" extra. That picture is
				// saved to a file of this app and sent (the media store's newest image can be
				// another one).
				if(data.hasExtra("data"))
				{
					/**** for  tumbnail*****/
					bitmap = (Bitmap) data.getExtras().get("data");
					try {
						// The same cache file name is reused, so each new capture overwrites the
						// previous one; if writing fails, filepath keeps its earlier value.
						File file = new File(getCacheDir(), "register_camera.jpg");
						FileOutputStream out = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
						out.close();
						filepath = file.getPath();
					} catch (Exception e) {
						e.printStackTrace();
					}
					Log.e("path of the image from camera ====> ", String.valueOf(filepath));
					imageView_profile.setImageBitmap(bitmap);
				}
				else if(data.getExtras() == null)	
				{	
					// Only when the intent carries no extras at all is its URI path shown; an
					// intent with extras but no "data" entry leaves the preview and filepath
					// unchanged.
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();

					BitmapDrawable thumbnail = new BitmapDrawable(getResources(),
							data.getData().getPath()); 
					imageView_profile.setImageDrawable(thumbnail);

				}  
			}
			else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(getApplicationContext(), "Cancelled",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
