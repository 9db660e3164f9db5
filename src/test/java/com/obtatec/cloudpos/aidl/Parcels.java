/*
 * Test helpers that put values into a fresh Parcel and rewind it, so that a CREATOR reads from the
 * start.
 */
package com.obtatec.cloudpos.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a Parcelable to a parcel and reads it back with a CREATOR, as the other side of AIDL does. */
public final class Parcels {

    private Parcels() {
    }

    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position after the data, and without the rewind createFromParcel
            // would read past it.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Unlike roundTrip, this does not recycle the returned parcel; the caller owns it.
     */
    public static Parcel withString(String value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(value);
        parcel.setDataPosition(0);
        return parcel;
    }
}
