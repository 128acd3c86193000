package com.app.utility;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.app.beans.FriendsListBean;

/**
 * Watches the friend search box of the recipients dialog: the friends whose name contains the
 * typed text (any case) are put in the searched list that AutoCompleteTextviewFriendListAdapter
 * shows, and the adapter is told, so the suggestions follow the typing.
 */
public class CustomAutoCompleteTextChangedListener implements TextWatcher {

	Context context = null;

	public CustomAutoCompleteTextChangedListener(Context mcontext) {
		context = mcontext;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence userInput, int start, int before, int count) {
		try {
			String typed = userInput.toString().trim().toLowerCase();
			WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.clear();
			if (!typed.equals("") && WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total != null) {
				for (FriendsListBean friendsListBean : WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total) {
					if (friendsListBean.getFriendName() != null
							&& friendsListBean.getFriendName().toLowerCase().contains(typed)) {
						WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.add(friendsListBean);
					}
				}
			}
			if (WriteMessageFragmentUtility.autoCompleteTextviewFriendListAdapter != null) {
				WriteMessageFragmentUtility.autoCompleteTextviewFriendListAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
