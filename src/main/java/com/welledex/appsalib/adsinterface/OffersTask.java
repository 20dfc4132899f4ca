package com.welledex.appsalib.adsinterface;

import com.welledex.ads.MvNativeAdBuild;

/** Loads the offers that a build asks for. */
class OffersTask implements Runnable {
	private final AdsManagerInterface mManager;
	private final MvNativeAdBuild mBuild;

	OffersTask(AdsManagerInterface manager, MvNativeAdBuild build) {
		mManager = manager;
		mBuild = build;
	}

	@Override
	public void run() {
		mManager.mAdsManagerImpl.loadOffers(mBuild.getOfferType(), mBuild.getOfferSize(), mBuild.getAdsPosition());
	}
}
