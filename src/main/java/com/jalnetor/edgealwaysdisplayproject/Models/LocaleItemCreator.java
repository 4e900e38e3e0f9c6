/*
 * Rebuilds a LocaleItem from a Parcel and allocates typed arrays for Android's Parcelable
 * machinery.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocaleItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads follow the exact write order of LocaleItem.writeToParcel. The drawable stays
        // null, and any non-zero byte counts as true.
        LocaleItem localeItem = new LocaleItem();
        localeItem.name = parcel.readString();
        localeItem.language = parcel.readString();
        localeItem.isLocal = parcel.readByte() != 0;
        return localeItem;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocaleItem[i];
    }
}
