/*
 * Lists bitmap alignments left, center and right, with codes 1, 2 and 3 from getAlign. Each value
 * is parcelled by constant name and rebuilt with valueOf, so renaming a constant breaks reading on
 * a side that keeps the old name.
 */
package com.obtatec.cloudpos.aidl.smallscreen;

import android.os.Parcel;
import android.os.Parcelable;

public enum BitmapAlign implements Parcelable {
    BITMAP_ALIGN_LEFT(1),
    BITMAP_ALIGN_CENTER(2),
    BITMAP_ALIGN_RIGHT(3);

    int align;

    private BitmapAlign(int value) {
        this.align = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns 1 to 3; no constant has code 0.
     */
    public int getAlign() {
        return align;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<BitmapAlign> CREATOR = new Parcelable.Creator<BitmapAlign>() {

        @Override
        public BitmapAlign createFromParcel(Parcel source) {
            return BitmapAlign.valueOf(source.readString());
        }

        @Override
        public BitmapAlign[] newArray(int size) {
            return new BitmapAlign[size];
        }
    };
}
