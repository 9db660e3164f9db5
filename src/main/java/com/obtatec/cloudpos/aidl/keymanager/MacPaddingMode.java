package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mac computing padding method.
 *
 */
public enum MacPaddingMode implements Parcelable{

	/** NO_PADDING -- pad no data. */
	NO_PADDING(0),

	/**
	 * ISO9797_1_PADDING_METHOD_1 -- pad the message with "0" characters to
	 * obtain a block length of 64 bits (where the last message block may
	 * consist of 0 to 8 data bytes)
	 */
	ISO9797_1_PADDING_METHOD_1(1),

	/**
	 * ISO9797_1_PADDING_METHOD_2 -- pad the message first with a "1"-bit,
	 * followed by "0" characters to obtain a block length of 64 bits (where the
	 * last message block may consist of 0 to 8 data bytes)
	 */
	ISO9797_1_PADDING_METHOD_2(2),

	/**
	 * ISO9797_1_PADDING_METHOD_3 -- refer to the ANSI X9.19 standard: preceed
	 * the message with a length record giving the message length in bits; pad
	 * the result first with "0" characters to obtain a block length of 64 bits
	 * (where the last message block may consist of 0 to 8 data bytes), then
	 * apply the ANSI DES CBC with the specified key.
	 */
	ISO9797_1_PADDING_METHOD_3(3);

    int mode;

    MacPaddingMode(int mode){
    	this.mode = mode;
    }

    /**
     * Returns the numeric code 0 to 3 in declaration order. This code is not what gets parceled.
     */
    public int getMode(){
    	return this.mode;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the constant name is written. createFromParcel resolves it with valueOf, which
		// throws IllegalArgumentException on an unknown name, so names must match on both sides.
		dest.writeString(this.name());

	}

	public static final Parcelable.Creator<MacPaddingMode> CREATOR = new Parcelable.Creator<MacPaddingMode>() {
		@Override
		public MacPaddingMode createFromParcel(Parcel source) {
			return MacPaddingMode.valueOf(source.readString());
		}

		@Override
		public MacPaddingMode[] newArray(int size) {
			return new MacPaddingMode[size];
		}

	};
}
