/*
 * Names the source of a request with integer codes 0 to 3, where 0 means none. Values cross a
 * Parcel by constant name, so the reading side must know the same names.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.os.Parcel;
import android.os.Parcelable;

public enum RequestFrom implements Parcelable {
    REQUEST_FROM_NULL(0),
    REQUEST_FROM_POI(1),
    REQUEST_FROM_KLD(2),
    REQUEST_FROM_KDH(3)
    ;

    int request;

    RequestFrom(int request) {
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRequest() {
        return request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Creator<RequestFrom> CREATOR = new Creator<RequestFrom>() {
        public RequestFrom createFromParcel(Parcel source) {
            // An unknown or null name makes valueOf throw rather than fall back to
            // REQUEST_FROM_NULL.
            return RequestFrom.valueOf(source.readString());
        }

        public RequestFrom[] newArray(int size) {
            return new RequestFrom[size];
        }
    };
}
