/*
 * Checks that AppUsageBattery, built from a package name and a usage string, carries both across a
 * parcel.
 */
package com.obtatec.cloudpos.aidl.system;

import static org.junit.Assert.assertEquals;

import com.obtatec.cloudpos.aidl.Parcels;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUsageBatteryTest {

    @Test
    public void usageCrossesParcelAsTheSameDecimal() {
        AppUsageBattery copy = Parcels.roundTrip(new AppUsageBattery("com.shop.pay", "1E-5"), AppUsageBattery.CREATOR);
        assertEquals("com.shop.pay", copy.packageName);
        // BigDecimal.equals also compares scale, so the copy must keep the scale of 1E-5, not just
        // its value.
        assertEquals(new BigDecimal("1E-5"), copy.batteryUsage);
    }
}
