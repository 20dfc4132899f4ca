package com.alex.traces.internal.c;

import android.content.Context;
import android.net.Uri;

import com.alex.traces.internal.j.Utils;
import com.alex.traces.sdk.TracesSDK;

/** The traces server that the requests go to. */
public class TracesServer
{
	private static String sServer;

	public static void load(Context context)
	{
		sServer = Utils.getMetaData(context, "traces_server");
	}

	public static String url(String path)
	{
		return sServer + path + "?key=" + Uri.encode(TracesSDK.getAppKey());
	}
}
