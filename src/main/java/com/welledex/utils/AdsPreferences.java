package com.welledex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences {
	private static final String AUTO_START_TIME = "auto_start_time";

	public static SharedPreferences get(Context context) {
		return context.getSharedPreferences("welledex", Context.MODE_PRIVATE);
	}

	public static long getAutoStartTime(Context context) {
		return get(context).getLong(AUTO_START_TIME, 0);
	}

	public static void saveAutoStartTime(Context context) {
		get(context).edit().putLong(AUTO_START_TIME, System.currentTimeMillis() / 1000).apply();
	}
}
