package com.app.utility;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;

/**
 * Behaviour shared by the lists and screens: the image URL checks, the default pictures, and
 * opening a fragment on the home screen.
 */
public class FutBolCommonBehaviour {

	/** Check 1 of checkUrlForImage: the text is a well-formed http or https URL. */
	private static final int CHECK_URL = 1;

	/** Check 2 of checkUrlForImage: the URL's path names a picture file. */
	private static final int CHECK_IMAGE = 2;

	private static final String[] IMAGE_EXTENSIONS = { ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp" };

	/**
	 * Check 1: the URL is a well-formed http or https URL. Check 2: its path ends with a picture
	 * file extension. A loader is given only a URL that passes both.
	 */
	public static boolean checkUrlForImage(String url, int check) {
		try {
			if (url == null || url.trim().equals("")) {
				return false;
			}
			if (check == CHECK_URL) {
				return URLUtil.isNetworkUrl(url) && Uri.parse(url).getHost() != null
						&& !Uri.parse(url).getHost().equals("");
			} else if (check == CHECK_IMAGE) {
				String path = Uri.parse(url).getPath();
				if (path != null) {
					path = path.toLowerCase();
					for (String extension : IMAGE_EXTENSIONS) {
						if (path.endsWith(extension)) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** Shows the picture used when an item has no image. */
	public static void setNoImageFoundDefualtImageView(Context context, ImageView imageView) {
		try {
			imageView.setImageResource(android.R.drawable.ic_menu_report_image);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows the picture used when a user has no avatar. */
	public static void setUserNoDefualtImageView(Context context, ImageView imageView) {
		try {
			imageView.setImageResource(R.drawable.profile_icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the fragment on top of the home screen's frame_container, with a back-stack entry so
	 * back returns to the screen below, and pushes the title the new screen shows, so that the
	 * back button finds one title on BaseActivity.stack for each screen.
	 */
	public static void loadFragmet(Fragment fragment) {
		try {
			BaseActivity.fragmentManager.beginTransaction()
					.add(R.id.frame_container, fragment).addToBackStack("detail").commit();
			BaseActivity.fragmentManager.executePendingTransactions();
			BaseActivity.stack.push(BaseActivity.textView_open_popup.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
