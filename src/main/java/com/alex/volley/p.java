package com.alex.volley;

import android.os.Handler;
import android.os.Looper;

import com.alex.b.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * A GET of a URL, run on the RequestQueue. The body is parsed by the subclass and the
 * result handed to the listeners on the main thread, unless the request was cancelled.
 */
public abstract class p<T> implements Runnable
{
	private static final Handler a = new Handler(Looper.getMainLooper());
	private final String b;
	private final x<T> c;
	private final l_2 d;
	private boolean e;
	private volatile boolean g;

	protected p(String url, x<T> listener, l_2 errorListener)
	{
		b = url;
		c = listener;
		d = errorListener;
	}

	protected abstract T c(String body) throws Exception;

	/** Sends the request. */
	public void a()
	{
		RequestQueue.get().add(this);
	}

	/** Marks the init request. */
	public void b(boolean init)
	{
		e = init;
	}

	/** Cancels: no listener is called after. */
	public void l()
	{
		g = true;
	}

	@Override
	public void run()
	{
		Runnable callback;
		try
		{
			final T response = c(a(e ? b + "&init=1" : b));
			callback = () -> c.onResponse(this, response);
		} catch (Exception ex)
		{
			callback = () -> d.onErrorResponse(this, new u(ex));
		}
		final Runnable deliver = callback;
		a.post(() -> {
			if (!g)
			{
				deliver.run();
			}
		});
	}

	/** The body of a GET of the URL. */
	public static String a(String url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8"))
		{
			return scanner.useDelimiter("\\A").next();
		} finally
		{
			connection.disconnect();
		}
	}
}
