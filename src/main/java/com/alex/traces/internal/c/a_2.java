package com.alex.traces.internal.c;

import android.content.Context;
import android.net.Uri;

import com.alex.traces.internal.j.Utils;
import com.alex.traces.sdk.TracesSDK;

/** The traces server that the requests go to. */
public class a_2
{
	private static String a;

	public static void a(Context context)
	{
		a = Utils.getMetaData(context, "traces_server");
	}

	public static String a(String path)
	{
		return a + path + "?key=" + Uri.encode(TracesSDK.getAppKey());
	}
}
