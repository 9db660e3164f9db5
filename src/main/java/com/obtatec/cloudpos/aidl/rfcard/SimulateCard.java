/*
 * Builds the data for an emulated contactless card: a 22-byte parameter header followed either by
 * raw reply data or by NDEF text, URI and mime records. The setters write fixed slices of the
 * header, and getAllData flattens everything into one byte array. When reply data has been set it
 * takes precedence; otherwise each NDEF list is serialized into its own block tagged 0x03, and the
 * blocks are appended after the header. writeToParcel and readFromParcel carry all the fields
 * across a Parcel and must keep the same field order.
 */
package com.obtatec.cloudpos.aidl.rfcard;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Header layout in data: byte 0 flags reply data, 1-2 ATQA, 3-7 ATS, 8 UID length, 9-18 UID, 19-20
 * SAK, 21 FDT. The STATE_ constants are plain ints (0 to 3) that this class never reads.
 */
public class SimulateCard implements Parcelable {
    /**
     * 模拟卡失败
     */
    public static final int STATE_NO_CARD = 0;
    /**
     * 模拟卡操作
     */
    public static final int STATE_CARD_NEARBY = 1;
    /**
     * 手机被激活-上电复位
     */
    public static final int STATE_CARD_ACTIVATE = 2;
    /**
     * 成功
     */
    public static final int STATE_CARD_FINISH = 3;

    //NDEF data string 的最大长度
    private static int MAX_SIZE = 872;

    //相关的模拟卡参数，总长度 22 byte
    private byte[] data = new byte[22];
    //完整的数据格式：包含相关参数及APDU回复的数据
    private byte[] allData;
    /**
     * Text entries become one text record each in getNDEFText; null means no text block.
     */
    private String[] textNDEF = null;
    private String[] uriNDEF = null;
    private String[] mimeNDEF = null;
    /**
     * Paired by index with mimeNDEF in getNDEFMime, so it needs at least as many entries as
     * mimeNDEF. It is only set through setNDEFText.
     */
    private String[] mimeTypes = null;

    /**
     * 设置模拟卡ATQA数据
     *
     * @param atqa 2 byte
     */
    public void setDataATQA(byte[] atqa) {
        if (atqa != null) {
            // Copies at most 2 bytes into offsets 1-2. For a 1-byte input, offset 2 keeps its old
            // value; bytes past the second are ignored.
            System.arraycopy(atqa, 0, data, 1, Math.min(atqa.length, 2));
        }
    }

    /**
     * 设置模拟卡ATS数据
     *
     * @param ats 5 byte
     */
    public void setDataATS(byte[] ats) {
        if (ats != null) {
            // Fills offsets 3-7 with up to 5 bytes; a longer array is cut to its first 5.
            System.arraycopy(ats, 0, data, 3, Math.min(ats.length, 5));
        }
    }

    /**
     * 设置模拟卡UID数据
     *
     * @param uid 10 byte
     */
    public void setDataUID(byte[] uid) {
        if (uid != null) {
            // The length is stored first and then used as the copy count, so the receiver knows
            // how many of offsets 9-18 are valid. For a 4-byte UID, data[8] becomes 4 and bytes
            // 9-12 are filled. A later, shorter UID leaves the old bytes beyond its length in
            // place.
            data[8] = (byte) Math.min(uid.length, 10);
            System.arraycopy(uid, 0, data, 9, data[8]);
        }
    }

    /**
     * 设置模拟卡SAK数据
     *
     * @param sak 2 byte
     */
    public void setDataSAK(byte[] sak) {
        if (sak != null) {
            // Up to 2 bytes at offsets 19-20, the end of the header just before FDT.
            System.arraycopy(sak, 0, data, 19, Math.min(sak.length, 2));
        }
    }

    /**
     * 设置超时时长
     *
     * @param fdt 单位：x10 ms
     */
    public void setDataFDT(byte fdt) {
        // Last header byte, in 10 ms units: 5 means 50 ms.
        data[21] = fdt;
    }

    /**
     * 设置所有的数据（含回复数据）
     */
    public void setAllData(byte[] allData) {
        // Kept by reference. getAllData copies it behind the header and then ignores all NDEF
        // fields.
        this.allData = allData;
    }

    /**
     * 设置NDEF数据
     *
     * @param text      text
     * @param mimeTypes mimeType
     */
    public void setNDEFText(String[] text, String[] mimeTypes) {
        // This is also the only setter for the mime types that getNDEFMime pairs with
        // setNDEFMime's data.
        this.textNDEF = text;
        this.mimeTypes = mimeTypes;
    }

    /**
     * Returns null when no text was set and an empty array for an empty input array.
     */
    public NdefRecord[] getNDEFText() {
        NdefRecord[] ndefRecords = null;

        if (textNDEF != null) {
            ndefRecords = new NdefRecord[textNDEF.length];
            for (int i = 0; i < textNDEF.length; ++i) {
                ndefRecords[i] = NdefRecord.createTextRecord(null, textNDEF[i]);
            }
        }
        return ndefRecords;
    }

    /**
     * 设置NDEF Uri 数据
     *
     * @param uri 需要带完整的scheme
     */
    public void setNDEFUri(String[] uri) {
        this.uriNDEF = uri;
    }

    /**
     * Each string must carry its full scheme; the platform derives the record from it.
     */
    public NdefRecord[] getNDEFUri() {
        NdefRecord[] ndefRecords = null;

        if (uriNDEF != null) {
            ndefRecords = new NdefRecord[uriNDEF.length];
            for (int i = 0; i < uriNDEF.length; ++i) {
                ndefRecords[i] = NdefRecord.createUri(uriNDEF[i]);
            }
        }
        return ndefRecords;
    }

    /**
     * 设置NDEF mime类型数据
     *
     * @param mimeData 数据
     */
    public void setNDEFMime(String[] mimeData) {
        mimeNDEF = mimeData;
    }

    /**
     * Each entry becomes a mime record whose payload is the string's UTF-8 bytes and whose type is
     * mimeTypes at the same index.
     */
    public NdefRecord[] getNDEFMime() {
        NdefRecord[] ndefRecords = null;
        if (mimeNDEF != null) {
            ndefRecords = new NdefRecord[mimeNDEF.length];
            for (int i = 0; i < mimeNDEF.length; i++) {
                ndefRecords[i] = NdefRecord.createMime(mimeTypes[i], mimeNDEF[i].getBytes(StandardCharsets.UTF_8));
            }
        }
        return ndefRecords;
    }

    /**
     * Returns the live header array, so writes by the caller change this card.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Returns the header plus reply data if set; otherwise the header plus the NDEF blocks, or
     * null when no NDEF list has entries.
     */
    public byte[] getAllData() {
        //如果设置过all data，直接返回该数据
        if (allData != null) {
            // Byte 0 is set to 1 only in this copy, which marks reply data; the stored header
            // keeps its own byte 0.
            byte[] temp = new byte[allData.length + 22];
            System.arraycopy(data, 0, temp, 0, 22);
            temp[0] = 1;//表示有APDU回复数据
            System.arraycopy(allData, 0, temp, 22, allData.length);
            return temp;
        }
        NdefRecord[] ndefTexts = getNDEFText();
        NdefRecord[] ndefUri = getNDEFUri();
        NdefRecord[] ndefMime = getNDEFMime();

        int ndefTextLen = ndefTexts == null ? 0 : ndefTexts.length;
        int ndefUriLen = ndefUri == null ? 0 : ndefUri.length;
        int ndefMimeLen = ndefMime == null ? 0 : ndefMime.length;

        // Null lists and empty lists both count as absent here; an empty array yields null.
        if (ndefTextLen == 0 && ndefUriLen == 0 && ndefMimeLen == 0) {
            return null;
        }

        byte[] ndefData = null;
        byte[] ndefTextData = null;
        //text record
        if (ndefTextLen != 0) {
            // Wraps the serialized message as tag 0x03, then its length, then the bytes. A 20-byte
            // message gives 03 14 plus the 20 bytes; a 300-byte one gives 03 FF 01 2C plus the 300
            // bytes.
            NdefMessage ndefMessage = new NdefMessage(ndefTexts);
            byte[] temp = ndefMessage.toByteArray();
            // Here and in the URI and mime blocks, a length of 255 or more takes the 3-byte form:
            // 0xFF, then 2 bytes high first.
            int head = temp.length < 0xFF ? 2 : 4;
            ndefTextData = new byte[head + temp.length];
            //add header of ndef
            ndefTextData[0] = 0x03;
            ndefTextData[1] = (byte) (head == 2 ? temp.length : 0xFF);
            if (head == 4) {
                ndefTextData[2] = (byte) (temp.length >> 8);
                ndefTextData[3] = (byte) temp.length;
            }
            System.arraycopy(temp, 0, ndefTextData, head, temp.length);
        }
        //uri record
        byte[] ndefUriData = null;
        if (ndefUriLen != 0) {
            // Same tag and length wrapping as the text block, applied to the URI records as a
            // separate message.
            NdefMessage ndefMessage = new NdefMessage(ndefUri);
            byte[] temp = ndefMessage.toByteArray();
            int head = temp.length < 0xFF ? 2 : 4;
            ndefUriData = new byte[head + temp.length];
            //add header of ndef
            ndefUriData[0] = 0x03;
            ndefUriData[1] = (byte) (head == 2 ? temp.length : 0xFF);
            if (head == 4) {
                ndefUriData[2] = (byte) (temp.length >> 8);
                ndefUriData[3] = (byte) temp.length;
            }
            System.arraycopy(temp, 0, ndefUriData, head, temp.length);
        }
        //mime record
        byte[] ndefMimeData = null;
        if (ndefMimeLen != 0) {
            // Same wrapping again, as a third separate message holding the mime records.
            NdefMessage ndefMessage = new NdefMessage(ndefMime);
            byte[] temp = ndefMessage.toByteArray();
            int head = temp.length < 0xFF ? 2 : 4;
            ndefMimeData = new byte[head + temp.length];
            //add header of ndef
            ndefMimeData[0] = 0x03;
            ndefMimeData[1] = (byte) (head == 2 ? temp.length : 0xFF);
            if (head == 4) {
                ndefMimeData[2] = (byte) (temp.length >> 8);
                ndefMimeData[3] = (byte) temp.length;
            }
            System.arraycopy(temp, 0, ndefMimeData, head, temp.length);
        }

        // Blocks go in the fixed order text, URI, mime; an absent block adds no bytes.
        ndefData = mergeNullableArrays(ndefTextData, ndefUriData, ndefMimeData);

        // Only reached when the merge hit an exception, since three null inputs merge to an empty
        // array rather than null.
        if (ndefData == null) {
            return null;
        }

        // Here the header is copied unchanged, so byte 0 is not set to 1 as in the reply data
        // branch.
        byte[] allData = new byte[ndefData.length + 22];
        System.arraycopy(data, 0, allData, 0, 22);
        System.arraycopy(ndefData, 0, allData, 22, ndefData.length);
        return allData;
    }

    /**
     * Concatenates the three arrays, treating null as empty. It returns null only when a write or
     * close throws; all-null input gives an empty array.
     */
    private static byte[] mergeNullableArrays(byte[] arr1, byte[] arr2, byte[] arr3) {
        // 处理null为空数组
        byte[] safeArr1 = arr1 != null ? arr1 : new byte[0];
        byte[] safeArr2 = arr2 != null ? arr2 : new byte[0];
        byte[] safeArr3 = arr3 != null ? arr3 : new byte[0];

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                bos.write(safeArr1);
                bos.write(safeArr2);
                bos.write(safeArr3);
                return bos.toByteArray();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            // 处理可能的I/O异常
            return null;
        }
    }

    /**
     * Leaves the header all zero and every list null.
     */
    public SimulateCard() {

    }

    /**
     * Used by CREATOR to rebuild a card from what writeToParcel wrote.
     */
    public SimulateCard(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // A fresh 22-byte array. The header length written by writeToParcel must match it for
        // readByteArray to succeed.
        data = new byte[22];
        in.readByteArray(data);
        // The read order must mirror writeToParcel: header, text, URI, mime, mime types, reply
        // data, each list preceded by its count. A count of 0 leaves the field untouched; an empty
        // list is written as that count alone.
        int textNDEFLen = in.readInt();
        if (textNDEFLen > 0) {
            textNDEF = new String[textNDEFLen];
            in.readStringArray(textNDEF);
        }

        int uriNDEFLen = in.readInt();
        if (uriNDEFLen > 0) {
            uriNDEF = new String[uriNDEFLen];
            in.readStringArray(uriNDEF);
        }

        int mimeNDEFLen = in.readInt();
        if (mimeNDEFLen > 0) {
            mimeNDEF = new String[mimeNDEFLen];
            in.readStringArray(mimeNDEF);
        }

        int mimeTypeLen = in.readInt();
        if (mimeTypeLen > 0) {
            mimeTypes = new String[mimeTypeLen];
            in.readStringArray(mimeTypes);
        }
        int dataLen = in.readInt();
        if (dataLen > 0) {
            allData = new byte[dataLen];
            in.readByteArray(allData);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header always goes first, even if no setter was called.
        dest.writeByteArray(data);
        // Each list is written as its count, then the strings; a null or empty list becomes a
        // single 0.
        if (textNDEF != null && textNDEF.length > 0) {
            dest.writeInt(textNDEF.length);
            dest.writeStringArray(textNDEF);
        } else {
            dest.writeInt(0);
        }

        if (uriNDEF != null && uriNDEF.length > 0) {
            dest.writeInt(uriNDEF.length);
            dest.writeStringArray(uriNDEF);
        } else {
            dest.writeInt(0);
        }

        if (mimeNDEF != null && mimeNDEF.length > 0) {
            dest.writeInt(mimeNDEF.length);
            dest.writeStringArray(mimeNDEF);
        } else {
            dest.writeInt(0);
        }
        if (mimeTypes != null && mimeTypes.length > 0) {
            dest.writeInt(mimeTypes.length);
            dest.writeStringArray(mimeTypes);
        } else {
            dest.writeInt(0);
        }
        // Reply data goes last as its length, and the bytes follow only when the length is above
        // 0.
        int valueLen = allData != null ? allData.length : 0;
        dest.writeInt(valueLen);
        if (valueLen > 0) {
            dest.writeByteArray(allData);
        }
    }

    public static final Parcelable.Creator<SimulateCard> CREATOR = new Parcelable.Creator<SimulateCard>() {

        @Override
        public SimulateCard createFromParcel(Parcel in) {
            return new SimulateCard(in);
        }

        @Override
        public SimulateCard[] newArray(int size) {
            return new SimulateCard[size];
        }
    };


    /**
     * Turns bytes into an uppercase hex string, two digits per byte: {0x1A, 0x05} gives "1A05". A
     * null input gives an empty string.
     */
    private static String bcd2str(byte[] bcds) {

        if (bcds == null) return "";

        char[] ascii = "0123456789abcdef".toCharArray();
        byte[] temp = new byte[bcds.length * 2];
        for (int i = 0; i < bcds.length; i++) {
            // The mask drops sign extension: byte 0x9C shifted right 4 is 0xF9 as an int, and the
            // mask leaves 9.
            temp[i * 2] = (byte) ((bcds[i] >> 4) & 0x0f);
            temp[i * 2 + 1] = (byte) (bcds[i] & 0x0f);
        }
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < temp.length; i++) {
            res.append(ascii[temp[i]]);
        }

        return res.toString().toUpperCase();
    }

}
