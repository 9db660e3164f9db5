/*
 * Gathers the parts of one RSA or ECC key with a key index and turns them into the bytes
 * getKeyData returns: a 6-byte header (0x00, the low byte of the index, the body length as four
 * little-endian bytes) followed by one record per non-empty part, each a type byte, a two-byte
 * little-endian length and the value, the same record layout AsyKeyPairType.analyseData reads.
 * Every array has a length field that packing and parcelling both go by, and each setter updates
 * it. The parcel carries the index, the type and all eight parts as length-then-bytes, whichever
 * key type is set.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asymmetric operate parameters 
 *
 */
public class AsymmetricKey implements Parcelable{
	
	/**
	 * Default -1; only its low byte reaches the packed header, so -1 is written as 0xFF and
	 * indexes above 255 wrap.
	 */
	private int keyIndex = -1;
	private static final int ASY_KEY_RSA_N = 0x01; /* RSA modulus(n). */
	private static final int ASY_KEY_RSA_E = 0x02; /* RSA public exponent. */
	private static final int ASY_KEY_RSA_D = 0x03; /* RSA private exponent. */
	private static final int ASY_KEY_RSA_P = 0x04; /* RSA secret prime factor. */
	private static final int ASY_KEY_RSA_Q = 0x05; /* RSA secret prime factor. */
	private static final int ASY_KEY_ECC_PUB_X = 0x0F; /* ECC public key x component. */
	private static final int ASY_KEY_ECC_PUB_Y = 0x10; /* ECC public key y component. */
	private static final int ASY_KEY_ECC_PRI = 0x11; /* ECC private key. */

	/**
	 * Holds the integer from AsyKeyType.getType; getKeyData returns null for any value matching
	 * neither the RSA nor the ECC type.
	 */
	private int keyType = -1;
	private byte[] mAsyKeyRsaN;

	private int mAsyKeyRsaNLen =0;
	private byte[] mAsyKeyRsaE;

	private int mAsyKeyRsaELen = 0;
	private byte[] mAsyKeyRsaD;

	private int mAsyKeyRsaDLen= 0;
	private byte[] mAsyKeyRsaP;

	private int mAsyKeyRsaPLen= 0;
	private byte[] mAsyKeyRsaQ;

	private int mAsyKeyRsaQLen= 0;
	private byte[] mAsyKeyECCPubX;

	private int mAsyKeyECCPubXLen= 0;
	private byte[] mAsyKeyECCPubY;

	private int mAsyKeyECCPubYLen= 0;
	private byte[] mAsyKeyECCPri;

	private int mAsyKeyECCPriLen= 0;
	/**
	 * Only the type's integer and the index are kept; parts are added afterwards through the
	 * setters, and until then getKeyData returns null.
	 */
	public AsymmetricKey(AsyKeyType keyType,int keyIndex){
		this.keyType = keyType.getType();
		this.keyIndex = keyIndex;

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a zero length leaves that array
	 * null, and a non-zero one sizes a fresh array that readByteArray fills.
	 */
	public AsymmetricKey(Parcel source){
		keyIndex = source.readInt();
		keyType = source.readInt();
		mAsyKeyRsaNLen = source.readInt();
		if(mAsyKeyRsaNLen != 0){
			mAsyKeyRsaN = new byte[mAsyKeyRsaNLen];
			source.readByteArray(mAsyKeyRsaN);
		}
		mAsyKeyRsaELen = source.readInt();
		if(mAsyKeyRsaELen != 0){
			mAsyKeyRsaE = new byte[mAsyKeyRsaELen];
			source.readByteArray(mAsyKeyRsaE);
		}
		mAsyKeyRsaDLen = source.readInt();
		if(mAsyKeyRsaDLen != 0){
			mAsyKeyRsaD = new byte[mAsyKeyRsaDLen];
			source.readByteArray(mAsyKeyRsaD);

		}
		mAsyKeyRsaPLen = source.readInt();
		if(mAsyKeyRsaPLen != 0){
			mAsyKeyRsaP = new byte[mAsyKeyRsaPLen];
			source.readByteArray(mAsyKeyRsaP);
		}

		mAsyKeyRsaQLen = source.readInt();
		if(mAsyKeyRsaQLen != 0){
			mAsyKeyRsaQ = new byte[mAsyKeyRsaQLen];
			source.readByteArray(mAsyKeyRsaQ);
		}
		mAsyKeyECCPubXLen = source.readInt();
		if(mAsyKeyECCPubXLen != 0){
			mAsyKeyECCPubX = new byte[mAsyKeyECCPubXLen];
			source.readByteArray(mAsyKeyECCPubX);
		}

		mAsyKeyECCPubYLen = source.readInt();
		if(mAsyKeyECCPubYLen != 0){
			mAsyKeyECCPubY = new byte[mAsyKeyECCPubYLen];
			source.readByteArray(mAsyKeyECCPubY);
		}

		mAsyKeyECCPriLen = source.readInt();
		if(mAsyKeyECCPriLen != 0){
			mAsyKeyECCPri = new byte[mAsyKeyECCPriLen];
			source.readByteArray(mAsyKeyECCPri);
		}
	}

	/**
	 * Set the rsa key data 
	 * @param asyKeyRsaN
	 * @param asyKeyRsaE
	 * @param asyKeyRsaD
	 * @param asyKeyRsaP
	 * @param asyKeyRsaQ
	 */
	public void setAsyKeyRsaKey(byte[] asyKeyRsaN,byte[] asyKeyRsaE,
			byte[] asyKeyRsaD, byte[] asyKeyRsaP,byte[] asyKeyRsaQ){

		// The arrays are kept by reference, not copied, so later edits to their contents by the
		// caller reach the packed and parcelled data.
		mAsyKeyRsaN = asyKeyRsaN;
		mAsyKeyRsaE = asyKeyRsaE;
		mAsyKeyRsaD = asyKeyRsaD;
		mAsyKeyRsaP = asyKeyRsaP;
		mAsyKeyRsaQ = asyKeyRsaQ;
		// Packing and parceling both go by these lengths, so they are updated alongside the
		// arrays, and a null array clears its length.
		mAsyKeyRsaNLen = mAsyKeyRsaELen = mAsyKeyRsaDLen = mAsyKeyRsaPLen = mAsyKeyRsaQLen = 0;
		if(mAsyKeyRsaN != null)
		{
			mAsyKeyRsaNLen = mAsyKeyRsaN.length;
		}
		if(mAsyKeyRsaE != null)
		{
			mAsyKeyRsaELen = mAsyKeyRsaE.length;
		}
		if(mAsyKeyRsaD != null)
		{
			mAsyKeyRsaDLen = mAsyKeyRsaD.length;
		}
		if(mAsyKeyRsaP != null)
		{
			mAsyKeyRsaPLen = mAsyKeyRsaP.length;
		}
		if(mAsyKeyRsaQ != null)
		{
			mAsyKeyRsaQLen = mAsyKeyRsaQ.length;
		}
	}

	/**
	 * Set the ECC key data 
	 * @param asyKeyECCPubX
	 * @param asyKeyECCPubY
	 * @param asyKeyECCPri
	 */
	public void setAsyKeyECCKey(byte[] asyKeyECCPubX,byte[] asyKeyECCPubY,
			byte[] asyKeyECCPri){

		// A null argument clears that part, as in setAsyKeyRsaKey.
		mAsyKeyECCPri = asyKeyECCPri;
		mAsyKeyECCPubX = asyKeyECCPubX;
		mAsyKeyECCPubY = asyKeyECCPubY;
		mAsyKeyECCPriLen = mAsyKeyECCPubXLen = mAsyKeyECCPubYLen = 0;
		if(mAsyKeyECCPri != null)
		{
			mAsyKeyECCPriLen = mAsyKeyECCPri.length;
		}
		if(mAsyKeyECCPubX != null)
		{
			mAsyKeyECCPubXLen = mAsyKeyECCPubX.length;
		}
		if(mAsyKeyECCPubY != null)
		{
			mAsyKeyECCPubYLen = mAsyKeyECCPubY.length;
		}
	}

	/**
	 * Chooses the packer by the stored type; the result is null for an unknown type or when none
	 * of that family's parts are set.
	 */
	public byte[] getKeyData(){
		byte[]  keyData = null;
		if(keyType == AsyKeyType.ASY_KEY_TYPE_RSA.getType())
		{
			keyData = packRsaData();
		}else if(keyType == AsyKeyType.ASY_KEY_TYPE_ECC.getType()){
			keyData = packECCData();
		}
		return keyData;
	}

	/**
	 * First sums 3 record-header bytes plus the value length for each non-empty part, then writes
	 * records in type order n, e, d, p, q. Example: a 256-byte n and a 3-byte e give keyLen 259 +
	 * 6 = 265, a 271-byte array, header length bytes 09 01 00 00, then records 01 00 01 followed
	 * by n and 02 03 00 followed by e.
	 */
	private byte[] packRsaData(){
		int keyLen = 0;
		if(mAsyKeyRsaNLen != 0)
		{
			keyLen += 3+ mAsyKeyRsaNLen;
		}
		if(mAsyKeyRsaDLen != 0)
		{
			keyLen += 3+ mAsyKeyRsaDLen;
		}
		if(mAsyKeyRsaELen != 0)
		{
			keyLen += 3+ mAsyKeyRsaELen;
		}
		if(mAsyKeyRsaPLen != 0)
		{
			keyLen += 3+ mAsyKeyRsaPLen;
		}
		if(mAsyKeyRsaQLen != 0)
		{
			keyLen += 3+ mAsyKeyRsaQLen;
		}
		if(keyLen == 0){
			return null;
		}
		// The six extra bytes are the header, which keyLen does not count.
		byte[] keyData = new byte[6+keyLen];
		keyData[0] = 0x00;
		keyData[1] = (byte)keyIndex;
		keyData[2] = (byte)(keyLen >> 0);
		keyData[3] = (byte)(keyLen >> 8);
		keyData[4] = (byte)(keyLen >> 16);
		keyData[5] = (byte)(keyLen >> 24);
		int index = 6;
		if(mAsyKeyRsaNLen != 0){
			//n
			keyData[index++] = (byte)ASY_KEY_RSA_N;
			// The record length takes two bytes, low byte first, so a 256-byte modulus is written
			// as 00 01.
			keyData[index++] = (byte)(mAsyKeyRsaNLen >> 0);
			keyData[index++] = (byte)(mAsyKeyRsaNLen >> 8);
			System.arraycopy(mAsyKeyRsaN, 0, keyData, index, mAsyKeyRsaNLen);
			index += mAsyKeyRsaNLen;
		}
		if(mAsyKeyRsaELen != 0){
			//e
			keyData[index++] = (byte)ASY_KEY_RSA_E;
			keyData[index++] = (byte)(mAsyKeyRsaELen >> 0);
			keyData[index++] = (byte)(mAsyKeyRsaELen >> 8);
			System.arraycopy(mAsyKeyRsaE, 0, keyData, index, mAsyKeyRsaELen);
			index += mAsyKeyRsaELen;
		}
		if(mAsyKeyRsaDLen != 0){
			//d
			keyData[index++] = (byte)ASY_KEY_RSA_D;
			keyData[index++] = (byte)(mAsyKeyRsaDLen >> 0);
			keyData[index++] = (byte)(mAsyKeyRsaDLen >> 8);
			System.arraycopy(mAsyKeyRsaD, 0, keyData, index, mAsyKeyRsaDLen);
			index += mAsyKeyRsaDLen;
		}
		if(mAsyKeyRsaPLen != 0){
			//p
			keyData[index++] = (byte)ASY_KEY_RSA_P;
			keyData[index++] = (byte)(mAsyKeyRsaPLen >> 0);
			keyData[index++] = (byte)(mAsyKeyRsaPLen >> 8);
			System.arraycopy(mAsyKeyRsaP, 0, keyData, index, mAsyKeyRsaPLen);
			index += mAsyKeyRsaPLen;
		}
		if(mAsyKeyRsaQLen != 0){
			//q
			keyData[index++] = (byte)ASY_KEY_RSA_Q;
			keyData[index++] = (byte)(mAsyKeyRsaQLen >> 0);
			keyData[index++] = (byte)(mAsyKeyRsaQLen >> 8);
			System.arraycopy(mAsyKeyRsaQ, 0, keyData, index, mAsyKeyRsaQLen);
		}
		return keyData;
	}

	/**
	 * Same layout as packRsaData with record types 0x0F, 0x10 and 0x11 for x, y and the private
	 * value, in that order; a 32-byte x and y with no private part give keyLen 70 and a 76-byte
	 * result.
	 */
	private byte[] packECCData(){
		int keyLen = 0;
		if(mAsyKeyECCPubXLen != 0)
		{
			keyLen += 3+ mAsyKeyECCPubXLen;
		}
		if(mAsyKeyECCPubYLen != 0)
		{
			keyLen += 3+ mAsyKeyECCPubYLen;
		}
		if(mAsyKeyECCPriLen != 0)
		{
			keyLen += 3+ mAsyKeyECCPriLen;
		}
		if(keyLen == 0){
			return null;
		}
		byte[] keyData = new byte[6+keyLen];
		keyData[0] = 0x00;
		keyData[1] = (byte)keyIndex;
		keyData[2] = (byte)(keyLen >> 0);
		keyData[3] = (byte)(keyLen >> 8);
		keyData[4] = (byte)(keyLen >> 16);
		keyData[5] = (byte)(keyLen >> 24);
		int index = 6;
		if(mAsyKeyECCPubXLen != 0){
			//x
			keyData[index++] = (byte)ASY_KEY_ECC_PUB_X;
			keyData[index++] = (byte)(mAsyKeyECCPubXLen >> 0);
			keyData[index++] = (byte)(mAsyKeyECCPubXLen >> 8);
			System.arraycopy(mAsyKeyECCPubX, 0, keyData, index, mAsyKeyECCPubXLen);
			index += mAsyKeyECCPubXLen;
		}

		if(mAsyKeyECCPubYLen != 0){
			//y
			keyData[index++] = (byte)ASY_KEY_ECC_PUB_Y;
			keyData[index++] = (byte)(mAsyKeyECCPubYLen >> 0);
			keyData[index++] = (byte)(mAsyKeyECCPubYLen >> 8);
			System.arraycopy(mAsyKeyECCPubY, 0, keyData, index, mAsyKeyECCPubYLen);
			index += mAsyKeyECCPubYLen;
		}

		if(mAsyKeyECCPriLen != 0){
			//d
			keyData[index++] = (byte)ASY_KEY_ECC_PRI;
			keyData[index++] = (byte)(mAsyKeyECCPriLen >> 0);
			keyData[index++] = (byte)(mAsyKeyECCPriLen >> 8);
			System.arraycopy(mAsyKeyECCPri, 0, keyData, index, mAsyKeyECCPriLen);
		}
		return keyData;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Every part is written whichever key type is set, so a key holding both RSA and ECC parts
	 * keeps them all; the order must match the Parcel constructor read for read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(keyIndex);
		dest.writeInt(keyType);
		// The length goes first so the reader knows whether a byte array follows; no array is
		// written for zero.
		dest.writeInt(mAsyKeyRsaNLen);
		if(mAsyKeyRsaNLen != 0) {
			dest.writeByteArray(mAsyKeyRsaN);
		}
		dest.writeInt(mAsyKeyRsaELen);
		if(mAsyKeyRsaELen != 0) {
			dest.writeByteArray(mAsyKeyRsaE);
		}
		dest.writeInt(mAsyKeyRsaDLen);
		if(mAsyKeyRsaDLen != 0) {
			dest.writeByteArray(mAsyKeyRsaD);
		}
		dest.writeInt(mAsyKeyRsaPLen);
		if(mAsyKeyRsaPLen != 0) {
			dest.writeByteArray(mAsyKeyRsaP);
		}
		dest.writeInt(mAsyKeyRsaQLen);
		if(mAsyKeyRsaQLen != 0) {
			dest.writeByteArray(mAsyKeyRsaQ);
		}
		dest.writeInt(mAsyKeyECCPubXLen);
		if(mAsyKeyECCPubXLen != 0) {
			dest.writeByteArray(mAsyKeyECCPubX);
		}
		dest.writeInt(mAsyKeyECCPubYLen);
		if(mAsyKeyECCPubYLen != 0) {
			dest.writeByteArray(mAsyKeyECCPubY);
		}
		dest.writeInt(mAsyKeyECCPriLen);
		if(mAsyKeyECCPriLen != 0) {
			dest.writeByteArray(mAsyKeyECCPri);
		}
	}

    /**
     * Returns the held array itself, so changes to its contents reach later packing and
     * parcelling.
     */
    public byte[] getAsyKeyRsaN() {
		return mAsyKeyRsaN;
	}

	/**
	 * This and each setter below replace one part and reset its length, zero for null, so
	 * getKeyData and writeToParcel skip a cleared part.
	 */
	public void setAsyKeyRsaN(byte[] mAsyKeyRsaN) {
		this.mAsyKeyRsaN = mAsyKeyRsaN;
		mAsyKeyRsaNLen = 0;
		if(mAsyKeyRsaN != null)
			mAsyKeyRsaNLen = mAsyKeyRsaN.length;
	}

    public byte[] getAsyKeyRsaE() {
		return mAsyKeyRsaE;
	}

	public void setAsyKeyRsaE(byte[] mAsyKeyRsaE) {
		this.mAsyKeyRsaE = mAsyKeyRsaE;
		mAsyKeyRsaELen = 0;
		if(mAsyKeyRsaE != null)
			mAsyKeyRsaELen = mAsyKeyRsaE.length;
	}

    public byte[] getAsyKeyRsaD() {
		return mAsyKeyRsaD;
	}

	public void setAsyKeyRsaD(byte[] mAsyKeyRsaD) {
		this.mAsyKeyRsaD = mAsyKeyRsaD;
		mAsyKeyRsaDLen = 0;
		if(mAsyKeyRsaD != null)
			mAsyKeyRsaDLen = mAsyKeyRsaD.length;
	}

    public byte[] getAsyKeyRsaP() {
		return mAsyKeyRsaP;
	}

	public void setAsyKeyRsaP(byte[] mAsyKeyRsaP) {
		this.mAsyKeyRsaP = mAsyKeyRsaP;
		mAsyKeyRsaPLen = 0;
		if(mAsyKeyRsaP != null)
			mAsyKeyRsaPLen = mAsyKeyRsaP.length;
	}

    public byte[] getAsyKeyRsaQ() {
		return mAsyKeyRsaQ;
	}

	public void setAsyKeyRsaQ(byte[] mAsyKeyRsaQ) {
		this.mAsyKeyRsaQ = mAsyKeyRsaQ;
		mAsyKeyRsaQLen = 0;
		if(mAsyKeyRsaQ != null)
			mAsyKeyRsaQLen = mAsyKeyRsaQ.length;
	}

    public byte[] getAsyKeyECCPubX() {
		return mAsyKeyECCPubX;
	}

	public void setAsyKeyECCPubX(byte[] mAsyKeyECCPubX) {
		this.mAsyKeyECCPubX = mAsyKeyECCPubX;
		mAsyKeyECCPubXLen = 0;
		if(mAsyKeyECCPubX != null)
			mAsyKeyECCPubXLen = mAsyKeyECCPubX.length;
	}

	public byte[] getAsyKeyECCPubY() {
		return mAsyKeyECCPubY;
	}

	public void setAsyKeyECCPubY(byte[] mAsyKeyECCPubY) {
		this.mAsyKeyECCPubY = mAsyKeyECCPubY;
		mAsyKeyECCPubYLen = 0;
		if(mAsyKeyECCPubY != null)
			mAsyKeyECCPubYLen = mAsyKeyECCPubY.length;
	}

    public byte[] getAsyKeyECCPri() {
		return mAsyKeyECCPri;
	}

	public void setAsyKeyECCPri(byte[] mAsyKeyECCPri) {
		this.mAsyKeyECCPri = mAsyKeyECCPri;
		mAsyKeyECCPriLen = 0;
		if(mAsyKeyECCPri != null)
			mAsyKeyECCPriLen = mAsyKeyECCPri.length;
	}

	/**
	 * Rebuilds instances through the public Parcel constructor.
	 */
	public static final Parcelable.Creator<AsymmetricKey> CREATOR = new Parcelable.Creator<AsymmetricKey>() {
		@Override
		public AsymmetricKey createFromParcel(Parcel source) {
			return new AsymmetricKey(source);
		}

		@Override
		public AsymmetricKey[] newArray(int size) {
			return new AsymmetricKey[size];
		}

	};
}
