package com.app.futbolmx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by Home; it offers nothing to bind to and does no work of its own.
 */
public class GetUpdateValueService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
