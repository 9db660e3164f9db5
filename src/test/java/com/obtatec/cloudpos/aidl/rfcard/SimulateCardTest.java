/*
 * Pins the byte layout SimulateCard builds for a simulated card. getAllData gives a 22-byte header
 * followed by one of two things. Either it is the raw reply set by setAllData, with byte 0 set to
 * 1, or it is one NDEF block per given string, ordered text, URI, MIME whatever the setter order.
 * The helper below parses those blocks with the platform NDEF classes, so the tests check records
 * rather than raw bytes.
 */
package com.obtatec.cloudpos.aidl.rfcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import com.obtatec.cloudpos.aidl.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimulateCardTest {

    /**
     * Splits the data after the 22-byte header into its [0x03][length][NDEF message] blocks, the
     * length one byte, or 0xFF and two bytes high first.
     */
    private static List<NdefRecord> ndefBlocks(byte[] all) throws Exception {
        List<NdefRecord> records = new ArrayList<>();
        // Skips the header, since the blocks start right after it.
        int at = 22;
        while (at < all.length) {
            assertEquals(0x03, all[at]);
            int len = all[at + 1] & 0xFF;
            int head = 2;
            if (len == 0xFF) {
                // A length of 300, for example, would appear as 0xFF, 0x01, 0x2C.
                len = (all[at + 2] & 0xFF) << 8 | (all[at + 3] & 0xFF);
                head = 4;
            }
            // Each block holds the NDEF message for one string, so its first record is the one
            // that was set.
            records.add(new NdefMessage(Arrays.copyOfRange(all, at + head, at + head + len)).getRecords()[0]);
            at += head + len;
        }
        // Ending exactly at the array end shows there are no trailing bytes and no overrun. An
        // overrun would not fail in copyOfRange, which pads with zeros.
        assertEquals(all.length, at);
        return records;
    }

    @Test
    public void uidAndNdefTextMakeCardData() throws Exception {
        SimulateCard card = new SimulateCard();
        card.setDataUID(new byte[]{0x04, 0x11, 0x22, 0x33});
        card.setNDEFText(new String[]{"hello"}, null);
        byte[] all = card.getAllData();
        // Byte 8 holds the UID length, and the UID starts at byte 9.
        assertEquals(4, all[8]);
        assertArrayEquals(new byte[]{0x04, 0x11, 0x22, 0x33}, Arrays.copyOfRange(all, 9, 13));
        List<NdefRecord> records = ndefBlocks(all);
        assertEquals(1, records.size());
        assertArrayEquals(NdefRecord.createTextRecord(null, "hello").getPayload(), records.get(0).getPayload());
    }

    @Test
    public void headerSettersFillTheirOwnSlots() {
        SimulateCard card = new SimulateCard();
        card.setDataATQA(new byte[]{0x44, 0x00, 0x7F});
        card.setDataATS(new byte[]{1, 2, 3, 4, 5});
        card.setDataUID(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
        card.setDataSAK(new byte[]{0x20});
        card.setDataFDT((byte) 5);
        // The slots are: byte 0 flag, 1-2 ATQA, 3-7 ATS, 8 UID length, 9-18 UID, 19 SAK, 20 unset
        // and 21 FDT. Oversized inputs are cut to their slot, so the third ATQA byte and the last
        // two UID bytes are dropped, and the length byte says 10.
        assertArrayEquals(new byte[]{0, 0x44, 0x00, 1, 2, 3, 4, 5, 10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0x20, 0, 5},
                card.getData());
    }

    @Test
    public void replyDataFollowsHeaderWithFlagSet() {
        SimulateCard card = new SimulateCard();
        card.setDataFDT((byte) 9);
        card.setNDEFText(new String[]{"ignored"}, null);
        card.setAllData(new byte[]{(byte) 0x90, 0x00});
        byte[] all = card.getAllData();
        // The 22 header bytes plus the 2 reply bytes; the NDEF text set earlier is left out.
        assertEquals(24, all.length);
        assertEquals(1, all[0]);
        assertEquals(9, all[21]);
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, Arrays.copyOfRange(all, 22, 24));
    }

    @Test
    public void ndefBlocksComeInOrderTextUriMime() throws Exception {
        SimulateCard card = new SimulateCard();
        card.setNDEFMime(new String[]{"{\"a\":1}"});
        card.setNDEFUri(new String[]{"https://example.com/pay"});
        // The second array of setNDEFText supplies the MIME type that the MIME record carries
        // below.
        card.setNDEFText(new String[]{"hi"}, new String[]{"application/json"});
        List<NdefRecord> records = ndefBlocks(card.getAllData());
        assertEquals(3, records.size());
        // The setters ran MIME, URI, text, yet the blocks come text, URI, MIME.
        assertArrayEquals(NdefRecord.RTD_TEXT, records.get(0).getType());
        assertEquals("https://example.com/pay", records.get(1).toUri().toString());
        assertEquals("application/json", records.get(2).toMimeType());
        assertArrayEquals("{\"a\":1}".getBytes("UTF-8"), records.get(2).getPayload());
    }

    @Test
    public void longNdefMessagesTakeTheThreeByteLength() throws Exception {
        SimulateCard card = new SimulateCard();
        String text = "t".repeat(300);
        // A 300-character text makes the message too long for a one-byte length, so the 0xFF form
        // is used. The URI block after it parses only if that length was read correctly.
        card.setNDEFText(new String[]{text}, null);
        card.setNDEFUri(new String[]{"tel:1"});
        List<NdefRecord> records = ndefBlocks(card.getAllData());
        assertEquals(2, records.size());
        assertArrayEquals(NdefRecord.createTextRecord(null, text).getPayload(), records.get(0).getPayload());
    }

    @Test
    public void cardDataIsNullWhenNothingIsSet() {
        SimulateCard card = new SimulateCard();
        card.setDataUID(new byte[]{1, 2, 3, 4});
        // A UID alone produces no card data.
        assertNull(card.getAllData());
    }

    @Test
    public void cardCrossesParcel() {
        SimulateCard card = new SimulateCard();
        card.setDataUID(new byte[]{1, 2, 3, 4});
        card.setNDEFText(new String[]{"a", "b"}, new String[]{"text/plain"});
        card.setNDEFUri(new String[]{"tel:123"});
        card.setNDEFMime(new String[]{"m"});
        assertArrayEquals(card.getAllData(), Parcels.roundTrip(card, SimulateCard.CREATOR).getAllData());

        SimulateCard emptyLists = new SimulateCard();
        // Empty arrays must round trip just as filled ones do.
        emptyLists.setNDEFText(new String[0], new String[0]);
        emptyLists.setNDEFUri(new String[]{"tel:123"});
        emptyLists.setNDEFMime(new String[0]);
        assertArrayEquals(emptyLists.getAllData(), Parcels.roundTrip(emptyLists, SimulateCard.CREATOR).getAllData());

        SimulateCard reply = new SimulateCard();
        reply.setAllData(new byte[]{0x6A, (byte) 0x82});
        assertArrayEquals(reply.getAllData(), Parcels.roundTrip(reply, SimulateCard.CREATOR).getAllData());
    }
}
