package com.app.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The friend search box of the write-message dialog. Its suggestions are the friends that
 * CustomAutoCompleteTextChangedListener puts in the shared list of WriteMessageFragmentUtility,
 * so the adapter's own prefix filter is not used: the drop down shows whatever the list holds.
 */
public class CustomAutoCompleteView extends AutoCompleteTextView {

	public CustomAutoCompleteView(Context context) {
		super(context);
	}

	public CustomAutoCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomAutoCompleteView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		try {
			// Show or hide the drop down by the rows the adapter has now; when the listener
			// changes the list later, notifyDataSetChanged updates the drop down again.
			if (getAdapter() != null) {
				onFilterComplete(getAdapter().getCount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
