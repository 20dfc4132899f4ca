package com.welledex.ads;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MvOfferInfo implements Parcelable {

	public static final Parcelable.Creator<MvOfferInfo> CREATOR = new MvOfferInfoCreator();

	private final String packageName;
	private final String title;
	private final String url;

	public MvOfferInfo(JSONObject offer) {
		packageName = offer.optString("package");
		title = offer.optString("title");
		url = offer.optString("url");
	}

	MvOfferInfo(Parcel in) {
		packageName = in.readString();
		title = in.readString();
		url = in.readString();
	}

	public String getPackageName() {
		return packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(packageName);
		out.writeString(title);
		out.writeString(url);
	}
}
