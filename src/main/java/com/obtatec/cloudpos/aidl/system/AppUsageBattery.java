/*
 * Carries one app's package name and battery usage across Binder as a Parcelable, keeping the
 * usage as an exact BigDecimal. The amount is sent as decimal text and rebuilt with the BigDecimal
 * string constructor, so the write order and the read order (name, then usage) must match.
 */
package com.obtatec.cloudpos.aidl.system;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AppUsageBattery implements Parcelable {

    public String packageName;
    public BigDecimal batteryUsage;

    public AppUsageBattery() {
        packageName = "";
        batteryUsage = new BigDecimal("0.0");
    }

    /**
     * Throws NumberFormatException if batteryUsage is not decimal text, e.g. "abc".
     */
    public AppUsageBattery(String packageName, String batteryUsage) {
        this.packageName = packageName;
        this.batteryUsage = new BigDecimal(batteryUsage);
    }


    /**
     * Reads fields in the same order writeToParcel wrote them; swapping them would feed the
     * package name to the BigDecimal constructor.
     */
    protected AppUsageBattery(Parcel in) {
        packageName = in.readString();
        batteryUsage = new BigDecimal(in.readString());
    }

    public static final Creator<AppUsageBattery> CREATOR = new Creator<AppUsageBattery>() {
        @Override
        public AppUsageBattery createFromParcel(Parcel in) {
            return new AppUsageBattery(in);
        }

        @Override
        public AppUsageBattery[] newArray(int size) {
            return new AppUsageBattery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        // toPlainString avoids exponent form, e.g. a value of 1E+3 is written as "1000".
        dest.writeString(batteryUsage.toPlainString());
    }
}
