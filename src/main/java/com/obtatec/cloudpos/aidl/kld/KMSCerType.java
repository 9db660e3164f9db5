/*
 * Lists the certificate types of the key component, each paired with an integer code from -1 for
 * none through 0x0008. An instance crosses a Parcel as its constant name, not its code.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * KMS密钥组件证书类型
 */
public enum KMSCerType implements Parcelable {
    KMS_CER_TYPE_NULL(-1),
    KMS_CER_TYPE_ALL(0x0000),
    KMS_CER_TYPE_ROOT(0x0001),
    KMS_CER_TYPE_CA_WORK(0x0002),
    KMS_CER_TYPE_CA_KDH(0x0003),
    KMS_CER_TYPE_CA_KRD(0x0004),
    KMS_CER_TYPE_KDH(0x0005),
    KMS_CER_TYPE_KRD(0x0006),
    KMS_CER_TYPE_KRD_PUB(0x0007),
    KMS_CER_TYPE_KRD_PRI(0x0008)
    ;

    int type;

    KMSCerType(int type) {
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
        // Writes the name rather than the code, so both sides of the Parcel must have a constant
        // with the same name, and renaming one breaks reading.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<KMSCerType> CREATOR = new Parcelable.Creator<KMSCerType>() {
        public KMSCerType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException when the name read matches no constant here.
            return KMSCerType.valueOf(source.readString());
        }

        public KMSCerType[] newArray(int size) {
            return new KMSCerType[size];
        }
    };
}
