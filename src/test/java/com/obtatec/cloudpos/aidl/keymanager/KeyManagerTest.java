/*
 * Pins the byte layout of AsymmetricKey blocks and how AsyKeyPairType reads them back. A block is
 * a 6-byte header followed by entries. The header is 0x00, the slot as a byte, and the entry
 * length as 4 bytes low first. Each entry is a tag, a 2-byte length low first, and the value. RSA
 * uses tags 0x01 to 0x05 for N, E, D, P and Q, and ECC uses 0x0F to 0x11 for X, Y and the private
 * key.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obtatec.cloudpos.aidl.Parcels;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyManagerTest {

    /**
     * Takes ints so that values above 0x7F need no casts; each is narrowed to its low 8 bits.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] modulus2048() {
        byte[] n = new byte[256];
        Arrays.fill(n, (byte) 0x5A);
        // The first byte has its top bit set, so the modulus counts as 2048 bits.
        n[0] = (byte) 0x80;
        return n;
    }

    @Test
    public void rsaKeyPacksModulusAndExponentBehindHeader() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 3);
        key.setAsyKeyRsaKey(bytes(0xC1, 0xC2), bytes(0x01, 0x00, 0x01), null, null, null);
        // Header length 11 covers both entries: 3+2 for the modulus and 3+3 for the exponent. The
        // three null components add no entry.
        assertArrayEquals(bytes(0x00, 0x03, 11, 0, 0, 0,
                0x01, 2, 0, 0xC1, 0xC2,
                0x02, 3, 0, 0x01, 0x00, 0x01), key.getKeyData());
    }

    @Test
    public void rsaEntriesFollowTagOrderAndLongLengthsSpanTwoBytes() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, -1);
        byte[] n = new byte[300];
        // The setters run in reverse tag order, yet the block lists the tags ascending.
        key.setAsyKeyRsaQ(bytes(0x55));
        key.setAsyKeyRsaP(bytes(0x44));
        key.setAsyKeyRsaD(bytes(0x33));
        key.setAsyKeyRsaE(bytes(0x22));
        key.setAsyKeyRsaN(n);
        byte[] data = key.getKeyData();
        // The size is 6 header bytes, 3+300 for the modulus and four 3+1 entries, giving 325. The
        // header's own length field, 0x013F = 319, excludes the header.
        assertEquals(6 + 303 + 4 * 4, data.length);
        // Slot -1 narrows to 0xFF, and 300 = 0x012C is written 0x2C, 0x01.
        assertArrayEquals(bytes(0x00, 0xFF, 0x3F, 0x01, 0, 0, 0x01, 0x2C, 0x01), Arrays.copyOf(data, 9));
        assertArrayEquals(bytes(0x02, 1, 0, 0x22, 0x03, 1, 0, 0x33, 0x04, 1, 0, 0x44, 0x05, 1, 0, 0x55),
                Arrays.copyOfRange(data, 309, data.length));
    }

    @Test
    public void eccKeyPacksXYAndPrivateKey() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_ECC, 1);
        key.setAsyKeyECCKey(bytes(0xAA), bytes(0xBB, 0xBC), bytes(0xDD));
        // Length 13 is 4 + 5 + 4 for the X, Y and private key entries.
        assertArrayEquals(bytes(0x00, 0x01, 13, 0, 0, 0,
                0x0F, 1, 0, 0xAA, 0x10, 2, 0, 0xBB, 0xBC, 0x11, 1, 0, 0xDD), key.getKeyData());
    }

    @Test
    public void keyDataIsNullWhenNothingOfTheChosenTypeIsSet() {
        AsymmetricKey rsa = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 1);
        // The key type chooses which components are packed, and parts of the other type are
        // ignored. With nothing packed, the block is null rather than a bare header.
        rsa.setAsyKeyECCKey(bytes(0xAA), bytes(0xBB), null);
        assertNull(rsa.getKeyData());
        AsymmetricKey ecc = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_ECC, 1);
        ecc.setAsyKeyRsaKey(bytes(0xAA), bytes(0x03), null, null, null);
        assertNull(ecc.getKeyData());
    }

    @Test
    public void asymmetricKeyCrossesParcelUnchanged() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 9);
        key.setAsyKeyRsaKey(bytes(1, 2, 3), bytes(3), bytes(4, 5), bytes(6), bytes(7));
        key.setAsyKeyECCKey(bytes(8), bytes(9), bytes(10));
        AsymmetricKey copy = Parcels.roundTrip(key, AsymmetricKey.CREATOR);
        // The parcel also carries the ECC components that the RSA block ignores, which the next
        // assertion checks.
        assertArrayEquals(key.getKeyData(), copy.getKeyData());
        assertArrayEquals(bytes(10), copy.getAsyKeyECCPri());
    }

    @Test
    public void componentsClearedWithNullLeaveTheBlockAndTheParcel() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 2);
        key.setAsyKeyRsaKey(bytes(0xC1), bytes(0x03), bytes(0x44), null, null);
        // Calling the combined setter again replaces every RSA component, so its null drops the D
        // set just before.
        key.setAsyKeyRsaKey(bytes(0xC1), bytes(0x03), null, null, null);
        key.setAsyKeyRsaE(null);
        key.setAsyKeyECCKey(bytes(0xAA), bytes(0xBB), null);
        key.setAsyKeyECCKey(bytes(0xAA), null, null);
        key.setAsyKeyECCPubX(null);
        // Only the modulus entry is left, so the length is 3+1 = 4.
        assertArrayEquals(bytes(0x00, 0x02, 4, 0, 0, 0, 0x01, 1, 0, 0xC1), key.getKeyData());
        AsymmetricKey copy = Parcels.roundTrip(key, AsymmetricKey.CREATOR);
        assertArrayEquals(key.getKeyData(), copy.getKeyData());
        // A cleared component crosses the parcel as null, not as an empty array.
        assertNull(copy.getAsyKeyECCPubX());
    }

    @Test
    public void keyPairBlockGivesRsaAndEccComponents() {
        AsymmetricKey key = new AsymmetricKey(AsyKeyType.ASY_KEY_TYPE_RSA, 0);
        key.setAsyKeyRsaKey(modulus2048(), bytes(0x01, 0x00, 0x01), null, null, null);
        byte[] rsa = key.getKeyData();
        AsyKeyPairType pair = new AsyKeyPairType(Arrays.copyOfRange(rsa, 6, rsa.length));
        assertArrayEquals(modulus2048(), pair.getRsaKeyModulus());
        assertArrayEquals(bytes(0x01, 0x00, 0x01), pair.getRsaKeyPubExp());
        assertEquals(2048, pair.getRsaKeyBits());

        AsyKeyPairType ecc = new AsyKeyPairType(bytes(0x0F, 1, 0, 0xAA, 0x10, 2, 0, 0xBB, 0xBC));
        assertArrayEquals(bytes(0xAA), ecc.getECCKeyPubX());
        assertArrayEquals(bytes(0xBB, 0xBC), ecc.getECCKeyPubY());
        assertNull(ecc.getRsaKeyModulus());
        // Both with no modulus entry and with no data at all, the bit count is -1.
        assertEquals(-1, ecc.getRsaKeyBits());
        assertEquals(-1, new AsyKeyPairType(null).getRsaKeyBits());
    }

    @Test
    public void analyseDataSkipsBlocksAndStopsAtAbsentOrTruncatedOnes() {
        AsyKeyPairType pair = new AsyKeyPairType();
        byte[] block = bytes(0x01, 2, 0, 0xAA, 0xBB, 0x02, 1, 0, 0xCC, 0x10, 1, 0, 0xEE);
        // The first entry is skipped by its 2-byte length to reach tag 0x02.
        assertArrayEquals(bytes(0xCC), pair.analyseData(block, 0x02));
        assertArrayEquals(bytes(0xEE), pair.analyseData(block, 0x10));
        // 0x0F is absent between the entries and 0x11 is absent after the last one; both give
        // null.
        assertNull(pair.analyseData(block, 0x0F));
        assertNull(pair.analyseData(block, 0x11));
        // This entry claims 5 bytes but holds 1, so it is refused. The scan also cannot step past
        // it to look for 0x02.
        assertNull(pair.analyseData(bytes(0x01, 5, 0, 0xAA), 0x01));
        assertNull(pair.analyseData(bytes(0x01, 5, 0, 0xAA), 0x02));
    }

    @Test
    public void setDataCopiesIntoTheHeldArrayAndKeepsItsLength() {
        byte[] held = bytes(0x01, 1, 0, 0x11);
        AsyKeyPairType pair = new AsyKeyPairType(held);
        // A held array is overwritten in place up to its own length. The extra 0x99 is dropped,
        // and getData still returns the same array.
        pair.setData(bytes(0x01, 1, 0, 0x22, 0x99));
        assertSame(held, pair.getData());
        assertArrayEquals(bytes(0x01, 1, 0, 0x22), held);
        pair.setData(bytes(0x01));
        // A shorter input does not shrink the held array.
        assertArrayEquals(bytes(0x01, 1, 0, 0x22), held);

        AsyKeyPairType empty = new AsyKeyPairType();
        byte[] given = bytes(0x02, 1, 0, 0x03);
        empty.setData(given);
        // With no array held, setData keeps the given array itself rather than a copy.
        assertSame(given, empty.getData());
        assertArrayEquals(bytes(0x03), Parcels.roundTrip(empty, AsyKeyPairType.CREATOR).getRsaKeyPubExp());
    }
}
