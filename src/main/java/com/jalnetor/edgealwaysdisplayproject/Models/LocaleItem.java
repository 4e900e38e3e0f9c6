/*
 * Holds a named locale entry that Android can parcel. writeToParcel writes name, language and
 * isLocal in that order, and LocaleItemCreator reads them back in the same order, so the two must
 * change together.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocaleItem implements Parcelable {

    /**
     * Android looks up a static field named CREATOR when unparcelling, so this field's name must
     * stay as it is.
     */
    public static final LocaleItemCreator CREATOR = new LocaleItemCreator();
    public Drawable drawable;
    public String language = "en";
    public boolean isLocal;
    public String name;

    public int describeContents() {
        return 0;
    }

    public LocaleItem() {
    }

    public LocaleItem(String name, String language, boolean local, Drawable drawable) {
        this.name = name;
        this.language = language;
        this.isLocal = local;
        this.drawable = drawable;
    }

    // The drawable is not parcelled.
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.language);
        // The boolean is written as one byte, 1 or 0, because Parcel has no boolean write used
        // here.
        parcel.writeByte(this.isLocal ? (byte) 1 : 0);
    }
}
