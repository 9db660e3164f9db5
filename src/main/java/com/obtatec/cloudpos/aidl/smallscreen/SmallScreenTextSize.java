/*
 * Lists four small-screen text sizes whose getTextSize values are 10, 40, 70 and 100. A value is
 * parcelled by constant name and restored with valueOf, so the size number is not sent and
 * changing it affects only the local side.
 */
package com.obtatec.cloudpos.aidl.smallscreen;

import android.os.Parcel;
import android.os.Parcelable;

public enum SmallScreenTextSize implements Parcelable {
    TEXT_SIZE_SMALL(10),
    TEXT_SIZE_NORMAL(40),
    TEXT_SIZE_LARGE(70),
    TEXT_SIZE_XLARGE(100);

    int textSize;
    SmallScreenTextSize(int value) {
        this.textSize = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the name rather than the ordinal keeps reading correct even if the constants are
        // reordered.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SmallScreenTextSize> CREATOR = new Parcelable.Creator<SmallScreenTextSize>() {

        @Override
        public SmallScreenTextSize createFromParcel(Parcel source) {
            return SmallScreenTextSize.valueOf(source.readString());
        }

        @Override
        public SmallScreenTextSize[] newArray(int size) {
            return new SmallScreenTextSize[size];
        }
    };

}
