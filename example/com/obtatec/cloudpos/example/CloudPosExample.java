/*
 * Drives three library objects the way an app would and prints what comes out. It packs an RSA
 * public key into a key block and parses the block's entries back, reads a key loading reply from
 * JSON into typed fields, and builds simulated contactless card data that it shows as hex. Nothing
 * is asserted, so a run shows values rather than checking them.
 */
package com.obtatec.cloudpos.example;

import com.obtatec.cloudpos.aidl.keymanager.AsyKeyPairType;
import com.obtatec.cloudpos.aidl.keymanager.AsyKeyType;
import com.obtatec.cloudpos.aidl.keymanager.AsymmetricKey;
import com.obtatec.cloudpos.aidl.kld.KDHSecretKey;
import com.obtatec.cloudpos.aidl.rfcard.SimulateCard;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a caller of the library writes: an RSA key block, a key loading reply and simulated card
 * data. Robolectric stands in for Android; run it with mvn -Pexample test.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPosExample {

    @Test
    public void run() {
        // Pack an RSA public key into key slot 3, then read it back from the block's entries.
        byte[] modulus = new byte[128];
        Arrays.fill(modulus, (byte) 0xC3);
        // The second argument is the key slot, which lands in byte 1 of the block, so the print
        // below shows slot 3.
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 3);
        key.setAsyKeyRsaKey(modulus, new byte[]{0x01, 0x00, 0x01}, null, null, null);
        byte[] keyData = key.getKeyData();
        System.out.println("RSA key block: " + keyData.length + " bytes, slot " + keyData[1]);
        // The block opens with a 6-byte header: a zero byte, the slot, and the entry length as 4
        // bytes low first. AsyKeyPairType reads only the tag, length and value entries, hence the
        // copy from offset 6. Here the block is 6 + (3+128) + (3+3) = 143 bytes.
        AsyKeyPairType pair = new AsyKeyPairType(Arrays.copyOfRange(keyData, 6, keyData.length));
        // A 128-byte modulus whose first byte has its top bit set counts as 1024 bits.
        System.out.println("modulus read back: " + Arrays.equals(modulus, pair.getRsaKeyModulus())
                + ", " + pair.getRsaKeyBits() + " bits");
        // Sign argument 1 reads the exponent bytes as unsigned, so 01 00 01 prints 65537.
        System.out.println("public exponent: " + new BigInteger(1, pair.getRsaKeyPubExp()));

        // Parse a secret key reply from the key loading host.
        KDHSecretKey secret = new KDHSecretKey("{\"bdkType\":2,\"secretAlgorithm\":2,\"secretLen\":13,"
                + "\"secretIndex\":\"07\",\"ksn\":\"FFFF9876543210E00000\",\"customerId\":\"C01\","
                + "\"customerName\":\"Shop\",\"deviceModel\":\"Q2\",\"secretEncryptValue\":\"9A3F\","
                + "\"secretType\":11,\"secretValue\":\"\",\"storageIndex\":7}");
        System.out.println("secret key: " + secret.getBdkType() + ", " + secret.getSecretAlgorithm()
                + ", " + secret.getSecretLen() + ", index " + secret.getSecretIndex()
                + ", ksn " + secret.getKsn());

        // Simulate a card with a 4-byte UID that answers with an NDEF text record.
        SimulateCard card = new SimulateCard();
        card.setDataUID(new byte[]{0x04, (byte) 0xA1, 0x5B, 0x22});
        card.setNDEFText(new String[]{"hello"}, null);
        byte[] cardData = card.getAllData();
        StringBuilder hex = new StringBuilder();
        for (byte b : cardData) {
            // A Byte given to %02X prints as its unsigned value, so 0xA1 shows as A1 and not as a
            // negative number.
            hex.append(String.format("%02X", b));
        }
        System.out.println("simulated card data: " + hex);
    }
}
