package com.app.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.app.utility.ScrollViewListener;

/**
 * A ScrollView that reports every scroll change to its ScrollViewListener, so a screen can load
 * its next page when the bottom is reached.
 */
public class SynchronizerScrollView extends ScrollView {

	private ScrollViewListener scrollViewListener = null;

	public SynchronizerScrollView(Context context) {
		super(context);
	}

	public SynchronizerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SynchronizerScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		try {
			if (scrollViewListener != null) {
				scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
