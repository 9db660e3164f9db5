/*
 * Lists key types with integer codes, where 0 means none, the key types 1 to 4, and two more at 11
 * and 12. Values cross a Parcel by constant name.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public enum SecretType implements Parcelable {
    SECRET_TYPE_NULL(0),
    SECRET_TYPE_TMK(1),   // terminal master key
    SECRET_TYPE_PEK(2),   // PIN key
    SECRET_TYPE_MAK(3),   // MAC key
    SECRET_TYPE_DEK(4),   // data encryption key
    SECRET_TYPE_BDK(11),  // 基础密钥
    SECRET_TYPE_IPEK(12), // 初始Pin加密密钥
    ;

    int type;

    /**
     * These codes differ from SecretType2 for the same constant names, for example TMK is 1 here
     * and 0 there, so the two enums cannot be swapped by code.
     */
    SecretType(int type) {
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
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SecretType> CREATOR = new Parcelable.Creator<SecretType>() {
        public SecretType createFromParcel(Parcel source) {
            return SecretType.valueOf(source.readString());
        }

        public SecretType[] newArray(int size) {
            return new SecretType[size];
        }
    };
}
