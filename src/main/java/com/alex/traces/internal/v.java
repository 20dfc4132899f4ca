package com.alex.traces.internal;

import android.content.Context;

/** Screen manager: keeps the listener of screen changes. */
public class v
{
	private x a;

	public v(Context context)
	{
	}

	public void a(x listener)
	{
		a = listener;
	}
}
