package com.welledex.appsalib.adsinterface;

class d extends c {
	d(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "show");
	}
}
