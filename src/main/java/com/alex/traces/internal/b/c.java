package com.alex.traces.internal.b;

/** The offer data, as its JSON text. */
public class c
{
	public final String a;

	public c(String json)
	{
		a = json;
	}
}
