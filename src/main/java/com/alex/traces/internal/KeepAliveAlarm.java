package com.alex.traces.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alex.traces.internal.g.TracesPreferences;
import com.alex.traces.sdk.TracesSDK;
import com.alex.traces.sdk.TracesService;

/** Schedules the next keep-alive start of TracesService. */
public class KeepAliveAlarm
{
	public static void schedule()
	{
		Context context = TracesSDK.getAppContext();
		long interval = TracesPreferences.get(context).getConfigInterval(28800000L);
		Intent intent = new Intent(context, TracesService.class).setAction(TracesService.ACTION_KEEP_TRACES_SERVICE);
		PendingIntent pending = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + interval, pending);
	}
}
