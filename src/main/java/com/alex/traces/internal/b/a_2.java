package com.alex.traces.internal.b;

import org.json.JSONException;
import org.json.JSONObject;

/** The config: the offer, config and dialog fetch intervals in ms. */
public class a_2
{
	public final long a;
	public final long b;
	public final long c;

	public a_2(JSONObject json) throws JSONException
	{
		a = json.getLong("offer");
		b = json.getLong("config");
		c = json.getLong("dialog");
	}
}
