package com.app.interfacesDef;

import android.view.View;

import com.app.beans.FutBolMessageBean;

import java.util.HashMap;

/**
 * What the sent-messages part of the messages screen must offer.
 */
public abstract class SentMessage {

	/** Finds the sent list's views in the given view. */
	public abstract void findViewByIDsForSentMessage(View view);

	/** Shows the sent messages, keyed by message id, and sets up their events. */
	public abstract void setUpEventForSentMessage(HashMap<String, FutBolMessageBean> hashMap_sent_messagelist);
}
