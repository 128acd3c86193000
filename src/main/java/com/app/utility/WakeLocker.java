/*
 * Keeps at most one wake lock in a static field; each acquire replaces it and release drops it.
 */
package com.app.utility;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one wake lock, so the device stays awake while a push message is handled.
 */
public class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		try {
			// The old lock is released first, so repeated acquire calls never leave a lock held
			// that the field no longer refers to.
			if (wakeLock != null) {
				wakeLock.release();
			}
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
					| PowerManager.ON_AFTER_RELEASE, "FutBolMx:WakeLock");
			wakeLock.acquire();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void release() {
		try {
			if (wakeLock != null) {
				wakeLock.release();
			}
			wakeLock = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
