package com.alex.traces.internal.h;

import android.content.Context;

import com.alex.volley.l_2;
import com.alex.volley.p;
import com.alex.volley.x;

import org.json.JSONArray;

public class b extends p<com.alex.traces.internal.b.b>
{
	public b(Context context, x<com.alex.traces.internal.b.b> listener, l_2 errorListener)
	{
		super(com.alex.traces.internal.c.TracesServer.url("/dialog"), listener, errorListener);
	}

	@Override
	protected com.alex.traces.internal.b.b c(String body) throws Exception
	{
		return new com.alex.traces.internal.b.b(new JSONArray(body).toString());
	}
}
