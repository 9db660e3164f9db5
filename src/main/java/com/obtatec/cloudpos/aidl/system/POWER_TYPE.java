/*
 * Power operations with integer codes NONE -1, SHUTDOWN 0 and REBOOT 1, sent over Binder as just
 * the int code; CREATOR maps the code back to a constant.
 */
package com.obtatec.cloudpos.aidl.system;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电源操作类型
 */
public enum POWER_TYPE implements Parcelable {
    NONE(-1),
    /**关机*/
    SHUTDOWN(0),
    /**重启*/
    REBOOT(1);

    private int type;

    POWER_TYPE(int type) {
        this.type = type;
    }

    POWER_TYPE(Parcel p) {
        type = p.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the code is written, so both sides must agree on codes, not on constant names.
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<POWER_TYPE> CREATOR = new Creator<POWER_TYPE>() {
        @Override
        public POWER_TYPE createFromParcel(Parcel p) {
            int type = p.readInt();
            // Unmatched codes fall back to NONE, e.g. 1 gives REBOOT while 7 or -1 gives NONE.
            if (type == SHUTDOWN.type) {
                return SHUTDOWN;
            } else if(type == REBOOT.type) {
                return REBOOT;
            }
            return NONE;
        }

        @Override
        public POWER_TYPE[] newArray(int size) {
            return new POWER_TYPE[size];
        }
    };
}
