package com.welledex.appsalib.adsinterface;

import android.content.Context;

/** Loads the drawer offers off the caller's thread. */
class ShowDrawerTask implements Runnable {
	private final Context mContext;

	ShowDrawerTask(Context context) {
		mContext = context;
	}

	@Override
	public void run() {
		new Thread(new DrawerOffersTask(AdsManagerInterface.getAdsManagerInterface(mContext))).start();
	}
}
