package com.welledex.appsalib.adsinterface;

import android.content.Context;

import com.welledex.ads.MvNativeAdBuild;

/** Auto start: loads one offer of the type. */
class AutoStartTask extends OffersTask {
	AutoStartTask(Context context, int adType) {
		super(AdsManagerInterface.getAdsManagerInterface(context), new MvNativeAdBuild(adType, 1, 0));
	}
}
