/*
 * Parcelable saved state for a text input layout, storing an error text and a boolean flag after
 * the superclass state. Reading and writing must keep the same order: super state, then the error
 * char sequence, then the flag as an int. Otherwise the restored fields come back shifted. CREATOR
 * rebuilds instances through SavedStateCreator with code 1.
 */
package app.animation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.SavedStateCreator;
import state.AbstractSavedState;

public final class TextInputSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(1);
    public CharSequence error;
    public boolean hasErrorState;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag is written as 1 or 0, and any value other than 1 reads back as false.
        this.hasErrorState = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.hasErrorState ? 1 : 0);
    }

    /**
     * Used when saving: error stays null and the flag stays false until the caller assigns them.
     */
    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
