package com.obtatec.cloudpos.aidl.rfcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在防冲突过程中，根据SAK返回的标识和ATQA标识，确定该卡片的类型
 */
public enum SimulateCardType implements Parcelable {
    /**
     * Mifare One S50	I类	MF1 IC S50	0x4 0x8
     * Mifare One S70	I类	MF1 IC S70	0x2
     **/
    TYPE_1(1),
    /**
     * CPU；	JCOP 31/41	Ⅰ型	As JCOP 30	0x28 for Type A (14443A)
     **/
    TYPE_2(2),
    /**
     * Mifare UL
     */
    TYPE_3(3),
    /**
     * CPU；
     */
    TYPE_4(4);

    int type;

    private SimulateCardType(int value) {
        this.type = value;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name goes into the parcel, not the type number. Renaming a constant breaks the
        // reader, and the number must be kept in step on both sides separately.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SimulateCardType> CREATOR = new Parcelable.Creator<SimulateCardType>() {

        @Override
        public SimulateCardType createFromParcel(Parcel in) {
            // An unknown name makes valueOf throw instead of returning a default.
            return SimulateCardType.valueOf(in.readString());
        }

        @Override
        public SimulateCardType[] newArray(int size) {
            return new SimulateCardType[size];
        }
    };
}
