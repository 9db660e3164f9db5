/*
 * Lists key lengths with integer codes grouped by algorithm: DES lengths use 0x01 and 0x02, AES
 * lengths 0x0B to 0x0D, RSA lengths 0x15 and 0x16, and 0 means none. Values cross a Parcel by
 * constant name.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密钥长度
 */
public enum SecretLen implements Parcelable {
    SECRET_LEN_NULL(0),
    SECRET_LEN_DES_DOUBLE(0x01),  // DES双倍长算法
    SECRET_LEN_DES_TRIPLE(0x02),  // DES叁倍长算法
    SECRET_LEN_AES_128(0x0B),     // AES 128位长算法
    SECRET_LEN_AES_192(0x0C),     // AES 192位长算法
    SECRET_LEN_AES_256(0x0D),     // AES 256位长算法
    SECRET_LEN_RSA_2048(0x15),    // RSA 2048位长算法
    SECRET_LEN_RSA_4096(0x16),    // RSA 4096位长算法
    ;

    int len;

    SecretLen(int len) {
        this.len = len;
    }

    public int getLen() {
        return len;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written, so the gaps between code groups have no effect on the parcel form;
        // only the names matter.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SecretLen> CREATOR = new Parcelable.Creator<SecretLen>() {
        public SecretLen createFromParcel(Parcel source) {
            return SecretLen.valueOf(source.readString());
        }

        public SecretLen[] newArray(int size) {
            return new SecretLen[size];
        }
    };
}
