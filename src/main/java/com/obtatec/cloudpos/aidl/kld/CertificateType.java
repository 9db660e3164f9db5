/*
 * Enumerates certificate type codes 0 through 0x0A and carries them through an Android Parcel by
 * name.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public enum CertificateType implements Parcelable {
    CER_TYPE_NULL(0),
    CER_TYPE_ROOT(0x01),
    CER_TYPE_WORKING_CA(0x02),
    CER_TYPE_KDH_CA(0x03),
    CER_TYPE_KDH(0x04),
    CER_TYPE_KDH_CRL(0x05),
    CER_TYPE_KRD_CA(0x06),
    CER_TYPE_KRD_POS(0x07),
    CER_TYPE_KLD(0x08),
    CER_TYPE_KRD_INIT(0x09),
    CER_TYPE_UNBIND_CA(0x0A);

    /**
     * This is the numeric code returned by getType. Nothing here maps an int back to a constant,
     * so a caller holding a raw code has to compare it with getType.
     */
    int type;

    CertificateType(int type) {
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
        // Only the name is written. createFromParcel looks the constant up by that name, so both
        // sides need identical constant names.
        dest.writeString(name());
    }

    public static final Creator<CertificateType> CREATOR = new Creator<CertificateType>() {
        @Override
        public CertificateType createFromParcel(Parcel in) {
            return CertificateType.valueOf(in.readString());
        }

        @Override
        public CertificateType[] newArray(int size) {
            return new CertificateType[size];
        }
    };
}
