/*
 * Shows one photo album's details and lets the viewer like it and comment on it, and lets its
 * owner rename it, change who can see it, delete it or add a photo to it. onCreateView restores
 * the album bean and listing type from the arguments and inflates the layout. onViewCreated then
 * binds the views, and setUI fills them, wires every listener and starts GetMyPhotoDetails. That
 * fetch stores myPhotoDetailsBean, and DisplayImagesLarge and DisplayImagesSmall download its URLs
 * into two index-aligned bitmap lists that ImageAdapter shows as a grid; tapping cell i opens
 * large bitmap i. Adding a photo runs showdialog, then onActivityResult (which sets the static
 * filepath and bitmap), then showdialogAddPhoto, then addPhoto, then ConvertImageToBitmap, which
 * puts the new pair at the front of both lists.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.asyntask.LikeorDislikePhotoAsyntask;
import com.app.asyntask.PostCommentPhotoAsyntask;
import com.app.beans.PhotoListBean;
import com.app.customeviews.ExpandableHeightGridView;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.CommentAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Silences the lint check on fragments that have a constructor with arguments; the arguments
 * bundle set in that constructor is what the no-argument constructor path reads back.
 */
@SuppressLint("ValidFragment")
public class PhotoListDetailsFragment extends Fragment {
	/**
	 * The request codes showdialog starts the camera and the gallery with; onActivityResult tells
	 * their results apart by them.
	 */
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;
/**
 * Created in instatition; every server call here (details, update, delete, add photo) and the
 * "Enter Name" toast go through this instance.
 */
GlobleInterfaceImple globleInterfaceImple = null;
/**
 * Used only for the device width and height that size the loading dialogs; the logged-in id is
 * read through the class's static method instead.
 */
FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	/**
	 * Root view from onCreateView; findViewByIDs looks up every control through it, so it must be
	 * inflated before onViewCreated runs.
	 */
	View view_parent = null;
	ImageLoader imageLoader = null;
	/**
	 * The album this screen was opened for; its user id and album id key every server request, and
	 * its text fields fill the header.
	 */
	PhotoListBean mPhotoListBean;
	/**
	 * Filled by GetMyPhotoDetails and replaced by the result of addPhoto; holds the photo URL
	 * lists and the comment lists, and stays null until the first fetch returns.
	 */
	PhotoListBean myPhotoDetailsBean;
	/**
	 * Compared case-insensitively with "AllPhoto"; that value hides the edit controls even on the
	 * user's own album.
	 */
	String listing_type = null;
	Button btn_edit = null;
	Button btn_remove = null;
	Button btn_upload_photo = null;
	Button btn_save = null;
	LinearLayout linear_edit = null;
	View view_header = null;
	ProgressBar progressbar = null;
	ImageView imageView_photo_thumnail = null;
	EditText textView_photo_title = null;
	TextView textView_photo_post_on = null;
	TextView textView_photo_by = null;
	TextView textView_photo_public = null;
	Spinner spnr_add_album_who_can_see = null;
	RelativeLayout relative_open_spinner_who_can_see = null;
	LinearLayout linear_who_can_see_ll = null;
	/**
	 * Labels shown in the visibility spinner; the list below holds their ids at the same indexes,
	 * and the save button sends the id at the spinner's selected position.
	 */
	ArrayList<String> arrayList_spinner_who_can_see = new ArrayList<String>();
	ArrayList<String> arrayList_spinner_who_can_see_id = new ArrayList<String>();
	TextView textView_like_count = null;
	TextView textView_comment_count = null;
	TextView textView_like_lable = null;
	TextView textView_comment_lable = null;
	ImageButton img_comment_count = null;
	ProgressBar pgb_load_photoes = null;
	LinearLayout linear_photoes_ll = null;
	/**
	 * Kept as a field so deleteAlbum can dismiss the confirmation if it is still showing when the
	 * delete finishes.
	 */
	AlertDialog alertDialog_remove_photo = null;
	private Intent pictureActionIntent = null;
	/**
	 * Order matters: showdialog opens the gallery for position 0 and the camera for any other
	 * position.
	 */
	String[] values_image_option = new String[] {" GALLERY",
			"CAMERA" };
	/**
	 * Preview for the add-photo dialog: a gallery file decoded at one eighth size, or the camera's
	 * returned bitmap.
	 */
	Bitmap bitmap;
/**
 * Static, so one value is shared by every instance of this fragment; onActivityResult writes it
 * and the add-photo save button uploads whatever path it holds.
 */
static	String filepath = null;
	/**
	 * Full-screen dialog built by showdialogLargePhoto each time a grid cell is tapped.
	 */
	Dialog dialog_large_image = null ;
	/******* post comment ************************/
	// This album's pictures: another album opened on top fills its own lists.
	public ArrayList<Bitmap> bitmapArray_small = new ArrayList<Bitmap>();
	public ArrayList<Bitmap> bitmapArray_large = new ArrayList<Bitmap>();
	/**
	 * One field shared by the comment list, post-comment, picker and add-photo dialogs; listeners
	 * read it when clicked, so they act on whichever of these dialogs was created last.
	 */
	Dialog listDialog ;
	/**
	 * A pending comment kept in static fields; showdialogcommentList appends it to the bean's
	 * comment lists and clears it, and onCreateView clears all four fields when a new view is
	 * built.
	 */
	public static String new_comment = null;
	public static String new_comment_post_by = null;
	public static String new_comment_post_on = null;
	public static String new_comment_count = null;
	CommentAdapter adapter;
	LinearLayout linear_comments_ll ;
	/******* post comment ************************/

	/*****Constructor ***********/
	public PhotoListDetailsFragment(PhotoListBean photoListBean , String type) {
		mPhotoListBean = photoListBean;
		listing_type = type;
		// Kept in the arguments too: the system gives them back to the fragment it re-creates.
		Bundle arguments = new Bundle();
		arguments.putSerializable("photoListBean", photoListBean);
		arguments.putString("type", type);
		setArguments(arguments);
	}
	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public PhotoListDetailsFragment() {
	}
	/*****Constructor ***********/

	/*****OnCreate methodes***********/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Reads the bean and type back from the arguments, so an instance re-created through
			// the no-argument constructor gets the same state as one built directly.
			mPhotoListBean = (PhotoListBean) getArguments().getSerializable("photoListBean");
			listing_type = getArguments().getString("type");
			// Clearing the pending comment here keeps a comment left over from an earlier album
			// out of this album's list.
			new_comment = null;
			new_comment_post_by = null;
			new_comment_post_on = null ;
			new_comment_count = null;
			view_parent = inflater.inflate(
					R.layout.profile_photo_details_screen, container, false);
			// Must run before setUI, which uses imageLoader and globleInterfaceImple.
			instatition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view_parent;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			// Shared title view of the host activity; it is checked for null because this fragment
			// does not set it. When present, its drawables are removed and it shows the photos
			// title.
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup
						.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				BaseActivity.textView_open_popup.setText(getResources()
						.getString(R.string.home_fotos));
			}
			// The order is required: setUI reads the fields that findViewByIDs assigns.
			findViewByIDs();
			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*****OnCreate methodes***********/


/*****Initialization Modules Methods ***********/
 private void instatition(){
	 try {
		 // Creates the server helper, the session helper and the image loader that the rest of the
		 // screen reuses.
		 globleInterfaceImple = new GlobleInterfaceImple();
		 futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
		 imageLoader = new ImageLoader(getActivity());
	} catch (Exception e) {
		e.printStackTrace();
	}
 }
 /*****Initialization Modules Methods ***********/
 /*****Find ids for view controls ***********/
	private void findViewByIDs() {
		try {
			btn_edit = (Button) view_parent
					.findViewById(R.id.profile_photo_details_edit);
			btn_save= (Button) view_parent
					.findViewById(R.id.profile_photo_details_save);
			btn_remove = (Button) view_parent
					.findViewById(R.id.profile_photo_details_remove);
			btn_upload_photo = (Button) view_parent
					.findViewById(R.id.profile_photo_details_upload_photo);
			linear_edit = (LinearLayout) view_parent
					.findViewById(R.id.photo_details_header);
			view_header = view_parent
					.findViewById(R.id.photo_details_header_view);
			// edit controls are shown only on the user's own albums, outside the "AllPhoto" listing
			if (!mPhotoListBean.getPhoto_user_id().equals(FutBolMaxCommonSessions.getloggedID())){
				linear_edit.setVisibility(View.GONE);
				view_header.setVisibility(View.GONE);
			}else if (listing_type.equalsIgnoreCase("AllPhoto")) {
				linear_edit.setVisibility(View.GONE);
				view_header.setVisibility(View.GONE);
			} else {
				linear_edit.setVisibility(View.VISIBLE);
				view_header.setVisibility(View.VISIBLE);
			}
			progressbar = (ProgressBar) view_parent
					.findViewById(R.id.pgb);
			imageView_photo_thumnail = (ImageView) view_parent
					.findViewById(R.id.imageview_photo_pic);
			textView_photo_title = (EditText) view_parent
					.findViewById(R.id.textview_photo_name);
			textView_photo_post_on = (TextView) view_parent
					.findViewById(R.id.textview_photo_post_time);
			textView_photo_by = (TextView) view_parent
					.findViewById(R.id.textview_photo_post_by);
			textView_photo_public = (TextView) view_parent
					.findViewById(R.id.textview_photo_public);
			textView_like_count = (TextView) view_parent
					.findViewById(R.id.textView_like_count);
			textView_comment_count = (TextView) view_parent
					.findViewById(R.id.textView_comment_count);
			textView_like_lable = (TextView) view_parent
					.findViewById(R.id.textView_like);
			linear_comments_ll = (LinearLayout) view_parent
					.findViewById(R.id.linear_comments);
			textView_comment_lable = (TextView) view_parent
					.findViewById(R.id.textView_comment);
			pgb_load_photoes = (ProgressBar) view_parent
					.findViewById(R.id.progressBar1);
			linear_photoes_ll = (LinearLayout) view_parent
					.findViewById(R.id.photoes_main_ll);
			 gridview = (ExpandableHeightGridView) view_parent
						.findViewById(R.id.phototab_gridview);
			 gridview.setExpanded(true);
			spnr_add_album_who_can_see  = (Spinner)view_parent.findViewById(R.id.spinner_profile_add_album_who_can_see);
			 relative_open_spinner_who_can_see  = (RelativeLayout) view_parent.findViewById(R.id.relative_open_spinner_profile_add_album_who_can_see);
			 linear_who_can_see_ll = (LinearLayout) view_parent
						.findViewById(R.id.photo_public_ll);
			 img_comment_count = (ImageButton) view_parent
						.findViewById(R.id.imageButton_comment_count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*****Find ids for view controls ***********/
	/*****Event generator Methods***********/
	private void eventGengeratOfControl() {
		try {
			setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	/*****Event generator Methods***********/
	/*****set data on controls ***********/
	 private void setUI(){
		 
		 try {
				arrayList_spinner_who_can_see.add("default");// "default" , "member site" , "people", "just me"
				arrayList_spinner_who_can_see.add("member site");
				arrayList_spinner_who_can_see.add("people");
				arrayList_spinner_who_can_see.add("just me");
				
				// Ids kept at the same indexes as the labels above; for example the label "people"
				// at position 2 sends "30".
				arrayList_spinner_who_can_see_id.add("0");// "default" , "member site" , "people", "just me"
				arrayList_spinner_who_can_see_id.add("20");
				arrayList_spinner_who_can_see_id.add("30");
				arrayList_spinner_who_can_see_id.add("40");
				
				// The same item layout serves both the closed spinner and its drop-down rows.
				ArrayAdapter<String> adapter_state_who_can_see = new ArrayAdapter<String>(
						getActivity(), R.layout.spinner_item, arrayList_spinner_who_can_see);
				adapter_state_who_can_see
						.setDropDownViewResource(R.layout.spinner_item);
				
				spnr_add_album_who_can_see.setAdapter(adapter_state_who_can_see);
				// The whole surrounding row forwards its taps to the spinner through performClick,
				// so tapping anywhere on it opens the list.
				relative_open_spinner_who_can_see.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
						spnr_add_album_who_can_see.performClick();
						}
						catch (Exception e)
						{  e.printStackTrace();}
					}
				}) ;
		 // Each field below treats null, an empty string and the literal text "null" as missing:
		 // the text fields are left blank, and the counts show "0".
		 if (mPhotoListBean.getPhoto_album_name() != null
					&& !mPhotoListBean.getPhoto_album_name().equals("")
					&& !mPhotoListBean.getPhoto_album_name()
							.equals("null")) {
				textView_photo_title.setText(mPhotoListBean
						.getPhoto_album_name());
			} else {
				textView_photo_title.setText("");
			}
			if (mPhotoListBean.getPhoto_album_post_visibility() != null
					&& !mPhotoListBean.getPhoto_album_post_visibility()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_post_visibility()
							.equals("null")) {
				textView_photo_public
						.setText(mPhotoListBean
								.getPhoto_album_post_visibility());
			} else {
				textView_photo_public.setText("");
			}
			if (mPhotoListBean.getPhoto_album_post_by() != null
					&& !mPhotoListBean.getPhoto_album_post_by()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_post_by()
							.equals("null")) {
				textView_photo_by
						.setText(mPhotoListBean
								.getPhoto_album_post_by());
			} else {
				textView_photo_by.setText("");
			}
			if (mPhotoListBean.getPhoto_album_post_on() != null
					&& !mPhotoListBean.getPhoto_album_post_on()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_post_on()
							.equals("null")) {
				// The date is shown after a localized prefix string.
				textView_photo_post_on
						.setText(getActivity().getResources().getString(R.string.photo_post_on)
								+ mPhotoListBean
								.getPhoto_album_post_on());
			} else {
				textView_photo_post_on.setText("");
			}
			if (mPhotoListBean.getPhoto_album_like_count() != null
					&& !mPhotoListBean.getPhoto_album_like_count()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_like_count()
							.equals("null")) {
				textView_like_count
						.setText(mPhotoListBean
								.getPhoto_album_like_count());
			} else {
				textView_like_count.setText("0");
			}
			
			if (mPhotoListBean.getPhoto_album_comment_count() != null
					&& !mPhotoListBean.getPhoto_album_comment_count()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_comment_count()
							.equals("null")) {
				textView_comment_count
						.setText(mPhotoListBean
								.getPhoto_album_comment_count());
			} else {
				textView_comment_count.setText("0");
			}
			
			// A value of exactly "1" means the viewer already likes the album, so the label offers
			// "unlike"; any other value, or a missing one, offers "like".
			if (mPhotoListBean.getPhoto_album_is_liked() != null
					&& !mPhotoListBean.getPhoto_album_is_liked()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_is_liked()
							.equals("null")) {
				if (mPhotoListBean.getPhoto_album_is_liked().equals("1")) { 
					textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_unlike));
				} else {
					textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_like));
				}
			} else {
				textView_like_lable.setText(getActivity().getResources().getString(R.string.activity_like));
			}
			// Besides the usual missing values, the marker "<#NoImage#>" also selects the default
			// no-image picture rather than a download.
			if (mPhotoListBean.getPhoto_album_image() != null
					&& !mPhotoListBean.getPhoto_album_image()
							.equals("")
					&& !mPhotoListBean.getPhoto_album_image().equals(
							"null")
					&& !mPhotoListBean.getPhoto_album_image().equals(
							"<#NoImage#>")) {
				// set image here
				imageLoader.DisplayImage(mPhotoListBean
						.getPhoto_album_image(), imageView_photo_thumnail , 
						progressbar);
			} else {
				FutBolCommonBehaviour.setNoImageFoundDefualtImageView(getActivity(), imageView_photo_thumnail);
			}
			// The request flag comes from the label's current text: a label reading "like" sends
			// "1", and anything else sends "0". The label and count views are passed so the task
			// can work with them.
			textView_like_lable.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						String mlike_or_dislike_flag = null;
						if (PhotoListDetailsFragment.this.textView_like_lable
								.getText().toString().equals(PhotoListDetailsFragment.this.getActivity().getResources()
										.getString(R.string.activity_like))) {
							mlike_or_dislike_flag = "1";
						} else {
							mlike_or_dislike_flag = "0";
						}
						new LikeorDislikePhotoAsyntask(getActivity(), mPhotoListBean.getPhoto_album_id(), mlike_or_dislike_flag ,
								textView_like_lable , textView_like_count , "1", linear_edit  ,  btn_edit ,  btn_edit).execute();	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			
			// Tapping the comment label opens the post-comment dialog; the count, its icon and the
			// comments row open the comment list instead.
			textView_comment_lable.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						showdialogPostcomment();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			textView_comment_count.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showdialogcommentList();
				}
			});
			linear_comments_ll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showdialogcommentList();
				}
			});
			
			
	 // Switches to edit mode: save replaces edit, the title becomes editable, and the visibility
	 // spinner row replaces the visibility text.
	 btn_edit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			btn_save.setVisibility(View.VISIBLE);
			btn_edit.setVisibility(View.GONE);
			textView_photo_title.setEnabled(true);
			linear_who_can_see_ll.setVisibility(View.VISIBLE);
			textView_photo_public.setVisibility(View.GONE);
			displayActivitButton(btn_edit);
			displayActivitButton(btn_save);
			displayDeAciteButtons(btn_remove);
			displayDeAciteButtons(btn_upload_photo);
			
		}
	});
	 // The screen returns to view mode before the name is checked. An empty trimmed name shows a
	 // toast and sends nothing; otherwise the name and the selected visibility id go to
	 // UpdateAlbum.
	 btn_save.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			btn_save.setVisibility(View.GONE);
			btn_edit.setVisibility(View.VISIBLE);
			textView_photo_title.setEnabled(false);
			linear_who_can_see_ll.setVisibility(View.GONE);
			textView_photo_public.setVisibility(View.VISIBLE);
			displayActivitButton(btn_edit);
			displayDeAciteButtons(btn_remove);
			displayActivitButton(btn_save);
			displayDeAciteButtons(btn_upload_photo);
			String name = textView_photo_title.getText().toString().trim();
			if (name.equalsIgnoreCase("") || name == null) {

				globleInterfaceImple.customTostDialog(
						getActivity(), "Enter Name");
				return;
			} else {
				// For example, choosing "just me" gives position 3, so the id "40" is sent.
				int position = spnr_add_album_who_can_see.getSelectedItemPosition();
				System.out.println("position of selected item ==========>>> "+position+"/n value : "+arrayList_spinner_who_can_see_id.get(position));
				new PhotoListDetailsFragment.UpdateAlbum().execute(name,
						arrayList_spinner_who_can_see_id.get(position));
			}
		}
	});
	 
	 // Highlights remove, greys the other three buttons and asks for confirmation; nothing is
	 // deleted until the user taps yes.
	 btn_remove.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				displayDeAciteButtons(btn_edit);
				displayActivitButton(btn_remove);
				displayDeAciteButtons(btn_save);
				displayDeAciteButtons(btn_upload_photo);
				removePhotoDialog(); // display confirmation about the remove photo.
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	});
	 
	 // Highlights upload and opens the gallery-or-camera chooser; the upload itself starts later
	 // from onActivityResult.
	 btn_upload_photo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// click to open gallery/camera
			displayDeAciteButtons(btn_edit);
			displayDeAciteButtons(btn_save);
			displayDeAciteButtons(btn_remove);
			displayActivitButton(btn_upload_photo);
			showdialog();
		}
	});
	 img_comment_count.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showdialogcommentList();	
			}
		});
	 /*****get Photo details from server ***********/
	 new GetMyPhotoDetails().execute();
	 /*****get Photo details from server ***********/
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
/*****set data on controls ***********/
	 
public void removePhotoDialog(){
	try {
		// The dialog cannot be cancelled by tapping outside it: yes starts deleteAlbum, and no
		// just closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(
				getActivity().getResources().getString(R.string.remove_photo))
				.setCancelable(false)
				.setPositiveButton(
						getActivity().getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								new deleteAlbum().execute();
							}
						})
				.setNegativeButton(getActivity().getResources().getString(R.string.no),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
		alertDialog_remove_photo= builder.create();
		alertDialog_remove_photo.show();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}
/*************** get photo details from server **************************************/

public class GetMyPhotoDetails extends AsyncTask<String, String, String> {
	Dialog dialog;
	LoadingDialog LoadingDialog;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			
			// Shown during the fetch; it is hidden here on failure, and by DisplayImagesSmall once
			// the grid is built on success.
			pgb_load_photoes.setVisibility(View.VISIBLE);
			}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String responce = null;
		try {
			// Runs off the main thread and writes the shared bean field. Only a bean reporting
			// success yields "true"; a failure or any exception returns null.
			myPhotoDetailsBean =  globleInterfaceImple.getphotoDetails(mPhotoListBean.getPhoto_user_id(),mPhotoListBean.getPhoto_album_id() );
			if (myPhotoDetailsBean.getPhotolistserviceSuccess()) {
					responce="true";
					
			} else {
				responce=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responce;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			 // A null result only hides the progress bar, and the grid stays empty.
			 if (result == null){
				 pgb_load_photoes.setVisibility(View.GONE);
			 }else {
				 // Downloads start only if isRunning finds a task of this app; the bitmap lists
				 // are cleared first because both tasks append.
				 if (PhotoListDetailsFragment.this.isRunning(getActivity())){
					 System.out.println("=============>> running");
					 // The lists are emptied before refilling so that grid position i lines
					 // up with entry i of the bean's URL lists.
					 bitmapArray_small.clear();
				     bitmapArray_large.clear();
				     new DisplayImagesLarge().execute();
					 new DisplayImagesSmall().execute();
				 }else {
					 System.out.println("=============>> close");
				 }
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/*************** get photo details from server **************************************/
/******************* update album details on server  *********************** */
public class UpdateAlbum extends AsyncTask<String, String, String> {
	Dialog dialog;
	LoadingDialog LoadingDialog;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// The loading dialog is sized from the stored device width and height.
			LoadingDialog = new LoadingDialog(getActivity(), 	futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String responce = null;
		try {
			// params[0] is the trimmed name and params[1] the visibility id chosen from the
			// spinner; the server's reply string is returned as it is.
			responce = globleInterfaceImple.updateAlbum(mPhotoListBean.getPhoto_user_id(),  mPhotoListBean.getPhoto_album_id(), params[0] , params[1]);   
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responce;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// Any reply other than "NO" (compared without case) counts as success and replaces
			// this screen with the logged-in user's album list; "NO" leaves the screen as it is.
			if (!result.equalsIgnoreCase("NO")) {
				// Only the user's own albums can be edited, so the user's own albums open again.
				Fragment fragment = new PhotoListFragment(FutBolMaxCommonSessions.getloggedID(),
						"profile");
				FutBolCommonBehaviour.loadFragmet(fragment);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/******************* update album details on server  *********************** */
/******************* delete album from server  *********************** */
public class deleteAlbum extends AsyncTask<String, String, String> {
	Dialog dialog;
	LoadingDialog LoadingDialog;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			LoadingDialog = new LoadingDialog(getActivity(), 	futBolMaxCommonSessions.getDeviceWidth(),futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String responce = null;
		try {
			// Identifies the album by the bean's user id and album id; the reply string goes to
			// onPostExecute.
			responce = globleInterfaceImple.deleteAlbum(mPhotoListBean.getPhoto_user_id(),mPhotoListBean.getPhoto_album_id());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responce;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			if (alertDialog_remove_photo != null
					&& alertDialog_remove_photo.isShowing()) {
				alertDialog_remove_photo.dismiss();
			}
			// The same rule as UpdateAlbum: any reply but "NO" opens the user's own album list.
			if (!result.equalsIgnoreCase("NO")) {
				Fragment fragment = new PhotoListFragment(FutBolMaxCommonSessions.getloggedID(),
						"profile");
				FutBolCommonBehaviour.loadFragmet(fragment);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/******************* delete album from server  *********************** */
	/****dialog Show comment List******/
private void showdialogcommentList(){
	try {
		// When a pending comment exists, its text, author and time are appended to the bean's
		// three comment lists before the adapter is built. They are then cleared, so a second
		// opening does not add them again.
		if (new_comment != null) {
			System.out.println("new comment ==========>>"+ new_comment);
			myPhotoDetailsBean.getComment_title().add(new_comment);
			myPhotoDetailsBean.getComment_post_by().add(new_comment_post_by);
			myPhotoDetailsBean.getComment_post_on().add(new_comment_post_on);
			new_comment = null ;
			new_comment_post_by = null;
			new_comment_post_on = null ;
		}
		// A new dialog is built on every call, so the list always reflects the bean's current
		// comment lists.
		listDialog = new Dialog(getActivity());
		LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		listDialog.setTitle(getResources().getString(
				R.string.activity_comment));
		
		View v = li.inflate(R.layout.popup_listview, null, false);
		listDialog.setContentView(v);
		listDialog.setCancelable(true);
		
			ListView list = (ListView) listDialog.findViewById(R.id.listview);
			// The adapter receives the whole details bean and reads its comment lists from it.
			adapter = new CommentAdapter(getActivity(), myPhotoDetailsBean);
			
			list.setAdapter(adapter);
			
			listDialog.show();
		
	} catch (Resources.NotFoundException e) {
		e.printStackTrace();
	}
}
/****dialog Show comment List******/
/****dialog post a comment******/
private void showdialogPostcomment(){
	try {
		listDialog = new Dialog(getActivity());
		LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		listDialog.setTitle(getActivity().getResources().getString(R.string.photo_details_post_comment));

		View v = li.inflate(R.layout.profile_photo_post_comment, null, false);
		listDialog.setContentView(v);
		// Not cancellable by tapping outside; only the cancel button, or whatever the posting task
		// does with the passed dialog, closes it.
		listDialog.setCancelable(false);
		final EditText  edt_caption= (EditText) listDialog
				.findViewById(R.id.edittext_profile_photo_caption);
		
		Button btn_cancel = (Button) listDialog
				.findViewById(R.id.profile_photo_add_photo_cancel);
		Button btn_save = (Button) listDialog
				.findViewById(R.id.profile_photo_add_photo_save);
		
		btn_save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String comment = edt_caption.getText().toString().trim();
				// A blank comment after trimming is ignored, and the dialog stays open.
				if (comment != null && !comment.equalsIgnoreCase("")) {
					// Posts under the logged-in user's id for this album; the comment count view
					// and the dialog are handed to the task.
					new PostCommentPhotoAsyntask(getActivity(), FutBolMaxCommonSessions.getloggedID(),
							mPhotoListBean.getPhoto_album_id(), comment , "1" , textView_comment_count, listDialog).execute();
				}
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listDialog.dismiss();
			}
		});
		listDialog.show();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}
/****dialog post a comment******/
	/*****dialog gallery/camera chose option  popup method ***********/
	private void showdialog() {
		try {
			listDialog = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		// Must be requested before setContentView; the chooser has no title bar.
		listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			View v = li.inflate(R.layout.popup_listview, null, false);
			listDialog.setContentView(v);

			listDialog.setCancelable(true);
			ListView list = (ListView) listDialog.findViewById(R.id.listview);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
						long arg3) {
					// Position 0 ("GALLERY") asks for any image content; any other position asks
					// the camera to take a picture. Each uses its own request code so
					// onActivityResult can tell the results apart.
					if (pos==0){
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
					}else {
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent, CAMERA_REQUEST);	
					}
					// The chooser is closed right after the picker or camera is launched.
					listDialog.dismiss();
				}
			});
			list.setAdapter(new ArrayAdapter(getActivity(),
					R.layout.popupup_listview_display, values_image_option));
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*****dialog gallery/camera chose option ***********/
	/******************dialog add photo popup***************** */
	private void showdialogAddPhoto() {
		try {
			listDialog = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			listDialog.setTitle(getActivity().getResources().getString(R.string.photo_details_upload_photo));

			View v = li.inflate(R.layout.profile_photo_add_photo, null, false);
			listDialog.setContentView(v);
			listDialog.setCancelable(false);
			ImageView img_add_photo = (ImageView) listDialog
					.findViewById(R.id.imageview_post_pic);
			final EditText edt_caption = (EditText) listDialog
					.findViewById(R.id.edittext_profile_photo_caption);
			Button btn_cancel = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_cancel);
			Button btn_save = (Button) listDialog
					.findViewById(R.id.profile_photo_add_photo_save);
			// The preview is set only when a bitmap was decoded; otherwise the layout's own image
			// stays.
			if (bitmap != null) {
				img_add_photo.setImageBitmap(bitmap);
			}
			
			btn_save.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						String caption = edt_caption.getText().toString().trim();
					// Saving does nothing until a file path exists. The caption may be empty, and
					// the dialog closes before the upload starts.
					if (filepath != null) {
						listDialog.dismiss();
						new PhotoListDetailsFragment.addPhoto().execute(filepath, caption);
					}
				}
			});
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listDialog.dismiss();
				}
			});
			
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
}
	/******************dialog add photo popup ***************** */
	/************************activity Result procesing********************************/
	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The gallery path resolves the returned content URI through the media DATA column to
			// a file path, which is what gets uploaded.
			if (requestCode == GALLERY_PICTURE) { // GET IMAGE FROM GALLERY
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						Cursor cursor = getActivity().getContentResolver().query(
								data.getData(), null, null, null, null);
						if (cursor != null) {
							cursor.moveToFirst();

							int idx = cursor
									.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
							filepath = cursor.getString(idx);
							cursor.close();
							System.out.println("file path gallery ======>>"+ filepath);
							BitmapFactory.Options options = new BitmapFactory.Options();
							// Decodes at one eighth of the width and height for the preview only;
							// for example a 4000 by 3000 photo becomes 500 by 375, while the file
							// itself is uploaded at full size.
							options.inSampleSize = 8;

							bitmap = BitmapFactory.decodeFile(filepath, options);
							 showdialogAddPhoto() ;
						}
					} else {
						// RESULT_OK without an Intent is treated like a cancel.
						Toast.makeText(getActivity().getApplicationContext(), "Cancelled",
								Toast.LENGTH_SHORT).show();
					}

				} else if (resultCode == Activity.RESULT_CANCELED) {
					Toast.makeText(getActivity().getApplicationContext(), "Cancelled",
							Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == CAMERA_REQUEST) { // CAMERA PICKUP
				if (resultCode == Activity.RESULT_OK) {
					// Without EXTRA_OUTPUT the camera returns the picture taken as a small bitmap in
					// the "data" extra, and need not store it anywhere: that bitmap is written to a
					// file, and the file is uploaded.
					if (data.hasExtra("data")) {
						// The bitmap is written as PNG, where the quality value 100 has no effect
						// because PNG is lossless. It goes to the fixed name camera.png in the
						// cache directory, so each capture replaces the previous one.
						bitmap = (Bitmap) data.getExtras().get("data");
						File file = new File(getActivity().getCacheDir(), "camera.png");
						FileOutputStream out = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
						filepath = file.getPath();
						// log the path of the image from camera
						Log.e("path of the image from camera ====> ",filepath);
						        showdialogAddPhoto() ;
					} else {
						// Without the "data" extra nothing is saved and no dialog opens.
						data.getExtras();
					}
				} else if (resultCode == Activity.RESULT_CANCELED) {
					Toast.makeText(getActivity().getApplicationContext(), "Cancelled",
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/************************activity Result procesing********************************/
	private void displayDeAciteButtons(Button btn_deactivie) {
		try {
			// Greyed text marks an action that is not the current one; the color is the only
			// change, and the button stays clickable.
			btn_deactivie.setTextColor(getActivity().getResources().getColor(
					R.color.silver));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void displayActivitButton(Button btn_active_button) {
		try {
			// The highlight color marks the action the user just chose.
			btn_active_button.setTextColor(getActivity().getResources().getColor(
					R.color.profile_name_text_color));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/************************* add photo to album  ************************************/
	
	public class addPhoto extends AsyncTask<String, String, String> {
		Dialog dialog;
		LoadingDialog LoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Shows the progress bar during the upload; it is hidden on failure here, or by
				// ConvertImageToBitmap after the new photo is fetched.
				pgb_load_photoes.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String responce = null;
			try {
				// params[0] is the file path and params[1] the caption; the returned bean replaces
				// myPhotoDetailsBean, so later comment lists come from this response.
				myPhotoDetailsBean =  globleInterfaceImple.addPhoto(mPhotoListBean.getPhoto_user_id(),mPhotoListBean.getPhoto_album_id() , params[0],params[1]);
				if (myPhotoDetailsBean.getPhotolistserviceSuccess()) {
						responce="true";
			} else {
				responce=null;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// On failure the grid is left unchanged and only the progress bar is hidden.
				if (result == null){
					 pgb_load_photoes.setVisibility(View.GONE);
				 }else {
					 if (PhotoListDetailsFragment.this.isRunning(getActivity())){
						 // Only the first small and original URLs of the returned bean are fetched, so
						 // the new photo is expected at the head of the response list.
						 new ConvertImageToBitmap().execute(myPhotoDetailsBean.getPhotoes_small().get(0).toString(), myPhotoDetailsBean.getPhotoes_original().get(0).toString());
					 }
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/************************* add photo to album  ************************************/
public  boolean isRunning(Context ctx) {
	// true when a running task has a base activity from this app's package
	try{
		// If getting the service fails, the exception is printed and the null manager is used
		// below.
		ActivityManager activityManager = null;
		try {
			activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    //The MAX_VALUE is huge, possibly INFINITE, tasks to retrieve, but it will return less than that.
	    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
	    Iterator<ActivityManager.RunningTaskInfo> iterator = tasks.iterator();
	    while(iterator.hasNext()) {
	            ActivityManager.RunningTaskInfo task = iterator.next();
	            // Returns the activity that is the base of the task.
	    if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName())) {
	                return true;
	            }
	    }
	} catch (SecurityException e) {
	    e.printStackTrace();
	}
	// Reached when no task's base activity belongs to this package, or when listing the tasks
	// throws SecurityException.
	return false;
	}
	/************************** show large images *************************** */
	private void showdialogLargePhoto(Bitmap bitmap) {
		try {
			// A new dialog is built for each tap, showing a bitmap that is already downloaded.
			dialog_large_image = new Dialog(getActivity());
			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			
			dialog_large_image.setTitle(getActivity().getResources().getString(R.string.large_image));

			View v = li.inflate(R.layout.large_image_screen, null, false);
			ImageView imageView_posted_photo = (ImageView) v.findViewById(R.id.imageView_large_image);
			ProgressBar pgb = (ProgressBar) v.findViewById(R.id.pgb);
			// The bitmap is already in memory, so the layout's progress bar is hidden at once.
			pgb.setVisibility(View.GONE);
			dialog_large_image.setContentView(v);
			// Stretches the dialog window to fill the screen in both directions.
			dialog_large_image.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			dialog_large_image.setCancelable(true);
			imageView_posted_photo.setImageBitmap(bitmap);
			
			dialog_large_image.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/************************** show large images *************************** */
	/**
	 * **************************** convert url image 1 by 1 to bitmap formet *****************************************
	 */
public class ConvertImageToBitmap extends AsyncTask<String, String, String> {

	@Override
	protected String doInBackground(String... params) {
		try {
				// Both downloads run before either list changes, so an IOException in one of them
				// inserts neither bitmap and the two lists keep the same length.
				URL url = new URL(params[0]);
				Bitmap bitmap_image = BitmapFactory.decodeStream(url
						.openConnection().getInputStream());
				Bitmap bitmap_large = BitmapFactory.decodeStream(new URL(params[1])
						.openConnection().getInputStream());

				// Inserted at index 0 in both lists, so the newly added photo becomes the first grid
				// cell and opens its own large image.
				bitmapArray_small.add(0, bitmap_image);
				bitmapArray_large.add(0, bitmap_large);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			   pgb_load_photoes.setVisibility(View.GONE);
			   // A new adapter is set so the grid picks up the new size of bitmapArray_small.
			   gridview.setAdapter(new ImageAdapter(getActivity()));
			   ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
	/**
	 * ****************************************** convert url image 1 by 1 to bitmap formet *****************************************************************
	 */
	
	/**
	 * ****************************************** Convert Url To Bitmaps small images *****************************************************************
	 */
	public class DisplayImagesSmall extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// One download per small URL, appended in URL order; this order is what lines up
				// cell i with large image i.
				for (int i = 0; i < myPhotoDetailsBean.getPhotoes_small()
						.size(); i++) {
					try {
						URL url = new URL(myPhotoDetailsBean.getPhotoes_small()
								.get(i));
						Bitmap bitmap_image = BitmapFactory.decodeStream(url
								.openConnection().getInputStream());

						// A null decode result is still added, giving an empty cell.
						bitmapArray_small.add(bitmap_image);

					} catch (IOException e) {
						e.printStackTrace();
						// A failed download keeps its cell too, so each cell stays at the
						// position of its large image.
						bitmapArray_small.add(null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				   // The grid is built only here, after every small bitmap is in the list; the
				   // large task builds no UI of its own.
				   pgb_load_photoes.setVisibility(View.GONE);
				   gridview.setAdapter(new ImageAdapter(getActivity()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * ****************************************** Convert Url To Bitmaps large images *****************************************************************
	 */

	public class DisplayImagesLarge extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try { 
				// The loop is bounded by the small list's size but reads the original list, so
				// both URL lists must have the same length.
				for (int i = 0; i < myPhotoDetailsBean.getPhotoes_small()
						.size(); i++) {
					// A malformed URL throws here, outside the inner try, which ends the loop at
					// that index; the outer catches print it.
					URL url = new URL(myPhotoDetailsBean
							.getPhotoes_original().get(i));
					Bitmap bitmap_image = null;
					try {
						bitmap_image = BitmapFactory.decodeStream(url
								.openConnection().getInputStream());
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A failed download or decode is kept as null, as in the small list, so
					// large image i belongs to grid cell i.
					bitmapArray_large.add(bitmap_image);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Nothing is refreshed here; large bitmaps are looked up only when a cell is tapped.
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/*********************** custome Adapter *********************************/
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;

		/**
		 * The inflater is taken from the fragment's activity, not from the passed context.
		 */
		public ImageAdapter(Context c) {
			try {
				mInflater = (LayoutInflater)getActivity().
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mContext = c;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			// The grid size follows the small-bitmap list, including any null entries.
			return bitmapArray_small.size();
		}

		@Override
		public Object getItem(int position) {
			// The item and its id are both the position, since the adapter reads bitmapArray_small
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			try {
				ViewHolder holder;
		        // A recycled cell reuses its holder, and the code below rebinds the bitmap, the
		        // tag and the listener for the new position.
		        if(convertView==null) {
		            holder = new ViewHolder();

		            // first load the layout, then the views from the layout
		            convertView = mInflater.inflate(
		                R.layout.gridview_child, null);
		            holder.imageview=(ImageView) convertView.findViewById(R.id.thumbImage);
		            convertView.setTag(holder);
		          }else {
		            holder = (ViewHolder) convertView.getTag();
		          }
				// A null entry, left by a failed download or decode, makes an empty cell.
				Bitmap bmp= bitmapArray_small.get(position);  
				
		            holder.imageview.setImageBitmap(bmp);
		            holder.id=position;
		            // The position is stored as the image's tag, and a tap parses it to pick the
		            // matching large bitmap; for example cell 3 carries "3" and opens
		            // bitmapArray_large.get(3). A null large bitmap opens nothing.
		            holder.imageview.setTag(String.valueOf(holder.id));
		            holder.imageview.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								Bitmap bitmap = bitmapArray_large.get(Integer.parseInt( v.getTag().toString()));
								if (bitmap != null) {
									showdialogLargePhoto(bitmap);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return convertView;
		}
		 /**
		  * Holds the cell's image view so recycled cells skip findViewById; id is the position
		  * last bound.
		  */
		 class ViewHolder {
	            ImageView imageview;
	            int id;
	        }
	}
	
	/*********************** custome Adapter *********************************/
ExpandableHeightGridView gridview ;
}
