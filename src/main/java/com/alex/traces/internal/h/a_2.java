package com.alex.traces.internal.h;

import android.content.Context;

import com.alex.volley.l_2;
import com.alex.volley.p;
import com.alex.volley.x;

import org.json.JSONObject;

public class a_2 extends p<com.alex.traces.internal.b.a_2>
{
	public a_2(Context context, x<com.alex.traces.internal.b.a_2> listener, l_2 errorListener)
	{
		super(com.alex.traces.internal.c.TracesServer.url("/config"), listener, errorListener);
	}

	@Override
	protected com.alex.traces.internal.b.a_2 c(String body) throws Exception
	{
		return new com.alex.traces.internal.b.a_2(new JSONObject(body));
	}
}
