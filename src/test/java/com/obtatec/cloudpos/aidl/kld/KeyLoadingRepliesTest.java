/*
 * Checks the JSON replies of the key loading host. Each reply class reads its keys in the
 * constructor and puts any text that is not a JSON object into errorMsg. Where it has enums, it
 * maps numeric codes to them. SecretIndexData turns a JSON array into a list.
 */
package com.obtatec.cloudpos.aidl.kld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyLoadingRepliesTest {

    @Test
    public void repliesReadTheirKeys() {
        AuditedCertificateData audited = new AuditedCertificateData(
                "{\"deviceId\":\"D1\",\"certificateId\":\"C9\",\"certificateType\":4,\"certificateValue\":\"MIIB\"}");
        assertEquals("D1", audited.getDeviceId());
        assertEquals("C9", audited.getCertificateId());
        assertEquals(4, audited.getCertificateType());
        assertEquals("MIIB", audited.getCertificateValue());
        // A reply that parses as an object leaves errorMsg null.
        assertNull(audited.getErrorMsg());

        // The Java literal holds MII\\B, which JSON reads as MII\B, and KDHCertValue keeps that
        // single backslash.
        KDHCertValue certValue = new KDHCertValue("{\"certValue\":\"MII\\\\B\"}");
        assertEquals("MII\\B", certValue.getCertValue());

        KDHSecretKeyKCV kcv = new KDHSecretKeyKCV("{\"secretIndex\":\"05\",\"verifyResult\":1,\"deviceId\":\"D2\"}");
        assertEquals("05", kcv.getSecretIndex());
        assertEquals(1, kcv.getVerifyResult());
        assertEquals("D2", kcv.getDeviceId());

        ReceiveCsrData csr = new ReceiveCsrData("{\"deviceId\":\"D3\",\"certificateId\":\"C3\"}");
        assertEquals("D3", csr.getDeviceId());
        assertEquals("C3", csr.getCertificateId());
    }

    @Test
    public void issueRebindAndUnbindDropBackslashes() {
        // Here JSON yields MI\IB\/A, and the getter drops every backslash to give MIIB/A.
        CACerIssueData issued = new CACerIssueData("{\"deviceId\":\"D4\",\"certValue\":\"MI\\\\IB\\\\/A\"}");
        assertEquals("D4", issued.getDeviceId());
        assertEquals("MIIB/A", issued.getCertValue());

        KDHRebind rebind = new KDHRebind("{\"deviceId\":\"D5\",\"rebindToken\":\"t\\\\o\\\\k\"}");
        assertEquals("D5", rebind.getDeviceId());
        assertEquals("tok", rebind.getRebindToken());

        // The JSON value is u, a backslash and n, not a newline; dropping the backslash gives un.
        KDHUnbind unbind = new KDHUnbind("{\"deviceId\":\"D6\",\"unbindToken\":\"u\\\\n\"}");
        assertEquals("D6", unbind.getDeviceId());
        assertEquals("un", unbind.getUnbindToken());
    }

    @Test
    public void textThatIsNoJsonObjectGoesToErrorMsg() {
        // The whole text lands in errorMsg, and the fields stay null.
        KDHRebind rebind = new KDHRebind("502 Bad Gateway");
        assertEquals("502 Bad Gateway", rebind.getErrorMsg());
        assertNull(rebind.getDeviceId());
        assertNull(rebind.getRebindToken());
        // A JSON array is not an object either, so KDHSecretKey treats it the same way.
        assertEquals("[1]", new KDHSecretKey("[1]").getErrorMsg());
    }

    @Test
    public void secretKeyMapsCodesToEnums() {
        KDHSecretKey key = new KDHSecretKey("{\"bdkType\":5,\"secretAlgorithm\":1,\"secretLen\":2,"
                + "\"ksn\":\"FFFF01\",\"customerId\":\"C1\",\"customerName\":\"Shop\",\"deviceModel\":\"Q2\","
                + "\"secretEncryptValue\":\"9A\",\"secretIndex\":\"03\",\"secretType\":11,"
                + "\"secretValue\":\"00\",\"storageIndex\":6}");
        // The codes shown map bdkType 5 to BDK_TYPE_5, and secretAlgorithm 1 to DES and 4 to ECC.
        // They map secretLen 2 to DES_TRIPLE, 11 to AES_128 and 22 to RSA_4096.
        assertSame(BDKType.BDK_TYPE_5, key.getBdkType());
        assertSame(SecretAlgorithm.SECRET_ALG_DES, key.getSecretAlgorithm());
        assertSame(SecretLen.SECRET_LEN_DES_TRIPLE, key.getSecretLen());
        assertEquals("FFFF01", key.getKsn());
        assertEquals("C1", key.getCustomerId());
        assertEquals("Shop", key.getCustomerName());
        assertEquals("Q2", key.getDeviceModel());
        assertEquals("9A", key.getSecretEncryptValue());
        assertEquals("03", key.getSecretIndex());
        // secretType stays a plain int, unlike the three mapped codes.
        assertEquals(11, key.getSecretType());
        assertEquals("00", key.getSecretValue());
        assertEquals(6, key.getStorageIndex());
        assertNull(key.getErrorMsg());

        assertSame(SecretLen.SECRET_LEN_AES_128, new KDHSecretKey("{\"secretLen\":11}").getSecretLen());
        assertSame(SecretLen.SECRET_LEN_RSA_4096, new KDHSecretKey("{\"secretLen\":22}").getSecretLen());
        assertSame(SecretAlgorithm.SECRET_ALG_ECC, new KDHSecretKey("{\"secretAlgorithm\":4}").getSecretAlgorithm());
    }

    @Test
    public void unknownCodesKeepNullConstants() {
        KDHSecretKey key = new KDHSecretKey("{\"bdkType\":9,\"secretAlgorithm\":7,\"secretLen\":3,\"ksn\":\"AB\"}");
        // A code with no matching constant leaves the *_NULL default in place, and the rest of the
        // reply is still read.
        assertSame(BDKType.BDK_TYPE_NULL, key.getBdkType());
        assertSame(SecretAlgorithm.SECRET_ALG_NULL, key.getSecretAlgorithm());
        assertSame(SecretLen.SECRET_LEN_NULL, key.getSecretLen());
        assertEquals("AB", key.getKsn());
    }

    @Test
    public void secretIndexListFollowsTheArray() {
        List<SecretIndexData> list = SecretIndexData.analysisSecretIndexData(
                "[{\"secretIndex\":\"01\",\"secretType\":1},{\"secretIndex\":\"02\",\"secretType\":3}]");
        // There is one SecretIndexData per array element, in array order.
        assertEquals(2, list.size());
        assertEquals("01", list.get(0).getSecretIndex());
        assertEquals(1, list.get(0).getSecretType());
        assertEquals("02", list.get(1).getSecretIndex());
        assertEquals(3, list.get(1).getSecretType());
        // An object where an array is expected gives an empty list, not an exception.
        assertTrue(SecretIndexData.analysisSecretIndexData("{\"secretIndex\":\"01\"}").isEmpty());
    }
}
