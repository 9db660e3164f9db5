/*
 * Two smart-card baud rate choices, each carrying an integer code read through getMode. Parcelling
 * writes only the constant's name and CREATOR rebuilds it with valueOf, so the integer never
 * crosses the parcel and both sides need the same constant names.
 */
package com.obtatec.cloudpos.aidl.iccard;

import android.os.Parcel;
import android.os.Parcelable;

public enum ICRateMode implements Parcelable{
	
	/** 9600 baud */
	RATE_9600(1),
	
	/** 38400 baud */
	RATE_38400(2);
	
	int mode;
	
	ICRateMode(int mode) {
		this.mode = mode;
	}
	
	public int getMode() {
		return mode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name());
	}
	
	public static final Creator<ICRateMode> CREATOR = new Creator<ICRateMode>() {
		@Override
		public ICRateMode createFromParcel(Parcel source) {
			return ICRateMode.valueOf(source.readString());
		}

		@Override
		public ICRateMode[] newArray(int size) {
			return new ICRateMode[size];
		}
	};

}
