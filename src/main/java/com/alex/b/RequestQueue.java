package com.alex.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the requests on one background thread while started. */
public class RequestQueue
{
	private static final RequestQueue a = new RequestQueue();
	private ExecutorService b;

	public static RequestQueue get()
	{
		return a;
	}

	public synchronized void add(Runnable request)
	{
		if (b != null)
		{
			b.execute(request);
		}
	}

	public synchronized void start()
	{
		if (b == null)
		{
			b = Executors.newSingleThreadExecutor();
		}
	}

	/** Stops and drops what is pending. */
	public synchronized void stop()
	{
		if (b != null)
		{
			b.shutdownNow();
			b = null;
		}
	}
}
