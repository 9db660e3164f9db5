/*
 * Enumerates the BDK type codes 0 to 5 and lets them travel through an Android Parcel.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public enum BDKType implements Parcelable {
    BDK_TYPE_NULL(0),
    BDK_TYPE_1(0x01),
    BDK_TYPE_2(0x02),
    BDK_TYPE_3(0x03),
    BDK_TYPE_4(0x04),
    BDK_TYPE_5(0x05);

    int type;

    BDKType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the constant's name is written, not its code. The reading side rebuilds the
        // constant with valueOf, which throws IllegalArgumentException for an unknown name.
        dest.writeString(name());
    }

    public static final Creator<BDKType> CREATOR = new Creator<BDKType>() {
        @Override
        public BDKType createFromParcel(Parcel in) {
            return BDKType.valueOf(in.readString());
        }

        @Override
        public BDKType[] newArray(int size) {
            return new BDKType[size];
        }
    };
}
