package com.alex.traces.internal.j;

import android.util.Log;

public class i
{
	public static void a(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void a(Throwable e)
	{
		Log.e("traces", "error", e);
	}
}
