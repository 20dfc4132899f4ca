package com.alex.traces.internal.b;

/** The dialog data, as its JSON text. */
public class b
{
	public final String json;

	public b(String json)
	{
		this.json = json;
	}
}
