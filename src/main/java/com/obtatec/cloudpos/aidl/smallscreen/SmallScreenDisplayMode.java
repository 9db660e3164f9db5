/*
 * Lists three small-screen text display modes with codes 0 to 2 from getMode. Parcelling writes
 * only the constant name, and createFromParcel maps it back through valueOf, so the code number
 * never crosses the Parcel.
 */
package com.obtatec.cloudpos.aidl.smallscreen;

import android.os.Parcel;
import android.os.Parcelable;

public enum SmallScreenDisplayMode implements Parcelable {
    TEXT_DISPLAY_MODE_UP_NORMAL(0),
    TEXT_DISPLAY_MODE_UP_OPPOSITE(1),
    TEXT_DISPLAY_MODE_UP_CENTER(2);

    int mode;

    SmallScreenDisplayMode(int value) {
        this.mode = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<SmallScreenDisplayMode> CREATOR = new Parcelable.Creator<SmallScreenDisplayMode>() {

        @Override
        public SmallScreenDisplayMode createFromParcel(Parcel source) {
            // A name written by a side with different constants makes valueOf throw
            // IllegalArgumentException.
            return SmallScreenDisplayMode.valueOf(source.readString());
        }

        @Override
        public SmallScreenDisplayMode[] newArray(int size) {
            return new SmallScreenDisplayMode[size];
        }
    };

}
