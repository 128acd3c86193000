/*
 * Callback receiving a SynchronizerScrollView's new and previous scroll coordinates.
 */
package com.app.utility;

import com.app.customeviews.SynchronizerScrollView;

public interface ScrollViewListener {
     
    void onScrollChanged(SynchronizerScrollView scrollView,
            int x, int y, int oldx, int oldy);
}
