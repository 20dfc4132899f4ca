package com.welledex.appsalib.adsinterface;

/** Reports an ad event to the server. */
class c implements Runnable {
	private final AdsManagerInterface a;
	private final int b;
	private final int c;
	private final String d;
	private final String e;

	c(AdsManagerInterface manager, int adType, int adPosition, String pkg) {
		this(manager, adType, adPosition, pkg, "show");
	}

	c(AdsManagerInterface manager, int adType, int adPosition, String pkg, String event) {
		a = manager;
		b = adType;
		c = adPosition;
		d = pkg;
		e = event;
	}

	@Override
	public void run() {
		a.mAdsManagerImpl.a(e, b, c, d);
	}
}
