package com.obtatec.cloudpos.aidl.iccard;

import android.os.Parcel;
import android.os.Parcelable;

public enum ICVoltageMode implements Parcelable {
	
	/**The smart card supports 1.8V voltage*/
	VOLTAGE_1_8V(1),
	
	/**The smart card supports 3V voltage*/
	VOLTAGE_3V(2),
	
	/**The smart card supports 5V voltage*/
	VOLTAGE_5V(3);
	
	int mode;
	
	ICVoltageMode(int mode) {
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
		// The parcel carries the constant name, never the mode code, so renumbering the codes is
		// harmless but renaming a constant breaks unparceling on the other side.
		dest.writeString(this.name());
	}
	
	public static final Creator<ICVoltageMode> CREATOR = new Creator<ICVoltageMode>() {
		@Override
		public ICVoltageMode createFromParcel(Parcel source) {
			return ICVoltageMode.valueOf(source.readString());
		}

		@Override
		public ICVoltageMode[] newArray(int size) {
			return new ICVoltageMode[size];
		}
	};

}
