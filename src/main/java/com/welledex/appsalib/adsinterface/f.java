package com.welledex.appsalib.adsinterface;

class f extends c {
	f(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "close");
	}
}
