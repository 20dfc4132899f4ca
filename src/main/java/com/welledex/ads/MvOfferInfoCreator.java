package com.welledex.ads;

import android.os.Parcel;
import android.os.Parcelable;

class MvOfferInfoCreator 
implements Parcelable.Creator<MvOfferInfo>{

    /**
     * @see Parcelable.Creator#createFromParcel(Parcel)
     * @param parcelMvOfferInfo
     * @return MvOfferInfo
     */
    @Override
    public MvOfferInfo createFromParcel(Parcel parcelMvOfferInfo) {
        // The MvOfferInfo constructor must read fields in the same order they were written to the
        // parcel.
        return new MvOfferInfo(parcelMvOfferInfo);
    }

    /**
     * @see Parcelable.Creator#newArray(int)
     * @param size
     * @return MvOfferInfo[]
     */
    @Override
    public MvOfferInfo[] newArray(int size) {
        // Returned slots are all null.
        return new MvOfferInfo[size];
    }
}
