package com.welledex.appsalib.adsinterface;

class ClickEventTask extends EventTask {
	ClickEventTask(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "click");
	}
}
