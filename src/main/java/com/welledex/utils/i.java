package com.welledex.utils;

import android.content.Context;

import java.io.File;

public class i {
	private static final String[] a = { "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
			"/data/local/bin/", "/data/local/xbin/", "/data/local/" };

	public static boolean b(Context context) {
		for (String path : a) {
			if (new File(path + "su").exists()) {
				return true;
			}
		}
		return false;
	}
}
