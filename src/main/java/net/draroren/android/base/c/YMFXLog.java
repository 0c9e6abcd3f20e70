/*
 * Prefixes each android.util.Log line with the given class's simple name; getFuncName reads stack
 * element 1, since element 0 is itself.
 */
package net.draroren.android.base.c;

import android.util.Log;

public class YMFXLog {

	public static void i(String tag, Class<?> cls, String msg) {
		Log.i(tag, cls.getSimpleName() + ": " + msg);
	}

	public static void e(String tag, Class<?> cls, Throwable e) {
		Log.e(tag, cls.getSimpleName(), e);
	}

	/** the name of the method that calls this one */
	public static String getFuncName() {
		return new Throwable().getStackTrace()[1].getMethodName();
	}
}
