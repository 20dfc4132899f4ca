package com.alex.traces.internal.g;

import android.content.Context;
import android.content.SharedPreferences;

/** The traces preferences: last fetch times, fetch intervals and the cached data. */
public class c
{
	private final SharedPreferences a;

	private c(Context context)
	{
		a = context.getSharedPreferences("traces", Context.MODE_PRIVATE);
	}

	public static c a(Context context)
	{
		return new c(context);
	}

	/** Last dialog fetch time. */
	public void a(long time)
	{
		a("dialog_time", time);
	}

	public long i()
	{
		return b("dialog_time", 0);
	}

	/** Last offer fetch time. */
	public void c(long time)
	{
		a("offer_time", time);
	}

	public long g()
	{
		return b("offer_time", 0);
	}

	/** Last config fetch time. */
	public void d(long time)
	{
		a("config_time", time);
	}

	public long h()
	{
		return b("config_time", 0);
	}

	/** Saved fetch intervals: offer, config, dialog. */
	public long b(long defaultValue)
	{
		return b("offer_interval", defaultValue);
	}

	public long e(long defaultValue)
	{
		return b("config_interval", defaultValue);
	}

	public long h(long defaultValue)
	{
		return b("dialog_interval", defaultValue);
	}

	public void a(long offer, long config, long dialog)
	{
		a.edit().putLong("offer_interval", offer).putLong("config_interval", config)
				.putLong("dialog_interval", dialog).apply();
	}

	private void a(String key, long value)
	{
		a.edit().putLong(key, value).apply();
	}

	private long b(String key, long defaultValue)
	{
		return a.getLong(key, defaultValue);
	}

	/** The cached data of that key. */
	public void a(String key, String value)
	{
		a.edit().putString(key, value).apply();
	}

	public String a(String key)
	{
		return a.getString(key, null);
	}
}
