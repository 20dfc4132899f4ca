package com.welledex.ads;

public class MvNativeAdBuild {

	private final int offerType;
	private final int offerSize;
	private final int adsPosition;

	public MvNativeAdBuild(int offerType, int offerSize, int adsPosition) {
		this.offerType = offerType;
		this.offerSize = offerSize;
		this.adsPosition = adsPosition;
	}

	public int getOfferType() {
		return offerType;
	}

	public int getOfferSize() {
		return offerSize;
	}

	public int getAdsPosition() {
		return adsPosition;
	}
}
