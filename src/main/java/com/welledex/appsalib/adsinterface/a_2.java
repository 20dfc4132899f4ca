package com.welledex.appsalib.adsinterface;

/** Loads one offer for each drawer position. */
class a_2 implements Runnable {
	private final AdsManagerInterface a;

	a_2(AdsManagerInterface manager) {
		a = manager;
	}

	@Override
	public void run() {
		for (int type = AdsManagerInterface.AD_TYPE_DRAWERPOS_1; type <= AdsManagerInterface.AD_TYPE_DRAWERPOS_3; type++) {
			a.mAdsManagerImpl.a(type, 1, 0);
		}
	}
}
