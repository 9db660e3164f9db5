/*
 * Categories of parameters, each with an integer code from 0 to 6 covering all, single and paired
 * categories. Values are sent over Binder by constant name, not by code, and are rebuilt with
 * valueOf.
 */
package com.obtatec.cloudpos.aidl.tm;

import android.os.Parcel;
import android.os.Parcelable;

public enum ParameterType implements Parcelable {

    /**
     * 所有参数
     */
    PARAMETER_TYPE_ALL(0),
    /**
     * 公共参数
     */
    PARAMETER_TYPE_PUB(1),
    /**
     * 私密参数
     */
    PARAMETER_TYPE_PRI(2),
    /**
     * 系统参数
     */
    PARAMETER_TYPE_SYS(3),
    /**
     * 公共参数 与 私密参数
     */
    PARAMETER_TYPE_PUB_PRI(4),
    /**
     * 公共参数 与 系统参数
     */
    PARAMETER_TYPE_PUB_SYS(5),
    /**
     * 私密参数 与 系统参数
     */
    PARAMETER_TYPE_PRI_SYS(6);

    int type;

    ParameterType(int type) {
        this.type = type;
    }

    /**
     * Returns the numeric code, e.g. PARAMETER_TYPE_PUB_SYS returns 5.
     */
    public int getType() {
        return type;
    }

    public static final Creator<ParameterType> CREATOR = new Creator<ParameterType>() {
        @Override
        public ParameterType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so both
            // sides must share the same constant names.
            return ParameterType.valueOf(source.readString());
        }

        @Override
        public ParameterType[] newArray(int size) {
            return new ParameterType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Renaming a constant breaks exchange with a peer that still uses the old name.
        dest.writeString(name());
    }
}
