package com.welledex.appsalib.adsinterface;

import android.content.Context;

/** Loads the drawer offers off the caller's thread. */
class h implements Runnable {
	private final Context a;

	h(Context context) {
		a = context;
	}

	@Override
	public void run() {
		new Thread(new a_2(AdsManagerInterface.getAdsManagerInterface(a))).start();
	}
}
