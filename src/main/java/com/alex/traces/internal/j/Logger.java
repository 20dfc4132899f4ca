package com.alex.traces.internal.j;

import android.util.Log;

public class Logger
{
	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void e(Throwable e)
	{
		Log.e("traces", "error", e);
	}
}
