/*
 * Lists the RF card check modes, each holding an int code that getMode returns (0 or 1). A value
 * crosses a Parcel as the constant's name, not its code, so both sides need the same constant
 * names.
 */
package com.obtatec.cloudpos.aidl.rfcard;

import android.os.Parcel;
import android.os.Parcelable;

public enum RfCardCheckMode implements Parcelable {
    /**
     * 普通CPU卡检测
     */
    MODE_DEFAULT(0),
    MODE_CHECK_AND_RESET(1);

    int mode;

    private RfCardCheckMode(int value) {
        this.mode = value;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<RfCardCheckMode> CREATOR = new Parcelable.Creator<RfCardCheckMode>() {

        @Override
        public RfCardCheckMode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that has no matching constant
            // here.
            return RfCardCheckMode.valueOf(source.readString());
        }

        @Override
        public RfCardCheckMode[] newArray(int size) {
            return new RfCardCheckMode[size];
        }
    };
}
