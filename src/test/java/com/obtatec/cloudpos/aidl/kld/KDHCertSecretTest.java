/*
 * Checks how KDHCertSecret parses a JSON reply holding a device certificate, a device ID and a
 * private key, including the public key it derives from the certificate. Also checks the helper
 * that wraps a Base64 body in certificate markers.
 */
package com.obtatec.cloudpos.aidl.kld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KDHCertSecretTest {

    /** Base64 body of a self-signed 512-bit RSA certificate made with keytool. */
    private static final String CERT = "MIIBMjCB3aADAgECAghcdAkqCQvMSzANBgkqhkiG9w0BAQsFADAMMQowCAYDVQQDEwF0MCAXDTI2MTIxNjAwNTAw"
            + "NFoYDzIxMjYxMTIyMDA1MDA0WjAMMQowCAYDVQQDEwF0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAN9Y03bJa8Eu"
            + "/xMKsxFQc1hLP7GKm0eOLFGwd4WcI2y0QScJKxx3YzKdpWCiZSlw58i5ANVy2s/EN7VmrsJ5As0CAwEAAaMhMB8w"
            + "HQYDVR0OBBYEFJ/mFNd8xVAKcI1v7AqupcqJwBkwMA0GCSqGSIb3DQEBCwUAA0EAMunQCVCjsO1FFiVuZVRXZs6t"
            + "Ay8f0XAgh9seInoFiPyu/TCLtgvAVLIvBq+YX1SjVykCSmUR2ZxfYWllufXwpQ==";

    @Test
    public void publicKeyIsDerivedFromDeviceCert() throws Exception {
        KDHCertSecret secret = new KDHCertSecret(
                "{\"deviceCert\":\"" + CERT + "\",\"deviceId\":\"D7\",\"privateKey\":\"PRIV-1\"}");
        // Computes the expected key separately, through the platform X.509 factory, from the same
        // Base64 body.
        PublicKey key = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(CERT, Base64.DEFAULT)))
                .getPublicKey();
        // The expected string is the Base64 DEFAULT form, which contains line breaks, with its
        // first 32 characters dropped.
        assertEquals(Base64.encodeToString(key.getEncoded(), Base64.DEFAULT).substring(32), secret.getPublicKey());
        assertEquals(CERT, secret.getDeviceCert());
        assertEquals("D7", secret.getDeviceId());
        assertEquals("PRIV-1", secret.getPrivateKey());
        // toString must leave the private key out.
        assertFalse(secret.toString().contains("PRIV-1"));
    }

    @Test
    public void deviceCertThatIsNoCertificateLeavesPublicKeyNull() {
        KDHCertSecret secret = new KDHCertSecret(
                "{\"deviceCert\":\"bm90IGEgY2VydA==\",\"deviceId\":\"D8\",\"privateKey\":\"PK\"}");
        // A deviceCert that does not parse as a certificate gives a null public key, and the other
        // fields are still read.
        assertNull(secret.getPublicKey());
        assertEquals("D8", secret.getDeviceId());
        assertEquals("PK", secret.getPrivateKey());
    }

    @Test
    public void longBodiesAreWrappedEvery64Characters() {
        String a = "A".repeat(64);
        String b = "B".repeat(64);
        // 130 characters become two full 64-character lines, each ending in a newline, then the
        // last 2 characters, all between the markers. No newline comes before the end marker.
        assertEquals(KDHCertSecret.BEGIN_CERTIFICATE + a + "\n" + b + "\nCC" + KDHCertSecret.END_CERTIFICATE,
                KDHCertSecret.addNewlinesEvery64Chars(a + b + "CC"));
        // Exactly 64 characters come back unchanged, with no markers.
        assertEquals(a, KDHCertSecret.addNewlinesEvery64Chars(a));
    }
}
