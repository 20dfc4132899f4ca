package com.alex.traces.sdk;

import android.content.Context;

public class TracesSDK
{
	private static Context sAppContext;
	private static String sAppKey;

	public static void setupSDK(Context context, String appKey)
	{
		sAppContext = context.getApplicationContext();
		sAppKey = appKey;
	}

	public static Context getAppContext()
	{
		return sAppContext;
	}

	public static String getAppKey()
	{
		return sAppKey;
	}
}
