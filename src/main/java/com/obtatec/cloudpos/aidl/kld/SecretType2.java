/*
 * Lists key types under a second set of integer codes: -1 for none, 0 to 2 for the first three
 * types and 0x0B and 0x17 for the last two. Values cross a Parcel by constant name.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public enum SecretType2 implements Parcelable {
    SECRET_TYPE_NULL(-1),

    SECRET_TYPE_TMK(0),   // terminal master key
    SECRET_TYPE_PEK(1),   // PIN key
    SECRET_TYPE_MAK(2),   // MAC key
    /**
     * The codes are not in declaration order here: BDK is 0x17 while IPEK, declared after it, is
     * 0x0B.
     */
    SECRET_TYPE_BDK(0x17),  // 基础密钥
    SECRET_TYPE_IPEK(0x0B), // 初始Pin加密密钥
    ;

    int type;

    SecretType2(int type) {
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

    public static final Parcelable.Creator<SecretType2> CREATOR = new Parcelable.Creator<SecretType2>() {
        public SecretType2 createFromParcel(Parcel source) {
            return SecretType2.valueOf(source.readString());
        }

        public SecretType2[] newArray(int size) {
            return new SecretType2[size];
        }
    };
}
