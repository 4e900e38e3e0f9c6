/*
 * Rebuilds a GalleryMedia from a Parcel. Java evaluates constructor arguments left to right, so
 * the reads happen in the uri, name, size, mimeType order that writeToParcel uses.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        return new GalleryMedia(uri, parcel.readString(), parcel.readLong(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GalleryMedia[size];
    }
}
