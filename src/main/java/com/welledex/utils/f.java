package com.welledex.utils;

import android.util.Log;

public class f {
	public static void a(String tag, String msg) {
		if (c.c) {
			Log.d(tag, msg);
		}
	}
}
