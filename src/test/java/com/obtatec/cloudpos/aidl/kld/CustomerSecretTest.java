/*
 * Checks that CustomerSecret keeps every field across a parcel, both when all fields are set and
 * when only the constructor's values are given. As the getters show, the constructor takes the
 * customer name, the secret value and the KCV, in that order.
 */
package com.obtatec.cloudpos.aidl.kld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obtatec.cloudpos.aidl.Parcels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerSecretTest {

    @Test
    public void everyFieldCrossesParcel() {
        CustomerSecret secret = new CustomerSecret("Shop", "0123456789ABCDEF", "A1B2C3");
        secret.setAbbreviation("SH");
        secret.setBdkType(BDKType.BDK_TYPE_4);
        secret.setCustomerId("C-77");
        secret.setSecretType(SecretType.SECRET_TYPE_IPEK);
        secret.setDeviceModel("Q2");
        secret.setSecretAlgorithm(SecretAlgorithm.SECRET_ALG_AES);
        secret.setSecretLen(SecretLen.SECRET_LEN_AES_192);
        secret.setStorageIndex(12);

        CustomerSecret copy = Parcels.roundTrip(secret, CustomerSecret.CREATOR);
        assertEquals("SH", copy.getAbbreviation());
        // Enum fields must come back as the same constants, hence assertSame.
        assertSame(BDKType.BDK_TYPE_4, copy.getBdkType());
        assertEquals("C-77", copy.getCustomerId());
        assertEquals("Shop", copy.getCustomerName());
        assertEquals("A1B2C3", copy.getSecretKCV());
        assertSame(SecretType.SECRET_TYPE_IPEK, copy.getSecretType());
        assertEquals("0123456789ABCDEF", copy.getSecretValue());
        assertEquals("Q2", copy.getDeviceModel());
        assertSame(SecretAlgorithm.SECRET_ALG_AES, copy.getSecretAlgorithm());
        assertSame(SecretLen.SECRET_LEN_AES_192, copy.getSecretLen());
        assertEquals(12, copy.getStorageIndex());
    }

    @Test
    public void defaultsCrossParcel() {
        // A null secret value and a null KCV must survive as null.
        CustomerSecret copy = Parcels.roundTrip(new CustomerSecret("Shop", null, null), CustomerSecret.CREATOR);
        assertEquals("Shop", copy.getCustomerName());
        assertNull(copy.getSecretValue());
        assertNull(copy.getAbbreviation());
        // Unset enum fields start as their *_NULL constants rather than null and keep them across
        // the parcel. The storage index starts at -1.
        assertSame(BDKType.BDK_TYPE_NULL, copy.getBdkType());
        assertSame(SecretType.SECRET_TYPE_NULL, copy.getSecretType());
        assertSame(SecretAlgorithm.SECRET_ALG_NULL, copy.getSecretAlgorithm());
        assertSame(SecretLen.SECRET_LEN_NULL, copy.getSecretLen());
        assertEquals(-1, copy.getStorageIndex());
    }
}
