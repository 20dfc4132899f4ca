package com.alex.traces.internal.h;

import android.content.Context;

import com.alex.volley.l_2;
import com.alex.volley.p;
import com.alex.volley.x;

import org.json.JSONArray;

public class c extends p<com.alex.traces.internal.b.c>
{
	public c(Context context, x<com.alex.traces.internal.b.c> listener, l_2 errorListener)
	{
		super(com.alex.traces.internal.c.TracesServer.url("/offer"), listener, errorListener);
	}

	@Override
	protected com.alex.traces.internal.b.c c(String body) throws Exception
	{
		return new com.alex.traces.internal.b.c(new JSONArray(body).toString());
	}
}
