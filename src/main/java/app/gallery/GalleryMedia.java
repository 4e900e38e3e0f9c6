/*
 * An immutable value for one picked media item (uri, display name, byte size and MIME type) that
 * can travel in a Parcel. MediaCreator rebuilds it by reading the fields in the order
 * writeToParcel writes them. equals and hashCode use all four fields, so selection lists can find
 * and remove items by value.
 */
package app.gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class GalleryMedia implements Parcelable {

    /**
     * Android finds this static field by name when it unparcels instances.
     */
    public static final MediaCreator CREATOR = new MediaCreator();
    public final String mimeType;
    public final String name;
    public final long size;
    public final Uri uri;

    public GalleryMedia(Uri uri, String name, long size, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryMedia)) {
            return false;
        }
        GalleryMedia galleryMedia = (GalleryMedia) other;
        Uri uri = galleryMedia.uri;
        Uri uri2 = this.uri;
        // Intrinsics.areEqual treats two nulls as equal, so items with null fields can still
        // match.
        if (!Intrinsics.areEqual(uri2, uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, galleryMedia.name)) {
            return false;
        }
        if (this.size != galleryMedia.size) {
            return false;
        }
        return Intrinsics.areEqual(this.mimeType, galleryMedia.mimeType);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // Folds uri, name, size and mimeType with a multiplier of 31, counting null fields as 0.
        // For example, null uri, name and mimeType with size 5 gives Long.hashCode(5) * 31 = 155.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String name = this.name;
        String mimeType = this.mimeType;
        return (mimeType != null ? mimeType.hashCode() : 0) + ((Long.hashCode(this.size) + ((hashCode + (name != null ? name.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelGalleryMedia(uri=");
        sb.append(this.uri);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", mimeType=");
        return sb.append(this.mimeType).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the wire format: MediaCreator reads uri, name, size and mimeType
        // back in the same order.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.name);
        parcel.writeLong(this.size);
        parcel.writeString(this.mimeType);
    }
}
