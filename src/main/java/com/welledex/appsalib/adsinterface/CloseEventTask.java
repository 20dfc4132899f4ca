package com.welledex.appsalib.adsinterface;

class CloseEventTask extends EventTask {
	CloseEventTask(AdsManagerInterface manager, int adType, String pkg) {
		super(manager, adType, 0, pkg, "close");
	}
}
