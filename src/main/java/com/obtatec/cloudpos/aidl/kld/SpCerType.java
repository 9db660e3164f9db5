/*
 * Lists the certificate types of the security component with codes 0x00 to 0x07 in declaration
 * order, so each code equals the constant's ordinal. Values cross a Parcel by constant name.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 安全组件证书类型
 */
public enum SpCerType implements Parcelable {
    SP_CER_ROOT(0x00),              // 根证书
    SP_CER_CA_WORK(0x01),           // 工作证书
    SP_CER_CA_KDH(0x02),            // KDH设备证书
    SP_CER_CA_KRD(0x03),            // KRD设备证书
    SP_CER_CA_UNBIND(0x04),         // 解绑定令牌签发者证书
    SP_CER_CA_WORK_TIMESTAMP(0x05), // 工作证书时间戳
    SP_CER_CA_TIMESTAMP(0x06),      // 证书长期有效性验证时间戳
    SP_CER_CA_TIMESTAMP_CRL(0x07),  // 证书吊销时间戳
    ;

    int type;

    SpCerType(int type) {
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
        // The name is written, not the code or ordinal, so inserting a constant keeps old parcels
        // readable, while renaming one does not.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SpCerType> CREATOR = new Parcelable.Creator<SpCerType>() {
        public SpCerType createFromParcel(Parcel source) {
            return SpCerType.valueOf(source.readString());
        }

        public SpCerType[] newArray(int size) {
            return new SpCerType[size];
        }
    };
}
