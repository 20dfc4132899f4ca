package com.welledex.appsalib.adsinterface;

/** Loads one offer for each drawer position. */
class DrawerOffersTask implements Runnable {
	private final AdsManagerInterface mManager;

	DrawerOffersTask(AdsManagerInterface manager) {
		mManager = manager;
	}

	@Override
	public void run() {
		for (int type = AdsManagerInterface.AD_TYPE_DRAWERPOS_1; type <= AdsManagerInterface.AD_TYPE_DRAWERPOS_3; type++) {
			mManager.mAdsManagerImpl.loadOffers(type, 1, 0);
		}
	}
}
