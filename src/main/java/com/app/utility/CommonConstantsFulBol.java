package com.app.utility;

/**
 * Constants shared by the screens.
 */
public class CommonConstantsFulBol {

	/**
	 * The screens Home can reopen. The index is what the session keeps; 0 there means no screen
	 * was chosen, so no screen has index 0.
	 */
	public enum ScreenIndexEnum {
		PROFILE(1),
		ACTIVITIES(2),
		PHOTOS(3),
		VIDEOS(4),
		AMIGOS(5),
		INBOX(6),
		PREFERENCES(7),
		KUNENA(8),
		SETTING(9);

		private final int screenIndex;

		ScreenIndexEnum(int mscreenIndex) {
			screenIndex = mscreenIndex;
		}

		public int getScreenIndex() {
			return screenIndex;
		}
	}
}
