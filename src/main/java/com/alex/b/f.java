package com.alex.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the requests on one background thread while started. */
public class f
{
	private static final f a = new f();
	private ExecutorService b;

	public static f a()
	{
		return a;
	}

	public synchronized void a(Runnable request)
	{
		if (b != null)
		{
			b.execute(request);
		}
	}

	public synchronized void d()
	{
		if (b == null)
		{
			b = Executors.newSingleThreadExecutor();
		}
	}

	/** Stops and drops what is pending. */
	public synchronized void f()
	{
		if (b != null)
		{
			b.shutdownNow();
			b = null;
		}
	}
}
