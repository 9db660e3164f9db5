/*
 * Lists the key algorithms with integer codes 0 to 4, where 0 means none; getAlg exposes the code.
 * Values cross a Parcel by constant name, not by code.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密钥算法
 */
public enum SecretAlgorithm implements Parcelable {
    SECRET_ALG_NULL(0),
    SECRET_ALG_DES(1),  // DES算法
    SECRET_ALG_AES(2),  // AES算法
    SECRET_ALG_RSA(3),  // RSA算法
    SECRET_ALG_ECC(4),  // ECC算法
    ;

    int alg;

    SecretAlgorithm(int alg) {
        this.alg = alg;
    }

    public int getAlg() {
        return alg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Since the name is written, reordering the constants or changing a code does not change
        // the parcel form, but renaming one does.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SecretAlgorithm> CREATOR = new Parcelable.Creator<SecretAlgorithm>() {
        public SecretAlgorithm createFromParcel(Parcel source) {
            return SecretAlgorithm.valueOf(source.readString());
        }

        public SecretAlgorithm[] newArray(int size) {
            return new SecretAlgorithm[size];
        }
    };
}
