/*
 * Wraps one key-data block made of records, each a type byte, a two-byte little-endian length and
 * the value, and pulls single components out of it. The RSA and ECC getters pass the held block
 * and a record type to analyseData, which walks the records recursively, and getRsaKeyBits builds
 * on the modulus lookup. The block crosses a parcel as its length followed by its bytes.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class AsyKeyPairType implements Parcelable {

	/** RSA modulus. */
	private static final int ASY_KEY_RSA_N = 0x01;

	/** RSA public exponent. */
	private static final int ASY_KEY_RSA_E = 0x02;

	/** RSA private exponent. */
	private static final int ASY_KEY_RSA_D = 0x03;

	/** RSA secret prime factor. */
	private static final int ASY_KEY_RSA_P = 0x04;

	/** RSA secret prime factor. */
	private static final int ASY_KEY_RSA_Q = 0x05;

	private static final int ASY_KEY_RSA_ENCRYPT_D = 0x06;

	/** ECC public key x component. */
	private static final int ASY_KEY_ECC_PUB_X = 0x0F;

	/** ECC public key y component. */
	private static final int ASY_KEY_ECC_PUB_Y = 0x10;

	/** ECC private key. */
	private static final int ASY_KEY_ECC_PRI = 0x11;

	private int dataLen;
	private byte[] data = null;

	public AsyKeyPairType() {
		data = null;
	}

	public static final Parcelable.Creator<AsyKeyPairType> CREATOR = new Parcelable.Creator<AsyKeyPairType>() {

		@Override
		public AsyKeyPairType createFromParcel(Parcel in) {
			return new AsyKeyPairType(in);
		}

		@Override
		public AsyKeyPairType[] newArray(int size) {
			return new AsyKeyPairType[size];
		}

	};

	public AsyKeyPairType(byte[] data) {
		this.data = data;
		if (this.data != null) {
			dataLen = this.data.length;
		} else {
			dataLen = 0;
		}
	}

	private AsyKeyPairType(Parcel in) {
		this.readFromParcel(in);
	}
	
	/**
	 * With no block held, adopts the given array and its length; with one held, copies the first
	 * dataLen bytes into the existing array in place, so its size never changes, and ignores null
	 * or shorter input.
	 */
	public void setData(byte[] data){
		if(data == null || dataLen > data.length)
			return;
		if (this.data != null) {
			System.arraycopy(data, 0, this.data, 0, dataLen);
		}else{
			dataLen = data.length;
			this.data = data;
		}
	}
	
	public byte[] getData(){
		return data;
	}
	/**
	 * BigInteger with signum 1 reads the modulus as unsigned big-endian, so a 256-byte modulus
	 * whose top bit is set gives 2048; -1 means no modulus record was found.
	 */
	public int getRsaKeyBits(){
		byte[] modulus = getRsaKeyModulus();
		return modulus == null ? -1 : new BigInteger(1, modulus).bitLength();
	}

	public byte[] getRsaKeyModulus(){
		return analyseData(data, ASY_KEY_RSA_N);
	}
	public byte[] getRsaKeyPubExp(){
		return analyseData(data, ASY_KEY_RSA_E);
	}

	public byte[] getECCKeyPubX(){
		return analyseData(data, ASY_KEY_ECC_PUB_X);
	}

	public byte[] getECCKeyPubY(){
		return analyseData(data, ASY_KEY_ECC_PUB_Y);
	}

	/**
	 * Analyse the value corresponding to the type that from the data block
	 * block format:[type][length lowbyte][length highbyte][value][***]
	 * @param srcData
	 * @param type
	 * @return the value, or null if it is not found
	 */
	public byte[] analyseData(byte[] srcData, int type) {
		// Records must appear in ascending type order, since the search stops with null once a
		// record's type exceeds the one asked for. Example: bytes 01 02 00 AA BB 02 01 00 03 with
		// type 2: type 1 is lower and its length is 2, so the 4 bytes after it are copied and
		// searched again, where type 2 matches with length 1 and returns {03}. Truncated input
		// throws inside the try and yields null.
		if(srcData == null)
			return null;
		try {
			byte asyKeyType = srcData[0];
			if (asyKeyType > type) {
				return null;
			}
			int dataLen = (srcData[1] & 0xFF) + (srcData[2] & 0xFF) * 256;
			if (asyKeyType == type) {
				byte desData[] = new byte[dataLen];
				System.arraycopy(srcData, 3, desData, 0, dataLen);
				return desData;
			} else {
				byte desData[] = new byte[srcData.length - dataLen - 3];
				System.arraycopy(srcData, 3 + dataLen, desData, 0,
						desData.length);
				return analyseData(desData, type);
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(dataLen);
		if (dataLen > 0) {
			out.writeByteArray(data);
		}
	}

	public void readFromParcel(Parcel in) {
		dataLen = in.readInt();
		if (dataLen > 0) {
			data = new byte[dataLen];
			in.readByteArray(data);
		}
	}
}
