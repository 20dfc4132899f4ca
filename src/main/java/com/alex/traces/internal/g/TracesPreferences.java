package com.alex.traces.internal.g;

import android.content.Context;
import android.content.SharedPreferences;

/** The traces preferences: last fetch times, fetch intervals and the cached data. */
public class TracesPreferences
{
	private final SharedPreferences mPreferences;

	private TracesPreferences(Context context)
	{
		mPreferences = context.getSharedPreferences("traces", Context.MODE_PRIVATE);
	}

	public static TracesPreferences get(Context context)
	{
		return new TracesPreferences(context);
	}

	public void setDialogFetchTime(long time)
	{
		putLong("dialog_time", time);
	}

	public long getDialogFetchTime()
	{
		return getLong("dialog_time", 0);
	}

	public void setOfferFetchTime(long time)
	{
		putLong("offer_time", time);
	}

	public long getOfferFetchTime()
	{
		return getLong("offer_time", 0);
	}

	public void setConfigFetchTime(long time)
	{
		putLong("config_time", time);
	}

	public long getConfigFetchTime()
	{
		return getLong("config_time", 0);
	}

	public long getOfferInterval(long defaultValue)
	{
		return getLong("offer_interval", defaultValue);
	}

	public long getConfigInterval(long defaultValue)
	{
		return getLong("config_interval", defaultValue);
	}

	public long getDialogInterval(long defaultValue)
	{
		return getLong("dialog_interval", defaultValue);
	}

	public void setIntervals(long offer, long config, long dialog)
	{
		mPreferences.edit().putLong("offer_interval", offer).putLong("config_interval", config)
				.putLong("dialog_interval", dialog).apply();
	}

	private void putLong(String key, long value)
	{
		mPreferences.edit().putLong(key, value).apply();
	}

	private long getLong(String key, long defaultValue)
	{
		return mPreferences.getLong(key, defaultValue);
	}

	public void putData(String key, String value)
	{
		mPreferences.edit().putString(key, value).apply();
	}

	public String getData(String key)
	{
		return mPreferences.getString(key, null);
	}
}
