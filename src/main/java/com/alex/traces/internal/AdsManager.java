package com.alex.traces.internal;

import android.content.Context;

import com.alex.traces.internal.b.a_2;
import com.alex.traces.internal.b.b;
import com.alex.traces.internal.g.TracesPreferences;

/** Keeps the config, dialog and offer data, and caches them in the preferences. */
public class AdsManager implements x
{
	private final TracesPreferences mPreferences;
	private a_2 mConfig;
	private b mDialog;
	private com.alex.traces.internal.b.c mOffer;

	public AdsManager(Context context)
	{
		mPreferences = TracesPreferences.get(context);
	}

	public void clear()
	{
		mConfig = null;
		mDialog = null;
		mOffer = null;
	}

	public void loadCache()
	{
		String dialog = mPreferences.getData("dialog");
		String offer = mPreferences.getData("offer");
		mDialog = dialog == null ? null : new b(dialog);
		mOffer = offer == null ? null : new com.alex.traces.internal.b.c(offer);
	}

	public boolean hasOfferData()
	{
		return mOffer != null;
	}

	public boolean hasConfigData()
	{
		return mConfig != null;
	}

	public boolean hasDialogData()
	{
		return mDialog != null;
	}

	public void setData(a_2 config)
	{
		mConfig = config;
		mPreferences.setIntervals(config.offerInterval, config.configInterval, config.dialogInterval);
	}

	public void setData(b dialog)
	{
		mDialog = dialog;
		mPreferences.putData("dialog", dialog.json);
	}

	public void setData(com.alex.traces.internal.b.c offer)
	{
		mOffer = offer;
		mPreferences.putData("offer", offer.json);
	}
}
