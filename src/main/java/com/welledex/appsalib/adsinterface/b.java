package com.welledex.appsalib.adsinterface;

import com.welledex.ads.MvNativeAdBuild;

/** Loads the offers that a build asks for. */
class b implements Runnable {
	private final AdsManagerInterface a;
	private final MvNativeAdBuild b;

	b(AdsManagerInterface manager, MvNativeAdBuild build) {
		a = manager;
		b = build;
	}

	@Override
	public void run() {
		a.mAdsManagerImpl.a(b.getOfferType(), b.getOfferSize(), b.getAdsPosition());
	}
}
