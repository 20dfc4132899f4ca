package com.welledex.appsalib.adsinterface;

/** Reports an ad event to the server. */
class EventTask implements Runnable {
	private final AdsManagerInterface mManager;
	private final int mAdType;
	private final int mAdPosition;
	private final String mPackage;
	private final String mEvent;

	EventTask(AdsManagerInterface manager, int adType, int adPosition, String pkg) {
		this(manager, adType, adPosition, pkg, "show");
	}

	EventTask(AdsManagerInterface manager, int adType, int adPosition, String pkg, String event) {
		mManager = manager;
		mAdType = adType;
		mAdPosition = adPosition;
		mPackage = pkg;
		mEvent = event;
	}

	@Override
	public void run() {
		mManager.mAdsManagerImpl.reportEvent(mEvent, mAdType, mAdPosition, mPackage);
	}
}
