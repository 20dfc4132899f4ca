package com.welledex.appsalib.adsinterface;

class ShowEventTask extends EventTask {
	ShowEventTask(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "show");
	}
}
