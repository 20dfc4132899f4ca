package com.alex.traces.internal;

import android.content.Context;

import com.alex.traces.internal.b.a_2;
import com.alex.traces.internal.b.b;
import com.alex.traces.internal.g.TracesPreferences;

/** Keeps the config, dialog and offer data, and caches them in the preferences. */
public class g_2 implements x
{
	private final TracesPreferences a;
	private a_2 b;
	private b c;
	private com.alex.traces.internal.b.c d;

	public g_2(Context context)
	{
		a = TracesPreferences.get(context);
	}

	/** Drops what is held in memory. */
	public void a()
	{
		b = null;
		c = null;
		d = null;
	}

	/** Loads the cached data. */
	public void b()
	{
		String dialog = a.getData("dialog");
		String offer = a.getData("offer");
		c = dialog == null ? null : new b(dialog);
		d = offer == null ? null : new com.alex.traces.internal.b.c(offer);
	}

	public boolean c()
	{
		return d != null;
	}

	public boolean d()
	{
		return b != null;
	}

	public boolean e()
	{
		return c != null;
	}

	public void a(a_2 config)
	{
		b = config;
		a.setIntervals(config.a, config.b, config.c);
	}

	public void a(b dialog)
	{
		c = dialog;
		a.putData("dialog", dialog.a);
	}

	public void a(com.alex.traces.internal.b.c offer)
	{
		d = offer;
		a.putData("offer", offer.a);
	}
}
