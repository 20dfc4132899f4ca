package com.welledex.appsalib.adsinterface;

class e extends c {
	e(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "click");
	}
}
