/*
 * Stand-in for AndEngine's Debug: debug messages go to the Android log.
 */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void d(final String pMessage) {
		Log.d("AndEngine", pMessage);
	}
}
