package com.alex.traces.internal;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Network manager: keeps the listeners of network changes. */
public class q
{
	private final List<x> a = new CopyOnWriteArrayList<x>();

	public q(Context context)
	{
	}

	public void a(x listener)
	{
		a.add(listener);
	}

	public void b(x listener)
	{
		a.remove(listener);
	}
}
