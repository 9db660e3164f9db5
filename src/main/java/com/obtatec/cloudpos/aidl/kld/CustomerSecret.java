/*
 * Mutable holder for one customer secret and its metadata, passed through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the eleven fields in the same fixed order, and
 * that order is the wire format. Adding, removing or reordering a field needs the same change in
 * both places.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerSecret implements Parcelable {
    private String abbreviation;//약어
    private BDKType bdkType = BDKType.BDK_TYPE_NULL;//BDK 타입
    private String customerId;
    private String customerName;
    private String secretKCV;//비밀의 kcv
    private SecretType secretType = SecretType.SECRET_TYPE_NULL;//비밀 유형
    private String secretValue;//비밀스런 공개 텍스트
    private String deviceModel;//장치 모델
    private SecretAlgorithm secretAlgorithm = SecretAlgorithm.SECRET_ALG_NULL;//비밀의 알고리즘 유형
    private SecretLen secretLen = SecretLen.SECRET_LEN_NULL;//저장되는 값의 길이
    /**
     * -1 means no storage slot has been assigned. The value passes through the Parcel round trip
     * as an int, unchanged.
     */
    private int storageIndex = -1;

    /**
     * Sets only the name, value and KCV. customerId, abbreviation and deviceModel stay null, the
     * enums stay at their NULL constants and storageIndex stays -1 until the setters fill them.
     */
    public CustomerSecret(String customerName, String secretValue, String secretKCV) {
        this.customerName = customerName;
        this.secretValue = secretValue;
        this.secretKCV = secretKCV;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each enum is a nested
     * Parcelable, rebuilt by its own creator from the stored name, using the class loader given
     * here.
     */
    protected CustomerSecret(Parcel in) {
        abbreviation = in.readString();
        bdkType = in.readParcelable(BDKType.class.getClassLoader());
        customerId = in.readString();
        customerName = in.readString();
        secretKCV = in.readString();
        secretType = in.readParcelable(SecretType.class.getClassLoader());
        secretValue = in.readString();
        deviceModel = in.readString();
        secretAlgorithm = in.readParcelable(SecretAlgorithm.class.getClassLoader());
        secretLen = in.readParcelable(SecretLen.class.getClassLoader());
        storageIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abbreviation);
        // writeParcelable records the enum's class name ahead of its data. That is what lets
        // readParcelable on the other side find the matching creator.
        dest.writeParcelable(bdkType, flags);
        dest.writeString(customerId);
        dest.writeString(customerName);
        dest.writeString(secretKCV);
        dest.writeParcelable(secretType, flags);
        dest.writeString(secretValue);
        dest.writeString(deviceModel);
        dest.writeParcelable(secretAlgorithm, flags);
        dest.writeParcelable(secretLen, flags);
        dest.writeInt(storageIndex);
    }

    public static final Creator<CustomerSecret> CREATOR = new Creator<CustomerSecret>() {
        @Override
        public CustomerSecret createFromParcel(Parcel in) {
            return new CustomerSecret(in);
        }

        @Override
        public CustomerSecret[] newArray(int size) {
            return new CustomerSecret[size];
        }
    };

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public BDKType getBdkType() {
        return bdkType;
    }

    /**
     * Accepts null. A null enum is written as a null Parcelable and read back as null, not as
     * BDK_TYPE_NULL, and the same holds for the other enum setters.
     */
    public void setBdkType(BDKType bdkType) {
        this.bdkType = bdkType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSecretKCV() {
        return secretKCV;
    }

    public void setSecretKCV(String secretKCV) {
        this.secretKCV = secretKCV;
    }

    public SecretType getSecretType() {
        return secretType;
    }

    public void setSecretType(SecretType secretType) {
        this.secretType = secretType;
    }

    public String getSecretValue() {
        return secretValue;
    }

    public void setSecretValue(String secretValue) {
        this.secretValue = secretValue;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public SecretAlgorithm getSecretAlgorithm() {
        return secretAlgorithm;
    }

    public void setSecretAlgorithm(SecretAlgorithm secretAlgorithm) {
        this.secretAlgorithm = secretAlgorithm;
    }

    public SecretLen getSecretLen() {
        return secretLen;
    }

    public void setSecretLen(SecretLen secretLen) {
        this.secretLen = secretLen;
    }

    public int getStorageIndex() {
        return storageIndex;
    }

    public void setStorageIndex(int storageIndex) {
        this.storageIndex = storageIndex;
    }
}
