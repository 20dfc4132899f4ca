package com.alex.traces.internal.j;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class Utils
{
	/** INTERNET and ACCESS_NETWORK_STATE are granted. */
	public static boolean hasPermissions(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
				&& context.checkCallingOrSelfPermission(
						Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	public static String getAppKey(Context context)
	{
		return getMetaData(context, "traces_appkey");
	}

	/** The active network is connected. */
	public static boolean isConnected(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isIntervalOver(long last, long now, long interval)
	{
		return now - last >= interval;
	}

	/** The app's manifest meta-data of that key, or null. */
	public static String getMetaData(Context context, String key)
	{
		try
		{
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return meta == null ? null : meta.getString(key);
		} catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
