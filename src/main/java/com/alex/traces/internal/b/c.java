package com.alex.traces.internal.b;

/** The offer data, as its JSON text. */
public class c
{
	public final String json;

	public c(String json)
	{
		this.json = json;
	}
}
