package com.welledex.utils;

import android.content.Context;

public class e {
	public static String b(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
	}
}
