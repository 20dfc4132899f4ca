package com.alex.traces.internal.b;

import org.json.JSONException;
import org.json.JSONObject;

/** The config: the offer, config and dialog fetch intervals in ms. */
public class a_2
{
	public final long offerInterval;
	public final long configInterval;
	public final long dialogInterval;

	public a_2(JSONObject json) throws JSONException
	{
		offerInterval = json.getLong("offer");
		configInterval = json.getLong("config");
		dialogInterval = json.getLong("dialog");
	}
}
