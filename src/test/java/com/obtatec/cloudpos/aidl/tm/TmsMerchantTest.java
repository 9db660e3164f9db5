/*
 * Checks that TmsMerchant, built from a JSON reply string, fills its merchant fields only when the
 * result code is 20000. Both tests use one reply builder that changes only the result, so any
 * difference in the parsed fields comes from that code alone.
 */
package com.obtatec.cloudpos.aidl.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmsMerchantTest {

    /**
     * Every value is a JSON string except timestamp, which is a bare number to match the int
     * comparison at the end of each test.
     */
    private static String reply(String result) {
        return "{\"msg\":\"ok\",\"publicKey\":\"PUB\",\"result\":\"" + result + "\",\"token\":\"T1\",\"total\":\"2\","
                + "\"deviceId\":\"D1\",\"merchantAddress\":\"1 Main St\",\"merchantId\":\"M1\","
                + "\"merchantName\":\"Shop\",\"merchantPhone\":\"555\",\"tid\":\"T01\",\"timestamp\":1700000000}";
    }

    @Test
    public void successReadsMerchantFields() {
        TmsMerchant merchant = new TmsMerchant(reply("20000"));
        assertEquals("ok", merchant.getMsg());
        assertEquals("PUB", merchant.getPublicKey());
        assertEquals("20000", merchant.getResult());
        assertEquals("T1", merchant.getToken());
        assertEquals("2", merchant.getTotal());
        assertEquals("D1", merchant.getDeviceId());
        assertEquals("1 Main St", merchant.getMerchantAddress());
        assertEquals("M1", merchant.getMerchantId());
        assertEquals("Shop", merchant.getMerchantName());
        assertEquals("555", merchant.getMerchantPhone());
        assertEquals("T01", merchant.getTid());
        assertEquals(1700000000, merchant.getTimestamp());
    }

    @Test
    public void otherResultsLeaveMerchantFieldsUnset() {
        // With 40001, the common fields such as result and token are still read, but the device
        // and merchant fields stay null and the timestamp stays zero.
        TmsMerchant merchant = new TmsMerchant(reply("40001"));
        assertEquals("40001", merchant.getResult());
        assertEquals("T1", merchant.getToken());
        assertNull(merchant.getDeviceId());
        assertNull(merchant.getMerchantId());
        assertNull(merchant.getTid());
        assertEquals(0, merchant.getTimestamp());
    }
}
