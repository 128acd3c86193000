package com.app.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.utility.FutBolCommonBehaviour;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads pictures by URL into ImageViews: downloads off the main thread, keeps them in a memory
 * cache and in the app's cache folder, and shows them on the main thread. A row view that was
 * recycled for another URL before its download ended keeps the picture of its new URL.
 */
public class ImageLoader {

	/** Longest side of a decoded picture; larger ones are scaled down by powers of two. */
	private static final int REQUIRED_SIZE = 1024;

	/** One memory cache for all loaders, an eighth of the heap. */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};

	/** Download threads; daemons, so they never keep the process alive. */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(5, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "ImageLoader");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** The URL each ImageView should show now. */
	private static final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	private final Handler handler = new Handler(Looper.getMainLooper());

	private Context context = null;

	private File cacheDir = null;

	public ImageLoader(Context mcontext) {
		try {
			context = mcontext;
			cacheDir = new File(context.getCacheDir(), "images");
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the picture at url in imageView. The progress bar shows while it downloads and is
	 * hidden when the picture, or the default picture on a failure or an empty URL, is shown.
	 */
	public void DisplayImage(String url, ImageView imageView, ProgressBar progressBar) {
		try {
			imageViews.put(imageView, url == null ? "" : url);
			if (url == null || url.equals("")) {
				showDefault(imageView, progressBar);
				return;
			}
			Bitmap bitmap = memoryCache.get(url);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				hideProgress(progressBar);
				return;
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
			executorService.submit(new PhotoLoader(url, imageView, progressBar));
		} catch (Exception e) {
			e.printStackTrace();
			showDefault(imageView, progressBar);
		}
	}

	private class PhotoLoader implements Runnable {
		final String url;
		final ImageView imageView;
		final ProgressBar progressBar;

		PhotoLoader(String murl, ImageView mimageView, ProgressBar mprogressBar) {
			url = murl;
			imageView = mimageView;
			progressBar = mprogressBar;
		}

		@Override
		public void run() {
			final Bitmap bitmap = getBitmap(url);
			if (bitmap != null) {
				memoryCache.put(url, bitmap);
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The view was given another URL meanwhile: that load shows its own picture.
					if (!url.equals(imageViews.get(imageView))) {
						return;
					}
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
						hideProgress(progressBar);
					} else {
						showDefault(imageView, progressBar);
					}
				}
			});
		}
	}

	/** The picture from the cache folder, else downloaded into it; null on a failure. */
	private Bitmap getBitmap(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			Bitmap bitmap = decodeFile(file);
			if (bitmap != null) {
				return bitmap;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
			} finally {
				os.close();
				is.close();
				conn.disconnect();
			}
			bitmap = decodeFile(file);
			if (bitmap == null) {
				file.delete();
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
			return null;
		}
	}

	/** Decodes the file, scaled down so its longest side is at most REQUIRED_SIZE. */
	private Bitmap decodeFile(File file) {
		try {
			if (!file.exists()) {
				return null;
			}
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), bounds);
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
				return null;
			}
			int scale = 1;
			while (Math.max(bounds.outWidth, bounds.outHeight) / scale > REQUIRED_SIZE) {
				scale *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			return BitmapFactory.decodeFile(file.getPath(), options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void showDefault(ImageView imageView, ProgressBar progressBar) {
		FutBolCommonBehaviour.setNoImageFoundDefualtImageView(context, imageView);
		hideProgress(progressBar);
	}

	private void hideProgress(ProgressBar progressBar) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
