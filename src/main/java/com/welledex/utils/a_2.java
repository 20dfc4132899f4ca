package com.welledex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
	private static final String b = "auto_start_time";

	public static SharedPreferences a(Context context) {
		return context.getSharedPreferences("welledex", Context.MODE_PRIVATE);
	}

	public static long k(Context context) {
		return a(context).getLong(b, 0);
	}

	public static void j(Context context) {
		a(context).edit().putLong(b, System.currentTimeMillis() / 1000).apply();
	}
}
