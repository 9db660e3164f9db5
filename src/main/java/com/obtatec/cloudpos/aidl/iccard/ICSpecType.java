/*
 * Two card specification choices, EMV and ISO 7816-3, each mapped to an integer from getType.
 * Instances parcel as their constant name and are restored with valueOf, so a name unknown on the
 * reading side throws IllegalArgumentException.
 */
package com.obtatec.cloudpos.aidl.iccard;

import android.os.Parcel;
import android.os.Parcelable;

public enum ICSpecType implements Parcelable {
	
	/** EMV Spec */
	SPEC_TYPE_EMV(0),
	
	/** ISO 7816-3 Spec */
	SPEC_TYPE_ISO7816_3(1);
	
	int type;
	ICSpecType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name());
	}
	
	public static final Creator<ICSpecType> CREATOR = new Creator<ICSpecType>() {
		@Override
		public ICSpecType createFromParcel(Parcel source) {
			return ICSpecType.valueOf(source.readString());
		}

		@Override
		public ICSpecType[] newArray(int size) {
			return new ICSpecType[size];
		}
	};
}
