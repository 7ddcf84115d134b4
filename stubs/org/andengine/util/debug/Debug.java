// Stand-in for AndEngine's Debug (AndEngine is served by no registry here): writes to Android's
// log under the tag AndEngine.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	private static final String TAG = "AndEngine";

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, "", pThrowable);
	}

	public static void i(final String pMessage) {
		Log.i(TAG, pMessage);
	}
}
