package com.alex.traces.internal.b;

/** The dialog data, as its JSON text. */
public class b
{
	public final String a;

	public b(String json)
	{
		a = json;
	}
}
